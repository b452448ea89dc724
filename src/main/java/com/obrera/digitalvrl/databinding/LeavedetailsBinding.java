/*
 * Binds the leavedetails layout by holding final references to the root LinearLayout and to a
 * table, a table row, a button, a horizontal scroll view, a spinner and twelve text views beneath
 * it. inflate builds the hierarchy from R.layout.leavedetails, attaches it to a parent only on
 * request, and passes it to bind. bind resolves the seventeen child IDs in declaration order and
 * constructs the object only if all are found. Otherwise it throws a NullPointerException carrying
 * the name of the first ID it could not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class LeavedetailsBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the same object passed into bind, held as a LinearLayout
   * after the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TableLT;

  @NonNull
  public final TableRow TableRW;

  @NonNull
  public final Button btnDisplayDtls;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtApprovedOn;

  @NonNull
  public final TextView txtAuthBy;

  @NonNull
  public final TextView txtCL;

  @NonNull
  public final TextView txtCancelOn;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtEL;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtNarration;

  @NonNull
  public final TextView txtPending;

  @NonNull
  public final TextView txtSL;

  /**
   * Private, so a binding can exist only after bind has found every view. Each field is assigned
   * once here and never changes.
   */
  private LeavedetailsBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TableLT,
      @NonNull TableRow TableRW, @NonNull Button btnDisplayDtls,
      @NonNull HorizontalScrollView horizontalView, @NonNull Spinner spnrYear,
      @NonNull TextView txtApprovedOn, @NonNull TextView txtAuthBy, @NonNull TextView txtCL,
      @NonNull TextView txtCancelOn, @NonNull TextView txtDays, @NonNull TextView txtEL,
      @NonNull TextView txtEmpName, @NonNull TextView txtFrom, @NonNull TextView txtMonth,
      @NonNull TextView txtNarration, @NonNull TextView txtPending, @NonNull TextView txtSL) {
    this.rootView = rootView;
    this.TableLT = TableLT;
    this.TableRW = TableRW;
    this.btnDisplayDtls = btnDisplayDtls;
    this.horizontalView = horizontalView;
    this.spnrYear = spnrYear;
    this.txtApprovedOn = txtApprovedOn;
    this.txtAuthBy = txtAuthBy;
    this.txtCL = txtCL;
    this.txtCancelOn = txtCancelOn;
    this.txtDays = txtDays;
    this.txtEL = txtEL;
    this.txtEmpName = txtEmpName;
    this.txtFrom = txtFrom;
    this.txtMonth = txtMonth;
    this.txtNarration = txtNarration;
    this.txtPending = txtPending;
    this.txtSL = txtSL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeavedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeavedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The parent, when present, only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.leavedetails, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeavedetailsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the code after it can read the ID of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.TableLT;
      // A null result means no view with this ID exists below the root. That includes the case
      // where the root is not a ViewGroup.
      TableLayout TableLT = ViewBindings.findChildViewById(rootView, id);
      if (TableLT == null) {
        break missingId;
      }

      // If TableLT is found but TableRW is not, the break happens with id set to R.id.TableRW. The
      // message then names that resource rather than any later one.
      id = R.id.TableRW;
      TableRow TableRW = ViewBindings.findChildViewById(rootView, id);
      if (TableRW == null) {
        break missingId;
      }

      id = R.id.btnDisplayDtls;
      Button btnDisplayDtls = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayDtls == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtApprovedOn;
      TextView txtApprovedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtApprovedOn == null) {
        break missingId;
      }

      id = R.id.txtAuthBy;
      TextView txtAuthBy = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthBy == null) {
        break missingId;
      }

      id = R.id.txtCL;
      TextView txtCL = ViewBindings.findChildViewById(rootView, id);
      if (txtCL == null) {
        break missingId;
      }

      id = R.id.txtCancelOn;
      TextView txtCancelOn = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOn == null) {
        break missingId;
      }

      id = R.id.txtDays;
      TextView txtDays = ViewBindings.findChildViewById(rootView, id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txtEL;
      TextView txtEL = ViewBindings.findChildViewById(rootView, id);
      if (txtEL == null) {
        break missingId;
      }

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtNarration;
      TextView txtNarration = ViewBindings.findChildViewById(rootView, id);
      if (txtNarration == null) {
        break missingId;
      }

      id = R.id.txtPending;
      TextView txtPending = ViewBindings.findChildViewById(rootView, id);
      if (txtPending == null) {
        break missingId;
      }

      id = R.id.txtSL;
      TextView txtSL = ViewBindings.findChildViewById(rootView, id);
      if (txtSL == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The cast of the root to LinearLayout is the last
      // check and throws ClassCastException for any other root type.
      return new LeavedetailsBinding((LinearLayout) rootView, TableLT, TableRW, btnDisplayDtls,
          horizontalView, spnrYear, txtApprovedOn, txtAuthBy, txtCL, txtCancelOn, txtDays, txtEL,
          txtEmpName, txtFrom, txtMonth, txtNarration, txtPending, txtSL);
    }
    // Reached only through a break. getResourceName converts the stored numeric ID into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though nothing null is dereferenced, so code
    // handling a layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
