package com.obrera.digitalvrl.PhotoClick;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obrera.digitalvrl.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the field screens' tests share: a hub opened on one of its drawer rows, a table read as
 * text, waiting for a screen to handle its reply, and the phone's camera and gallery.
 */
public final class FieldScreens {
    private FieldScreens() {
    }

    /** Starts a hub as its MyPages icon does and taps its drawer row; returns what it showed. */
    public static Fragment open(FragmentActivity hub, String title, int frame) {
        // Whatever fragment sits in the frame after the tap is returned, or null if the frame
        // holds none.
        AppTestSupport.openMenuRow(hub, title);
        return hub.getSupportFragmentManager().findFragmentById(frame);
    }

    public static <T extends Activity> T start(Class<T> hub) {
        // setup() takes the activity through create, start and resume, so its views and drawer
        // exist when this returns.
        return Robolectric.buildActivity(hub).setup().get();
    }

    /** Waits until no progress dialog shows: the screens dismiss theirs when a reply is handled. */
    public static void replied() {
        // This also holds at once when no progress dialog was ever shown, so call it only after
        // the step that shows one.
        idleUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    /** Each row of the table as its cells' texts joined by "|". */
    public static List<String> rows(TableLayout t) {
        // Row 0 is the table's header, so data rows start at index 1. Every child must be a
        // ViewGroup or the cast throws.
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < t.getChildCount(); r++) {
            rows.add(cells((ViewGroup) t.getChildAt(r)));
        }
        return rows;
    }

    public static String cells(ViewGroup row) {
        StringBuilder sb = new StringBuilder();
        for (int c = 0; c < row.getChildCount(); c++) {
            // The bar goes only between cells: three cells give "a|b|c". A cell with no TextView
            // inside adds "null".
            sb.append(c == 0 ? "" : "|").append(text(row.getChildAt(c)));
        }
        return sb.toString();
    }

    /** The text a cell shows: a TextView's, or that of the first TextView inside it. */
    public static String text(View v) {
        // The search is depth-first, and the first TextView found wins even when its text is
        // empty. It returns null only when the view holds no TextView.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    public static View cell(TableLayout t, int row, int col) {
        return ((TableRow) t.getChildAt(row)).getChildAt(col);
    }

    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The screens build dialogs from either AlertDialog class; any other dialog fails the
        // cast.
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Idling runs what the button's handler posted before the test checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // An explicit intent gives its class name and an implicit one its action; null means
        // nothing was started. The intent is taken off the queue, so a second call sees a
        // different one.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /** The phone lets the app use its camera (the screens check this before both choices). */
    public static void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /**
     * Answers the "Add Image" choice shown last with the gallery, and the gallery with a
     * picture of the given size; returns the picture's file.
     */
    public static File pickFromGallery(Activity host, int width, int height) throws IOException {
        // Item 1 of the choice is the gallery; takePhoto uses item 0, the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        if (!Intent.ACTION_PICK.equals(pick.intent.getAction())) throw new AssertionError(pick.intent);
        // The counter is shared with insert, so no two pictures get the same URI. The first pick
        // gives .../media/1, stored as gallery/1.jpg.
        Uri picture = Uri.parse("content://media/external/images/media/" + (++Gallery.count));
        File f = Gallery.file(picture);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Only the size matters here, since sentPicture later reads it back from the uploaded
            // JPEG.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries only the picture's URI, so the screen has to query Gallery for the
        // file path.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    /** Answers the "Add Image" choice shown last with the camera, which returns its thumbnail. */
    public static void takePhoto(Activity host, int width, int height) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult shot = shadowOf(host).getNextStartedActivityForResult();
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction())) throw new AssertionError(shot.intent);
        // No file is written here: the camera hands its thumbnail back as a Bitmap in the "data"
        // extra.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        shadowOf(host).receiveResult(shot.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The size of the JPEG picture sent as Base64 in a request field. */
    public static int[] sentPicture(String base64) {
        byte[] jpeg = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the header is read and no pixels are decoded. Both sizes come back as -1 if the
        // bytes aren't an image.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
        return new int[]{o.outWidth, o.outHeight};
    }

    /** The phone's picture store: each picture a file, its path in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * The counter is static and never reset, so its numbers only grow.
         */
        static int count;

        static File file(Uri uri) throws IOException {
            File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery");
            dir.mkdirs();
            // The last path segment names the file, with ".mp4" when any segment is "video". For
            // example, .../images/media/3 becomes gallery/3.jpg.
            return new File(dir, uri.getLastPathSegment() + (uri.getPathSegments().contains("video") ? ".mp4" : ".jpg"));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the projection or selection, every URI gets one row holding its file's
            // path, whether or not the file exists.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            try {
                c.addRow(new Object[]{file(uri).getAbsolutePath()});
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The given URI and values are ignored; each insert takes the next number under the
            // external images URI.
            Uri added = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(++count));
            // the picture's bytes go to its file (a file descriptor can't be handed over here)
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(added, () -> {
                try {
                    return new FileOutputStream(file(added));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            return added;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 1;
        }
    }
}
