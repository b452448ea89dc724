/*
 * Turns the tpt_schedule_vehicle_update layout into a typed holder rooted at a RelativeLayout,
 * with a save button, a vehicle Spinner, a remarks EditText and several text views. The inflate
 * overloads hand the new view to bind. bind resolves eight children under the root in order, stops
 * at the first that is missing and throws naming it. The vehschedpopwindow field is not looked up:
 * it is the root itself, so it and getRoot() return the same object.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptScheduleVehicleUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final Spinner spnrVehNo;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final TextView txtDepDate;

  @NonNull
  public final TextView txtDepTime;

  @NonNull
  public final EditText txtRemarks;

  @NonNull
  public final TextView txtSchedTime;

  /**
   * Always the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout vehschedpopwindow;

  private TptScheduleVehicleUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout louttop, @NonNull Spinner spnrVehNo, @NonNull TextView txtBranch,
      @NonNull TextView txtDepDate, @NonNull TextView txtDepTime, @NonNull EditText txtRemarks,
      @NonNull TextView txtSchedTime, @NonNull RelativeLayout vehschedpopwindow) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.louttop = louttop;
    this.spnrVehNo = spnrVehNo;
    this.txtBranch = txtBranch;
    this.txtDepDate = txtDepDate;
    this.txtDepTime = txtDepTime;
    this.txtRemarks = txtRemarks;
    this.txtSchedTime = txtSchedTime;
    this.vehschedpopwindow = vehschedpopwindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptScheduleVehicleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller is responsible for placing getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptScheduleVehicleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach stays false so that the attaching
    // happens once, through the addView below, and that call requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tpt_schedule_vehicle_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptScheduleVehicleUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The last value written to id is the one reported on failure. For example, a layout lacking
      // spnrVehNo passes btnSave and louttop, breaks at the third lookup, and the message names
      // spnrVehNo.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.spnrVehNo;
      Spinner spnrVehNo = ViewBindings.findChildViewById(rootView, id);
      if (spnrVehNo == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtDepDate;
      TextView txtDepDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDepDate == null) {
        break missingId;
      }

      id = R.id.txtDepTime;
      TextView txtDepTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDepTime == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      EditText txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtSchedTime;
      TextView txtSchedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSchedTime == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root cannot be found that
      // way and is cast directly. The cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout vehschedpopwindow = (RelativeLayout) rootView;

      return new TptScheduleVehicleUpdateBinding((RelativeLayout) rootView, btnSave, louttop,
          spnrVehNo, txtBranch, txtDepDate, txtDepTime, txtRemarks, txtSchedTime, vehschedpopwindow
         );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
