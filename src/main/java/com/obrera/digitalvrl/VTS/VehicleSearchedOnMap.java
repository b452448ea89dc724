/*
 * Shows a person's and a vehicle's positions on an osmdroid map using OpenStreetMap tiles, joined
 * by a straight blue line. onCreate reads both coordinate pairs and the labels from the launching
 * intent's extras, configures the map, adds a my-location overlay, two markers and the polyline,
 * and centres on the person's point. Location permission is requested through CheckGPSPermission,
 * whose grant callbacks this activity implements.
 */
package com.obrera.digitalvrl.VTS;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class VehicleSearchedOnMap extends AppCompatActivity implements CheckGPSPermission.OnGrantListener {

    MapView mapView;
    GlobalFunctions GF;
    MapController mMapController;
    CheckGPSPermission GPSPermission = new CheckGPSPermission();
    Marker VehMarker,PersonMarker;
    /**
     * All filled from intent extras; the coordinate strings must be decimal text, because
     * Double.valueOf below throws on null or non-numeric values.
     */
    String vehno,person,fdt,ulat,ulng,vlat,vlng,vehtp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_branchlist);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Each key must be present: bundle.get returns null for a missing key and toString
            // then throws.
            ulat = bundle.get("ULAT").toString();
            ulng = bundle.get("ULNG").toString();
            vlat = bundle.get("VLAT").toString();
            vlng = bundle.get("VLNG").toString();
            vehno= bundle.get("VEHNO").toString();
            person = bundle.get("PERSON").toString();
            fdt = bundle.get("DT").toString();
            vehtp = bundle.get("VEHTYPE").toString();
        }

        Context ctx = getApplicationContext();
        // Loads osmdroid's settings from the default shared preferences before the map view is
        // used.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

        mapView = (MapView) findViewById(R.id.map);
        mapView.setTileSource(TileSourceFactory.MAPNIK);

        mapView.setBuiltInZoomControls(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.clearAnimation();



        // Zoom is clamped to 8–18; the initial zoom of 10 set below falls inside that range.
        mapView.setMinZoomLevel(8d);
        mapView.setMaxZoomLevel(18d);

        // Limits vertical scrolling to between these north and south latitudes, allowing 12 extra
        // pixels beyond them.
        mapView.setScrollableAreaLimitLatitude(34.573847,8.057306,12);

        // Draws the device's own position once location permission is granted.
        MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(ctx), mapView);
        mLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(mLocationOverlay);


        mMapController = (MapController) mapView.getController();

        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(VehicleSearchedOnMap.this);
        GPSPermission.setOnGrantListener(VehicleSearchedOnMap.this);
        // Runtime permission requests exist only from API 23, so older versions skip this call.
        if (Build.VERSION.SDK_INT >= 23) GPSPermission.requestPermission(VehicleSearchedOnMap.this);
        // The map opens centred on the person's point, not the vehicle's.
        GeoPoint UserMarker = new GeoPoint(Double.valueOf(ulat), Double.valueOf(ulng));
        mMapController.setZoom(10);
        mMapController.setCenter(UserMarker);

        // Two points, person then vehicle, form the straight line drawn below.
        List<GeoPoint> geoPoints = new ArrayList<>();

        geoPoints.add(new GeoPoint(Double.valueOf(ulat), Double.valueOf(ulng)));
        geoPoints.add(new GeoPoint(Double.valueOf(vlat), Double.valueOf(vlng)));

        VehMarker = new Marker(mapView);
        // Label styling comes from the gridline overlay's static values, so both markers match.
        VehMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        VehMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        VehMarker.setTextLabelForegroundColor(LatLonGridlineOverlay .fontColor);

        VehMarker.setTitle(vehno);
        VehMarker.setDraggable(true);

        // Exact, case-sensitive match on the vehicle type; any other value, e.g. "bus", gets the
        // truck icon.
        if(vehtp.equals("BUS")){
            VehMarker.setIcon(getResources().getDrawable(R.drawable.bus));
        }else if(vehtp.equals("LCV")){
            VehMarker.setIcon(getResources().getDrawable(R.mipmap.lcv));
        }else if(vehtp.equals("CAR")){
            VehMarker.setIcon(getResources().getDrawable(R.drawable.car));
        }else{
            VehMarker.setIcon(getResources().getDrawable(R.drawable.truck));
        }
        VehMarker.setPosition(new GeoPoint(Double.valueOf(vlat), Double.valueOf(vlng)));
        mapView.getOverlays().add(VehMarker);


        PersonMarker = new Marker(mapView);
        PersonMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        PersonMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        PersonMarker.setTextLabelForegroundColor(LatLonGridlineOverlay .fontColor);
        // Title combines person and date, e.g. "P - Dated. D".
        PersonMarker.setTitle(person + " - Dated. "+ fdt);
        PersonMarker.setDraggable(true);
        PersonMarker.setIcon(getResources().getDrawable(R.drawable.person));
        PersonMarker.setPosition(new GeoPoint(Double.valueOf(ulat), Double.valueOf(ulng)));
        mapView.getOverlays().add(PersonMarker);


        Polyline line = new Polyline();
        line.setPoints(geoPoints);
        line.setColor(Color.BLUE);
        line.setWidth(10);
        mapView.getOverlayManager().add(line);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Forwards the result to the helper that made the request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GPSPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both grant outcomes are ignored; the map is already set up in onCreate regardless of the
     * result.
     */
    @Override
    public void onGrantSuccess() {
    }

    @Override
    public void onGrantFail() {
    }
}
