/*
 * Exercises the report screens reached through the Reports activity's drawer: each test writes
 * replies keyed by a folder and a request name, opens a row, acts on the views, then checks what
 * shows on screen and the fields of the request the server received. The helpers called without a
 * qualifier, such as reply, openRow, click, type, select, the waitFor family, request, received,
 * followStartedActivity, locate and markerTitles, and the activity field, come from PartTestBase.
 * The screens fill their views only after replies return, so checks poll with waitFor instead of
 * asserting at once. Rows that open a second activity need followStartedActivity before their
 * views are looked up.
 */
package com.obrera.digitalvrl.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import android.widget.TableLayout;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Reports hub's report screens, each opened through the hub's drawer row. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends PartTestBase {

    @Test
    public void tptUsersListsTheReplyRows() throws Exception {
        // The first argument names the reply folder and the second the request; rows end with "~"
        // and cells are split by ",".
        reply("MobileApp-Job", "TPT_USERS", "NAME,TPT,MOBILE~SURESH,HUBLI TPT,9845012345~");
        openRow(ReportsActivity.class, "TPT USERS");
        TableLayout t = view(R.id.TBLtptusers);
        // Two children: the header row plus the one data row.
        waitFor(() -> t.getChildCount() == 2);
        waitForText("9845012345");
    }

    @Test
    public void rfidExpencesListsTheMonthAndTotal() throws Exception {
        // RFID rows split cells with "$"; the amounts 120.50 and 80 add up to 200.5, which is how
        // the total line prints them.
        reply("MobileApp", "RFIDEXPENCE", "TOLL$NH48 HUBLI PLAZA$120.50$KA25AB1234~TOLL$NH48 TUMKUR$80$KA25AB1234~");
        openRow(ReportsActivity.class, "RFID CARD EXPENCE");
        click(R.id.btnDisplay);
        waitForText("NH48 TUMKUR");
        assertEquals("TOTAL EXPENCE FOR THIS MONTH : Rs 200.5 /- ", ((android.widget.TextView) view(R.id.txtTotalExp)).getText().toString());
        // This is the employee's own report, so it is asked for under EMPID 1001.
        assertEquals("1001", request("RFIDEXPENCE").field("EMPID"));
    }

    @Test
    public void rfidExpencesReplyAfterTheScreenIsRotatedAway() throws Exception {
        // The controller is kept so the activity can be recreated while its request is still
        // pending.
        ActivityController<ReportsActivity> c = Robolectric.buildActivity(ReportsActivity.class).setup();
        activity = c.get();
        AppTestSupport.openMenuRow(activity, "RFID CARD EXPENCE");
        for (String driver : new String[]{"0", "2001"}) { // the employee's report, then a driver's
            GF.setDSPDriverId(driver);
            java.net.ServerSocket held = new java.net.ServerSocket(0); // holds the request; closed after the turn, it fails ('#' reply)
            // Points the HTTP proxy port at the held socket, so the Display request made on this
            // turn goes there and gets no answer.
            System.setProperty("http.proxyPort", String.valueOf(held.getLocalPort()));
            click(R.id.btnDisplay);
            // Destroys and rebuilds the screen while the request hangs; activity is reassigned so
            // later clicks reach the new screen.
            activity = c.recreate().get();
            // Closing the socket makes the pending request fail only after its screen is gone.
            held.close();
            click(R.id.btnDisplay);
            // The new screen's own request must finish and dismiss its dialog before the turn
            // ends.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            // Half a second more lets any late callback for the destroyed screen run inside the
            // test, where a crash would fail it.
            long t = System.currentTimeMillis();
            waitFor(() -> System.currentTimeMillis() - t > 500);
        }
    }

    @Test
    public void smsDetailsAskForThePickedType() throws Exception {
        // The type list comes back as one comma-separated line with no "~"; its three entries fill
        // the spinner, as the wait below checks.
        reply("MobileApp-Job", "SMSTYPE", "SELECT TYPE,BKG REVENUE,HALTED VEH");
        reply("MobileApp-Job", "SMSDETAILS-27102020", "BRANCH,TODAY,MONTH,YEAR~HUBLI,12500,310000,2900000~");
        openRow(ReportsActivity.class, "SMS DETAILS");
        waitFor(() -> ((android.widget.Spinner) view(R.id.spnrSMSTYPE)).getCount() == 3);
        // Picking a type is enough to send the detail request, with the picked type as SMSHEAD.
        select(R.id.spnrSMSTYPE, "BKG REVENUE");
        waitForText("310000");
        assertEquals("BKG REVENUE", request("SMSDETAILS-27102020").field("SMSHEAD"));
    }

    @Test
    public void smsDetailsShowALastRowWithoutTilde() throws Exception {
        reply("MobileApp-Job", "SMSTYPE", "SELECT TYPE,BKG REVENUE,HALTED VEH");
        // The same reply with no "~" after its last row; that row must still show.
        reply("MobileApp-Job", "SMSDETAILS-27102020", "BRANCH,TODAY,MONTH,YEAR~HUBLI,12500,310000,2900000");
        openRow(ReportsActivity.class, "SMS DETAILS");
        waitFor(() -> ((android.widget.Spinner) view(R.id.spnrSMSTYPE)).getCount() == 3);
        select(R.id.spnrSMSTYPE, "BKG REVENUE");
        waitForText("2900000");
    }

    @Test
    public void smsDetailsShowTheServersError() throws Exception {
        reply("MobileApp-Job", "SMSTYPE", "SELECT TYPE,BKG REVENUE,HALTED VEH");
        // A "#" reply is shown as an alert, not as a table.
        reply("MobileApp-Job", "SMSDETAILS-27102020", "#NO SMS SENT TODAY");
        openRow(ReportsActivity.class, "SMS DETAILS");
        waitFor(() -> ((android.widget.Spinner) view(R.id.spnrSMSTYPE)).getCount() == 3);
        select(R.id.spnrSMSTYPE, "BKG REVENUE");
        waitForAlert("#NO SMS SENT TODAY");
    }

    @Test
    public void ftlDelayReportListsTheMonth() throws Exception {
        // Rows with no header line; the test waits for a destination cell.
        reply("MobileApp-Job", "FTLDELAYREPORT", "FTL001,KA25AB1234,HUBLI,PUNE,01-12-2026,03-12-2026,05-12-2026,2,ROADWORK,RAMESH,9845011111~");
        openRow(ReportsActivity.class, "FTL DELAY REPORT");
        click(R.id.btnDisplay);
        waitForText("PUNE");
        assertTrue(received("FTLDELAYREPORT"));
    }

    @Test
    public void ftlReportAsksForTheDateAndShowsTheRows() throws Exception {
        reply("MobileApp", "FTLDATA", "BRANCH,VEHICLES,FREIGHT~HUBLI,4,82000~");
        openRow(ReportsActivity.class, "FTL REPORT");
        // Clicking with no date gives an alert and sends nothing; the second click sends the typed
        // date as BOOKDATE along with a fixed REPORTTP.
        click(R.id.btnFTLDetails);
        waitForAlert("PL SELECT DATE");
        type(R.id.edtdate, "14-12-2026");
        click(R.id.btnFTLDetails);
        waitForText("82000");
        assertEquals("14-12-2026", request("FTLDATA").field("BOOKDATE"));
        assertEquals("DAYWISE FTL REPORT", request("FTLDATA").field("REPORTTP"));
    }

    @Test
    public void hamaliPresentChartForAllTpts() throws Exception {
        reply("MobileApp", "HAMALI_PRESENT_REPORT", "BRANCH,4,01,02~HUBLI,4,12,14~");
        openRow(ReportsActivity.class, "HAMALI PRESENT CHART");
        // Showing before a segment is picked gives an alert; the all-TPT radio then sends SEGMENT
        // "TPT".
        click(R.id.btnSHOW);
        waitForAlert("Select All the values !!!");
        click(R.id.rbtAllTPT);
        click(R.id.btnSHOW);
        waitForText("14");
        assertEquals("TPT", request("HAMALI_PRESENT_REPORT").field("SEGMENT"));
    }

    @Test
    public void scheduleVehiclesShowsTheBranchTable() throws Exception {
        // Summary cells with no header; the count 3 is shown padded with a space on each side.
        reply("MobileApp-Job", "SCHEDULE_VEH_SUMMARY", "HUBLI,3,8,2,0,6~");
        openRow(ReportsActivity.class, "SCHEDULE VEHICLES REPORT");
        click(R.id.btnShowDetails);
        waitForText("HUBLI");
        waitForText(" 3 ");
    }

    @Test
    public void gstNumbersAreListedByState() throws Exception {
        // GST rows split cells with "$"; the row opens a second activity, where the state names
        // show along with the numbers.
        reply("MobileApp", "VRLGSTNO", "HUBLI HO$29AAACX1234F1Z5$GOKUL ROAD HUBLI$KARNATAKA~PANAJI$30AAACX1234F1Z2$MG ROAD PANAJI$GOA~");
        openRow(ReportsActivity.class, "GST NUMBERS");
        followStartedActivity();
        waitForText("30AAACX1234F1Z2");
        assertTrue(findText(activity.getWindow().getDecorView(), "KARNATAKA") != null);
    }

    @Test
    public void deliveryPerformanceListsTheSourceCities() throws Exception {
        // Builds "HUBLI,1,2,…,22", a row of 23 cells.
        StringBuilder row = new StringBuilder("HUBLI");
        for (int i = 1; i < 23; i++) row.append(",").append(i);
        reply("MobileApp-Job", "DELIVERYPERFORMANCE", row + "~");
        openRow(ReportsActivity.class, "DELIVERY PERFORMANCE");
        type(R.id.txtfcity, "HUBLI");
        click(R.id.btnDisplay);
        waitForText("22"); // the typed city shows at once: wait for the row's last cell
        assertEquals("HUBLI", request("DELIVERYPERFORMANCE").field("FROMCITY"));
    }

    @Test
    public void underloadTsForATptFromTheBranchList() throws Exception {
        // Seeds the branch list; the TPT box accepts only a name that matches an entry in full, so
        // "HU" is refused.
        branches("HUBLI TPT,40,HUBLI,KARNATAKA,Y", "DHARWAD,41,DHARWAD,KARNATAKA,N");
        reply("MobileApp-Booking", "UNDERLOADTS", "TSNO,DATE,VEHICLE,WEIGHT~TS1201,02-12-2026,KA25AB1234,6.5~");
        openRow(ReportsActivity.class, "UNDERLOAD TS");
        type(R.id.edttpt, "HU");
        click(R.id.btnDisplay);
        waitForAlert("TPT is not in the list. pl Select From the List Only.");
        type(R.id.edttpt, "HUBLI TPT");
        click(R.id.btnDisplay);
        waitForText("TS1201");
        assertEquals("HUBLI TPT", request("UNDERLOADTS").field("TPT"));
    }

    @Test
    public void forkliftUsageOfABranchIsCharted() throws Exception {
        // Two replies: the branch summary for the table, and the per-vehicle usage asked for once
        // a branch row is clicked.
        reply("MobileApp-Job", "FROKLIFT_VEHICLES", "BRANCH,VEHICLES,KM~HUBLI,2,340.00~");
        reply("MobileApp-Job", "FORKLIFT_USAGE", "VEHICLE,01,02,03~FL01,12,0,30~FL02,5,6,7~");
        openRow(ReportsActivity.class, "FORKLIFT VEHICLE USAGE");
        click(R.id.btnshowdetails);
        waitForText("340.00");
        TableLayout t = view(R.id.TBLFORKLIFT);
        // The last child is the HUBLI data row, because the table holds one header row and one
        // data row.
        t.getChildAt(t.getChildCount() - 1).performClick();
        waitForPopupText("FL02");
        assertEquals("HUBLI", request("FORKLIFT_USAGE").field("BRANCH"));
        android.widget.PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        com.github.mikephil.charting.charts.LineChart chart = findChart(pw.getContentView());
        // The two vehicle rows under the usage header give the chart two data sets.
        assertEquals(2, chart.getData().getDataSetCount());
    }

    /**
     * Searches depth first from v and returns the first LineChart met, v itself included, or null
     * when none is found.
     */
    static com.github.mikephil.charting.charts.LineChart findChart(android.view.View v) {
        if (v instanceof com.github.mikephil.charting.charts.LineChart) return (com.github.mikephil.charting.charts.LineChart) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.github.mikephil.charting.charts.LineChart c = findChart(((android.view.ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    @Test
    public void branchDetailsNeedATypeAndKeyword() throws Exception {
        reply("MobileApp", "BRANCH_DETAILS_SRCH", "BRANCH,CODE,PHONE~HUBLI GOKUL ROAD,HBL,0836-2331234~");
        openRow(ReportsActivity.class, "BRANCH DETAILS");
        // Showing with no search type and no keyword gives an alert; picking the city radio sends
        // SRCHTYPE "CITY".
        click(R.id.btnSHOW);
        waitForAlert("pl Fill all the Values properly");
        click(R.id.rbtSrchCity);
        type(R.id.edtskey, "HUBLI");
        click(R.id.btnSHOW);
        waitForText("0836-2331234");
        assertEquals("CITY", request("BRANCH_DETAILS_SRCH").field("SRCHTYPE"));
    }

    @Test
    public void branchDetailsShowAReplyWithoutRows() throws Exception {
        // A reply with no "~" and no "#" is shown whole as an alert.
        reply("MobileApp", "BRANCH_DETAILS_SRCH", "NO BRANCH FOUND");
        openRow(ReportsActivity.class, "BRANCH DETAILS");
        click(R.id.rbtSrchCity);
        type(R.id.edtskey, "HUBLI");
        click(R.id.btnSHOW);
        waitForAlert("NO BRANCH FOUND");
    }

    @Test
    public void pincodeAreasAreListed() throws Exception {
        reply("MobileApp-Booking", "PINCODE_AREAS", "AREA,BRANCH,DOOR DELIVERY~VIDYANAGAR,HUBLI,Y~");
        openRow(ReportsActivity.class, "PINCODE SERVICEABLE AREA");
        type(R.id.edtpincode, "580021");
        click(R.id.btnDetails);
        waitForText("VIDYANAGAR");
        assertEquals("580021", request("PINCODE_AREAS").field("PINCODE"));
    }

    @Test
    public void accidentDetailsShowPhotoLinks() throws Exception {
        // The IMG1 cell shows the file name as clickable text.
        reply("MobileApp-Booking", "VIEW_AccidentReport", "DATE,VEHICLE,PLACE,IMG1~03-12-2026,KA25AB1234,KUNDGOL,AX1203.jpg~");
        openRow(ReportsActivity.class, "VEHICLE ACCIDENT DETAILS");
        click(R.id.btnSHOW);
        waitForText("AX1203.jpg");
        findText(activity.getWindow().getDecorView(), "AX1203.jpg").performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // The started activity gets an Imageurl made from the image path, the ACCIDENT folder and
        // the file name from the cell.
        assertEquals("http://images.example/imageupload/ACCIDENT/AX1203.jpg", next.getStringExtra("Imageurl"));
    }

    @Test
    public void salaryDetailsListTheMonths() throws Exception {
        // Builds a row of 22 cells: three leading values, the 18 multiples of 100 from 300 to 2000
        // added by the loop, then 21850.
        StringBuilder row = new StringBuilder("11-2026,26,4");
        for (int i = 3; i < 21; i++) row.append(",").append(i * 100);
        reply("MobileApp", "SALARYDETAILS", row + ",21850~");
        openRow(ReportsActivity.class, "SALARY DETAILS");
        waitForText("21850");
        TableLayout t = view(R.id.tablelt);
        // The one reply row gives a table of three rows.
        assertEquals(3, t.getChildCount());
        assertEquals("RAVI KUMAR", ((android.widget.TextView) view(R.id.txtEmpName)).getText().toString());
    }

    @Test
    public void salaryDetailsShowTheServersMessage() throws Exception {
        // The alert text is checked without the leading "#".
        reply("MobileApp", "SALARYDETAILS", "#SALARY NOT PROCESSED");
        openRow(ReportsActivity.class, "SALARY DETAILS");
        waitForAlert("SALARY NOT PROCESSED");
    }

    @Test
    public void areaManagersOfTheFirstState() throws Exception {
        reply("MobileApp", "AREAMANAGERS", "PRAKASH S,9845022222,HUBLI/DHARWAD/GADAG~");
        openRow(ReportsActivity.class, "AREA MANAGERS LIST");
        waitForText("HUBLI/DHARWAD/GADAG");
        // The request names KARNATAKA without a state being picked.
        assertEquals("KARNATAKA", request("AREAMANAGERS").field("STATE"));
    }

    @Test
    public void tptMobileNumbersFromTheDirectoryFile() throws Exception {
        // Serves a JSON file at that host path; its three entries name two TPTs, so the list shows
        // two rows.
        file("tptdirectory.example/data/alltpt.json",
                "[{\"TPTNAME\":\"HUBLI TPT\",\"NAME\":\"MAHESH\",\"DESIGNATION\":\"MANAGER\",\"MOBILENO\":\"9845033333\"},\n"
                        + "{\"TPTNAME\":\"HUBLI TPT\",\"NAME\":\"GIRISH\",\"DESIGNATION\":\"CLERK\",\"MOBILENO\":\"9845044444\"},\n"
                        + "{\"TPTNAME\":\"PUNE TPT\",\"NAME\":\"AMOL\",\"DESIGNATION\":\"MANAGER\",\"MOBILENO\":\"9822055555\"}]");
        openRow(ReportsActivity.class, "TPT ALLOWED MOBILES NOS");
        android.widget.ListView list = view(R.id.lstview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Index 1 is the second TPT, so the list keeps the order in which the TPTs first appear.
        assertEquals("PUNE TPT", list.getAdapter().getItem(1));
        // Clicking the first TPT opens a popup holding its numbers, the second entry's number
        // included.
        list.performItemClick(null, 0, 0);
        waitForPopupText("9845044444");
    }

    @Test
    public void tptMobileNumbersArrivingAfterTheScreenIsLeft() throws Exception {
        file("tptdirectory.example/data/alltpt.json",
                "[{\"TPTNAME\":\"HUBLI TPT\",\"NAME\":\"MAHESH\",\"DESIGNATION\":\"MANAGER\",\"MOBILENO\":\"9845033333\"}]");
        java.util.concurrent.CompletableFuture<Void> left = new java.util.concurrent.CompletableFuture<>();
        // Queues a task that blocks on left, so any AsyncTask the screen queues on the serial
        // executor cannot run before the screen is torn down.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(left::join); // the download starts once the screen is left
        org.robolectric.android.controller.ActivityController<ReportsActivity> hub = org.robolectric.Robolectric.buildActivity(ReportsActivity.class).setup();
        com.obrera.digitalvrl.AppTestSupport.openMenuRow(hub.get(), "TPT ALLOWED MOBILES NOS");
        // Takes the screen through pause, stop and destroy while its download is still queued
        // behind the blocking task.
        hub.pause().stop().destroy();
        left.complete(null);
        java.util.concurrent.CompletableFuture<Void> downloaded = new java.util.concurrent.CompletableFuture<>();
        // The serial executor runs tasks in order, so once this marker finishes, the download
        // queued before it has finished too; the wait gives up after 15 seconds.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> downloaded.complete(null));
        downloaded.get(15, java.util.concurrent.TimeUnit.SECONDS);
        // Runs the main-thread work the download posted, against the destroyed screen; the test
        // fails only if that throws.
        idle();
    }

    @Test
    public void routewisePaymentOfTheChosenRoute() throws Exception {
        // One comma-separated line whose first entry is "SELECT", giving the spinner three
        // entries.
        reply("MobileApp", "ROUTELIST", "SELECT,HUBLI-PUNE,HUBLI-MUMBAI");
        reply("MobileApp-Job", "ROUTEWISE_PAYMENT_CHART", "KM,DIESEL,BHATTA~560,180,900~");
        openRow(ReportsActivity.class, "ROUTEWISE PAYMENT CHART");
        followStartedActivity();
        waitFor(() -> ((android.widget.Spinner) view(R.id.spnrROUTE)).getCount() == 3);
        select(R.id.spnrROUTE, "HUBLI-PUNE");
        click(R.id.btnShowDetails);
        waitForText("BHATTA");
        assertEquals("HUBLI-PUNE", request("ROUTEWISE_PAYMENT_CHART").field("ROUTE"));
    }

    @Test
    public void routewisePaymentAsksForARouteWhenNoneLoaded() throws Exception {
        reply("MobileApp", "ROUTELIST", "#NO ROUTES FOUND");
        openRow(ReportsActivity.class, "ROUTEWISE PAYMENT CHART");
        followStartedActivity();
        // Waiting for the route request makes sure the "#" reply has been handled before the
        // click, which then finds no route chosen.
        waitFor(() -> received("ROUTELIST"));
        click(R.id.btnShowDetails);
        waitForAlert("Select Route First !!!");
    }

    @Test
    public void gpsLocationOfABranchIsSent() throws Exception {
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(15.3647);
        here.setLongitude(75.1240);
        // Grants fine location, enables GPS and gives it a last known position before the screen
        // asks for one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        reply("MobileApp", "BRANCHSEARCH", "12$HUBLI$HBL~");
        reply("MobileApp", "UPDATEGPSLOCATION", "#LOCATION UPDATED");
        openRow(ReportsActivity.class, "GPS LOCATION");
        // A location update is fed in and idle() delivers it, so the latitude box shows 15.3647.
        shadowOf(lm).simulateLocation(here);
        idle();
        assertEquals("15.3647", ((android.widget.TextView) view(R.id.txtlattitude)).getText().toString());
        type(R.id.edtBranch, "HU");
        click(R.id.btnDisplay);
        // Two typed characters are refused; the search needs at least three.
        waitForAlert("PL TYPE FIRST 3 CHARACTERS OF BRANCHNAME");
        type(R.id.edtBranch, "HUB");
        click(R.id.btnDisplay);
        waitForPopupText("SELECT BRANCH");
        android.widget.PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The branch list is the third child of the popup's content view.
        android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) pw.getContentView()).getChildAt(2);
        list.performItemClick(null, 0, 0);
        // Picking row 0 of "12$HUBLI$HBL" fills the id with "12" and the name with "HUBLI " plus a
        // trailing space.
        assertEquals("12", ((android.widget.TextView) view(R.id.txtBrId)).getText().toString());
        assertEquals("HUBLI ", ((android.widget.TextView) view(R.id.txtBranchName)).getText().toString());
        click(R.id.btnUpdateLocation);
        waitForAlert("LOCATION UPDATED");
        assertEquals("15.3647", request("UPDATEGPSLOCATION").field("Latttitude"));
        // The code the update sends is the third cell of the chosen branch row; the latitude goes
        // as "Latttitude".
        assertEquals("HBL", request("UPDATEGPSLOCATION").field("BranchCode"));
    }

    @Test
    public void gpsLocationBranchSearchSendsAnAmpersandOfTheTypedTextWhole() throws Exception {
        reply("MobileApp", "BRANCHSEARCH", "14$A&B NAGAR$ABN~");
        openRow(ReportsActivity.class, "GPS LOCATION");
        type(R.id.edtBranch, "A&B");
        click(R.id.btnDisplay);
        waitForPopupText("SELECT BRANCH");
        // The typed text goes inside single quotes, and the ampersand stays within the one BRNCH
        // value.
        assertEquals("'A&B'", request("BRANCHSEARCH").field("BRNCH"));
    }

    @Test
    public void systemEngineersBranchesArePlacedOnTheMap() throws Exception {
        // Entries are "name-id"; two entries fill the spinner, and the request sends only the part
        // after the hyphen, "2045".
        reply("MobileApp", "LOAD_SYSTEMENGINEERS", "RAJU-2045,SURESH-2046");
        reply("MobileApp", "SYSTEM_ENGINEERSBRANCH",
                "HBL,HUBLI,RAJU,15.3647,75.1240,N,LOAN 0,FOLLOW 2,DUES 0,CB 1,9845066666~"
                        + "HBT,HUBLI TPT,RAJU,15.3500,75.1400,Y,LOAN 0,FOLLOW 0,DUES 1,CB 0,9845077777~");
        openRow(ReportsActivity.class, "SYSTEM ENGINEERS BRANCH LIST");
        waitFor(() -> ((android.widget.Spinner) view(R.id.spnrSystemEngineer)).getCount() == 2);
        click(R.id.btnShowList);
        org.osmdroid.views.MapView map = view(R.id.map);
        waitFor(() -> map.getOverlays().size() >= 2);
        assertEquals("2045", request("SYSTEM_ENGINEERSBRANCH").field("SYSTEM_ENGINEER"));
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (org.osmdroid.views.overlay.Overlay o : map.getOverlays()) {
            if (o instanceof org.osmdroid.views.overlay.Marker) titles.add(((org.osmdroid.views.overlay.Marker) o).getTitle());
        }
        assertTrue(titles.toString(), titles.contains("HUBLI TPT-RAJU"));
        // One row flagged N and one flagged Y give one branch and one TPT.
        assertEquals("Total Branch(s).1  and Total TPT(s). 1", ((android.widget.TextView) view(R.id.txtTotalBranch)).getText().toString());
    }

    @Test
    public void systemEngineersBranchListCountsTheRowsBelowItsHeader() throws Exception {
        reply("MobileApp", "LOAD_SYSTEMENGINEERS", "RAJU-2045,SURESH-2046");
        reply("MobileApp", "SYSTEM_ENGINEERSBRANCH_LIST",
                "CODE,BRANCH,ENGINEER,LAT,LNG,TPT~HBL,HUBLI,RAJU,15.3647,75.1240,N~HBT,HUBLI TPT,RAJU,15.3500,75.1400,Y~");
        openRow(ReportsActivity.class, "SYSTEM ENGINEERS BRANCH LIST");
        waitFor(() -> ((android.widget.Spinner) view(R.id.spnrSystemEngineer)).getCount() == 2);
        click(R.id.btnbrnchList);
        waitFor(() -> text(R.id.txtTotalBranch).startsWith("Total Branch(s)"));
        assertEquals("Total Branch(s).1  and Total TPT(s). 1", text(R.id.txtTotalBranch));
    }

    @Test
    public void vehiclesNearMeArePlacedAroundTheDevice() throws Exception {
        // Places the device before the map screen asks for its position.
        locate(15.3647, 75.1240);
        reply("MobileApp-Job", "GETNEARVEHICLES", "L1,15.3700,75.1300,42,KA25AB1234,TRUCK~L2,15.3500,75.1100,0,KA25CD5678,BUS~");
        openRow(ReportsActivity.class, "VEHCLES NEAR ME");
        followStartedActivity();
        org.osmdroid.views.MapView map = view(R.id.map);
        waitFor(() -> markerTitles(map).contains("I am Here."));
        assertTrue(markerTitles(map).contains("KA25CD5678 - BUS"));
        assertEquals("15.3647", request("GETNEARVEHICLES").field("LAT"));
        // With no distance typed, the request asks for 10 km around the device's latitude.
        assertEquals("10", request("GETNEARVEHICLES").field("KM"));
    }

    @Test
    public void vehiclesNearMeMarksTheDeviceWhereItIs() throws Exception {
        locate(15.3647, 75.1240);
        reply("MobileApp-Job", "GETNEARVEHICLES", "L1,15.3700,75.1300,42,KA25AB1234,TRUCK~");
        openRow(ReportsActivity.class, "VEHCLES NEAR ME");
        followStartedActivity();
        org.osmdroid.views.MapView map = view(R.id.map);
        waitFor(() -> markerTitles(map).contains("I am Here."));
        for (org.osmdroid.views.overlay.Overlay o : map.getOverlays()) {
            // The device marker sits at the located latitude, to within 1e-6.
            if (o instanceof org.osmdroid.views.overlay.Marker && "I am Here.".equals(((org.osmdroid.views.overlay.Marker) o).getTitle()))
                assertEquals(15.3647, ((org.osmdroid.views.overlay.Marker) o).getPosition().getLatitude(), 1e-6);
        }
    }

    @Test
    public void vehiclesAroundABranchCity() throws Exception {
        locate(15.3647, 75.1240);
        reply("MobileApp", "CITYLIST", "HUBLI,DHARWAD");
        reply("MobileApp-Job", "GETNEARVEHICLES", "L1,15.3700,75.1300,42,KA25AB1234,TRUCK~L2,15.3500,75.1100,0,KA25CD5678,BUS~");
        openRow(ReportsActivity.class, "VEHICLES AROUND BRANCH");
        followStartedActivity();
        android.widget.AutoCompleteTextView city = view(R.id.txtBranch);
        // Two cities in the reply but three adapter entries.
        waitFor(() -> city.getAdapter() != null && city.getAdapter().getCount() == 3);
        assertEquals("KARNATAKA", request("CITYLIST").field("STATE"));
        type(R.id.txtBranch, "HUBLI");
        type(R.id.edtKM, "25");
        click(R.id.btnShow);
        // The toast counts the two vehicle rows of the reply.
        waitForToast("Total Vehicles. 2");
        assertEquals("HUBLI", request("GETNEARVEHICLES").field("CITY"));
        assertEquals("25", request("GETNEARVEHICLES").field("KM"));
    }

    @Test
    public void vehiclesAroundABranchCityShowOnlyTheLatestSearch() throws Exception {
        locate(15.3647, 75.1240);
        reply("MobileApp-Job", "GETNEARVEHICLES", "L1,15.3700,75.1300,42,KA25AB1234,TRUCK~");
        openRow(ReportsActivity.class, "VEHICLES AROUND BRANCH");
        followStartedActivity();
        type(R.id.txtBranch, "HUBLI");
        type(R.id.edtKM, "25");
        click(R.id.btnShow);
        waitForToast("Total Vehicles. 1");
        // The second search answers with another vehicle; the map must drop the first search's
        // marker instead of keeping both.
        reply("MobileApp-Job", "GETNEARVEHICLES", "L2,15.3500,75.1100,0,KA25CD5678,BUS~");
        click(R.id.btnShow);
        org.osmdroid.views.MapView map = view(R.id.map);
        waitFor(() -> markerTitles(map).contains("KA25CD5678"));
        assertTrue(markerTitles(map).toString(), !markerTitles(map).contains("KA25AB1234"));
    }

    @Test
    public void branchLocatorListsBranchesAroundTheDraggedMarker() throws Exception {
        reply("MobileApp-Job", "NEARBRANCHLOCATIONS",
                "HUBLI GOKUL ROAD,HBL,GOKUL ROAD,.,HUBLI,580030,0836-2331234,15.3647,75.1240,2.5~"
                        + "HUBLI TPT,HBT,TARIHAL,.,HUBLI,580026,0836-2332222,15.3300,75.0900,6.1~");
        openRow(ReportsActivity.class, "BRANCH LOCATOR");
        followStartedActivity();
        org.osmdroid.views.MapView map = view(R.id.map);
        org.osmdroid.views.overlay.Marker fixed = null;
        // The last Marker overlay is the one the screen lets the user drag.
        for (org.osmdroid.views.overlay.Overlay o : map.getOverlays()) {
            if (o instanceof org.osmdroid.views.overlay.Marker) fixed = (org.osmdroid.views.overlay.Marker) o;
        }
        fixed.setPosition(new org.osmdroid.util.GeoPoint(15.36, 75.12));
        // The drag listener is a private field of Marker, read by reflection so the test can fire
        // a drag end at the new position.
        java.lang.reflect.Field drag = org.osmdroid.views.overlay.Marker.class.getDeclaredField("mOnMarkerDragListener");
        drag.setAccessible(true);
        ((org.osmdroid.views.overlay.Marker.OnMarkerDragListener) drag.get(fixed)).onMarkerDragEnd(fixed);
        // At least three markers: the dragged one plus the two branches of the reply.
        waitFor(() -> markerTitles(map).size() >= 3);
        assertEquals("15.36", request("NEARBRANCHLOCATIONS").field("LAT"));
        // A drag searches around the dropped point, 15.36, with branch type "ALL".
        assertEquals("ALL", request("NEARBRANCHLOCATIONS").field("BrType"));
    }

    @Test
    public void branchLocatorSearchesThePlaceByNameAndItsBranches() throws Exception {
        // Serves the place search reply; the screen takes the first result's lat and lon and joins
        // its address parts with commas.
        file("nominatim.openstreetmap.org/", "[{\"lat\":\"15.4589\",\"lon\":\"75.0078\",\"address\":{\"city\":\"Dharwad\","
                + "\"state\":\"Karnataka\",\"postcode\":\"580001\",\"country\":\"India\"}}]");
        openRow(ReportsActivity.class, "BRANCH LOCATOR");
        followStartedActivity();
        type(R.id.edtHeader, "DHARWAD");
        click(R.id.btnSearch);
        waitFor(() -> received("NEARBRANCHLOCATIONS"));
        // The first request to the support server is the place search, carrying the typed text as
        // q.
        assertEquals("DHARWAD", support.requests().get(0).field("q"));
        // Seven comma-separated parts: the first three are empty here, and city, state, postcode
        // and country fill the rest.
        assertEquals(",,,Dharwad,Karnataka,580001,India", text(R.id.txtAddress));
        assertEquals("15.4589,75.0078", text(R.id.txtlocation));
        assertEquals("15.4589", request("NEARBRANCHLOCATIONS").field("LAT"));
    }

    @Test
    public void branchLocatorReadsOnlyTheAddressPartsGiven() throws Exception {
        file("nominatim.openstreetmap.org/", "[{\"lat\":\"15.3500\",\"lon\":\"75.1300\",\"address\":{\"city_district\":\"Hubli\","
                + "\"state\":\"Karnataka\",\"postcode\":\"580020\",\"country\":\"India\"}}]");
        openRow(ReportsActivity.class, "BRANCH LOCATOR");
        followStartedActivity();
        type(R.id.edtHeader, "HUBLI");
        click(R.id.btnSearch);
        waitFor(() -> received("NEARBRANCHLOCATIONS"));
        // city_district is not one of the parts read, so the city slot stays empty.
        assertEquals(",,,,Karnataka,580020,India", text(R.id.txtAddress));
    }

    @Test
    public void branchLocatorIsRecreated() throws Exception {
        openRow(ReportsActivity.class, "BRANCH LOCATOR");
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        // The activity the row would start is built from the same intent and then recreated, which
        // leaves the search box empty.
        activity = org.robolectric.Robolectric.buildActivity(Map_PlaceFinder.class, next).setup().recreate().get();
        assertEquals("", text(R.id.edtHeader));
    }

    @Test
    public void approvalStatusOfATypeAndItsVoucherImages() throws Exception {
        reply("MobileApp-AcParty", "APPROVALSLIST",
                "DATE,BRANCH,AMOUNT,VEHICLE,PARTICULARS,REQUESTED BY,APPROVED BY,STATUS,REMARKS,TRNO,STAGE~"
                        + "03-12-2026,HUBLI,4500,KA25AB1234,CLUTCH PLATE,RAMESH,SURESH,APPROVED,.,TR26001,2~");
        openRow(ReportsActivity.class, "APPROVAL STATUS");
        click(R.id.btnDisplay);
        // Display with no approval type picked gives an alert and sends nothing.
        waitForAlert("Select Approval Type");
        select(R.id.spnrApproval, "VEHICLE MAINTENANCE");
        click(R.id.btnDisplay);
        waitForText("TR26001");
        assertEquals("VEHICLE MAINTENANCE", request("APPROVALSLIST").field("APPROVAL"));
        // Clicking the TRNO cell starts ImagesOnTRNO with that number as its TRNO extra.
        findText(view(R.id.TBLAPPROVALS), "TR26001").performClick();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.obrera.digitalvrl.ImagesOnTRNO", next.getComponent().getClassName());
        assertEquals("TR26001", next.getStringExtra("TRNO"));
    }
}
