/*
 * Gives typed access to the five views of the open_pdf layout under its RelativeLayout root: a
 * PDFView from the barteksc pdfviewer library, a header text, two buttons and a LinearLayout.
 * inflate builds the layout and passes its root to bind, and bind can also be called on an
 * existing tree. bind resolves the ids in a fixed order and returns an instance only when every
 * view is present; otherwise it throws and names the first id it could not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.obrera.digitalvrl.R;

public final class OpenPdfBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final LinearLayout loutBottom;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView txtHeader;

  private OpenPdfBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnDownload, @NonNull LinearLayout loutBottom, @NonNull PDFView pdfView,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.loutBottom = loutBottom;
    this.pdfView = pdfView;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only uses parent for layout params here. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.open_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenPdfBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Lookups run in field order and stop at the first null. For example, if btnClose and
    // btnDownload exist but loutBottom does not, id stays at R.id.loutBottom.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.loutBottom;
      LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The typed local casts the result, so a view of another class under this id fails with
      // ClassCastException instead of yielding null.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only after all five views are found; the root must be a RelativeLayout or the cast
      // throws.
      return new OpenPdfBinding((RelativeLayout) rootView, btnClose, btnDownload, loutBottom,
          pdfView, txtHeader);
    }
    // Reports the resource name rather than the raw integer so the absent view can be traced to
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
