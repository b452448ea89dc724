/*
 * Inflates one layout and resolves seven required child views from it, holding them as final
 * public fields next to the LinearLayout root. Both inflate overloads end in bind, which looks the
 * views up in a fixed order and either builds the holder or throws on the first id it cannot find.
 * The constructor is private, so instances come only from these static factories.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class AuditBranchAttendanceBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; typed LinearLayout because bind casts the bound
   * view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLBRNCHATTD;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtLoading;

  /**
   * Reached only from bind after every lookup returned non-null, so each field refers to a view
   * found under the root.
   */
  private AuditBranchAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLBRNCHATTD, @NonNull Button btnDisplay, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnr2, @NonNull Spinner spnrState,
      @NonNull AutoCompleteTextView txtBranch, @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.TBLBRNCHATTD = TBLBRNCHATTD;
    this.btnDisplay = btnDisplay;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.spnrState = spnrState;
    this.txtBranch = txtBranch;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditBranchAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated tree comes back detached and gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditBranchAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent shape the root's layout params while the optional add is left
    // to the next step.
    View root = inflater.inflate(R.layout.audit_branch_attendance, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditBranchAttendanceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below.
    missingId: {
      id = R.id.TBLBRNCHATTD;
      // The search covers the children of rootView and everything beneath them, not rootView
      // itself; if an id occurs twice, the first match in child order wins.
      TableLayout TBLBRNCHATTD = ViewBindings.findChildViewById(rootView, id);
      if (TBLBRNCHATTD == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      // The cast expects the bound view to be a LinearLayout; any other root type fails here with
      // a ClassCastException even though every lookup succeeded.
      return new AuditBranchAttendanceBinding((LinearLayout) rootView, TBLBRNCHATTD, btnDisplay,
          lnr1, lnr2, spnrState, txtBranch, txtLoading);
    }
    // Example: if btnDisplay is absent, id still equals R.id.btnDisplay, so the message ends with
    // that resource name in package:id/btnDisplay form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
