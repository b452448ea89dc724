package com.obrera.digitalvrl;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.RootScreens.send;
import static com.obrera.digitalvrl.RootScreens.staff;
import static com.obrera.digitalvrl.RootScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The helpers every part uses: RepetativeClass's lookups and rows, the Excel export, the vehicle list broadcast. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    Activity screen;

    @Before
    public void setUp() {
        // The returned state is not kept here; a test that needs it calls staff again.
        staff(3);
        // the local tables are made by the login page; the dashboard's downloads fill them
        Robolectric.buildActivity(LoginPage.class).create();
        // A plain activity is enough as the context that the helpers read their tables through.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void insert(String table, String columns, String... rows) {
        SQLDBConnect helper = new SQLDBConnect(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] names = columns.split(",");
        for (String row : rows) {
            // A row containing '|' is split on '|', so its values may hold commas, as in "BRAKE
            // SHOE, REAR". The -1 limit keeps trailing empty fields. A row with fewer fields than
            // there are columns throws.
            String[] f = row.split(row.contains("|") ? "\\|" : ",", -1);
            ContentValues v = new ContentValues();
            for (int i = 0; i < names.length; i++) v.put(names[i], f[i]);
            db.insert(table, null, v);
        }
        // Each call opens and closes its own connection, and every value is stored as a string.
        db.close();
    }

    static void vehicles() {
        insert("VEHICLELIST", "VEHID,VEHNO,MAKE,WSMODEL,VEHTYPE,ROUTE",
                "101,KA25AB1234,TATA,LPT 1613,HGV,HUBLI-PUNE", "102,KA25AB5678,ASHOK LEYLAND,2516,HGV,LCL-HUBLI",
                "103,KA01CD1234,VOLVO,B9R,BUS,HUBLI-BANGALORE", "104,KA25AB9012,EICHER,PRO 1110,LCV,HUBLI");
    }

    @Test
    public void vehicleLookupsMatchTheEndOfTheNumber() {
        vehicles();
        RepetativeClass r = new RepetativeClass();
        // Two numbers end in 1234, so the reply is a found message and number$id pairs, each
        // ending with '~'. One match gives the number, the id and '.', and no match gives a
        // message starting with '#'.
        assertEquals("Veh Found.,KA25AB1234$101~KA01CD1234$103~", r.getvehno("1234", screen));
        assertEquals("KA25AB5678,102,.", r.getvehno("5678", screen));
        assertEquals("#Check Vehicle No. / Download Vehicles Once again...,.", r.getvehno("7777", screen));
        // Spaces around the number still find the vehicle. The result is model, make and type
        // joined with '-'.
        assertEquals("LPT 1613-TATA-HGV", r.getVehicleModel(" KA25AB1234 ", screen));
        assertEquals("#Vehicle Model not found...", r.getVehicleModel("KA25AB7777", screen));
        // routes for vehicle planning: no local (LCL) routes, no buses, only from-to routes
        assertEquals("HUBLI-PUNE", r.VehicleRouteList(screen));
    }

    @Test
    public void vehicleListBroadcastsTheMatchOrTheCandidates() {
        vehicles();
        List<String> got = new ArrayList<>();
        LocalBroadcastManager.getInstance(screen).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getStringExtra(VehicleList.VEHDATA_KEY));
            }
        }, new IntentFilter(VehicleList.VEHINT_KEY));
        new VehicleList(screen).FetchVehicleList("5678", "");
        // The broadcast arrives on the main looper, so the test waits for it before reading.
        idleUntil(() -> got.size() == 1);
        assertEquals("KA25AB5678", got.get(0));
        new VehicleList(screen).FetchVehicleList("1234", "");
        idleUntil(() -> got.size() == 2);
        assertEquals("KA25AB1234$101~KA01CD1234$103~", got.get(1));
        // only buses are counted, so the bus is the one match
        new VehicleList(screen).FetchBusList("1234", "");
        idleUntil(() -> got.size() == 3);
        assertEquals("KA01CD1234", got.get(2));
        // When nothing matches, no broadcast is sent, only a toast. The count must stay at 3.
        new VehicleList(screen).FetchVehicleList("7777", "");
        idleUntil(() -> "#Check Vehicle No / Download Vehicles Once again...".equals(
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(3, got.size());
    }

    @Test
    public void branchListsHoldTheActiveBranchesOfTheirKind() {
        insert("BRANCHLIST", "BRANCH,BRANCHCODE,BRANCHID,CBID,CITY,STATENAME,BOOKING,DELIVERY,TPT,ACTIVE,SEGMENT,DONTSHOW,PINCODE",
                "HUBLI,HBL,5,1,HUBLI,KARNATAKA,Y,Y,N,T,VRL,F,580030",
                "HUBLI-TPT,HBLT,7,0,HUBLI,KARNATAKA,N,N,Y,T,VRL,F,580026",
                "DHARWAD,DWD,105,2,DHARWAD,KARNATAKA,Y,N,N,T,VRL,F,580001",
                "MARGAO,MRG,220,3,MARGAO,GOA,N,Y,N,T,VRL,F,403601",
                "OLD HUBLI,OHB,9,0,HUBLI,KARNATAKA,Y,Y,Y,F,VRL,F,580024");
        RepetativeClass r = new RepetativeClass();
        // States are listed once each and sorted.
        assertEquals("GOA,KARNATAKA", r.STATEList(screen));
        // Only active booking branches of the state are listed, so the inactive OLD HUBLI is left
        // out.
        assertEquals("DHARWAD,HUBLI", r.BKGBRANCHList(screen, "KARNATAKA"));
        assertEquals("HUBLI", r.DLYBRANCHList(screen, "KARNATAKA"));
        assertEquals("DHARWAD,HUBLI,HUBLI-TPT", r.BRANCHList(screen, "KARNATAKA"));
        // Only branches whose CBID is not 0 are listed here: DHARWAD has 2 and HUBLI has 1, while
        // HUBLI-TPT has 0.
        assertEquals("DHARWAD,HUBLI", r.CASHBOOKBRANCHList(screen, "KARNATAKA"));
        assertEquals("DHARWAD,HUBLI", r.CITYList(screen, "KARNATAKA"));
        // The '-' in the TPT branch's name comes out as a space, and the name is followed by its
        // id 7.
        assertEquals("HUBLI TPT-7", r.TPTandBRANCHID(screen));
        assertEquals("HUBLI,HUBLI TPT,MARGAO", r.TPTandDLYBRANCH(screen));
        assertEquals("HUBLI-5,MARGAO-220", r.ALLDLYBranch(screen, ConvertFor.BY_ID, ConvertFor.NAME_FIRST));
        assertEquals("HBL-HUBLI,MRG-MARGAO", r.ALLDLYBranch(screen, ConvertFor.BY_CODE, ConvertFor.KEY_FIRST));
        assertEquals("105-DHARWAD,5-HUBLI,7-HUBLI TPT,220-MARGAO", r.ALLBRANCHLIST(screen, ConvertFor.BY_ID, ConvertFor.KEY_FIRST));
        assertEquals("BRANCH,BRANCHCODE,BRANCHID~HUBLI,HBL,5~", r.CitywiseBranchList(screen, "HUBLI"));
        assertEquals("HUBLI", r.getBranchFromCode(screen, "HBL"));
        // The TPT branch's code gives "" here, while getBranchandPINFromCode still finds it.
        assertEquals("", r.getBranchFromCode(screen, "HBLT"));
        assertEquals("HUBLI-TPT,580026", r.getBranchandPINFromCode(screen, "HBLT"));
        // every branch named gives its id, inactive ones too
        assertEquals("5,7", r.getBranchIdFromList("HUBLI,HUBLI-TPT", screen));
        assertEquals("105,9", r.getBranchIdFromList("DHARWAD,OLD HUBLI", screen));
    }

    @Test
    public void sparePartsMatchTheStartOfTheName() {
        insert("SPAREPARTS", "PARTCODE,PARTNAME,ACTIVE", "P1|BRAKE LINER|1", "P2|BRAKE SHOE, REAR|1", "P3|CLUTCH PLATE|1");
        RepetativeClass r = new RepetativeClass();
        // Names are matched at their start, and the comma inside a name is dropped from the reply.
        // The pairs come out in the order asserted.
        assertEquals("Spare Part Found.,BRAKE SHOE REAR$P2~BRAKE LINER$P1~,.", r.getSparePartName("BRAKE", screen));
        assertEquals("CLUTCH PLATE,.,P3", r.getSparePartName("CLU", screen));
        assertEquals("#Spare Part not found...,.,P3", r.getSparePartName("GEAR", screen));
    }

    @Test
    public void datesDifferInWholeHoursAndAddDays() throws Exception {
        RepetativeClass r = new RepetativeClass();
        // From 08:00 one day to 09:30 the next is 25.5 hours, which counts as 25 whole hours. An
        // empty time gives 0.
        assertEquals(25, r.DateDiffer("01-01-2020", "08:00", "02-01-2020", "09:30"));
        assertEquals(0, r.DateDiffer("01-01-2020", "", "02-01-2020", "09:30"));
        // 2024 is a leap year, so adding 2 days to 28-02 passes 29-02 and lands on 01-03. Negative
        // days go back across the year end.
        assertEquals("01-03-2024", r.DateAddJava("28-02-2024", 2));
        assertEquals("31-12-2023", r.DateAddJava("01-01-2024", -1));
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm");
        // The later date is given first, so the 1.5 hours come back as "-1".
        assertEquals("-1", r.HoursDifference(f.parse("02-01-2020 09:30"), f.parse("02-01-2020 08:00")));
        // A delta of 0.0 requires 2.346 to round to exactly the double 2.35.
        assertEquals(2.35, r.RoundTo2Decimal(2.346), 0.0);
    }

    @Test
    public void tableRowsShowSalariesAndTickStations() throws Exception {
        RepetativeClass r = new RepetativeClass();
        TableRow head = r.addDetailRowToTable(new String[]{"BRANCH", "APR"}, 2, 0, screen, "WSSALARY", "#e9faea");
        // For WSSALARY, a "12/184000" cell is shown as "12 / 184000".
        TableRow row = r.addDetailRowToTable(new String[]{"HUBLI", "12/184000"}, 2, 1, screen, "WSSALARY", "#e9faea");
        assertEquals("BRANCH|APR", text(head));
        assertEquals("HUBLI|12 / 184000", text(row));
        // The last argument hides column 1, so "5" is not shown.
        TableRow hidden = r.addDetailRowToTableHideColumn(new String[]{"HUBLI", "5", "12"}, 3, 1, screen, "VEHKMRUN", "#e9faea", 1);
        assertEquals("HUBLI|12", text(hidden));

        // The reply is registered before the row is built, because ticking the box sends at once.
        app.reply("MobileApp-AcParty", "TPT_MYSTATIONS_UPDATE", "STATION ADDED");
        TableRow station = r.addDetailRowToTableWithChecker(new String[]{"HUBLI TPT", "HUBLI", "KARNATAKA", "0", "7"}, 5, 1,
                screen, 3, "TPT_MYSTATIONS");
        // Column 3 holds the checker. Its value "0" leaves the box unticked, and the row's last
        // field "7" is what goes out as IDNUM.
        CheckBox tick = station.getChildAt(3).findViewById(R.id.chkbox);
        assertEquals(false, tick.isChecked());
        StandInServer.Request sent = send(app, "TPT_MYSTATIONS_UPDATE", () -> tick.setChecked(true));
        assertEquals("7", sent.field("IDNUM"));
        assertEquals("true", sent.field("CHECKED"));
        assertEquals("1001", sent.field("EMPID"));
        assertEquals("STATION ADDED", latestDialogMessage());
    }

    @Test
    public void theStateListComesFromTheServer() throws Exception {
        app.reply("MobileApp", "STATELIST", "GOA,KARNATAKA,MAHARASHTRA");
        GlobalFunctions GF = staff(3);
        send(app, "STATELIST", () -> new RepetativeClass().LoadStateList(screen, GF));
        assertArrayEquals(new String[]{"GOA", "KARNATAKA", "MAHARASHTRA"}, GF.getStateList());
    }

    static List<List<String>> sheet(File f) throws Exception {
        List<List<String>> cells = new ArrayList<>();
        try (FileInputStream in = new FileInputStream(f); XSSFWorkbook wb = new XSSFWorkbook(in)) {
            Sheet s = wb.getSheet("mydata");
            for (Row row : s) {
                List<String> r = new ArrayList<>();
                // getLastCellNum is one past the last cell index, so every cell is read. Each cell
                // is read as a string, so the export must have written text cells.
                for (int c = 0; c < row.getLastCellNum(); c++) r.add(row.getCell(c).getStringCellValue());
                cells.add(r);
            }
        }
        return cells;
    }

    static TableLayout table(Activity a, String... rows) {
        TableLayout t = new TableLayout(a);
        for (String row : rows) {
            TableRow tr = new TableRow(a);
            for (String cell : row.split(",")) {
                // A "[x]" prefix makes the cell a CheckBox and is stripped from its text, so the
                // export must write the checkbox's label "OK".
                TextView v = cell.startsWith("[x]") ? new CheckBox(a) : new TextView(a);
                v.setText(cell.replace("[x]", ""));
                tr.addView(v);
            }
            t.addView(tr);
        }
        return t;
    }

    static File[] exported() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL");
        File[] files = dir.listFiles();
        // listFiles returns null while the folder does not exist, which counts as no exports.
        return files == null ? new File[0] : files;
    }

    @Test
    public void excelExportWritesTheTablesCellsAfterConsent() throws Exception {
        TableLayout t = table(screen, "BRANCH,TYRES,CHECKED", "HUBLI,12,[x]OK", "DHARWAD,6,[x]OK");
        ExportToExcel x = new ExportToExcel();
        x.createFile(screen, t, "TYRES");
        // Declining the consent dialog writes nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, exported().length);

        x.createFile(screen, t, "TYRES");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("File Created in Downloads Folder ", latestDialogMessage());
        File[] files = exported();
        assertEquals(1, files.length);
        // The file name is the title followed by a yyyy-MM-dd HH-mm-ss timestamp.
        assertTrue(files[0].getName().matches("TYRES\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d\\.xlsx"));
        assertEquals(List.of(List.of("BRANCH", "TYRES", "CHECKED"), List.of("HUBLI", "12", "OK"), List.of("DHARWAD", "6", "OK")),
                sheet(files[0]));
        // The file is removed so the next export is the only file, which lets exported()[0] pick
        // it.
        files[0].delete();

        // a frozen-header grid: corner, header row, first column and body come from four tables
        x.createFileFromFH(screen, table(screen, "BRANCH"), table(screen, "MAY,JUN"), table(screen, "HUBLI", "DHARWAD"),
                table(screen, "12,14", "6,9"), "MONTHLY");
        // The corner and header row become the first sheet row. Each first-column cell then starts
        // its body row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(List.of("BRANCH", "MAY", "JUN"), List.of("HUBLI", "12", "14"), List.of("DHARWAD", "6", "9")),
                sheet(exported()[0]));
    }
}
