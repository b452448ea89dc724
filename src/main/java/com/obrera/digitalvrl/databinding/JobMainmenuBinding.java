/*
 * Binds the job_mainmenu layout's twelve buttons and one TextView to typed fields so screen code
 * can reach them without its own lookups. inflate produces the layout root and passes it to bind,
 * and bind checks the thirteen ids in a fixed order, creating the object only when all of them
 * resolve. A missing id stops the checks and is reported by resource name in the exception. The
 * finished object keeps the root as a LinearLayout for getRoot.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobMainmenuBinding implements ViewBinding {
  /**
   * Never exposed as a field; getRoot returns it, typed as LinearLayout, which is why bind casts
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDriverComplaint;

  @NonNull
  public final Button btnHaultingLlist;

  @NonNull
  public final Button btnIssueSpareParts;

  @NonNull
  public final Button btnJobCard;

  @NonNull
  public final Button btnKnowledgeBank;

  @NonNull
  public final Button btnPartSlip;

  @NonNull
  public final Button btnPartStock;

  @NonNull
  public final Button btnScheduleJobs;

  @NonNull
  public final Button btnSecurityGatePass;

  @NonNull
  public final Button btnVehHalt;

  @NonNull
  public final Button btnVehicleInOut;

  @NonNull
  public final Button btnVehicleJobs;

  @NonNull
  public final TextView txtTotalRec;

  /**
   * Private, so only bind creates instances, and it does so only after every one of the thirteen
   * views has been found.
   */
  private JobMainmenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnDriverComplaint,
      @NonNull Button btnHaultingLlist, @NonNull Button btnIssueSpareParts,
      @NonNull Button btnJobCard, @NonNull Button btnKnowledgeBank, @NonNull Button btnPartSlip,
      @NonNull Button btnPartStock, @NonNull Button btnScheduleJobs,
      @NonNull Button btnSecurityGatePass, @NonNull Button btnVehHalt,
      @NonNull Button btnVehicleInOut, @NonNull Button btnVehicleJobs,
      @NonNull TextView txtTotalRec) {
    this.rootView = rootView;
    this.btnDriverComplaint = btnDriverComplaint;
    this.btnHaultingLlist = btnHaultingLlist;
    this.btnIssueSpareParts = btnIssueSpareParts;
    this.btnJobCard = btnJobCard;
    this.btnKnowledgeBank = btnKnowledgeBank;
    this.btnPartSlip = btnPartSlip;
    this.btnPartStock = btnPartStock;
    this.btnScheduleJobs = btnScheduleJobs;
    this.btnSecurityGatePass = btnSecurityGatePass;
    this.btnVehHalt = btnVehHalt;
    this.btnVehicleInOut = btnVehicleInOut;
    this.btnVehicleJobs = btnVehicleJobs;
    this.txtTotalRec = txtTotalRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMainmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout parameters from a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMainmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Attaching is a separate addView step, so bind
    // always receives the inflated root, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.job_mainmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMainmenuBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and left unchanged on a break, so it always names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.btnDriverComplaint;
      // Each result is cast to the declared type on assignment, so a view with this id that is not
      // a Button throws ClassCastException rather than returning null.
      Button btnDriverComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverComplaint == null) {
        break missingId;
      }

      id = R.id.btnHaultingLlist;
      Button btnHaultingLlist = ViewBindings.findChildViewById(rootView, id);
      if (btnHaultingLlist == null) {
        break missingId;
      }

      id = R.id.btnIssueSpareParts;
      Button btnIssueSpareParts = ViewBindings.findChildViewById(rootView, id);
      if (btnIssueSpareParts == null) {
        break missingId;
      }

      id = R.id.btnJobCard;
      Button btnJobCard = ViewBindings.findChildViewById(rootView, id);
      if (btnJobCard == null) {
        break missingId;
      }

      id = R.id.btnKnowledgeBank;
      Button btnKnowledgeBank = ViewBindings.findChildViewById(rootView, id);
      if (btnKnowledgeBank == null) {
        break missingId;
      }

      id = R.id.btnPartSlip;
      Button btnPartSlip = ViewBindings.findChildViewById(rootView, id);
      if (btnPartSlip == null) {
        break missingId;
      }

      id = R.id.btnPartStock;
      Button btnPartStock = ViewBindings.findChildViewById(rootView, id);
      if (btnPartStock == null) {
        break missingId;
      }

      id = R.id.btnScheduleJobs;
      Button btnScheduleJobs = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleJobs == null) {
        break missingId;
      }

      id = R.id.btnSecurityGatePass;
      Button btnSecurityGatePass = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityGatePass == null) {
        break missingId;
      }

      id = R.id.btnVehHalt;
      Button btnVehHalt = ViewBindings.findChildViewById(rootView, id);
      if (btnVehHalt == null) {
        break missingId;
      }

      id = R.id.btnVehicleInOut;
      Button btnVehicleInOut = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicleInOut == null) {
        break missingId;
      }

      id = R.id.btnVehicleJobs;
      Button btnVehicleJobs = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicleJobs == null) {
        break missingId;
      }

      id = R.id.txtTotalRec;
      TextView txtTotalRec = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRec == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups returned null; casting rootView fails if
      // the layout root is not a LinearLayout.
      return new JobMainmenuBinding((LinearLayout) rootView, btnDriverComplaint, btnHaultingLlist,
          btnIssueSpareParts, btnJobCard, btnKnowledgeBank, btnPartSlip, btnPartStock,
          btnScheduleJobs, btnSecurityGatePass, btnVehHalt, btnVehicleInOut, btnVehicleJobs,
          txtTotalRec);
    }
    // For example, if every button exists but txtTotalRec does not, id ends as R.id.txtTotalRec
    // after twelve successful lookups and the message names that resource. With several missing,
    // only the earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
