package com.obrera.digitalvrl;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.loggedIn;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** What the root screens' tests share: the staff login state, sending and awaiting a reply, reading tables. */
final class RootScreens {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private RootScreens() {
    }

    /** A staff login as LoginPage leaves it: ids, device, branch and the screen size. */
    static GlobalFunctions staff(int sUser) {
        GlobalFunctions GF = loggedIn("1001", sUser);
        GF.setMastEmpId("1001");
        GF.setMastEmpName("EMPLOYEE 1001");
        GF.setScreenwidth(1080);
        GF.setScreenHeight(1920);
        GF.setPhotoPath("http://images.example/empphotos/1001.png");
        // Android starts the image loader's provider with the app
        Robolectric.setupContentProvider(PicassoProvider.class);
        return GF;
    }

    /** Runs the action, waits for the request of this CASE (or page) and for its reply to be handled. */
    static StandInServer.Request send(AppTestSupport app, String caseOrPage, Runnable action) {
        // Only requests made after this count is taken can match, so an earlier request with the
        // same CASE or page is never mistaken for the one the action caused.
        int before = app.requests().size();
        action.run();
        // A one-element array, because the lambda below can only capture locals that are
        // effectively final.
        StandInServer.Request[] found = new StandInServer.Request[1];
        idleUntil(() -> {
            List<StandInServer.Request> all = app.requests();
            for (int i = before; i < all.size(); i++) {
                if (caseOrPage.equals(all.get(i).field("CASE")) || caseOrPage.equals(all.get(i).page)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        // The request having been sent is not enough: the reply counts as handled only once the
        // progress dialog closes. If no progress dialog was ever shown, this returns at once.
        idleUntil(() -> !waiting());
        return found[0];
    }

    /** Lets the main looper run for a while, so that replies still on their way arrive. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** How many requests of this CASE the stand-in received. */
    static long count(AppTestSupport app, String caseName) {
        return app.requests().stream().filter(r -> caseName.equals(r.field("CASE"))).count();
    }

    static StandInServer.Request click(AppTestSupport app, View v, String caseOrPage) {
        return send(app, caseOrPage, v::performClick);
    }

    /** True while the newest progress dialog still shows (the screen waits for its reply). */
    static boolean waiting() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog backwards and decides on the first progress dialog it
        // finds, so older progress dialogs left open are ignored.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof ProgressDialog) return shown.get(i).isShowing();
        }
        return false;
    }

    /** A view's text, or the texts of a row's cells joined with '|'. */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // A separator goes only between cells, and nested groups add their own joined
                // text. For example, a row with the cells "HUBLI" and "12" gives "HUBLI|12". A
                // view that is neither a TextView nor a group adds "".
                sb.append(i == 0 ? "" : "|").append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static List<String> rows(TableLayout t) {
        List<String> rows = new ArrayList<>();
        // Every child becomes one entry, so caption, balance and divider rows are counted too.
        for (int i = 0; i < t.getChildCount(); i++) rows.add(text(t.getChildAt(i)));
        return rows;
    }
}
