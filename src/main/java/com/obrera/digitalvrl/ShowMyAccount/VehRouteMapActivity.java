/*
 * Full-screen map activity that reads optional pageno, fromdt and todt extras, centres the map on
 * a fixed coordinate once the map is ready, and closes on the Close button. Extras are read in
 * onCreate, while the map arrives later through the onMapReady callback registered there.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

public class VehRouteMapActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    /**
     * These defaults apply when the activity is started without extras; PageNo's default "0" is
     * non-empty.
     */
    String PageNo="0",FromDT="",ToDT="";
    GlobalFunctions GF;
    Button btnClose;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_veh_route_map);
        // Obtain the MapFragment and get notified when the map is ready to be used.
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        btnClose=findViewById(R.id.btnClose);
        // The cast requires the application context to be a GlobalFunctions instance.
        GF=(GlobalFunctions)getApplicationContext();

        Bundle ex=getIntent().getExtras();
        if(ex!=null)
        {
            // When extras exist but a key is absent, get returns null and toString throws
            // NullPointerException, so callers passing any extra must pass all three.
            PageNo=ex.get("pageno").toString();
            FromDT=ex.get("fromdt").toString();
            ToDT=ex.get("todt").toString();
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called when the map is ready; moves the camera to the default position.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if(PageNo.length()>0)
        {
            String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-VehSearch.aspx";
        }

        LatLng fixedPoint = new LatLng(15.366, 74.980);
        // newLatLng only recentres the camera; the zoom level stays at the map's current value.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(fixedPoint));
    }
}
