/*
 * Inflates one layout and resolves nine required child views from it, exposing each through a
 * final public field plus the LinearLayout root. The two inflate overloads differ only in whether
 * a parent is passed; both hand the inflated tree to bind. bind fetches the views in a fixed
 * sequence, and if one is absent it stops and throws a NullPointerException naming that view's
 * resource.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class AuditTsdetailsBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; bind casts it to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDELTS;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final EditText edtdate;

  @NonNull
  public final TextInputLayout inputLayoutEdtdate;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtBranchdetails;

  /**
   * Called only from bind once every lookup succeeded, so none of the stored references is null.
   */
  private AuditTsdetailsBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLDELTS,
      @NonNull Button btnDisplay, @NonNull EditText edtdate,
      @NonNull TextInputLayout inputLayoutEdtdate, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnr2, @NonNull Spinner spnrState,
      @NonNull AutoCompleteTextView txtBranch, @NonNull TextView txtBranchdetails) {
    this.rootView = rootView;
    this.TBLDELTS = TBLDELTS;
    this.btnDisplay = btnDisplay;
    this.edtdate = edtdate;
    this.inputLayoutEdtdate = inputLayoutEdtdate;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.spnrState = spnrState;
    this.txtBranch = txtBranch;
    this.txtBranchdetails = txtBranchdetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditTsdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditTsdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the add in this method, where it runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.audit_tsdetails, parent, false);
    // A null parent combined with attachToParent true throws at addView, so a parent must be given
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditTsdetailsBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup; after a break it is the id of the view that was not found.
    int id;
    // The labeled block lets a single throw serve every lookup, reached by break on the first
    // null.
    missingId: {
      id = R.id.TBLDELTS;
      // The lookup searches the children of rootView and their descendants, never rootView itself,
      // and returns null when nothing matches.
      TableLayout TBLDELTS = ViewBindings.findChildViewById(rootView, id);
      if (TBLDELTS == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.edtdate;
      EditText edtdate = ViewBindings.findChildViewById(rootView, id);
      if (edtdate == null) {
        break missingId;
      }

      // Looked up by resource name input_layout_edtdate, which differs from the field name
      // inputLayoutEdtdate.
      id = R.id.input_layout_edtdate;
      TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtdate == null) {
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

      id = R.id.txtBranchdetails;
      TextView txtBranchdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchdetails == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point; the LinearLayout cast still fails if the root
      // has another type.
      return new AuditTsdetailsBinding((LinearLayout) rootView, TBLDELTS, btnDisplay, edtdate,
          inputLayoutEdtdate, lnr1, lnr2, spnrState, txtBranch, txtBranchdetails);
    }
    // For example, a missing txtBranch leaves id at R.id.txtBranch, giving a message ending in
    // package:id/txtBranch form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
