/*
 * Binds the rep_approval_status layout, which has a LinearLayout root, to typed fields for a
 * table, a display button, two container rows, three spinners, an auto-complete field and a text
 * label. inflate builds the tree and hands it to bind, which resolves nine children by id in
 * declaration order and throws a NullPointerException naming the first one missing. Every field is
 * final and set once by the private constructor, so the views stay fixed while the binding lives.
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

public final class RepApprovalStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id TBLAPPROVALS, spelled the same as the field.
   */
  @NonNull
  public final TableLayout TBLAPPROVALS;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final LinearLayout loutBranch;

  @NonNull
  public final LinearLayout louttop3;

  @NonNull
  public final Spinner spnrApproval;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  /**
   * Typed as AutoCompleteTextView, not TextView, so the view under this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AutoCompleteTextView txtCity;

  @NonNull
  public final TextView txtCityName;

  /**
   * This is called from bind only after every lookup has returned non-null.
   */
  private RepApprovalStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLAPPROVALS, @NonNull Button btnDisplay,
      @NonNull LinearLayout loutBranch, @NonNull LinearLayout louttop3,
      @NonNull Spinner spnrApproval, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull AutoCompleteTextView txtCity, @NonNull TextView txtCityName) {
    this.rootView = rootView;
    this.TBLAPPROVALS = TBLAPPROVALS;
    this.btnDisplay = btnDisplay;
    this.loutBranch = loutBranch;
    this.louttop3 = louttop3;
    this.spnrApproval = spnrApproval;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtCity = txtCity;
    this.txtCityName = txtCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepApprovalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the layout params declared on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepApprovalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent; attaching follows, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rep_approval_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepApprovalStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out here with id still at the missing id, which the code after the
    // block turns into the error message.
    missingId: {
      // id is set before each lookup; for example, if spnrApproval is missing, the error names it
      // and the four later lookups never run.
      id = R.id.TBLAPPROVALS;
      TableLayout TBLAPPROVALS = ViewBindings.findChildViewById(rootView, id);
      if (TBLAPPROVALS == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.loutBranch;
      LinearLayout loutBranch = ViewBindings.findChildViewById(rootView, id);
      if (loutBranch == null) {
        break missingId;
      }

      id = R.id.louttop3;
      LinearLayout louttop3 = ViewBindings.findChildViewById(rootView, id);
      if (louttop3 == null) {
        break missingId;
      }

      id = R.id.spnrApproval;
      Spinner spnrApproval = ViewBindings.findChildViewById(rootView, id);
      if (spnrApproval == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtCity;
      // The generic lookup casts to AutoCompleteTextView at this assignment, so a plain TextView
      // under this id throws ClassCastException rather than returning null.
      AutoCompleteTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtCityName;
      TextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      // The root is cast only here, so a root other than a LinearLayout fails with
      // ClassCastException after all nine lookups pass.
      return new RepApprovalStatusBinding((LinearLayout) rootView, TBLAPPROVALS, btnDisplay,
          loutBranch, louttop3, spnrApproval, spnrMonth, spnrYear, txtCity, txtCityName);
    }
    // getResourceName gives the id in package:type/name form; it throws
    // Resources.NotFoundException for an id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
