package com.obrera.digitalvrl.ShowMyAccount;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.click;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.connectServer;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.driverLoggedIn;
import static com.obrera.digitalvrl.AppTestSupport.app;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.hub;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.open;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.replied;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.rows;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.StandInServer;

/** The driver's accounts: the ledgers that ConnectServer fetches, all ledgers, welfare, loss recovery. */
@RunWith(RobolectricTestRunner.class)
public class DriverAccountsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        // Every test starts with this driver logged in, so 2001 is the id the requests below must
        // carry.
        driverLoggedIn("2001", "MANJUNATH H", "9876500002");
    }

    @Test
    public void mainLedgerListsEachAccountAndTheNetTotal() throws Exception {
        // Records are split on '~' and fields on '$': code, account, debit, credit, balance, then
        // page number and vehicle number, which the screen copies into its header fields.
        app.reply("DriverMobileApp", "MAINLED", "101$DIESEL ADVANCE$2500$0$-2500$45871$KA25AB1234~"
                + "205$TRIP ALLOWANCE$0$3200$700$45871$KA25AB1234~");
        DriverLedger hub = hub();
        open(hub, "Main Ledger");
        assertEquals("MANJUNATH H", text(hub, R.id.txtdrvname));
        connectServer(hub);

        // Index 0 works because opening Main Ledger sends nothing by itself; the first request is
        // the one made through ConnectServer.
        StandInServer.Request r = app.requests().get(0);
        assertEquals("DriverMobileApp", r.page);
        assertEquals("MAINLED", r.field("CASE"));
        assertEquals("2001", r.field("driverid"));
        // caption rows stay first; each account adds its row, its balance line and a divider
        assertEquals(Arrays.asList("CODE|ACCOUNT|DEBIT|CREDIT", "BALANCE", "", "101|DIESEL ADVANCE|2500|0", "-2500", "",
                "205|TRIP ALLOWANCE|0|3200", "700", ""), rows(hub, R.id.tablelt));
        // The expected total is the balance field of the last record, 700, printed as a double,
        // not the sum of both balances, which would be -1800.
        assertEquals("700.0", text(hub, R.id.txtTotal));
        assertEquals("45871", text(hub, R.id.txtpgno));
        assertEquals("KA25AB1234", text(hub, R.id.txtvehno));
    }

    @Test
    public void mainLedgerShowsTheServersMessage() throws Exception {
        // A reply starting with '#' is a message: the rest is toasted and no record rows are
        // added.
        app.reply("DriverMobileApp", "MAINLED", "#NO LEDGER FOR 2001");
        DriverLedger hub = hub();
        open(hub, "Main Ledger");
        connectServer(hub);

        assertEquals("NO LEDGER FOR 2001", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the message only the two caption rows and their divider remain, three rows in all.
        assertEquals(Arrays.asList("CODE|ACCOUNT|DEBIT|CREDIT", "BALANCE", ""), rows(hub, R.id.tablelt));
    }

    @Test
    public void mainLedgerLeftBeforeTheReplyKeepsItsCaptions() throws Exception {
        DriverLedger hub = hub();
        open(hub, "Main Ledger");
        backFromConnectServer(hub);
        assertEquals(Arrays.asList("CODE|ACCOUNT|DEBIT|CREDIT", "BALANCE", ""), rows(hub, R.id.tablelt));
    }

    @Test
    public void personalLedgerShowsEntriesWithTheirParticulars() throws Exception {
        // Personal records carry date, number, debit, credit and particulars; the particulars get
        // their own row under the entry.
        app.reply("DriverMobileApp", "PERSLED", "02-03-2025$DV1021$500$0$UNIFORM RECOVERY$~05-03-2025$DV1044$0$1500$TRIP BATTA$~");
        DriverLedger hub = hub();
        open(hub, "Personal Ledger");
        connectServer(hub);
        assertEquals("PERSLED", app.requests().get(0).field("CASE"));
        // subList(3, 9) skips the three caption rows and covers two entries of three rows each:
        // entry, particulars, divider.
        assertEquals(Arrays.asList("02-03-2025|DV1021|500|0", "UNIFORM RECOVERY", "", "05-03-2025|DV1044|0|1500", "TRIP BATTA", ""),
                rows(hub, R.id.tablelt).subList(3, 9));
        // The total is credits minus debits across the entries: 1500 - 500 = 1000.
        assertEquals("1000.0", text(hub, R.id.txtTotal));
    }

    @Test
    public void personalLedgerLeftWithBackKeepsItsCaptions() throws Exception {
        DriverLedger hub = hub();
        open(hub, "Personal Ledger");
        backFromConnectServer(hub);
        assertEquals(3, rows(hub, R.id.tablelt).size());
    }

    /** The user leaves ConnectServer with back before it answers: no result Intent comes back. */
    static void backFromConnectServer(DriverLedger hub) {
        // Hands the pending ConnectServer intent back as RESULT_CANCELED with null data, then runs
        // the main looper so onActivityResult and anything it posts finish before the caller
        // asserts.
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void shortLedgerKeepsItsCaptionRow() throws Exception {
        // The short ledger puts each entry directly under its single caption row.
        app.reply("DriverMobileApp", "SHRTLED", "10-02-2025$SH77$1200$0$SHORTAGE 2 BAGS CEMENT$~");
        DriverLedger hub = hub();
        open(hub, "Short Ledger");
        connectServer(hub);
        assertEquals("SHRTLED", app.requests().get(0).field("CASE"));
        assertEquals("DATE|NO|DEBIT|CREDIT", rows(hub, R.id.tablelt).get(0));
        assertEquals("10-02-2025|SH77|1200|0", rows(hub, R.id.tablelt).get(1));
        // One debit of 1200 and no credit give 0 - 1200 = -1200.0.
        assertEquals("-1200.0", text(hub, R.id.txtTotal));
    }

    @Test
    public void shortLedgerLeftWithBackKeepsItsCaptionRow() throws Exception {
        DriverLedger hub = hub();
        open(hub, "Short Ledger");
        backFromConnectServer(hub);
        assertEquals(Arrays.asList("DATE|NO|DEBIT|CREDIT"), rows(hub, R.id.tablelt));
    }

    @Test
    public void welfareLedgerShowsVouchersAndBalance() throws Exception {
        // Welfare records fill TBL_WELFARE rather than tablelt; the fields are employee id,
        // voucher, debit, credit and particulars.
        app.reply("DriverMobileApp", "WELFARELED", "2001$WV310$100$250$WELFARE FUND APRIL$~");
        DriverLedger hub = hub();
        open(hub, "Welfare Ledger");
        connectServer(hub);
        assertEquals("WELFARELED", app.requests().get(0).field("CASE"));
        assertEquals(Arrays.asList("EMP ID|VOUCHER|DEBIT|CREDIT", "2001|WV310|100|250", "WELFARE FUND APRIL", ""),
                rows(hub, R.id.TBL_WELFARE));
        // A credit of 250 less a debit of 100 gives 150.0.
        assertEquals("150.0", text(hub, R.id.txtTotal));
    }

    @Test
    public void welfareLedgerLeftWithBackKeepsItsCaptionRow() throws Exception {
        DriverLedger hub = hub();
        open(hub, "Welfare Ledger");
        backFromConnectServer(hub);
        assertEquals(Arrays.asList("EMP ID|VOUCHER|DEBIT|CREDIT"), rows(hub, R.id.TBL_WELFARE));
    }

    /** The GETDRVDTL reply: a marker, the details group, the licence/photo group, the minimum welfare. */
    static final String DRIVER_DETAILS = "*2001,MANJUNATH H,KA2520110012345,12-08-2027,POL778812,31-03-2026,9876500002,"
            + "XXXXXX4521,KARNATAKA,F,.,F,HUBLI,KA25AB1234,08:10,.,IN,5000,1200,BUS~DL2001.jpg,12-01-2024,D2001,"
            + "http://images.example/drivers/2001.jpg~1000~";

    @Test
    public void welfareRequestChecksTheBalanceAndSendsTheAdvance() throws Exception {
        // Welfare Request needs two calls: GETDRVDTL through ConnectServer, then
        // DRIVERADVANCE_SAVE on another page when the advance is saved.
        app.reply("DriverMobileApp", "GETDRVDTL", DRIVER_DETAILS);
        app.reply("MobileApp-Job", "DRIVERADVANCE_SAVE", "REQUEST SAVED. REF NO 8812");
        DriverLedger hub = hub();
        open(hub, "Welfare Request");
        connectServer(hub);
        // Unlike the ledger requests, this driverid is sent wrapped in single quotes.
        assertEquals("'2001'", app.requests().get(0).field("driverid"));
        assertEquals("F", text(hub, R.id.txtBARStatus));
        // A balance of 4000.0 fits 5000 from the details group less the trailing 1000 minimum
        // welfare.
        assertEquals("4000.0", text(hub, R.id.txtBalance));

        ((EditText) hub.findViewById(R.id.edtAmount)).setText("5000");
        ((EditText) hub.findViewById(R.id.edtRemark)).setText("MEDICAL");
        click(hub, R.id.btnSaveDetails);
        // 5000 is more than the 4000 balance, so the save is refused locally and no second request
        // is recorded.
        assertEquals("pl Check All the values /  Amount cannot be greater than balance amount.", latestDialogMessage());
        assertEquals(1, app.requests().size());

        ((EditText) hub.findViewById(R.id.edtAmount)).setText("3000");
        click(hub, R.id.btnSaveDetails);
        replied();
        StandInServer.Request r = app.requests().get(1);
        assertEquals("DRIVERADVANCE_SAVE", r.field("CASE"));
        assertEquals("3000", r.field("ADVAMOUNT"));
        assertEquals("MEDICAL", r.field("REMARKS"));
        assertEquals("DRIVER", r.field("LOGGEDBY"));
        assertEquals("REQUEST SAVED. REF NO 8812", latestDialogMessage());
        // A successful save clears the remark field.
        assertEquals("", text(hub, R.id.edtRemark));
    }

    @Test
    public void welfareRequestIsOnlyForBusDrivers() throws Exception {
        // Only the vehicle-type field at the end of the details group changes, so the rest of the
        // reply still parses.
        app.reply("DriverMobileApp", "GETDRVDTL", DRIVER_DETAILS.replace(",BUS~", ",TRUCK~"));
        DriverLedger hub = hub();
        open(hub, "Welfare Request");
        connectServer(hub);
        assertEquals("THIS OPTION IS ONLY FOR BUS DRIVERS", latestDialogMessage());
        // A non-bus type also hides the save button, so no advance can be sent.
        assertEquals(View.GONE, hub.findViewById(R.id.btnSaveDetails).getVisibility());
    }

    @Test
    public void allLedgersLoadsTypesThenTheChosenLedgerAndAllBalances() throws Exception {
        app.reply("MobileApp-Job", "DRV_LEDGERTYPE", "MAIN,PERSONAL,SHORT");
        app.reply("MobileApp-Job", "LOAD_DRVLEDGER", "01-03-2025,OPENING BALANCE,0,1500,1500~03-03-2025,DIESEL ADVANCE KA25AB1234,400,0,1100~");
        app.reply("MobileApp-Job", "LOAD_ALLLEDGER_BALANCE", "MAIN:1100.00,PERSONAL:-250.00");
        DriverLedger hub = hub();
        open(hub, "All Ledgers");
        // Opening the screen requests the ledger types; replied() waits until that comma-joined
        // list fills the spinner.
        replied();
        Spinner ledger = hub.findViewById(R.id.spnrLedger);
        assertEquals(3, ledger.getCount());
        // Position 1 is PERSONAL, which the LOAD_DRVLEDGER request must carry as LEDTYPE.
        ledger.setSelection(1);

        click(hub, R.id.btnDisplay);
        replied();
        StandInServer.Request r = app.requests().get(1);
        assertEquals("LOAD_DRVLEDGER", r.field("CASE"));
        assertEquals("PERSONAL", r.field("LEDTYPE"));
        assertEquals("2001", r.field("DRVID"));
        // DMONTH is whatever the month spinner shows by default, so the check does not depend on
        // the current month.
        assertEquals(((Spinner) hub.findViewById(R.id.spnrMonth)).getSelectedItem(), r.field("DMONTH"));
        assertEquals("PERSONAL", text(hub, R.id.txtledgertype));
        // particulars are cut to 20 characters
        assertEquals("03-03-2025|DIESEL ADVANCE KA25A|400|0", rows(hub, R.id.tbl_DrvLedger).get(4));
        // The total is the last record's running balance text, 1100.00, exactly as sent and not
        // reformatted as a double.
        assertEquals("1100.00", text(hub, R.id.txtTotal));

        click(hub, R.id.btnAllLedger);
        replied();
        assertEquals("LOAD_ALLLEDGER_BALANCE", app.requests().get(2).field("CASE"));
        // The balances appear in a PopupWindow, so its content view comes from the application
        // shadow and not from the hub.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        java.util.List<String> balances = DriverHub.rows((android.widget.TableLayout) popup.findViewById(R.id.TBLDARDETAILS));
        // Only the last three rows are compared: a caption row, then one name|balance row for each
        // colon-separated pair in the reply.
        assertEquals(Arrays.asList("* ALL LEDGER BALANCE ", "MAIN|1100.00", "PERSONAL|-250.00"), balances.subList(balances.size() - 3, balances.size()));
    }

    @Test
    public void lossRecoveryShowsThePenaltyAndAcceptsIt() throws Exception {
        app.reply("MobileApp-Job", "SMA_DRVLOSSRECOVERY_LEDGER", "PENALTY AMOUNT,750~");
        app.reply("MobileApp-Job", "SMA_DRVLOSSRECOVERY_LIST", "DATE,GC NO,AMOUNT~14-02-2025,HBL778812,750~");
        app.reply("MobileApp-Job", "SMA_ACCEPT_PENALTY_LEDGER", "ACCEPTED");
        DriverLedger hub = hub();
        open(hub, "Loss Recovery");
        // Opening starts two loads, the ledger and the list, asynchronously; the test idles until
        // both requests exist before waiting for replies.
        idleUntil(() -> app.requests().size() == 2);
        replied();
        assertEquals("SMA_DRVLOSSRECOVERY_LIST", app.requests().get(1).field("CASE"));
        android.widget.LinearLayout lout = hub.findViewById(R.id.loutLossRecovery);
        // Each ledger row is a LinearLayout of a label TextView and a value TextView inside
        // loutLossRecovery.
        android.widget.LinearLayout first = (android.widget.LinearLayout) lout.getChildAt(0);
        assertEquals("PENALTY AMOUNT", ((android.widget.TextView) first.getChildAt(0)).getText().toString());
        assertEquals("750", ((android.widget.TextView) first.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.loutLossRecoveryData).getVisibility());

        // The accept button is added as the last child of the same layout, after the ledger rows.
        android.widget.Button accept = (android.widget.Button) lout.getChildAt(lout.getChildCount() - 1);
        assertEquals("ACCEPT PENALTY AMOUNT", accept.getText().toString());
        accept.performClick();
        replied();
        StandInServer.Request r = app.requests().get(2);
        assertEquals("SMA_ACCEPT_PENALTY_LEDGER", r.field("CASE"));
        // The 750 from the ledger reply is sent back parsed as a double, hence "750.0".
        assertEquals("750.0", r.field("AMOUNT"));
        assertEquals("ACCEPTED", latestDialogMessage());
        // After accepting, the app's DSP driver id is the logged-in driver's id.
        assertEquals("2001", app().getDSPDriverId());
    }
}
