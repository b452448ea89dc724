/*
 * Turns the tpt_schedule_vehicle_details layout into a typed holder whose root is a LinearLayout
 * containing a table, a load button, two layouts and two text views. Both inflate overloads end in
 * bind. bind finds each required child under the root in a fixed order and passes them to the
 * private constructor, so a returned instance never has a null field. When a child is absent, bind
 * throws rather than return a partial holder.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptScheduleVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSchedule;

  @NonNull
  public final Button btnLoad;

  @NonNull
  public final RelativeLayout idrel1;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final TextView txtDDate;

  private TptScheduleVehicleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLSchedule, @NonNull Button btnLoad, @NonNull RelativeLayout idrel1,
      @NonNull LinearLayout louttop, @NonNull TextView txtBranch, @NonNull TextView txtDDate) {
    this.rootView = rootView;
    this.TBLSchedule = TBLSchedule;
    this.btnLoad = btnLoad;
    this.idrel1 = idrel1;
    this.louttop = louttop;
    this.txtBranch = txtBranch;
    this.txtDDate = txtDDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptScheduleVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptScheduleVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout params, and the addView below
    // does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tpt_schedule_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptScheduleVehicleDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the first view not
      // found. If btnLoad were absent, TBLSchedule passes, the break skips the other four lookups,
      // and the message names btnLoad.
      id = R.id.TBLSchedule;
      TableLayout TBLSchedule = ViewBindings.findChildViewById(rootView, id);
      if (TBLSchedule == null) {
        break missingId;
      }

      id = R.id.btnLoad;
      Button btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.idrel1;
      RelativeLayout idrel1 = ViewBindings.findChildViewById(rootView, id);
      if (idrel1 == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtDDate;
      TextView txtDDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDDate == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new TptScheduleVehicleDetailsBinding((LinearLayout) rootView, TBLSchedule, btnLoad,
          idrel1, louttop, txtBranch, txtDDate);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
