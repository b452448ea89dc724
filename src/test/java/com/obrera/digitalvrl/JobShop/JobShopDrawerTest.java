package com.obrera.digitalvrl.JobShop;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.reply;
import static com.obrera.digitalvrl.JobShop.Workshop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;

/** The screens that JobShopActivity's drawer rows open, each one's job against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JobShopDrawerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Path data;
    StandInServer server;
    GlobalFunctions GF;
    JobShopActivity hub;

    @Before
    public void setUp() throws Exception {
        data = tmp.getRoot().toPath();
        server = com.obrera.digitalvrl.AppTestSupport.startServer(data);
        GF = staff(1);
        tables();
        hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    Fragment screen() {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frameJd);
    }

    void type(int id, String text) {
        ((TextView) hub.findViewById(id)).setText(text);
    }

    @Test
    public void qcCheckNeedsEveryItemTickedAndTyrePhotosBeforeItSaves() throws Exception {
        reply(data, "MobileApp-Job/VEHICLE_QCMASTER.txt", "PHOTO@CHECK POINT~0@BRAKES AND AIR PRESSURE~1@TYRES AND STEPNEY~");
        nav(hub, R.id.nav_vehqclist);
        await(server, 1);
        assertEquals("Upload Tyre Photos in Photo Click and then Update QC Check", message());
        TableLayout tbl = hub.findViewById(R.id.TBLQC);
        assertEquals(3, tbl.getChildCount());
        search(hub, R.id.edtvehsearch, "1234");
        assertEquals("KA25AB1234", text(hub, R.id.edtvehno));
        assertEquals("B9R-VOLVO-BUS", text(hub, R.id.txtModel));

        ((CheckBox) ((TableRow) tbl.getChildAt(1)).getChildAt(0)).setChecked(true);
        hub.findViewById(R.id.btnSaveChk).performClick();
        assertEquals("pl Check all the Check List / Remarks Not Updated", message());

        // the tyre item asks whether the tyre photos are there
        reply(data, "MobileApp-Job/CHECKTYREPHOTO.txt", "#TYRE PHOTOS NOT UPLOADED");
        CheckBox tyres = (CheckBox) ((TableRow) tbl.getChildAt(2)).getChildAt(0);
        tyres.setChecked(true);
        await(server, 2);
        assertEquals("#TYRE PHOTOS NOT UPLOADED", message());
        assertFalse(tyres.isChecked());
        reply(data, "MobileApp-Job/CHECKTYREPHOTO.txt", "TYREPHOTOFOUND");
        tyres.setChecked(true);
        await(server, 3);
        assertTrue(tyres.isChecked());

        reply(data, "MobileApp-Job/VEHICLE_UPDATEQC.txt", "QC CHECK UPDATED");
        type(R.id.edtRemarks, "OK FOR TRIP");
        click(hub, R.id.btnSaveChk, server, 4);
        StandInServer.Request sent = sent(server, "VEHICLE_UPDATEQC");
        assertEquals("KA25AB1234", sent.field("VEHNO"));
        assertEquals("BRAKES AND AIR PRESSURE~TYRES AND STEPNEY~", sent.field("STRINGVAL"));
        assertEquals("OK FOR TRIP", sent.field("REMARKS"));
        assertEquals("QC CHECK UPDATED", message());
        assertEquals("", text(hub, R.id.edtvehno));
    }

    @Test
    public void busInspectionSavesTheWorkDiary() throws Exception {
        nav(hub, R.id.nav_BusInspection);
        hub.findViewById(R.id.btnSaveWDiary).performClick();
        assertEquals("pl Fill all the values...", toast());
        search(hub, R.id.edtvehsearch, "1234");
        idleUntil(() -> text(hub, R.id.edtvehno).equals("KA25AB1234"));
        type(R.id.edtdrvcmplnt, "AC NOT COOLING");
        type(R.id.edtactiontkn, "GAS REFILLED");
        reply(data, "MobileApp-Job/WORKDIARY.txt", "WORK DIARY SAVED");
        click(hub, R.id.btnSaveWDiary, server, 1);
        StandInServer.Request sent = sent(server, "WORKDIARY");
        assertEquals("KA25AB1234", sent.field("VEHNO"));
        assertEquals("AC NOT COOLING", sent.field("DRVCMPLNT"));
        assertEquals("GAS REFILLED", sent.field("ACTKEN"));
        assertEquals("WORK DIARY SAVED", message());
        assertEquals("", text(hub, R.id.edtdrvcmplnt));
    }

    @Test
    public void alFaultCodeShowsItsRowsAndTakesASuggestion() throws Exception {
        nav(hub, R.id.nav_ALFaultDiagnose);
        hub.findViewById(R.id.btnaddsuggest).performClick();
        assertEquals("Display Fault Details and then add Suggestions !!!", message());
        reply(data, "MobileApp-Job/ALFAULTCODE.txt", "CODE,SPN,FMI,LAMP,FAULT,CAUSE,CHECK,REMEDY~"
                + "P0087,157,1,MIL,RAIL PRESSURE LOW,FILTER CHOKED,FUEL FILTER,REPLACE FILTER~");
        type(R.id.edtfaultcode, "P0087");
        click(hub, R.id.btnfindfault, server, 1);
        assertEquals("P0087", sent(server, "ALFAULTCODE").field("FAULTCODE"));
        String shown = cells(hub, R.id.TBLALFAULT);
        assertTrue(shown, shown.contains("RAIL PRESSURE LOW|FILTER CHOKED|FUEL FILTER|REPLACE FILTER|"));
        reply(data, "MobileApp-Job/AL_FAULT_SUGGEST.txt", "UPDATED");
        type(R.id.edtSuggest, "CHECK LIFT PUMP ALSO");
        click(hub, R.id.btnaddsuggest, server, 2);
        assertEquals("CHECK LIFT PUMP ALSO", sent(server, "AL_FAULT_SUGGEST").field("SUGGEST"));
        assertEquals("UPDATED", message());
        assertEquals("", text(hub, R.id.edtSuggest));
    }

    @Test
    public void volvoFaultCodeShowsTheFaultAndOpensItsPdf() throws Exception {
        nav(hub, R.id.nav_VolvoFaultDiagnose);
        reply(data, "MobileApp-Job/VOLVOFAULTCODE.txt", "MID128,FMI 1,FUEL PRESSURE LOW,ENGINE LOSES POWER,CHECK FEED PUMP");
        type(R.id.edtfaultcode, "PID94");
        click(hub, R.id.btnfindfault, server, 1);
        assertEquals("FMI 1", text(hub, R.id.txtFMI));
        assertEquals("FUEL PRESSURE LOW", text(hub, R.id.txtFault));
        assertEquals("ENGINE LOSES POWER\n\n * CHECK FEED PUMP", text(hub, R.id.txtSymptoms));
        reply(data, "MobileApp-Job/VOLVO_FAULT_SUGGEST.txt", "UPDATED");
        type(R.id.edtSuggest, "CLEAN PRE FILTER");
        click(hub, R.id.btnaddsuggest, server, 2);
        assertEquals("PID94", sent(server, "VOLVO_FAULT_SUGGEST").field("FAULTCODE"));
        assertEquals("UPDATED", message());

        hub.findViewById(R.id.btnpdfopen).performClick();
        Intent pdf = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://faultdocs.example/imageupload/wsfaultcode/PID94.pdf", pdf.getData().toString());
    }

    @Test
    public void openJobCardTakesTheLastReadingsAndWorksOutTheTotal() throws Exception {
        nav(hub, R.id.nav_OpenJobCard);
        assertEquals("HUBLI WORKSHOP", text(hub, R.id.txtworkshop));
        search(hub, R.id.edtvehsearch, "7777");
        Job_Jobcard_Open open = (Job_Jobcard_Open) screen();
        assertEquals(2, open.lstvw.getAdapter().getCount());
        open.lstvw.performItemClick(null, 0, 0);
        assertEquals("KA25AB7777", text(hub, R.id.edtvehno));
        assertEquals("LPT-TATA-HGV", text(hub, R.id.txtModel));
        reply(data, "MobileApp-Job/VEHPREVDETAILS.txt", "182500$640210~");
        click(hub, R.id.btnDSP, server, 1);
        assertEquals("KA25AB7777", sent(server, "VEHPREVDETAILS").field("VEHNO"));
        assertEquals("182500", text(hub, R.id.txtlastopKM));
        assertEquals("640210", text(hub, R.id.txtlasttotKM));
        type(R.id.edtprsntopKM, "183100");
        assertEquals("640810", text(hub, R.id.txtprsnttotKM));
    }

    @Test
    public void otherJobDoneShowsItsForm() {
        nav(hub, R.id.nav_OtherJobdone);
        assertTrue(screen() instanceof Job_OtherJobdone_Entry);
        assertTrue(hub.findViewById(R.id.TBLJOB).isShown());
    }

    @Test
    public void radarStatusIsSavedAndListed() throws Exception {
        nav(hub, R.id.nav_RadarStatus);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(hub, R.id.dttoday));
        assertEquals("RAVI KUMAR", text(hub, R.id.txtchkdby));
        hub.findViewById(R.id.btnSave).performClick();
        assertEquals("pl Select Vehicle No...", message());
        search(hub, R.id.edtvehsearch, "1234");
        ((CheckBox) hub.findViewById(R.id.chkFitted)).setChecked(true);
        type(R.id.txtremarks, "SENSOR LOOSE");
        reply(data, "MobileApp-Job/SAVERADARSTATUS.txt", "RADAR STATUS SAVED");
        click(hub, R.id.btnSave, server, 1);
        StandInServer.Request sent = sent(server, "SAVERADARSTATUS");
        assertEquals("KA25AB1234", sent.field("VEHNO"));
        assertEquals("Y", sent.field("FITTED"));
        assertEquals("N", sent.field("WORKING"));
        assertEquals("5", sent.field("WORKSHOP"));
        assertEquals("RADAR STATUS SAVED", message());

        reply(data, "MobileApp-Job/RADARSTATUS.txt", "VEHICLE NO,FITTED,WORKING,CHECKED ON,REMARKS~KA25AB1234,Y,N,02-05-2024,SENSOR LOOSE~");
        ((android.widget.Spinner) hub.findViewById(R.id.spnrRPTtype)).setSelection(3);
        click(hub, R.id.btnDisplay, server, 2);
        assertEquals("NOT WORKING", sent(server, "RADARSTATUS").field("RPTTYPE"));
        assertEquals("VEHICLE NO|FITTED|WORKING|CHECKED ON|REMARKS|\nKA25AB1234|Y|N|02-05-2024|SENSOR LOOSE|\n", cells(hub, R.id.TBLRADARSTATUS));
        reply(data, "MobileApp-Job/RADARSTATUS.txt", "#NO VEHICLES");
        click(hub, R.id.btnDisplay, server, 3);
        assertEquals("NO VEHICLES", message());
    }

    @Test
    public void breakdownReportListsPendingAndTheMonthWithDayDetails() throws Exception {
        nav(hub, R.id.nav_breakdown);
        reply(data, "MobileApp-Job/BREAKDOWN_PENDING.txt", "VEHICLE,PLACE,REPORTED,MECHANIC,CLOSED~KA25AB7777,DHARWAD,02-05-2024 09:10:00,SHIVU,01-01-1900 00:00:00~");
        click(hub, R.id.btnPending, server, 1);
        assertEquals("VEHICLE|PLACE|REPORTED|MECHANIC|CLOSED|\nKA25AB7777|DHARWAD|02-05-2024 09:10:00|SHIVU||\n", cells(hub, R.id.TBLBreakdown));
        reply(data, "MobileApp-Job/BREAKDOWN_SUMMARY.txt", "DATE,REPORTED,ATTENDED~2024-05-02,3,2~");
        click(hub, R.id.btnDisplay, server, 2);
        StandInServer.Request sum = sent(server, "BREAKDOWN_SUMMARY");
        assertEquals(new SimpleDateFormat("yyyy").format(new Date()), sum.field("YEAR"));
        TableLayout tbl = hub.findViewById(R.id.TBLBreakdown);
        assertEquals("2024-05-02|3|2|\n", cells(tbl.getChildAt(1)));
        reply(data, "MobileApp-Job/BREAKDOWN_DETAILS.txt", "VEHICLE,PLACE,MECHANIC,CLOSED~KA25AB7777,DHARWAD,SHIVU,02-05-2024 14:00:00~");
        ((TableRow) tbl.getChildAt(1)).getChildAt(1).performClick();
        await(server, 3);
        assertEquals("2024-05-02", sent(server, "BREAKDOWN_DETAILS").field("DATE"));
        String det = cells(((BreakDown_Report) screen()).TBLDET);
        assertTrue(det, det.contains("* DATE . 2024-05-02|") && det.contains("KA25AB7777|DHARWAD|SHIVU|02-05-2024 14:00:00|"));
    }
}
