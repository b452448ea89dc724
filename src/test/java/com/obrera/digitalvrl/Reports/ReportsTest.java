package com.obrera.digitalvrl.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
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
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The Reports hub's screens, each opened through the hub's drawer menu. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    StandInServer server;
    Path data;
    GlobalFunctions GF;

    @Before
    public void setUp() throws Exception {
        data = tmp.newFolder("data").toPath();
        server = StandInServer.start(data).useAsProxy();
        GF = (GlobalFunctions) RuntimeEnvironment.getApplication();
        GF.setEmpId("1001");
        GF.setMastEmpId("1001");
        GF.setEmpName("RAVI KUMAR");
        GF.setIMEINo("358240051111110");
        GF.setUserBranchId(12);
        GF.setScreenwidth(720);
        GF.setScreenHeight(1280);
        GF.setStateList(new String[]{"KARNATAKA", "GOA"});
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void reply(String page, String kase, String text) throws Exception {
        Path dir = data.resolve(page);
        Files.createDirectories(dir);
        Files.write(dir.resolve(kase + ".txt"), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Idles the main looper until the condition holds (Volley answers there). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Opens the Reports hub and presses the drawer row with this title. */
    static AppCompatActivity openRow(Class<? extends AppCompatActivity> hub, String title) {
        AppCompatActivity a = Robolectric.buildActivity(hub).setup().get();
        NavigationView nav = a.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                nav.getMenu().performIdentifierAction(item.getItemId(), 0);
                shadowOf(Looper.getMainLooper()).idle();
                return a;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static String rowText(TableLayout t, int row) {
        TableRow r = (TableRow) t.getChildAt(row);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < r.getChildCount(); i++) b.append(i > 0 ? "|" : "").append(cellText(r.getChildAt(i)));
        return b.toString();
    }

    static String cellText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) return cellText(((ViewGroup) v).getChildAt(0));
        return "";
    }

    @Test
    public void tptUsersListsTheReplyRows() throws Exception {
        reply("MobileApp-Job", "TPT_USERS", "NAME,TPT,MOBILE~SURESH,HUBLI TPT,9845012345~");
        AppCompatActivity a = openRow(ReportsActivity.class, "TPT USERS");
        TableLayout t = a.findViewById(R.id.TBLtptusers);
        waitFor(() -> t.getChildCount() == 2);
        assertEquals("SURESH|HUBLI TPT|9845012345", rowText(t, 1));
    }
}
