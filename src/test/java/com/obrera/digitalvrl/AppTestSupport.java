package com.obrera.digitalvrl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * What the app's tests share: the stand-in server on a fresh data folder for each test (a JUnit
 * rule), the login state that the screens read from GlobalFunctions, opening a hub's menu row,
 * and waiting on the main looper for Volley's reply.
 */
public class AppTestSupport extends ExternalResource {
    /**
     * Set in before(), so it is null until the rule has run; every reply and file a test writes
     * lands under this folder.
     */
    private Path data;
    private StandInServer server;

    /**
     * A fresh temporary folder for each test, so reply files written by one test are never read by
     * the next. useAsProxy sends the app's HTTP through this server.
     */
    @Override
    protected void before() throws IOException {
        data = Files.createTempDirectory("standin");
        server = StandInServer.start(data).useAsProxy();
    }

    /**
     * Only stops the server; the temporary folder is left on disk.
     */
    @Override
    protected void after() {
        server.stop();
    }

    /** The reply of page (without .aspx) to CASE, as the company's server would send it. */
    public AppTestSupport reply(String page, String caseName, String text) throws IOException {
        // Lays the reply out as page/CASE.txt. For example, reply("MobileApp-Job",
        // "CIVILVEHICLEMASTER", ...) writes MobileApp-Job/CIVILVEHICLEMASTER.txt. Writing the same
        // CASE again overwrites the file, so a test can change a reply between two requests.
        reply(data, page + "/" + caseName + ".txt", text);
        return this;
    }

    /** A file that the app fetches from http://host/path. */
    public AppTestSupport file(String host, String path, byte[] content) throws IOException {
        // The path may hold subfolders; they are created first.
        Path f = data.resolve("files").resolve(host).resolve(path);
        Files.createDirectories(f.getParent());
        Files.write(f, content);
        return this;
    }

    public Path dataDir() {
        return data;
    }

    public List<StandInServer.Request> requests() {
        return server.requests();
    }

    /** Waits for the request with this CASE (the newest one) and returns it. */
    public StandInServer.Request request(String caseName) {
        // A one-element array, because the lambda below can only capture effectively final locals.
        StandInServer.Request[] found = new StandInServer.Request[1];
        idleUntil(() -> {
            List<StandInServer.Request> all = server.requests();
            // Scans newest first, so when a CASE was sent more than once the latest request is
            // returned. If it never arrives, idleUntil fails after 10 s.
            for (int i = all.size() - 1; i >= 0; i--) {
                if (caseName.equals(all.get(i).field("CASE"))) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The stand-in server on a data folder that a test manages itself, as the app's proxy. */
    public static StandInServer startServer(Path data) throws IOException {
        return StandInServer.start(data).useAsProxy();
    }

    /** Writes a reply file under a data folder: relPath is "page/CASE.txt". */
    public static void reply(Path data, String relPath, String text) throws IOException {
        Path f = data.resolve(relPath);
        Files.createDirectories(f.getParent());
        Files.write(f, text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The cast holds only while the test application class is GlobalFunctions.
     */
    public static GlobalFunctions app() {
        return (GlobalFunctions) RuntimeEnvironment.getApplication();
    }

    /** The state that a staff login leaves in GlobalFunctions, which every screen sends. */
    public static GlobalFunctions loggedIn(String empId, int sUser) {
        // Every login gets branch id 12 and this IMEI, so tests can expect BRANCHID and BKGBRANCH
        // "12". Only empId and sUser vary: 1 gives the booking hub its full menu, 3 the shorter
        // one.
        GlobalFunctions GF = app();
        GF.setEmpId(empId);
        GF.setEmpName("EMPLOYEE " + empId);
        GF.setIMEINo("358240051111110");
        GF.setSUser(sUser);
        GF.setUserBranchId(12);
        return GF;
    }

    /** Runs the main looper until the condition holds (Volley answers there), for at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // Wall-clock deadline. The looper is idled before the first check, so a condition that one
        // idle satisfies returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // fail throws, so the loop ends here on timeout.
            if (System.currentTimeMillis() > end) fail("timed out waiting on the main looper");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and returns with the condition still false; the
                // caller's next assertion then reports it.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Clicks the drawer row with this title, as a user does, and lets its screen start. */
    public static void openMenuRow(Activity hub, String title) {
        NavigationView nav = hub.findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        MenuItem row = null;
        // Takes the first top-level row whose title matches; rows inside submenus are not
        // searched.
        for (int i = 0; i < menu.size() && row == null; i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) row = menu.getItem(i);
        }
        assertNotNull("no menu row " + title, row);
        // Goes through the menu's item listener, the same path as a tap on the row.
        menu.performIdentifierAction(row.getItemId(), 0);
        // closeDrawer's animation never completes here: close it at once.
        DrawerLayout drawer = hub.findViewById(R.id.drawer_layout);
        if (drawer != null) drawer.closeDrawer(GravityCompat.START, false);
        // Runs the fragment switch now, so findFragmentById sees the new screen right after this
        // call.
        if (hub instanceof FragmentActivity) {
            ((FragmentActivity) hub).getSupportFragmentManager().executePendingTransactions();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the newest dialog (AlertDialogManager's and the screens' own). */
    public static String latestDialogMessage() {
        // null when no dialog has been shown, or when the dialog has no standard message view.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) return null;
        View v = d.findViewById(android.R.id.message);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
