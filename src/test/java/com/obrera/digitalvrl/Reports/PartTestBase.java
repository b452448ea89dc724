package com.obrera.digitalvrl.Reports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Shared set-up of the Reports and Executive tests: the stand-in server on the test's own data
 * folder, a signed-in staff user, the hub opened and a drawer row pressed, and waiting for
 * Volley's replies on the main looper.
 */
public abstract class PartTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected StandInServer server;
    protected Path data;
    protected GlobalFunctions GF;
    protected Activity activity;

    @Before
    public void startServer() throws Exception {
        data = tmp.newFolder("data").toPath();
        server = StandInServer.start(data).useAsProxy();
        GF = (GlobalFunctions) RuntimeEnvironment.getApplication();
        GF.setEmpId("1001");
        GF.setMastEmpId("1001");
        GF.setEmpName("RAVI KUMAR");
        GF.setEmpBranch("HUBLI");
        GF.setIMEINo("358240051111110");
        GF.setUserBranchId(12);
        GF.setScreenwidth(720);
        GF.setScreenHeight(1280);
        GF.setStateList(new String[]{"KARNATAKA", "GOA"});
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void reply(String page, String kase, String text) throws Exception {
        Path dir = data.resolve(page);
        Files.createDirectories(dir);
        Files.write(dir.resolve(kase + ".txt"), text.getBytes(StandardCharsets.UTF_8));
    }

    protected void file(String hostAndPath, String text) throws Exception {
        Path f = data.resolve("files").resolve(hostAndPath);
        Files.createDirectories(f.getParent());
        Files.write(f, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The last request the stand-in received with this CASE. */
    protected StandInServer.Request request(String kase) {
        StandInServer.Request last = null;
        for (StandInServer.Request r : server.requests()) {
            if (kase.equals(r.field("CASE"))) last = r;
        }
        if (last == null) throw new AssertionError("no request " + kase + " in " + server.requests());
        return last;
    }

    protected boolean received(String kase) {
        for (StandInServer.Request r : server.requests()) {
            if (kase.equals(r.field("CASE"))) return true;
        }
        return false;
    }

    /** Idles the main looper, frames included, until the condition holds. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            Thread.sleep(15);
        }
        throw new AssertionError("timed out; toast: " + ShadowToast.getTextOfLatestToast() + "; alert: " + latestAlert());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens the hub and presses the drawer row with this title. */
    protected Activity openRow(Class<? extends Activity> hub, String title) {
        activity = Robolectric.buildActivity(hub).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                nav.getMenu().performIdentifierAction(item.getItemId(), 0);
                idle();
                return activity;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Starts the activity that the current one asked for (as the app's own intent names it). */
    protected Intent followStartedActivity() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing started");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(c, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return next;
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected void select(int id, String entry) {
        AdapterView<?> s = view(id);
        for (int i = 0; i < s.getCount(); i++) {
            if (entry.equals(s.getItemAtPosition(i).toString())) {
                s.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** Waits until a view of the activity's window (popups aside) shows exactly this text. */
    protected void waitForText(String text) throws InterruptedException {
        waitFor(() -> findText(activity.getWindow().getDecorView(), text) != null);
    }

    protected static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until the latest popup window shows exactly this text. */
    protected void waitForPopupText(String text) throws InterruptedException {
        waitFor(() -> {
            android.widget.PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pw != null && findText(pw.getContentView(), text) != null;
        });
    }

    protected static String latestAlert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : shadowOf(d).getMessage().toString();
    }

    protected void waitForAlert(String message) throws InterruptedException {
        waitFor(() -> message.equals(latestAlert()));
    }

    protected void waitForToast(String message) throws InterruptedException {
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Rows of the local branch table (created as LoginPage creates it, with the used columns). */
    protected void branches(String... rows) {
        SQLiteDatabase db = new SQLDBConnect(GF).getWritableDatabase();
        db.execSQL("create table if not exists " + GF.getBranchTable() + "( ID integer PRIMARY KEY autoincrement,"
                + " BRANCH text, BRANCHCODE text, BRANCHID int, CITY text, STATE text, STATENAME text, TPT text,"
                + " ACTIVE text, BOOKING text, DELIVERY text, GLAT text, GLONG text)");
        for (String row : rows) {
            String[] f = row.split(",");
            ContentValues v = new ContentValues();
            v.put("BRANCH", f[0]);
            v.put("BRANCHID", Integer.valueOf(f[1]));
            v.put("CITY", f[2]);
            v.put("STATE", f[3]);
            v.put("STATENAME", f[3]);
            v.put("TPT", f[4]);
            v.put("ACTIVE", "T");
            v.put("BOOKING", "Y");
            v.put("DELIVERY", "Y");
            db.insert(GF.getBranchTable(), null, v);
        }
        db.close();
    }

    protected Fragment shown(int containerId) {
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(containerId);
    }
}
