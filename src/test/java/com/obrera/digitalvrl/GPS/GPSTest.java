/*
 * Tests the GPS hub through the VtsBase helpers: login with a rights value, open the hub, pick a
 * row by its title, register replies, read what was sent with sent and wait with waitFor. Covered
 * are the stopped-GPS list of a date with a remark on one vehicle, allowing GPS or diesel for a
 * vehicle, and the bypass list of a day. That list is put together from a reply by the bus portal
 * and one by the company server.
 */
package com.obrera.digitalvrl.GPS;

import static com.obrera.digitalvrl.Booking.Commercial.requestTo;
import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.VTS.VtsBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

/** The GPS hub: its rows, the stopped-GPS list and its remark, and allowing GPS or diesel. */
@RunWith(RobolectricTestRunner.class)
public class GPSTest extends VtsBase {

    /**
     * Logs in with rights 3, opens the hub and clicks the row with this title.
     */
    GPSActivity hub(String row) {
        login(3);
        GPSActivity a = open(GPSActivity.class);
        clickRow(a, row);
        return a;
    }

    static String text(android.app.Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test public void hubRows() {
        login(3);
        // With rights 3 the hub shows these three rows in this order.
        assertEquals(List.of("GPS STOPPED LIST", "ALLOW GPS/DIESEL", "TRACK VEHICLE"), titles(open(GPSActivity.class)));
    }

    @Test public void stoppedListOfADayAndARemarkOnOne() throws Exception {
        // A caption row and two vehicle rows; the first carries "." as its remark.
        reply("MobileApp_IT", "GPS_STOPLIST", "VEHID,VEHNO,LAST GPS,REMARK,REFID~501,KA25AB1234,11-03-2024 22:10,.,9001~502,KA25AB5678,10-03-2024 08:00,DEVICE CHANGED,9002~");
        reply("MobileApp_IT", "GPS_UPDATE_STOPLIST", "DATA UPDATED");
        GPSActivity a = hub("GPS STOPPED LIST");
        a.findViewById(R.id.btnUpdate).performClick();
        // Updating before a vehicle is picked only raises this toast.
        assertEquals("pl Select Vehicle First.. ", toast());
        ((TextView) a.findViewById(R.id.txtDate)).setText("12-03-2024");
        a.findViewById(R.id.btnShowDtls).performClick();
        assertEquals("12-03-2024", sent("GPS_STOPLIST").field("DDATE"));
        TableLayout t = a.findViewById(R.id.TBLGPSSTOPPED);
        waitFor(() -> t.getChildCount() == 3);
        // The count 3 equals the table's children, the caption row included.
        assertEquals("Total Entries. 3", dialog());
        ((ViewGroup) t.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("KA25AB1234", text(a, R.id.txtVehNo));
        ((ViewGroup) t.getChildAt(2)).getChildAt(1).performClick();
        // Clicking the second vehicle row leaves the vehicle field empty, so the first row is
        // picked again before the remark is typed.
        assertEquals("", text(a, R.id.txtVehNo));
        ((ViewGroup) t.getChildAt(1)).getChildAt(1).performClick();
        ((EditText) a.findViewById(R.id.edtRmrk)).setText("SIM RECHARGE PENDING");
        a.findViewById(R.id.btnUpdate).performClick();
        StandInServer.Request r = sent("GPS_UPDATE_STOPLIST");
        // VEHID and REFID come from the first and last columns of the picked row: 501 and 9001.
        assertEquals("501", r.field("VEHID"));
        assertEquals("9001", r.field("REFID"));
        assertEquals("SIM RECHARGE PENDING", r.field("REMARK"));
        waitFor(() -> "DATA UPDATED".equals(dialog()));
        // A successful update clears the ref id.
        assertEquals("", text(a, R.id.txtRefId));
    }

    @Test public void allowGpsForAnAttachedVehicleAndDieselForOne() throws Exception {
        reply("MobileApp-Job", "CIVILVEHICLEMASTER", "KA25CV4321");
        reply("MobileApp-Job", "BYPASS_GPS", "GPS BYPASSED");
        reply("MobileApp-Job", "PERMIT_DIESEL", "DIESEL PERMITTED FOR KA25CV4321");
        GPSActivity a = hub("ALLOW GPS/DIESEL");
        assertEquals("RAVI KUMAR", text(a, R.id.txtloggedin));
        ((CheckBox) a.findViewById(R.id.chkAttach)).setChecked(true);
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("432");
        // Leaving the search field is what starts the search.
        focusOut(find);
        assertEquals("432", sent("CIVILVEHICLEMASTER").field("VEHNO"));
        waitFor(() -> text(a, R.id.edtvehno).equals("KA25CV4321"));
        a.findViewById(R.id.btnOK).performClick();
        StandInServer.Request r = sent("BYPASS_GPS");
        // CIVILVEH is "1" because the attach box is ticked.
        assertEquals("1", r.field("CIVILVEH"));
        assertEquals("KA25CV4321", r.field("VEHNO"));
        waitFor(() -> "GPS BYPASSED".equals(dialog()));
        ((CheckBox) a.findViewById(R.id.chckdslprmt)).setChecked(true);
        a.findViewById(R.id.btnDslPermit).performClick();
        // ALLOW_TYPE is DIESEL when the diesel-permit box is ticked.
        assertEquals("DIESEL", sent("PERMIT_DIESEL").field("ALLOW_TYPE"));
        waitFor(() -> "DIESEL PERMITTED FOR KA25CV4321".equals(dialog()));
        // A successful permit clears the vehicle number.
        assertEquals("", text(a, R.id.edtvehno));
    }

    @Test public void bypassGpsOnTheBusPortalAndTheBypassedListOfADay() throws Exception {
        // Without the attach box, the search "1234" matches this vehicle.
        seedVehicles("KA25AB1234:501:HGV");
        // The dialog shows the text after the '~'.
        reply("digital_app", "default", "1~GPS BYPASSED FOR KA25AB1234");
        reply("MobileApp-Job", "GPS_BYPASSLIST", "ADDED DATE TIME,VEHNO,BY~12-03-2024 11:40,KA25CV4321,RAVI~");
        GPSActivity a = hub("ALLOW GPS/DIESEL");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        waitFor(() -> text(a, R.id.edtvehno).equals("KA25AB1234"));
        ((CheckBox) a.findViewById(R.id.chckByPass)).setChecked(true);
        a.findViewById(R.id.btnOK).performClick();
        // With the bypass box ticked, OK sends the request to the bus portal instead of the
        // company server.
        StandInServer.Request r = requestTo(app, "digital_app");
        assertEquals("www.busportal.example", r.host);
        assertEquals("KA25AB1234", r.field("VEHNO"));
        waitFor(() -> "GPS BYPASSED FOR KA25AB1234".equals(dialog()));

        // the day's list is the bus portal's, followed by the company server's exempted vehicles
        reply("digital_app", "default", "ADDED DATE TIME,VEHNO,BY~12-03-2024 10:15,KA25AB1234,RAVI~");
        a.findViewById(R.id.dspGPSData).performClick();
        // Without a date, no bypass list is asked for.
        assertTrue(requestsOf("GPS_BYPASSLIST") == 0);
        ((EditText) a.findViewById(R.id.edtdate)).setText("12-03-2024");
        a.findViewById(R.id.dspGPSData).performClick();
        assertEquals("12-03-2024", sent("GPS_BYPASSLIST").field("TRDATE"));
        // The same date goes out as TRDATE to the company server and as ADDED_DATE to the bus
        // portal.
        assertEquals("12-03-2024", requestTo(app, "digital_app").field("ADDED_DATE"));
        LinearLayout l = a.findViewById(R.id.loutbypasslist);
        // Both lists end up in a single child of loutbypasslist.
        waitFor(() -> l.getChildCount() == 1);
        assertTrue(texts(l).contains("KA25AB1234|") && texts(l).contains("KA25CV4321|"));
    }

    @Test public void withNoBypassesOnThePortalTheExemptedListKeepsItsColumns() throws Exception {
        // A reply of "~" holds no rows and no captions.
        reply("digital_app", "default", "~");
        reply("MobileApp-Job", "GPS_BYPASSLIST", "ADDED DATE TIME,VEHNO,BY~12-03-2024 11:40,KA25CV4321,RAVI~");
        GPSActivity a = hub("ALLOW GPS/DIESEL");
        ((EditText) a.findViewById(R.id.edtdate)).setText("12-03-2024");
        a.findViewById(R.id.dspGPSData).performClick();
        LinearLayout l = a.findViewById(R.id.loutbypasslist);
        waitFor(() -> l.getChildCount() == 1);
        // The company server's columns are still shown, and texts(l) is printed if the check
        // fails.
        assertTrue(texts(l), texts(l).contains("VEHNO|") && texts(l).contains("KA25CV4321|"));
    }

    int requestsOf(String cas) {
        // Idles first so requests still pending are recorded, then counts those with this CASE.
        idle();
        int n = 0;
        for (StandInServer.Request r : app.requests()) if (cas.equals(r.field("CASE"))) n++;
        return n;
    }
}
