/*
 * Binds the eleven views of the dly_ewaybill_expences layout (two buttons, two EditTexts and seven
 * TextViews) to public final fields. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then delegate to bind. bind does all the lookups: it resolves
 * each id in field order and builds an instance only when all eleven are found. The first missing
 * id ends the search with a NullPointerException. A binding made this way never holds a null
 * field. The layout root must be a LinearLayout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class DlyEwaybillExpencesBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGCDetails;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final EditText edtGCGNO;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final TextView txtAMOUNT;

  @NonNull
  public final TextView txtBKDATE;

  @NonNull
  public final TextView txtBook;

  @NonNull
  public final TextView txtEWAYBILL;

  @NonNull
  public final TextView txtID;

  /**
   * txtReason is a separate id from the EditText edtReason, and each one is looked up and checked
   * on its own.
   */
  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtSTATUS;

  /**
   * Private, so instances come only from bind, which passes every argument already checked
   * non-null.
   */
  private DlyEwaybillExpencesBinding(@NonNull LinearLayout rootView, @NonNull Button btnGCDetails,
      @NonNull Button btnSaveDetails, @NonNull EditText edtGCGNO, @NonNull EditText edtReason,
      @NonNull TextView txtAMOUNT, @NonNull TextView txtBKDATE, @NonNull TextView txtBook,
      @NonNull TextView txtEWAYBILL, @NonNull TextView txtID, @NonNull TextView txtReason,
      @NonNull TextView txtSTATUS) {
    this.rootView = rootView;
    this.btnGCDetails = btnGCDetails;
    this.btnSaveDetails = btnSaveDetails;
    this.edtGCGNO = edtGCGNO;
    this.edtReason = edtReason;
    this.txtAMOUNT = txtAMOUNT;
    this.txtBKDATE = txtBKDATE;
    this.txtBook = txtBook;
    this.txtEWAYBILL = txtEWAYBILL;
    this.txtID = txtID;
    this.txtReason = txtReason;
    this.txtSTATUS = txtSTATUS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlyEwaybillExpencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container. The returned root has no parent and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlyEwaybillExpencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is the layout root and not
    // parent. Attaching happens in the next step, and only when asked for. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dly_ewaybill_expences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlyEwaybillExpencesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the first missing view.
    int id;
    // Each check below breaks out on null. The return is reached only if all eleven lookups
    // succeed, and any earlier break falls through to the throw.
    missingId: {
      id = R.id.btnGCDetails;
      Button btnGCDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnGCDetails == null) {
        break missingId;
      }

      id = R.id.btnSaveDetails;
      Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
        break missingId;
      }

      id = R.id.edtGCGNO;
      EditText edtGCGNO = ViewBindings.findChildViewById(rootView, id);
      if (edtGCGNO == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.txtAMOUNT;
      TextView txtAMOUNT = ViewBindings.findChildViewById(rootView, id);
      if (txtAMOUNT == null) {
        break missingId;
      }

      id = R.id.txtBKDATE;
      TextView txtBKDATE = ViewBindings.findChildViewById(rootView, id);
      if (txtBKDATE == null) {
        break missingId;
      }

      id = R.id.txtBook;
      TextView txtBook = ViewBindings.findChildViewById(rootView, id);
      if (txtBook == null) {
        break missingId;
      }

      id = R.id.txtEWAYBILL;
      TextView txtEWAYBILL = ViewBindings.findChildViewById(rootView, id);
      if (txtEWAYBILL == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = ViewBindings.findChildViewById(rootView, id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtSTATUS;
      TextView txtSTATUS = ViewBindings.findChildViewById(rootView, id);
      if (txtSTATUS == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, otherwise a ClassCastException is thrown
      // here after all lookups have passed.
      return new DlyEwaybillExpencesBinding((LinearLayout) rootView, btnGCDetails, btnSaveDetails,
          edtGCGNO, edtReason, txtAMOUNT, txtBKDATE, txtBook, txtEWAYBILL, txtID, txtReason,
          txtSTATUS);
    }
    // id holds the last value assigned before the break. If txtBook is absent, for example, the
    // message ends with id/txtBook even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
