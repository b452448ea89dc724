package com.obrera.digitalvrl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import standin.StandInServer;

/**
 * The start: runs the stand-in server on stubs/server/data (or -Ddata=folder), opens LoginPage,
 * and with -Duser=... -Dpassword=... types them and presses Login, then follows the screens that
 * the app opens (through AnySuggestions' "continue" to the dashboard and its pages). Each screen
 * reached, and each dialog shown, is written as a PNG to target/screens/.
 * Run: mvn test -Dtest=AppStart [-Duser=1001 -Dpassword=staff1001] [-Ddata=folder]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    final File out = new File("target/screens");
    int shots = 0;
    Dialog lastDialog;

    @Test
    public void start() throws Exception {
        // The server also acts as a proxy, so the app's requests and image loads reach it.
        StandInServer server = StandInServer.start(Paths.get(System.getProperty("data", "stubs/server/data"))).useAsProxy();
        out.mkdirs();
        // the device creates the providers that the manifest declares; Robolectric leaves that to the test
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        try {
            LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
            // a tap on the clock asks the server for its time
            login.findViewById(R.id.DCServerTime).performClick();
            // progressDialog stays null until the request starts. waitFor gives up quietly after
            // 400 x 25 ms, about 10 s.
            waitFor(() -> login.progressDialog != null && !login.progressDialog.isShowing());
            settle();
            shot(login, "LoginPage");
            String user = System.getProperty("user", "");
            // Without -Duser only the login screen is written; finally still stops the server.
            if (user.isEmpty()) {
                return;
            }
            ((EditText) login.findViewById(R.id.edtEmpId)).setText(user);
            ((EditText) login.findViewById(R.id.edtEmpPasswd)).setText(System.getProperty("password", ""));
            login.findViewById(R.id.btnLogin).performClick();
            waitFor(() -> login.progressDialog != null && !login.progressDialog.isShowing());
            settle();
            shot(login, "LoginPage-after-login");
            Activity screen = login;
            // At most four screens are followed.
            for (int step = 0; step < 4; step++) {
                Intent next = shadowOf(screen).getNextStartedActivity();
                // A null intent or one without a component ends the walk.
                if (next == null || next.getComponent() == null) {
                    break;
                }
                System.out.println("AppStart: the app opens " + next.getComponent().getClassName());
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                settle();
                // A screen that finishes during setup is not written, but the screen it started is
                // still followed.
                if (screen.isFinishing()) {
                    continue;
                }
                shot(screen, type.getSimpleName());
                if (screen instanceof MyPages) {
                    ViewPager pager = screen.findViewById(R.id.view_pager);
                    // Page 0 was written above as the screen itself.
                    for (int p = 1; p < pager.getAdapter().getCount(); p++) {
                        pager.setCurrentItem(p, false);
                        settle();
                        shot(screen, "MyPages-page" + p);
                    }
                    break;
                }
                if (screen instanceof AnySuggestions) {
                    screen.findViewById(R.id.btnContinue).performClick();
                }
            }
        } finally {
            server.stop();
            System.out.println("AppStart: " + shots + " screens written to " + out.getAbsolutePath());
            System.out.println("AppStart: requests received: " + server.requests());
        }
    }

    /** Lets replies and images that are on their way arrive (about 2 s). */
    void settle() throws InterruptedException {
        // 40 x 50 ms, about 2 s.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    void shot(Activity activity, String name) throws Exception {
        write(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each dialog is written once, on the first screen where it is showing; lastDialog keeps
        // later screens from writing it again.
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            write(dialog.getWindow().getDecorView(), name + "-dialog");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("AppStart: toast on " + name + ": " + ShadowToast.getTextOfLatestToast());
        }
    }

    void write(View view, String name) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so views that were never laid out
        // are skipped.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Pixels are produced because the class runs in NATIVE graphics mode.
        view.draw(new Canvas(bitmap));
        // The two-digit counter keeps files in the order they were written, e.g.
        // "03-MyPages-page1.png"; skipped views use no number.
        File file = new File(out, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("AppStart: " + file);
    }
}
