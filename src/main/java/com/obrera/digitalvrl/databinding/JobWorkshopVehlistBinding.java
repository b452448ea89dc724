/*
 * Keeps direct references to the views of the job_workshop_vehlist layout: a radio group with
 * three radio buttons, a table, a button, a nested LinearLayout, two spinners and an auto-complete
 * field. The inflate overloads create the layout and pass its root to bind, which looks up all ten
 * child views by id and builds the binding only if every one is present. getRoot returns that same
 * root, cast to LinearLayout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobWorkshopVehlistBinding implements ViewBinding {
  /**
   * The view that bind started from; loutWS is a separate LinearLayout found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGPVEHTYPE;

  @NonNull
  public final TableLayout TBLVEHATTEND;

  @NonNull
  public final RadioButton btnBUS;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final RadioButton btnHGV;

  @NonNull
  public final RadioButton btnLCV;

  @NonNull
  public final LinearLayout loutWS;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtWS;

  /**
   * Reached only through bind, so no argument can be null.
   */
  private JobWorkshopVehlistBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGPVEHTYPE,
      @NonNull TableLayout TBLVEHATTEND, @NonNull RadioButton btnBUS, @NonNull Button btnDisplay,
      @NonNull RadioButton btnHGV, @NonNull RadioButton btnLCV, @NonNull LinearLayout loutWS,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtWS) {
    this.rootView = rootView;
    this.RGPVEHTYPE = RGPVEHTYPE;
    this.TBLVEHATTEND = TBLVEHATTEND;
    this.btnBUS = btnBUS;
    this.btnDisplay = btnDisplay;
    this.btnHGV = btnHGV;
    this.btnLCV = btnLCV;
    this.loutWS = loutWS;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtWS = txtWS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobWorkshopVehlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWorkshopVehlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the parent, if any, only shapes the root's layout
    // parameters, and attaching happens in the next step. A null parent with attachToParent set
    // fails at addView.
    View root = inflater.inflate(R.layout.job_workshop_vehlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWorkshopVehlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The three RadioButtons are searched from the root, like every other view, not through
    // RGPVEHTYPE. Because lookups stop at the first miss, only one id is ever reported. For
    // example, if btnHGV and txtWS are both absent, the search stops at btnHGV, the sixth lookup,
    // and txtWS is never checked.
    missingId: {
      id = R.id.RGPVEHTYPE;
      RadioGroup RGPVEHTYPE = ViewBindings.findChildViewById(rootView, id);
      if (RGPVEHTYPE == null) {
        break missingId;
      }

      id = R.id.TBLVEHATTEND;
      TableLayout TBLVEHATTEND = ViewBindings.findChildViewById(rootView, id);
      if (TBLVEHATTEND == null) {
        break missingId;
      }

      id = R.id.btnBUS;
      RadioButton btnBUS = ViewBindings.findChildViewById(rootView, id);
      if (btnBUS == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnHGV;
      RadioButton btnHGV = ViewBindings.findChildViewById(rootView, id);
      if (btnHGV == null) {
        break missingId;
      }

      id = R.id.btnLCV;
      RadioButton btnLCV = ViewBindings.findChildViewById(rootView, id);
      if (btnLCV == null) {
        break missingId;
      }

      id = R.id.loutWS;
      LinearLayout loutWS = ViewBindings.findChildViewById(rootView, id);
      if (loutWS == null) {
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

      id = R.id.txtWS;
      AutoCompleteTextView txtWS = ViewBindings.findChildViewById(rootView, id);
      if (txtWS == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all ten views
      // were found.
      return new JobWorkshopVehlistBinding((LinearLayout) rootView, RGPVEHTYPE, TBLVEHATTEND,
          btnBUS, btnDisplay, btnHGV, btnLCV, loutWS, spnrMonth, spnrYear, txtWS);
    }
    // id still holds the value of the failed step, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
