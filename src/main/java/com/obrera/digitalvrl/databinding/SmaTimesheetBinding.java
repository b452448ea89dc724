/*
 * Gives typed access to the sma_timesheet layout: a LinearLayout root, a TableLayout, one Button,
 * one EditText and two TextViews. Whichever inflate overload is used, control ends in bind. bind
 * resolves the five ids in a fixed order and builds the object only when none is missing.
 * Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaTimesheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLTIMESHEETDATA;

  @NonNull
  public final Button btnDSP;

  @NonNull
  public final EditText edtPageNo;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView txtdrvname;

  /**
   * Private, so no instance exists without bind having checked all five views.
   */
  private SmaTimesheetBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTIMESHEETDATA, @NonNull Button btnDSP, @NonNull EditText edtPageNo,
      @NonNull TextView textView1, @NonNull TextView txtdrvname) {
    this.rootView = rootView;
    this.TBLTIMESHEETDATA = TBLTIMESHEETDATA;
    this.btnDSP = btnDSP;
    this.edtPageNo = edtPageNo;
    this.textView1 = textView1;
    this.txtdrvname = txtdrvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new hierarchy detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Any attaching happens once, in the addView call below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sma_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing id is reported, because the lookups stop at the first null.
   */
  @NonNull
  public static SmaTimesheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each search is what lets the error path name the failing view. Example:
    // if edtPageNo is absent, id holds R.id.edtPageNo, while TBLTIMESHEETDATA and btnDSP have
    // already been found.
    missingId: {
      id = R.id.TBLTIMESHEETDATA;
      TableLayout TBLTIMESHEETDATA = ViewBindings.findChildViewById(rootView, id);
      if (TBLTIMESHEETDATA == null) {
        break missingId;
      }

      id = R.id.btnDSP;
      Button btnDSP = ViewBindings.findChildViewById(rootView, id);
      if (btnDSP == null) {
        break missingId;
      }

      id = R.id.edtPageNo;
      EditText edtPageNo = ViewBindings.findChildViewById(rootView, id);
      if (edtPageNo == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise the cast throws ClassCastException.
      return new SmaTimesheetBinding((LinearLayout) rootView, TBLTIMESHEETDATA, btnDSP, edtPageNo,
          textView1, txtdrvname);
    }
    // Runs only after a break. getResourceName converts the stored id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
