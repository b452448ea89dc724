package com.obrera.digitalvrl.TPT;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.TPT.TptScreens.hub;
import static com.obrera.digitalvrl.TPT.TptScreens.open;
import static com.obrera.digitalvrl.TPT.TptScreens.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.DigitalLock.DigitalUnlock;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Reports.TrackVehicles;
import com.obrera.digitalvrl.VTS.ArrivalDepartureReport;
import com.obrera.digitalvrl.VTS.TPTVehicleDetails;
import com.obrera.digitalvrl.VTS.TPTWisePageSubmit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The TPT hub's drawer and the screens it opens as activities or sub-menus. */
@RunWith(RobolectricTestRunner.class)
public class TPTHubTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * Menu titles are CharSequence, so contentEquals compares them by text rather than by String
     * identity.
     */
    private static boolean hasRow(TPTActivity hub, String title) {
        Menu menu = ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) return true;
        }
        return false;
    }

    @Test
    public void lessPayLoadRowIsOnlyForTheFourUserCodes() {
        // User code 3 is one of the codes that gets the extra row; code 5 is not.
        TPTActivity hub = hub(3);
        // 36 rows here against 35 for code 5; the one extra row is "Less Pay Load".
        assertEquals(36, ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu().size());
        assertTrue(hasRow(hub, "Less Pay Load"));
        assertTrue(hasRow(hub, "Short / Excess"));

        TPTActivity other = hub(5);
        assertEquals(35, ((NavigationView) other.findViewById(R.id.nav_view)).getMenu().size());
        assertFalse(hasRow(other, "Less Pay Load"));
        assertTrue(hasRow(other, "Short / Excess"));
        // "Short / Excess" is shown to every code, not only the four.
        assertTrue(open(other, "Short / Excess") instanceof ShortExcess);
    }

    @Test
    public void vtsReportRowsOpenTheVtsScreens() {
        TPTActivity hub = hub(3);
        // These rows start the VTS screens from the TPT drawer.
        assertTrue(open(hub, "TPT Wise Page Submit") instanceof TPTWisePageSubmit);
        assertTrue(open(hub, "TPT Vehicle Details") instanceof TPTVehicleDetails);
        assertTrue(open(hub, "Arrival-Departure Report") instanceof ArrivalDepartureReport);
    }

    @Test
    public void tonnageMenuPutsTheChosenReportInPlaceOfItself() {
        TPTActivity hub = hub(3);
        Fragment menu = open(hub, "Tonnage Report");
        assertTrue(menu instanceof Tonnage_Selection);
        // The segment button swaps the selection fragment out for the chosen report in the same
        // frame.
        hub.findViewById(R.id.btnsgmtwise).performClick();
        // The click only commits the transaction; running it here lets the frame be read at once.
        hub.getSupportFragmentManager().executePendingTransactions();
        Fragment report = hub.getSupportFragmentManager().findFragmentById(R.id.content_frameTPT);
        assertTrue(report instanceof Tonnage_Segment);
        // The shown report must also be the fragment the app keeps as Jobfragment.
        assertTrue(report == AppTestSupport.app().Jobfragment);
    }

    @Test
    public void myStationsListsAddsAndTicksStations() throws Exception {
        app.reply("MobileApp-AcParty", "TPT_MYSTATIONS",
                "STATION,MY STATION,STATE,TPT,ID~HUBLI,1,KARNATAKA,HUBLI TPT,11~PUNE,0,MAHARASHTRA,PUNE TPT,31~");
        app.reply("MobileApp-AcParty", "TPT_MYSTATIONS_ADD", "DONE.");
        app.reply("MobileApp-AcParty", "TPT_MYSTATIONS_UPDATE", "STATION UPDATED.");
        TPTActivity hub = hub(3);
        open(hub, "My Reports");
        hub.findViewById(R.id.btnaddstations).performClick();
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(TPT_AddMyStations.class.getName(), started.getComponent().getClassName());

        // The started intent is replayed by hand, because Robolectric records activity starts but
        // does not launch them.
        TPT_AddMyStations stations = Robolectric.buildActivity(TPT_AddMyStations.class, started).setup().get();
        TableLayout table = stations.findViewById(R.id.TBLSTATION);
        // Three rows are expected: the header and one row for each station.
        idleUntil(() -> table.getChildCount() == 3);
        // The tick box cell adds no text, so the MY STATION column shows up empty.
        assertEquals("PUNE||MAHARASHTRA|PUNE TPT|31", rowText(table, 2));
        assertTrue(((CheckBox) ((TableRow) table.getChildAt(1)).getChildAt(1)).isChecked());

        ((TextView) stations.findViewById(R.id.txtStation)).setText("BANGALORE");
        stations.findViewById(R.id.btnAddStation).performClick();
        // The typed station is sent in the CITY field.
        assertEquals("BANGALORE", app.request("TPT_MYSTATIONS_ADD").field("CITY"));
        idleUntil(() -> "DONE.".equals(latestDialogMessage()));

        ((CheckBox) ((TableRow) table.getChildAt(2)).getChildAt(1)).setChecked(true);
        StandInServer.Request tick = app.request("TPT_MYSTATIONS_UPDATE");
        // IDNUM comes from the row's ID column.
        assertEquals("31", tick.field("IDNUM"));
        assertEquals("true", tick.field("CHECKED"));
        idleUntil(() -> "STATION UPDATED.".equals(latestDialogMessage()));
    }

    @Test
    public void haltedVehiclesAreListedAndShownOnTheMap() throws Exception {
        app.reply("MobileApp-AcParty", "TPT_MYREPORTS_HALTVEHICLES",
                "SR NO,TPT,VEHICLE NO,HALTED SINCE,HRS~1,HUBLI TPT,KA25AB1234,12-06-2024 08:30,26~"
                        + "2,BANGALORE TPT,KA01CD4321,12-06-2024 03:10,31~");
        TPTActivity hub = hub(3);
        open(hub, "My Reports");
        hub.findViewById(R.id.btnhaltvehicles).performClick();
        Intent started = shadowOf(hub).getNextStartedActivity();
        TPT_MYHaltVehicles halted = Robolectric.buildActivity(TPT_MYHaltVehicles.class, started).setup().get();
        TableLayout table = halted.findViewById(R.id.TBLHALTVEHICLES);
        idleUntil(() -> table.getChildCount() == 3);
        assertEquals("SR NO|TPT|VEHICLE NO|HALTED SINCE|HRS", rowText(table, 0));

        halted.findViewById(R.id.imgOnMap).performClick();
        Intent map = shadowOf(halted).getNextStartedActivity();
        assertEquals(TrackVehicles.class.getName(), map.getComponent().getClassName());
        // Every listed vehicle goes to the map in one extra, joined with "#".
        assertEquals("KA25AB1234#KA01CD4321", map.getStringExtra("VEHNO"));
    }

    @Test
    public void digitalLockShowsTheKeyOfTheLockValueFromTheAssetTable() {
        TPTActivity hub = hub(3);
        // This row is opened through openMenuRow because it starts an activity rather than a
        // fragment.
        AppTestSupport.openMenuRow(hub, "Open Container Lock(VRL)");
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(DigitalUnlock.class.getName(), started.getComponent().getClassName());

        DigitalUnlock lock = Robolectric.buildActivity(DigitalUnlock.class, started).setup().get();
        EditText value = lock.findViewById(R.id.editTextLockValue);
        TextView key = lock.findViewById(R.id.textViewOtp);
        value.setText("120345");
        // The key is read from the asset table for this lock value, not worked out from the
        // digits.
        assertEquals("Key is: 804213", key.getText().toString());

        // A seventh digit hides the key; a value the table does not hold is cleared.
        value.setText("1203451");
        assertEquals("", key.getText().toString());
        assertEquals("Lock Value Should Be 6 digits",
                String.valueOf(((com.google.android.material.textfield.TextInputLayout)
                        lock.findViewById(R.id.inputLayoutLockValue)).getError()));
        value.setText("999999");
        // A six-digit value with no entry in the table clears the input field.
        assertEquals("", value.getText().toString());
    }
}
