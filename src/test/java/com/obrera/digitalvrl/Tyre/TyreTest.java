package com.obrera.digitalvrl.Tyre;

import static com.obrera.digitalvrl.AppTestSupport.openMenuRow;
import static com.obrera.digitalvrl.AppTestSupport.reply;
import static com.obrera.digitalvrl.JobShop.Workshop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Path;

import standin.StandInServer;

/** The tyre hub: each menu row's screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TyreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Path data;
    StandInServer server;
    TyreActivity hub;

    @Before
    public void setUp() throws Exception {
        data = tmp.getRoot().toPath();
        server = AppTestSupport.startServer(data);
        staff(1);
        tables();
        hub = Robolectric.buildActivity(TyreActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    Fragment screen() {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frameTYRE);
    }

    void type(int id, String text) {
        ((TextView) hub.findViewById(id)).setText(text);
    }

    @Test
    public void hubListsTheTyreScreens() {
        String[] rows = {"Vehicle Tyres", "Tyre Removal", "Tyre Removal Status", "Tyre Ledger", "Workshop Tyre Stock", "Tyres In Transit", "Tyre Life Reports"};
        Class<?>[] screens = {VehicleTyresList.class, Tyre_RemovalReport.class, Tyre_RemovalStatus.class, Tyre_Ledger.class,
                WorkshopTyreStock.class, Tyre_InTransit.class, TyreLifeReports.class};
        for (int i = 0; i < rows.length; i++) {
            hub = Robolectric.buildActivity(TyreActivity.class).setup().get();
            openMenuRow(hub, rows[i]);
            assertEquals(screens[i], screen().getClass());
        }
    }

    @Test
    public void vehicleTyresAreListed() throws Exception {
        openMenuRow(hub, "Vehicle Tyres");
        search(hub, R.id.edtvehsearch, "1234");
        assertEquals("KA25AB1234", text(hub, R.id.edtvehno));
        assertEquals("B9R-VOLVO-BUS", text(hub, R.id.txtModel));
        reply(data, "MobileApp-Job/TYREDETAILSONVHENO.txt", "VRLNO,TYRENO,POSITION,MAKE,FITTED,KM~T-1201,MRF889,FL,MRF,02-01-2024,41200~");
        click(hub, R.id.btnDSP, server, 1);
        assertEquals("KA25AB1234", sent(server, "TYREDETAILSONVHENO").field("VEHNO"));
        assertTrue(cells(hub, R.id.TBLVEHICLETYRES).contains("T-1201|MRF889|FL|MRF|02-01-2024|41200|"));
    }

    @Test
    public void aTyreWithEmptyLastFieldsDoesNotCutTheList() throws Exception {
        openMenuRow(hub, "Vehicle Tyres");
        search(hub, R.id.edtvehsearch, "1234");
        reply(data, "MobileApp-Job/TYREDETAILSONVHENO.txt", "VRLNO,TYRENO,POSITION,MAKE,FITTED,KM~T-1201,MRF889,FL,MRF,,~T-1202,MRF890,FR,MRF,03-01-2024,38000~");
        click(hub, R.id.btnDSP, server, 1);
        assertTrue(cells(hub, R.id.TBLVEHICLETYRES).contains("T-1201|MRF889|FL|MRF|||"));
        assertTrue(cells(hub, R.id.TBLVEHICLETYRES).contains("T-1202|MRF890|FR|MRF|03-01-2024|38000|"));
    }

    @Test
    public void tyreRemovalSavesTheReasonPicked() throws Exception {
        openMenuRow(hub, "Tyre Removal");
        search(hub, R.id.edtvehsearch, "1234");
        reply(data, "MobileApp-Job/TYREDETAILSONVHENO.txt", "VRLNO,TYRENO,POSITION,MAKE~T-1201,MRF889,FL,MRF~");
        click(hub, R.id.btnDSP, server, 1);
        TableLayout tbl = hub.findViewById(R.id.TBLVEHICLETYRES);
        assertEquals("PICK|VRLNO|TYRENO|POSITION|MAKE|\n", cells(tbl.getChildAt(0)));
        reply(data, "MobileApp-Job/TYREREMOVE_DETAILS.txt", "VRLNO,WEAR TYPE,DATE~T-1188,NORMAL WEAR,12-11-2023~");
        ((CheckBox) ((TableRow) tbl.getChildAt(1)).getChildAt(0)).setChecked(true);
        await(server, 2);
        Tyre_RemovalReport removal = (Tyre_RemovalReport) screen();
        Button save = findText(removal.TBLDET, "SAVE TYRE DETAILS . ");
        save.performClick();
        assertEquals("Select Removal Reason", message());
        ((RadioButton) find(removal.TBLDET, RadioGroup.class).getChildAt(2)).setChecked(true);
        reply(data, "MobileApp-Job/TYREREMOVE_SAVE.txt", "DONE");
        save.performClick();
        await(server, 3);
        StandInServer.Request sent = sent(server, "TYREREMOVE_SAVE");
        assertEquals("T-1201", sent.field("VRLNO"));
        assertEquals("MRF889", sent.field("TYRENO"));
        assertEquals("TYRE BURST", sent.field("DAMAGETYPE"));
        assertEquals("DONE", message());
    }

    @Test
    public void removalStatusListsMineOrTheVehicles() throws Exception {
        openMenuRow(hub, "Tyre Removal Status");
        assertTrue(!hub.findViewById(R.id.loutHide).isShown());
        hub.findViewById(R.id.btnVehwiseList).performClick();
        assertEquals("VEHICLES", text(hub, R.id.btnDisplay));
        type(R.id.txtdday, "02-05-2024");
        reply(data, "MobileApp-Job/TYREREMOVED_LIST.txt", "VEHICLE,VRLNO,REASON~KA25AB1234,T-1201,TYRE BURST~");
        click(hub, R.id.btnDisplay, server, 1);
        StandInServer.Request sent = sent(server, "TYREREMOVED_LIST");
        assertEquals("VEHICLES", sent.field("REPTYPE"));
        assertEquals("02-05-2024", sent.field("DATE"));
        assertTrue(cells(hub, R.id.TBLREPAIRTYRES).contains("KA25AB1234|T-1201|TYRE BURST|"));
    }

    @Test
    public void ledgerShowsTheTyresHistoryAndSupplier() throws Exception {
        openMenuRow(hub, "Tyre Ledger");
        reply(data, "MobileApp-Job/TYRELEDGERONVRLNO.txt",
                "DATE,VEHICLE,POSITION,KM IN,KM OUT,KM,BRANCH,STATUS,BY,SUPPLIER,X,SIZE,MAKE,TYPE~"
                        + "02-01-2024,KA25AB1234,FL,400100,441300,41200,HUBLI,FITTED,RAVI,.,SRI TYRES,B-101,295/80R22.5,MRF,RADIAL~");
        type(R.id.edtvrlno, "T-1201");
        click(hub, R.id.btnShow, server, 1);
        assertEquals("T-1201", sent(server, "TYRELEDGERONVRLNO").field("VRLNO"));
        assertEquals("SRI TYRES", text(hub, R.id.txtSupplier));
        assertEquals("295/80R22.5 - MRF - RADIAL", text(hub, R.id.txtdetails));
        assertTrue(cells(hub, R.id.TBLTYRELED).contains("02-01-2024|KA25AB1234|FL|400100|441300|41200|HUBLI|FITTED|RAVI|"));
    }

    @Test
    public void workshopStockOpensABranchAndExportsToExcel() throws Exception {
        openMenuRow(hub, "Workshop Tyre Stock");
        hub.findViewById(R.id.btnShow).performClick();
        assertEquals(0, server.requests().size());
        type(R.id.txtDate, "02-05-2024");
        reply(data, "MobileApp-Job/BRANCH_TYRESTOCK.txt", "BRANCH,SIZE,NEW,RETREAD~HUBLI,295/80R22.5,12,4~");
        click(hub, R.id.btnShow, server, 1);
        assertEquals("ALL", sent(server, "BRANCH_TYRESTOCK").field("BRANCH"));
        TableLayout tbl = hub.findViewById(R.id.TBLTYREWORKSHOP);
        assertTrue(cells(tbl).contains("HUBLI|295/80R22.5|12|4|"));
        reply(data, "MobileApp-Job/BRANCH_TYRESTOCK.txt", "VRLNO,TYRENO,MAKE~T-1301,MRF901,MRF~");
        // a row naming the branch comes before its stock rows
        assertEquals("HUBLI|\n", cells(tbl.getChildAt(1)));
        tbl.getChildAt(2).performClick();
        await(server, 2);
        StandInServer.Request det = sent(server, "BRANCH_TYRESTOCK");
        assertEquals("HUBLI", det.field("BRANCH"));
        assertEquals("295/80R22.5", det.field("TSIZE"));
        assertTrue(cells(((WorkshopTyreStock) screen()).TBLDET).contains("T-1301|MRF901|MRF|"));

        hub.findViewById(R.id.btnexpexcel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("File Created in Downloads Folder ", message());
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL").listFiles();
        assertTrue(files[0].getName().startsWith("TYREWS_STOCK"));
    }

    @Test
    public void inTransitSummaryOpensTheBranchsTyres() throws Exception {
        reply(data, "MobileApp-Job/TYREINTRANSIT_SUMMARY.txt", "BRANCH,TYRES~DHARWAD,6~");
        openMenuRow(hub, "Tyres In Transit");
        await(server, 1);
        TableLayout tbl = hub.findViewById(R.id.tblStockSummary);
        assertEquals("DHARWAD|6|\n", cells(tbl.getChildAt(1)));
        reply(data, "MobileApp-Job/TYREINTRANSIT_BRANCH.txt", "VRLNO,TYRENO,SENT ON~T-1401,MRF950,30-04-2024~");
        for (int i = 0; i < ((TableRow) tbl.getChildAt(1)).getChildCount(); i++) {
            ((TableRow) tbl.getChildAt(1)).getChildAt(i).performClick();
        }
        await(server, 2);
        assertEquals("DHARWAD", sent(server, "TYREINTRANSIT_BRANCH").field("BRANCH"));
        assertTrue(cells(((Tyre_InTransit) screen()).TBLDET).contains("T-1401|MRF950|30-04-2024|"));
    }

    @Test
    public void tyreLifeListsTheMakesOfASizeAndTheirMileage() throws Exception {
        openMenuRow(hub, "Tyre Life Reports");
        reply(data, "MobileApp-Job/TYREMAKE_TYPE.txt", "MRF,RADIAL~APOLLO,NYLON~");
        ((Spinner) hub.findViewById(R.id.spnrTYSIZE)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        await(server, 1);
        assertEquals("295/80R22.5", sent(server, "TYREMAKE_TYPE").field("TYRESIZE"));
        TableLayout makes = hub.findViewById(R.id.TBLtytype);
        assertEquals(3, makes.getChildCount());
        ((CheckBox) ((TableRow) makes.getChildAt(1)).getChildAt(0)).setChecked(true);
        reply(data, "MobileApp-Job/TYRE_MILEAGE.txt", "MAKE,TYPE,TYRES,AVG KM~MRF,RADIAL,14,98500~");
        click(hub, R.id.btnTLR1, server, 2);
        assertEquals("MRF,RADIAL~", sent(server, "TYRE_MILEAGE").field("TYREMAKELIST"));
        assertTrue(cells(((TyreLifeReports) screen()).TBLDET).contains("MRF|RADIAL|14|98500|"));
    }

    static Button findText(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
