/*
 * Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer), which the Maven
 * registry here does not serve. A PDF renderer is not rebuilt: this is a plain view that lets the
 * layout that names it (open_pdf) inflate, and that remembers the document it was asked to load
 * (ExecutivesHelper/ViewPDF calls fromUri(..).load()); it draws no pages.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {

    private Uri loadedUri;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /** The document that the last load() named, or null. */
    public Uri getLoadedUri() {
        return loadedUri;
    }

    public class Configurator {
        private final Uri uri;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        public void load() {
            loadedUri = uri;
        }
    }
}
