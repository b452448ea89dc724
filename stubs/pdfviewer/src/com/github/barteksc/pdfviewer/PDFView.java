/*
 * Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer), which the Maven
 * registry here does not serve. A PDF renderer is not rebuilt: this is a plain view that lets the
 * layout that names it (open_pdf) inflate; the app calls none of its members.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
