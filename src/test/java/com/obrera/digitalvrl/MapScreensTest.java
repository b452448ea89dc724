/*
 * Opens each map activity with the intent its caller builds, then checks what it draws on the
 * osmdroid MapView and what it sends or returns. Server cases are answered from replies queued on
 * the app rule. The place search is answered from a file served for the Nominatim host. Reverse
 * geocoding goes through PhoneGeocoder, so every address text follows from a latitude. Screens
 * that keep polling positions are driven with busyUntil and torn down in finally blocks. The
 * overlay helpers return markers and polylines in the order the map holds them, so list
 * comparisons also check drawing order.
 */
package com.obrera.digitalvrl;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.RootScreens.click;
import static com.obrera.digitalvrl.RootScreens.rows;
import static com.obrera.digitalvrl.RootScreens.staff;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The map screens: from/to places and their road, a vehicle's position and routes, halts of a trip and of a tracked person. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapScreensTest.PhoneGeocoder.class)
public class MapScreensTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own rule with its own
     * queued replies and recorded requests.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** The phone's geocoder: every point lies in Karnataka, named after its latitude. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        /**
         * Every address field is fixed except the latitude text, which is formatted to two
         * decimals: 15.3647 gives "KM 15.36" and "PLACE 15.36", the forms in the expected rows.
         * One address is returned whatever maxResults asks for. Locale.US keeps the decimal point
         * a dot.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.US);
            String near = String.format(Locale.US, "%.2f", latitude);
            a.setPremises("NH 48");
            a.setSubLocality("KM " + near);
            a.setThoroughfare("PUNE ROAD");
            a.setLocality("PLACE " + near);
            a.setPostalCode("580026");
            a.setAdminArea("KARNATAKA");
            a.setSubAdminArea("DHARWAD");
            a.setCountryName("India");
            a.setAddressLine(0, "NH 48, PLACE " + near + ", KARNATAKA");
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() {
        staff(3);
        // Both location permissions are granted up front so the screens' permission checks pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static List<Overlay> overlays(Activity a) {
        // The map is found by R.id.map, and its overlay list is returned in drawing order.
        return ((MapView) a.findViewById(R.id.map)).getOverlays();
    }

    static List<String> markers(Activity a) {
        List<String> titles = new ArrayList<>();
        // Titles are collected in overlay order, so asserting them against a List checks that
        // order too.
        for (Overlay o : overlays(a)) if (o instanceof Marker) titles.add(((Marker) o).getTitle());
        return titles;
    }

    static List<Polyline> lines(Activity a) {
        List<Polyline> lines = new ArrayList<>();
        for (Overlay o : overlays(a)) if (o instanceof Polyline) lines.add((Polyline) o);
        return lines;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Idles the main looper without pause until the condition holds (the position poller waits on it). */
    static void busyUntil(BooleanSupplier done) {
        // The deadline is ten seconds. The condition is tested before each idle, so a condition
        // that already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }

    /** Drags the marker to a point as the user's finger does: the drag, then its end. */
    static void drag(Marker m, double lat, double lon) throws Exception {
        // The drag listener is read from Marker's private field by reflection. A renamed field
        // fails here with NoSuchFieldException.
        Field f = Marker.class.getDeclaredField("mOnMarkerDragListener");
        f.setAccessible(true);
        Marker.OnMarkerDragListener l = (Marker.OnMarkerDragListener) f.get(m);
        // The position is set before the callbacks so the listener reads the new point, and the
        // drag end follows the drag as on a device.
        m.setPosition(new GeoPoint(lat, lon));
        l.onMarkerDrag(m);
        l.onMarkerDragEnd(m);
    }

    @Test
    public void fromToPlacesAreDraggedAndReturnedToTheEnquiry() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MapFromTo.class).putExtra("DATATYPE", "FROMTO");
        MapFromTo screen = Robolectric.buildActivity(MapFromTo.class, i).setup().get();
        // The screen opens with an instruction dialog. Pressing its positive button and idling
        // lets the markers become draggable.
        assertTrue(latestDialogMessage().startsWith("1. To Select From Location"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.FixedFMarker.isDraggable());
        // Before any search, the from marker sits at latitude 15.217328.
        assertEquals(15.217328, screen.FixedFMarker.getPosition().getLatitude(), 1e-6);

        // the place search asks https://nominatim.openstreetmap.org/ (path "/": the file files/<host> itself)
        app.file("nominatim.openstreetmap.org", "", ("[{\"lat\":\"15.3501\",\"lon\":\"75.1380\",\"address\":{"
                + "\"city\":\"Hubballi\",\"state_district\":\"Dharwad\",\"state\":\"Karnataka\",\"postcode\":\"580020\","
                + "\"country\":\"India\"}}]").getBytes());
        ((EditText) screen.findViewById(R.id.edtHeader)).setText("HUBLI");
        screen.findViewById(R.id.btnSearch).performClick();
        idleUntil(() -> text(screen, R.id.txtlocation).length() > 0);
        // The location text joins the reply's lat and lon strings as given.
        assertEquals("15.3501,75.1380", text(screen, R.id.txtlocation));
        // The address is seven comma parts: two empty here, then state_district, city, state,
        // postcode and country.
        assertEquals(",,Dharwad,Hubballi,Karnataka,580020,India", text(screen, R.id.txtAddress));
        assertEquals("FROM Hubballi", screen.FixedFMarker.getTitle());
        // The search query q is the text typed in the header box.
        assertEquals("HUBLI", app.requests().get(0).field("q"));

        drag(screen.FixedFMarker, 15.3647, 75.124);
        drag(screen.FixedTMarker, 18.5204, 73.8567);
        // Dragging the from marker puts the geocoded locality for 15.3647, "PLACE 15.36", into the
        // header box.
        assertEquals("PLACE 15.36", ((EditText) screen.findViewById(R.id.edtHeader)).getText().toString());
        assertEquals("NH 48, PLACE 18.52, KARNATAKA\n", text(screen, R.id.txtTAddress));
        assertEquals("FROM PLACE 15.36", screen.FixedFMarker.getTitle());

        screen.findViewById(R.id.btnSaveDetails).performClick();
        assertTrue(screen.isFinishing());
        Intent back = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // FROM_LOC is the dragged point's latitude and longitude followed by 0.0.
        assertEquals("15.3647,75.124,0.0", back.getStringExtra("FROM_LOC"));
        assertEquals("KARNATAKA", back.getStringExtra("TO_STATE"));
        // The state and area come from the geocoder's admin and sub-admin areas, and the country
        // "India" is returned upper-cased as INDIA.
        assertEquals("DHARWAD", back.getStringExtra("FROM_AREA"));
        assertEquals("INDIA", back.getStringExtra("TO_COUNTRY"));
    }


    @Test
    public void aPlaceWithADistrictButNoStateIsFound() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MapFromTo.class).putExtra("DATATYPE", "FROMTO");
        MapFromTo screen = Robolectric.buildActivity(MapFromTo.class, i).setup().get();
        app.file("nominatim.openstreetmap.org", "", ("[{\"lat\":\"15.3501\",\"lon\":\"75.1380\",\"address\":{"
                + "\"city\":\"Hubballi\",\"state_district\":\"Dharwad\"}}]").getBytes());
        ((EditText) screen.findViewById(R.id.edtHeader)).setText("HUBLI");
        screen.findViewById(R.id.btnSearch).performClick();
        idleUntil(() -> text(screen, R.id.txtlocation).length() > 0);
        // Missing state, postcode and country leave empty parts, so the seven positions stay in
        // place.
        assertEquals(",,Dharwad,Hubballi,,,", text(screen, R.id.txtAddress));
    }

    @Test
    public void directionDrawsTheRoadBetweenAnEnquirysPlaces() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MapFromTo.class).putExtra("DATATYPE", "DIRECTION")
                .putExtra("FLOC", "15.3647,75.1240").putExtra("TLOC", "18.5204,73.8567");
        MapFromTo screen = Robolectric.buildActivity(MapFromTo.class, i).setup().get();
        // In DIRECTION mode both places come from FLOC and TLOC, and the road is drawn without any
        // input.
        idleUntil(() -> !lines(screen).isEmpty());
        Polyline road = lines(screen).get(0);
        // The road is expected at overlay index 1, with its two points ending at the TLOC
        // latitude.
        assertEquals(1, overlays(screen).indexOf(road));
        assertEquals(2, road.getActualPoints().size());
        assertEquals(18.5204, road.getActualPoints().get(1).getLatitude(), 1e-6);
        assertTrue(road.getTitle(), road.getTitle().startsWith(screen.getString(R.string.app_name) + " - ")
                && road.getTitle().endsWith(" km"));
        // pressing again replaces the road rather than adding another
        screen.findViewById(R.id.btnDirection).performClick();
        // The wait needs exactly one line that is a different object from the first road.
        idleUntil(() -> lines(screen).size() == 1 && lines(screen).get(0) != road);
    }


    @Test
    public void aRecreatedDirectionScreenKeepsItsPlaces() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MapFromTo.class).putExtra("DATATYPE", "DIRECTION")
                .putExtra("FLOC", "15.3647,75.1240").putExtra("TLOC", "18.5204,73.8567");
        ActivityController<MapFromTo> c = Robolectric.buildActivity(MapFromTo.class, i).setup().recreate();
        // After recreation the to place still shows the TLOC text.
        assertEquals("18.5204,73.8567", text(c.get(), R.id.txtTlocation));
    }

    /** The vehicle position screen for KA25AB1234 on trip 4471. */
    static ActivityController<MapsMarkerActivity> vehicleOnTrip() {
        // PDNO and the lat extra are later checked as fields of the GPSROUTEDATA and
        // NEARBRANCHLOCATIONS requests.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MapsMarkerActivity.class)
                .putExtra("lat", "15.5200").putExtra("lng", "75.0100").putExtra("PDFrom", "").putExtra("PDTo", "")
                .putExtra("FromLoc", "1,1").putExtra("ToLoc", "1,1").putExtra("VehNo", "KA25AB1234").putExtra("Model", "")
                .putExtra("VehFrom", "").putExtra("VehTo", "").putExtra("PDNO", "4471").putExtra("GPSTIME", "02-05-2024 09:40")
                .putExtra("VehType", "HGV");
        return Robolectric.buildActivity(MapsMarkerActivity.class, i).setup();
    }

    @Test
    public void vehiclePositionShowsNearBranchesRoutesAndFollowsTheVehicle() throws Exception {
        // Each branch record has ten comma fields. A marker title is built from the first, second
        // and tenth: "HUBLI - GOKUL ROAD - 2.4 km.".
        app.reply("MobileApp-Job", "NEARBRANCHLOCATIONS", "HUBLI,GOKUL ROAD,NEAR BUS STAND,GOKUL ROAD,HUBLI,580030,"
                + "9876500010,15.3647,75.1240,2.4~DHARWAD,SATTUR,PB ROAD,SATTUR,DHARWAD,580009,9876500020,15.4589,75.0078,14.9~");
        // The three route points become the gray line, checked below to hold three points.
        app.reply("MobileApp-Job", "GPSROUTEDATA", "HUBLI,PUNE,15.3647,75.1240~HUBLI,PUNE,15.8497,74.4977~HUBLI,PUNE,18.5204,73.8567~");
        app.reply("MobileApp-Job", "NEWGPSDATA", "HUBLI,PUNE,KA25AB1234 ON TRIP P4471,15.3647,75.1240~*,,,15.5200,75.0100~");
        // The position reply opens with an empty $ field, then latitude, longitude, a label and
        // the speed 42.
        app.reply("MobileApp-Job", "VEHICLEGPSPOSITION", "$15.5300$75.0000$KA25AB1234 NEAR DHARWAD$42~");
        ActivityController<MapsMarkerActivity> c = vehicleOnTrip();
        MapsMarkerActivity screen = c.get();
        try {
            // The poller waits on the main looper, so busyUntil idles without pause until both
            // lines, three markers and the speed text are present.
            busyUntil(() -> lines(screen).size() == 2 && markers(screen).size() >= 3
                    && text(screen, R.id.txtVehNo).contains("SPEED . 42"));
            assertEquals(Set.of("HUBLI - GOKUL ROAD - 2.4 km.", "DHARWAD - SATTUR - 14.9 km.", "Last Vehicle Position"),
                    new HashSet<>(markers(screen)));
            assertEquals(Color.GRAY, lines(screen).get(0).getOutlinePaint().getColor());
            assertEquals(3, lines(screen).get(0).getActualPoints().size());
            assertEquals(Color.RED, lines(screen).get(1).getOutlinePaint().getColor());
            assertEquals("HUBLI", text(screen, R.id.txtVehFrom));
            assertEquals("PUNE", text(screen, R.id.txtVehTo));
            // the live position moves the vehicle's marker
            assertEquals("KA25AB1234      SPEED . 42 KM/HOUR.", text(screen, R.id.txtVehNo));
            Marker vehicle = null;
            for (Overlay o : overlays(screen)) {
                if (o instanceof Marker && "Last Vehicle Position".equals(((Marker) o).getTitle())) vehicle = (Marker) o;
            }
            // The vehicle marker moves to the polled latitude 15.53, away from the lat extra
            // 15.5200.
            assertEquals(15.53, vehicle.getPosition().getLatitude(), 1e-6);
            StandInServer.Request poll = app.request("VEHICLEGPSPOSITION");
            assertEquals("KA25AB1234", poll.field("VEHNO"));
            assertEquals("1001", poll.field("USERID"));
            assertEquals("4471", app.request("GPSROUTEDATA").field("PDNO"));
            assertEquals("15.5200", app.request("NEARBRANCHLOCATIONS").field("LAT"));
        } finally {
            // Teardown runs even when an assertion fails, so the polling screen does not outlive
            // the test.
            c.pause().stop().destroy();
        }
    }


    @Test
    public void noLoadingDialogStaysWhenBranchesAndRouteLoadTogether() {
        ActivityController<MapsMarkerActivity> c = vehicleOnTrip();
        try {
            // Branch and route loading overlap here. If a ProgressDialog stays showing after
            // NEWGPSDATA is sent, busyUntil times out after ten seconds.
            busyUntil(() -> app.requests().stream().anyMatch(r -> "NEWGPSDATA".equals(r.field("CASE")))
                    && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        } finally {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void haltsOfATripAreListedWithTheirHoursAndDistance() throws Exception {
        // Each GPS record is time, latitude, longitude and speed, and a speed of 0 marks standing
        // still.
        app.reply("MobileApp-TPT", "HALTINGBHATTA_GPS", "2024-05-02 06:00:00,15.3647,75.1240,40~"
                + "2024-05-02 07:00:00,15.5000,75.0000,0~2024-05-02 09:30:00,15.5000,75.0000,0~"
                + "2024-05-02 09:45:00,15.5100,74.9900,35~2024-05-02 10:30:00,15.6000,74.9000,0~"
                + "2024-05-02 10:50:00,15.6100,74.8900,30~2024-05-02 12:00:00,15.8500,74.5000,45~");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MapsHaltingDetails.class).putExtra("VEHNO", "KA25AB1234")
                .putExtra("FROMDT", "02-05-2024").putExtra("TODT", "02-05-2024").putExtra("FROMTM", "06:00")
                .putExtra("TOTM", "12:00").putExtra("REPTYPE", "VEHHALTING");
        MapsHaltingDetails screen = Robolectric.buildActivity(MapsHaltingDetails.class, i).setup().get();
        idleUntil(() -> text(screen, R.id.txtTotalKM).length() > 0);
        StandInServer.Request r = app.request("HALTINGBHATTA_GPS");
        // FTIME is the FROMTM extra as given.
        assertEquals("06:00", r.field("FTIME"));
        assertEquals("KA25AB1234", r.field("VEHNO"));
        // Expected distances use the app's own GetDistanceBetweenLocations and round, so they
        // match the screen exactly.
        GetDistanceBetweenLocations d = new GetDistanceBetweenLocations();
        // The first leg runs from the start, through the stop at 15.5,75.0, to the first moving
        // point after it, 15.51,74.99. The rest runs from there to the end.
        double toHalt = d.GetDistance(15.3647, 75.124, 15.5, 75.0) + d.GetDistance(15.5, 75.0, 15.51, 74.99);
        double rest = d.GetDistance(15.51, 74.99, 15.6, 74.9) + d.GetDistance(15.6, 74.9, 15.61, 74.89)
                + d.GetDistance(15.61, 74.89, 15.85, 74.5);
        // The stop from 07:00 still through 09:30 is listed as 2 whole hours. The final TO cell is
        // expected without the locality part.
        List<String> rows = rows(screen.findViewById(R.id.TBLVEHDTL));
        // the 20 minute stop is under an hour and is not listed
        assertEquals(List.of("STOP POINTS", "INDEX|DISTANCE|FROM|TO|HOURS",
                "1|" + d.round(toHalt, 2) + "|NH 48 - KM 15.36 - PUNE ROAD#PLACE 15.36|NH 48 - KM 15.51 - PUNE ROAD#PLACE 15.51|2",
                "2|" + d.round(rest, 2) + "|NH 48 - KM 15.51 - PUNE ROAD#PLACE 15.51|NH 48 - KM 15.85-PUNE ROAD|0"), rows);
        assertEquals("Total KM : " + d.round(toHalt + rest, 2) + " #Halt Hours : 2.0", text(screen, R.id.txtTotalKM));
        // Only one stop qualifies, so the markers are one stop point, then start and end.
        assertEquals(List.of("Stop Point - 1", "Start Location", "End Location"), markers(screen));
        // The track line keeps all seven GPS points, stopped ones included.
        assertEquals(7, lines(screen).get(0).getActualPoints().size());
    }


    @Test
    public void aHaltOfOverADayCountsAllItsHours() throws Exception {
        app.reply("MobileApp-TPT", "HALTINGBHATTA_GPS", "2024-05-02 06:00:00,15.3647,75.1240,40~"
                + "2024-05-02 07:00:00,15.5000,75.0000,0~2024-05-03 09:00:00,15.5100,74.9900,35~");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MapsHaltingDetails.class).putExtra("VEHNO", "KA25AB1234")
                .putExtra("FROMDT", "02-05-2024").putExtra("TODT", "03-05-2024").putExtra("FROMTM", "06:00")
                .putExtra("TOTM", "12:00").putExtra("REPTYPE", "VEHHALTING");
        MapsHaltingDetails screen = Robolectric.buildActivity(MapsHaltingDetails.class, i).setup().get();
        idleUntil(() -> text(screen, R.id.txtTotalKM).length() > 0);
        // Still from 07:00 on the 2nd until 09:00 on the 3rd gives 26 hours, so the date counts as
        // well as the time of day.
        assertTrue(text(screen, R.id.txtTotalKM), text(screen, R.id.txtTotalKM).endsWith(" #Halt Hours : 26.0"));
    }

    @Test
    public void aTrackedPersonsDayShowsStopsOfOverTenMinutes() throws Exception {
        // The stop from 09:30 to 09:55 lasts 25 minutes. The 10:20 stop lasts only until 10:25,
        // five minutes, so it is not a stop point.
        app.reply("MobileApp-MIS", "VEHICLEGPSDATA", "2024-05-02 09:00:00,15.3647,75.1240,20~"
                + "2024-05-02 09:30:00,15.3900,75.1000,0~2024-05-02 09:55:00,15.3900,75.1000,0~"
                + "2024-05-02 10:00:00,15.4000,75.0900,25~2024-05-02 10:20:00,15.4300,75.0500,0~"
                + "2024-05-02 10:25:00,15.4400,75.0400,18~2024-05-02 11:00:00,15.4589,75.0078,22~");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MapsTrackPeople.class)
                .putExtra("NAME", "SURESH").putExtra("DEVICEID", "GPS0042").putExtra("VEHNO", "KA25AB1234");
        MapsTrackPeople screen = Robolectric.buildActivity(MapsTrackPeople.class, i).setup().get();
        assertEquals("SURESH", text(screen, R.id.txtPersonName));
        // Track is expected to be enabled as soon as the screen opens with a device.
        assertTrue(screen.findViewById(R.id.btnTrack).isEnabled());
        ((EditText) screen.findViewById(R.id.edtDate)).setText("02-05-2024");
        // click presses the button and returns the VEHICLEGPSDATA request it caused. DATE is the
        // typed text, and VEHNO comes from the extra.
        StandInServer.Request r = click(app, screen.findViewById(R.id.btnTrack), "VEHICLEGPSDATA");
        assertEquals("02-05-2024", r.field("DATE"));
        assertEquals("KA25AB1234", r.field("VEHNO"));
        List<String> rows = rows(screen.findViewById(R.id.TBLVEHDTL));
        assertEquals(3, rows.size());
        assertEquals("STOP|KM|FROM|TO|TIME", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).startsWith("1|"));
        // The first row runs from the start to the first moving point after the stop, 15.40, and
        // ends with that point's time.
        assertTrue(rows.get(1), rows.get(1).endsWith("|NH 48 - KM 15.36 - PUNE ROAD#PLACE 15.36|NH 48 - KM 15.40 - PUNE ROAD#PLACE 15.40|2024-05-02 10:00:00"));
        assertTrue(rows.get(2), rows.get(2).startsWith("2|"));
        assertTrue(text(screen, R.id.txtTotalKM).startsWith("Total KM : "));
        // The second row is the leg to the end, not a second stop, so only one stop marker is
        // drawn.
        assertEquals(List.of("Stop Point - 1", "Start Location", "End Location"), markers(screen));
    }
}
