/*
 * Tests IOTActivity and its three rows under Robolectric, using login, open, clickRow, reply,
 * sent, waitFor, texts, titles and dialog inherited from VtsBase. Each test registers
 * MobileApp-Job replies and opens a row through hub. It then clicks controls and checks the fields
 * of the request sent and the table built from the answer. Tables fill only after the reply is
 * handled, so each check first waits for the expected child count.
 */
package com.obrera.digitalvrl.IOT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.VTS.VehicleTrackHistory;
import com.obrera.digitalvrl.VTS.VtsBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInServer;

/** The IOT hub and its screens: IOT attempts, sixth-sensor data and the electric vehicles. */
@RunWith(RobolectricTestRunner.class)
public class IOTTest extends VtsBase {

    /**
     * Logs in before the hub is built, then opens the row whose title is given.
     */
    IOTActivity hub(String row) {
        login(3);
        IOTActivity a = open(IOTActivity.class);
        clickRow(a, row);
        return a;
    }

    @Test public void hubRows() {
        login(3);
        // The hub must list exactly these three rows in this order.
        assertEquals(List.of("IOT DATA", "SIXTH CENSOR DATA", "ELECTRIC VEHICLES"), titles(open(IOTActivity.class)));
    }

    @Test public void iotSummaryOfAMonthAndADaysDetails() throws Exception {
        reply("MobileApp-Job", "IOTSUMMARYDATA", "HUBLI,3,7,2,0,5~DHARWAD,3,1,0,1,0~");
        reply("MobileApp-Job", "IOTDATA-NEW", "KA25AB1234,06:10,LOCK,OK,HUBLI~");
        IOTActivity a = hub("IOT DATA");
        Spinner month = a.findViewById(R.id.spnrMonth), year = a.findViewById(R.id.spnrYear);
        // Spinner position 2 goes as MONTH "03": the position plus one, zero-padded.
        month.setSelection(2);
        a.findViewById(R.id.btnIOTData).performClick();
        StandInServer.Request r = sent("IOTSUMMARYDATA");
        assertEquals("03", r.field("MONTH"));
        assertEquals(year.getSelectedItem().toString(), r.field("YEAR"));
        TableLayout t = a.findViewById(R.id.TBLIOTDATA);
        waitFor(() -> t.getChildCount() == 3);
        assertTrue(texts(t.getChildAt(0)).startsWith("BRANCH|ATTEMPTS| 1 | 2 | 3 |"));
        // A zero count shows as an empty cell, and the field right after the branch name is not
        // shown.
        assertEquals("HUBLI|7|2||5|", texts(t.getChildAt(1)));
        ((ViewGroup) t.getChildAt(1)).getChildAt(4).performClick();
        StandInServer.Request d = sent("IOTDATA-NEW");
        assertEquals("HUBLI", d.field("BRANCH"));
        assertEquals(year.getSelectedItem() + "-03-3", d.field("IOTDT"));
    }

    @Test public void sixthCensorErrorReportAndAVehiclesDay() throws Exception {
        reply("MobileApp-Job", "SIXCSUMMARYDATA", "KA25AB1234,3,1,E,,E~KA25AB5678,3,1,,,E~");
        reply("MobileApp-Job", "SIXTHCENSOR_DATA", "06:10,DOOR OPEN,HUBLI,15.36,75.12~");
        IOTActivity a = hub("SIXTH CENSOR DATA");
        RadioGroup g = a.findViewById(R.id.RGBReportType);
        ((RadioButton) g.getChildAt(0)).setChecked(true);
        a.findViewById(R.id.btnIOTData).performClick();
        // The first radio button sends RPTTYPE "1".
        assertEquals("1", sent("SIXCSUMMARYDATA").field("RPTTYPE"));
        TableLayout t = a.findViewById(R.id.TBLSCDATA);
        waitFor(() -> t.getChildCount() == 3);
        assertEquals("KA25AB1234|2|E||E|", texts(t.getChildAt(1)));
        ((ViewGroup) t.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("KA25AB1234", sent("SIXTHCENSOR_DATA").field("VEHNO"));
    }

    @Test public void electricVehiclesAndOneOnTheMap() throws Exception {
        reply("MobileApp-Job", "ELECTRIC_VEHICLES", "MAP,VEHNO,MODEL,BRANCH,KM,SELECT~1,KA25EV1001,EICHER SKYLINE,HUBLI,420,.~2,KA25EV1002,EICHER SKYLINE,DHARWAD,388,.~");
        // The detail reply is split on "$"; eight filler fields are added so the coordinates,
        // places and time fall at the positions the screen reads.
        StringBuilder detail = new StringBuilder("$501$x$KA25EV1001$x$EICHER SKYLINE$BUS");
        for (int i = 6; i < 14; i++) detail.append("$x");
        detail.append("$15.3647$75.1240$HUBLI$PUNE$15.36-75.12$18.52-73.85$HUBLI$PUNE$12-03-2024 10:15$x$42~");
        reply("MobileApp-Job", "NEWVEHICLEDETAIL", detail.toString());
        IOTActivity a = hub("ELECTRIC VEHICLES");
        TableLayout t = a.findViewById(R.id.TBLEVEHICLES);
        waitFor(() -> t.getChildCount() == 3);
        assertEquals("KA25EV1002", texts(((TableRow) t.getChildAt(2)).getChildAt(1)).replace("|", ""));
        ((ViewGroup) t.getChildAt(1)).getChildAt(0).findViewById(R.id.imageview).performClick();
        assertEquals("KA25EV1001", sent("NEWVEHICLEDETAIL").field("VEHNO"));
        // The track screen starts only after the detail reply is handled, hence the wait before
        // reading the intent.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VehicleTrackHistory.class.getName(), next.getComponent().getClassName());
        assertEquals("EICHER SKYLINE", next.getStringExtra("Model"));
        assertEquals("15.3647", next.getStringExtra("lat"));
        ((CheckBox) ((TableRow) t.getChildAt(2)).getChildAt(5)).setChecked(true);
        a.findViewById(R.id.btnKMCovered).performClick();
        // A ticked vehicle plus KM Covered only shows this notice.
        assertEquals("This Option is Under Development.", dialog());
    }

    @Test public void aShortVehicleDetailLeavesNoDialogUp() throws Exception {
        // A detail reply with only two fields must still leave no dialog showing, though there is
        // no map to open.
        reply("MobileApp-Job", "ELECTRIC_VEHICLES", "MAP,VEHNO,MODEL,BRANCH,KM,SELECT~1,KA25EV1001,EICHER SKYLINE,HUBLI,420,.~");
        reply("MobileApp-Job", "NEWVEHICLEDETAIL", "$501$x~");
        IOTActivity a = hub("ELECTRIC VEHICLES");
        TableLayout t = a.findViewById(R.id.TBLEVEHICLES);
        waitFor(() -> t.getChildCount() == 2);
        ((ViewGroup) t.getChildAt(1)).getChildAt(0).findViewById(R.id.imageview).performClick();
        sent("NEWVEHICLEDETAIL");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
