/*
 * Binds 13 views of the emp_ta_viewexpence layout, whose root must be a RelativeLayout, to public
 * final fields. The inflate overloads inflate that layout and pass its root to bind, which
 * searches for each id in turn and fails fast with a NullPointerException naming the first id not
 * found. Container views and leaf views are resolved the same way, so the binding holds both the
 * layout sections and the widgets inside them.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpTaViewexpenceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return that type; it matches the cast bind applies to
   * its argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout TBLVIEWEXP;

  @NonNull
  public final Button btnApproved;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnSendApproval;

  @NonNull
  public final LinearLayout loutBottom;

  @NonNull
  public final ScrollView loutMiddle;

  @NonNull
  public final LinearLayout loutTop;

  @NonNull
  public final Spinner spnrVoucherNo;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtTAEMPID;

  @NonNull
  public final TextView txtTAEMPName;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtdep;

  /**
   * Reached only from bind after all 13 lookups succeeded, which is why every field can be
   * declared NonNull and final.
   */
  private EmpTaViewexpenceBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout TBLVIEWEXP, @NonNull Button btnApproved, @NonNull Button btnDetails,
      @NonNull Button btnSendApproval, @NonNull LinearLayout loutBottom,
      @NonNull ScrollView loutMiddle, @NonNull LinearLayout loutTop, @NonNull Spinner spnrVoucherNo,
      @NonNull TextView txtBalance, @NonNull TextView txtTAEMPID, @NonNull TextView txtTAEMPName,
      @NonNull TextView txtTop, @NonNull TextView txtdep) {
    this.rootView = rootView;
    this.TBLVIEWEXP = TBLVIEWEXP;
    this.btnApproved = btnApproved;
    this.btnDetails = btnDetails;
    this.btnSendApproval = btnSendApproval;
    this.loutBottom = loutBottom;
    this.loutMiddle = loutMiddle;
    this.loutTop = loutTop;
    this.spnrVoucherNo = spnrVoucherNo;
    this.txtBalance = txtBalance;
    this.txtTAEMPID = txtTAEMPID;
    this.txtTAEMPName = txtTAEMPName;
    this.txtTop = txtTop;
    this.txtdep = txtdep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpTaViewexpenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpTaViewexpenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root, not parent;
    // attaching is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.emp_ta_viewexpence, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView, so
    // a parent is required when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpTaViewexpenceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id pointing at the view that
    // was not found, and the code after the block reports just that one.
    missingId: {
      id = R.id.TBLVIEWEXP;
      TableLayout TBLVIEWEXP = ViewBindings.findChildViewById(rootView, id);
      if (TBLVIEWEXP == null) {
        break missingId;
      }

      id = R.id.btnApproved;
      Button btnApproved = ViewBindings.findChildViewById(rootView, id);
      if (btnApproved == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnSendApproval;
      Button btnSendApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnSendApproval == null) {
        break missingId;
      }

      // Container views are found by the same descendant search as the widgets they hold, so bind
      // does not depend on how deeply each id is nested under the root.
      id = R.id.loutBottom;
      LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.loutMiddle;
      ScrollView loutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutMiddle == null) {
        break missingId;
      }

      id = R.id.loutTop;
      LinearLayout loutTop = ViewBindings.findChildViewById(rootView, id);
      if (loutTop == null) {
        break missingId;
      }

      id = R.id.spnrVoucherNo;
      Spinner spnrVoucherNo = ViewBindings.findChildViewById(rootView, id);
      if (spnrVoucherNo == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtTAEMPID;
      TextView txtTAEMPID = ViewBindings.findChildViewById(rootView, id);
      if (txtTAEMPID == null) {
        break missingId;
      }

      id = R.id.txtTAEMPName;
      TextView txtTAEMPName = ViewBindings.findChildViewById(rootView, id);
      if (txtTAEMPName == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtdep;
      TextView txtdep = ViewBindings.findChildViewById(rootView, id);
      if (txtdep == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException here
      // even though every child lookup succeeded.
      return new EmpTaViewexpenceBinding((RelativeLayout) rootView, TBLVIEWEXP, btnApproved,
          btnDetails, btnSendApproval, loutBottom, loutMiddle, loutTop, spnrVoucherNo, txtBalance,
          txtTAEMPID, txtTAEMPName, txtTop, txtdep);
    }
    // getResourceName turns the failing id into its package:type/entry name, for example
    // com.obrera.digitalvrl:id/spnrVoucherNo, before it is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
