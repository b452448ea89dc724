/*
 * Drives the attendance punch screen under Robolectric against canned replies keyed by page and
 * action. Opening the screen fetches the day's timings and lists them one row per comma-separated
 * entry. A simulated GPS fix fills the latitude and longitude fields, and the punch sends those
 * values with the chosen IN/OUT and a remark, then fetches the timings again. The other tests
 * cover coordinates with few digits, a timings reply that is bare text, and a punch attempted with
 * no position at all.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The attendance punch that the dashboard's Attendance link opens (MyPages starts it). */
@RunWith(RobolectricTestRunner.class)
public class AttendancePunchTest extends OfficeTest {

    @Test
    public void punchSendsTheDevicesPositionAndShowsTheDaysTimings() throws Exception {
        // The grant comes before the activity is built, because setup() runs the screen's opening
        // path; the last test builds the screen without this grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Replies are registered before setup(), since opening the screen sends EMPATTNDTMNG at
        // once and sent() expects to find it.
        app.reply("MobileApp", "EMPATTNDTMNG", "09:02 IN,13:30 OUT");
        app.reply("MobileApp", "EMPNEWATTNDPUNCH", "ATTENDANCE PUNCHED IN AT 09:02");
        // A different page answers the check-time button at the end of the test.
        app.reply("posSwitch", "default", "05-03-2024 09:03:10");
        AttendancePunch screen = Robolectric.buildActivity(AttendancePunch.class).setup().get();
        sent("EMPATTNDTMNG");
        LinearLayout timings = view(screen, R.id.LLayoutMiddle);
        // The two comma-separated entries give two rows, and each row is numbered. The second
        // reads '2 .   13:30 OUT' with padding around it, hence the trim.
        assertEquals(2, timings.getChildCount());
        assertEquals("2 .   13:30 OUT", ((TextView) timings.getChildAt(1)).getText().toString().trim());

        // allowing the location request lets the fixes fill the position
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // This confirmation is the allowing step, so the fix simulated below is only delivered
        // after it.
        confirm();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(15.3647283);
        fix.setLongitude(75.1239547);
        shadowOf(lm).simulateLocation(fix);
        idle();
        // The latitude 15.3647283 shows as 15.36472: it is cut to five decimals, not rounded,
        // since rounding would give 15.36473.
        assertEquals("15.36472", ((TextView) view(screen, R.id.txtlat)).getText().toString());
        ((RadioButton) view(screen, R.id.radIN)).setChecked(true);
        ((Button) view(screen, R.id.btnPunch)).performClick();
        // The punch posts the displayed text, so LAT and LON carry the same cut digits. The
        // longitude 75.1239547 becomes 75.12395, radIN maps to INOUT 'I', and the remark is 'ON
        // DUTY'.
        StandInServer.Request r = sent("EMPNEWATTNDPUNCH");
        assertEquals("15.36472", r.field("LAT"));
        assertEquals("75.12395", r.field("LON"));
        assertEquals("I", r.field("INOUT"));
        assertEquals("ON DUTY", r.field("REMARKS"));
        assertEquals("ATTENDANCE PUNCHED IN AT 09:02", dialogMessage());
        // Dismissing the result dialog refreshes the list, which is why EMPATTNDTMNG has now been
        // sent twice.
        confirm();
        sent("EMPATTNDTMNG", 2);

        ((Button) view(screen, R.id.btnchktime)).performClick();
        // The server time arrives after the click rather than during it, so the test idles until
        // the field has text before checking it.
        AppTestSupport.idleUntil(() -> ((TextView) screen.findViewById(R.id.txtTime)).length() > 0);
        assertContains(((TextView) view(screen, R.id.txtTime)).getText().toString(), "05-03-2024 09:03:10");
    }

    @Test
    public void aPositionWithFewDigitsIsShownWhole() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.reply("MobileApp", "EMPATTNDTMNG", "09:02 IN");
        AttendancePunch screen = Robolectric.buildActivity(AttendancePunch.class).setup().get();
        sent("EMPATTNDTMNG");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        confirm();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(15.5);
        fix.setLongitude(75.0);
        shadowOf(lm).simulateLocation(fix);
        idle();
        // Values with fewer than five decimals are shown whole, so 15.5 and 75.0 are neither
        // padded nor cut.
        assertEquals("15.5", ((TextView) view(screen, R.id.txtlat)).getText().toString());
        assertEquals("75.0", ((TextView) view(screen, R.id.txtlon)).getText().toString());
    }

    @Test
    public void timingsWithoutThePagesMarkupAreShown() throws Exception {
        // a reply that is only the text, with no HTML page after it
        app.file("appserver.example", "vrl/Accounts/MobileApp.aspx", "09:02 IN".getBytes("UTF-8"));
        // The raw page file answers the whole page, and a body of only '09:02 IN' still becomes
        // one row numbered 1.
        AttendancePunch screen = Robolectric.buildActivity(AttendancePunch.class).setup().get();
        sent("EMPATTNDTMNG");
        LinearLayout timings = view(screen, R.id.LLayoutMiddle);
        assertEquals("1 .   09:02 IN", ((TextView) timings.getChildAt(0)).getText().toString().trim());
    }

    @Test
    public void punchWithoutAPositionSaysSo() {
        AttendancePunch screen = Robolectric.buildActivity(AttendancePunch.class).setup().get();
        sent("EMPATTNDTMNG");
        ((Button) view(screen, R.id.btnPunch)).performClick();
        // With no grant and no fix the position stays empty, so the punch stops at this message.
        assertEquals("pl Enable GPS, Otherwise Attendance will not be Updated/ Fill All Values !!!", dialogMessage());
    }
}
