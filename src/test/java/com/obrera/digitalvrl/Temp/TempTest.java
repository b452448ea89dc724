package com.obrera.digitalvrl.Temp;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.replied;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.ExecutivesHelper.ExecutiveActivity;
import com.obrera.digitalvrl.Hamali.HamaliActivity;
import com.obrera.digitalvrl.PhotoClick.FieldScreens;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ThermalPrinter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Predicate;


/** The frozen-header table's print action, and the COVID screen opened from the hamali hub. */
@RunWith(RobolectricTestRunner.class)
public class TempTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        AppTestSupport.loggedIn("1001", 3).setScreenwidth(1080);
        AppTestSupport.app().setScreenHeight(1920);
    }

    /** The first view, in any of the activity's windows (popups included), that matches. */
    static <T extends View> T find(Activity a, Class<T> type, Predicate<T> test) {
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews()) {
            T found = find(root, type, test);
            if (found != null) return found;
        }
        return null;
    }

    static <T extends View> T find(View v, Class<T> type, Predicate<T> test) {
        if (type.isInstance(v) && test.test(type.cast(v))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aConsigneeCopyInTheFrozenTableIsPrintedOnTap() throws Exception {
        app.reply("MobileApp-Booking", "EXE_CONSIGNEECOPY_RECEIVE", "DATE,GC NO,CONSIGNEE,AMOUNT^System.Decimal~"
                + "12-06-2024,HUB2400555,SRI SAI TRADERS,150.00~12-06-2024,HUB2400581,KRISHNA AGRO,90.00~");
        ExecutiveActivity hub = FieldScreens.start(ExecutiveActivity.class);
        AppTestSupport.openMenuRow(hub, "Send Consignee Copy");
        hub.findViewById(R.id.btnshowdetails).performClick();
        find(hub, RadioButton.class, r -> "MY RECENT ENTRIES".contentEquals(r.getText())).setChecked(true);
        app.request("EXE_CONSIGNEECOPY_RECEIVE");
        replied();
        TableRowColFreezeLayout table = find(hub, TableRowColFreezeLayout.class, t -> true);
        assertNotNull(table);
        TableLayout body = (TableLayout) ((ViewGroup) ((ViewGroup) table.getChildAt(3)).getChildAt(0)).getChildAt(0);
        TextView gc = (TextView) ((TableRow) body.getChildAt(1)).getChildAt(0);
        assertEquals("HUB2400581", gc.getText().toString());
        gc.performClick();
        Intent print = shadowOf(hub).getNextStartedActivity();
        assertEquals(ThermalPrinter.class.getName(), print.getComponent().getClassName());
        assertEquals("PRINT RECEIPT", print.getStringExtra("PROCESS"));
        assertEquals("HUB2400581", print.getStringExtra("GCNO"));
        assertEquals("CONSIGNEE_COPY", print.getStringExtra("REPORTTYPE"));
    }

    CovidDetails openCovid() {
        HamaliActivity hub = FieldScreens.start(HamaliActivity.class);
        AppTestSupport.openMenuRow(hub, "COVID DETAILS");
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(CovidDetails.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CovidDetails.class, started).setup().get();
    }

    static TextView shown(CovidDetails covid, int id) {
        return covid.findViewById(id);
    }

    @Test
    public void theCovidCertificateIsDownloadedAfterTheOtpTakenFromTheSms() throws Exception {
        app.file("cdn-api.co-vin.in", "api/v2/auth/public/generateOTP", "{\"txnId\":\"a1b2c3\"}".getBytes());
        app.file("cdn-api.co-vin.in", "api/v2/auth/public/confirmOTP", "{\"token\":\"tk42\"}".getBytes());
        app.file("cdn-api.co-vin.in", "api/v2/registration/certificate/public/download", "%PDF-1.4 CERT".getBytes());
        CovidDetails covid = openCovid();
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), shown(covid, R.id.txtDate).getText().toString());

        covid.findViewById(R.id.loutCertificate).performClick();
        assertEquals(View.VISIBLE, covid.findViewById(R.id.loutcert_details).getVisibility());
        assertEquals(View.GONE, covid.findViewById(R.id.loutvac_header).getVisibility());
        assertTrue(latestDialogMessage().startsWith("BENEFICIARY ID IS A MUST."));
        ((EditText) covid.findViewById(R.id.edtMobileNo)).setText("98450123");
        covid.findViewById(R.id.btnMOBILE).performClick();
        assertEquals("Enter Valid Mobile No", latestDialogMessage());
        ((EditText) covid.findViewById(R.id.edtBenId)).setText("78612345670011");
        covid.findViewById(R.id.btnDWNLD).performClick();
        assertEquals("Validate Mobile OTP First , Then Enter Beneficiary Id and Download Certificate", latestDialogMessage());

        ((EditText) covid.findViewById(R.id.edtMobileNo)).setText("9845012345");
        covid.findViewById(R.id.btnMOBILE).performClick();
        idleUntil(() -> shown(covid, R.id.txtotpreturn).length() > 0);
        assertEquals("\"txnId\":\"a1b2c3\"", shown(covid, R.id.txtotpreturn).getText().toString());
        // the OTP is read out of the SMS that the phone passes on
        LocalBroadcastManager.getInstance(covid).sendBroadcast(new Intent("otp")
                .putExtra("message", "Your OTP to register/access CoWIN is 482915. It will be valid for 3 minutes. - CoWIN"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("482915", shown(covid, R.id.edtOTP).getText().toString());
        covid.findViewById(R.id.btnOTP).performClick();
        idleUntil(() -> "Enter Beneficiary Id and Download Certificate".equals(latestDialogMessage()));
        assertEquals("{\"token\":\"tk42\"}", shown(covid, R.id.txtfinaltoken).getText().toString());

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // on a phone the public Download folder lies in the external storage, which FileProvider shares
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        covid.findViewById(R.id.btnDWNLD).performClick();
        idleUntil(covid::isFinishing);
        assertEquals("78612345670011", app.requests().get(2).field("beneficiary_reference_id"));
        assertEquals("/api/v2/auth/public/confirmOTP", app.requests().get(1).path);
        Intent pdf = shadowOf(covid).getNextStartedActivity();
        assertEquals("application/pdf", pdf.getType());
        File[] saved = new File(downloads, "CertDownloads").listFiles();
        assertEquals("%PDF-1.4 CERT", new String(Files.readAllBytes(saved[0].toPath())));
    }

    @Test
    public void aCovidCertificateThatCannotBeSavedSaysWhy() throws Exception {
        app.file("cdn-api.co-vin.in", "api/v2/registration/certificate/public/download", "%PDF-1.4 CERT".getBytes());
        CovidDetails covid = openCovid();
        covid.findViewById(R.id.loutCertificate).performClick();
        // what the two OTP steps leave on the screen
        shown(covid, R.id.txtotpreturn).setText("\"txnId\":\"a1b2c3\"");
        shown(covid, R.id.txtfinaltoken).setText("{\"token\":\"tk42\"}");
        ((EditText) covid.findViewById(R.id.edtBenId)).setText("78612345670011");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // a file named as the certificates' folder: the PDF can't be written
        Files.write(new File(downloads, "CertDownloads").toPath(), new byte[0]);
        covid.findViewById(R.id.btnDWNLD).performClick();
        idleUntil(() -> !covid.progressDialog.isShowing());
        assertTrue(latestDialogMessage(), latestDialogMessage().endsWith("(Not a directory)"));
        assertFalse(covid.isFinishing());
    }

    @Test
    public void theCovidCentresOfAPinCodeAreShownWithTheirSessions() throws Exception {
        app.file("cdn-api.co-vin.in", "api/v2/appointment/sessions/public/calendarByPin", ("{\"centers\":[{\"name\":\"UPHC GOKUL ROAD\","
                + "\"address\":\"NEAR BUS STAND\",\"state_name\":\"Karnataka\",\"district_name\":\"Dharwad\",\"block_name\":\"Hubli\","
                + "\"lat\":15,\"long\":75,\"from\":\"09:00:00\",\"to\":\"17:00:00\",\"fee_type\":\"Free\",\"sessions\":[{\"date\":"
                + "\"12-06-2024\",\"available_capacity\":12,\"min_age_limit\":18,\"vaccine\":\"COVISHIELD\",\"available_capacity_dose1\":5,"
                + "\"available_capacity_dose2\":7,\"slots\":[\"09:00AM-11:00AM\"]}]}]}").getBytes());
        CovidDetails covid = openCovid();
        covid.findViewById(R.id.loutVaccine).performClick();
        ((EditText) covid.findViewById(R.id.edtPinCode)).setText("580020");
        covid.findViewById(R.id.btnShowDetails).performClick();
        idleUntil(() -> !covid.pd.isShowing());
        assertEquals("580020", app.requests().get(0).field("pincode"));
        View list = covid.findViewById(R.id.loutvac_details);
        for (String text : new String[]{"* 1 . UPHC GOKUL ROAD", "PLACE . Dharwad [Hubli], Karnataka", "12 [5#7] ", "18+"}) {
            assertNotNull(text, find(list, TextView.class, t -> text.contentEquals(t.getText())));
        }
    }
}
