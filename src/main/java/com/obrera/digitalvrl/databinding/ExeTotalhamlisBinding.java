/*
 * Provides typed references to the views of the exe_totalhamlis layout: a save button, four
 * EditTexts, and TextViews for branch, date and header. inflate builds the layout and passes the
 * root to bind. bind looks up each view by id and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it returns a binding whose fields are all set.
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

public final class ExeTotalhamlisBinding implements ViewBinding {
  /**
   * Returned from getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final EditText edtDCMPNHML;

  @NonNull
  public final EditText edtDMKTHML;

  @NonNull
  public final EditText edtNCMPNHML;

  @NonNull
  public final EditText edtNMKTHML;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final TextView txtDATE;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ExeTotalhamlisBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveDetails,
      @NonNull EditText edtDCMPNHML, @NonNull EditText edtDMKTHML, @NonNull EditText edtNCMPNHML,
      @NonNull EditText edtNMKTHML, @NonNull TextView txtBranch, @NonNull TextView txtDATE,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnSaveDetails = btnSaveDetails;
    this.edtDCMPNHML = edtDCMPNHML;
    this.edtDMKTHML = edtDMKTHML;
    this.edtNCMPNHML = edtNCMPNHML;
    this.edtNMKTHML = edtNMKTHML;
    this.txtBranch = txtBranch;
    this.txtDATE = txtDATE;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeTotalhamlisBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeTotalhamlisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it; the check below adds it only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.exe_totalhamlis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeTotalhamlisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any of the eight lookups below returns null, control breaks to the throw after this
    // block, with id naming that lookup.
    missingId: {
      id = R.id.btnSaveDetails;
      Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
        break missingId;
      }

      id = R.id.edtDCMPNHML;
      EditText edtDCMPNHML = ViewBindings.findChildViewById(rootView, id);
      if (edtDCMPNHML == null) {
        break missingId;
      }

      id = R.id.edtDMKTHML;
      EditText edtDMKTHML = ViewBindings.findChildViewById(rootView, id);
      if (edtDMKTHML == null) {
        break missingId;
      }

      id = R.id.edtNCMPNHML;
      EditText edtNCMPNHML = ViewBindings.findChildViewById(rootView, id);
      if (edtNCMPNHML == null) {
        break missingId;
      }

      id = R.id.edtNMKTHML;
      EditText edtNMKTHML = ViewBindings.findChildViewById(rootView, id);
      if (edtNMKTHML == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtDATE;
      TextView txtDATE = ViewBindings.findChildViewById(rootView, id);
      if (txtDATE == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only once all eight views are found; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ExeTotalhamlisBinding((LinearLayout) rootView, btnSaveDetails, edtDCMPNHML,
          edtDMKTHML, edtNCMPNHML, edtNMKTHML, txtBranch, txtDATE, txtHeader);
    }
    // For example, a layout lacking txtDATE leaves id equal to R.id.txtDATE here, and the message
    // ends with id/txtDATE.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
