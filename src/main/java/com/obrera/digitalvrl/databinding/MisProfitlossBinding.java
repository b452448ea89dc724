/*
 * Holds typed references to the views of the mis_profitloss layout, so callers reach a table, a
 * button, three spinners, an auto-complete field, several text views and four containers without
 * repeated id lookups. Both inflate overloads build the view tree from R.layout.mis_profitloss and
 * pass its root to bind. bind resolves every required child id in turn and either returns a filled
 * instance or throws, naming the first id it could not find. The fields are final and set once in
 * the private constructor, and all of them point into the single tree whose root getRoot returns.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout was bound.
 */
public final class MisProfitlossBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to LinearLayout, so binding a tree
   * whose top element is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLPL;

  @NonNull
  public final Button btnPL;

  @NonNull
  public final LinearLayout fillableArea;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final ScrollView scrollHeader;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtBKGFRGT;

  @NonNull
  public final TextView txtBRNCHEXP;

  @NonNull
  public final AutoCompleteTextView txtCITY;

  @NonNull
  public final TextView txtDLYAMT;

  @NonNull
  public final TextView txtDLYCOLL;

  @NonNull
  public final TextView txtHAMALI;

  @NonNull
  public final TextView txtNET;

  @NonNull
  public final TextView txtSALARY;

  @NonNull
  public final TextView txtcitySummary;

  /**
   * Private, so instances only come from bind, which passes views it has already checked are
   * non-null. Many parameters share the type TextView, so a swapped argument still compiles; the
   * order here must match the call in bind.
   */
  private MisProfitlossBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLPL,
      @NonNull Button btnPL, @NonNull LinearLayout fillableArea, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout louttop1, @NonNull ScrollView scrollHeader, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrState, @NonNull Spinner spnrYear, @NonNull TextView txtBKGFRGT,
      @NonNull TextView txtBRNCHEXP, @NonNull AutoCompleteTextView txtCITY,
      @NonNull TextView txtDLYAMT, @NonNull TextView txtDLYCOLL, @NonNull TextView txtHAMALI,
      @NonNull TextView txtNET, @NonNull TextView txtSALARY, @NonNull TextView txtcitySummary) {
    this.rootView = rootView;
    this.TBLPL = TBLPL;
    this.btnPL = btnPL;
    this.fillableArea = fillableArea;
    this.lnr1 = lnr1;
    this.louttop1 = louttop1;
    this.scrollHeader = scrollHeader;
    this.spnrMonth = spnrMonth;
    this.spnrState = spnrState;
    this.spnrYear = spnrYear;
    this.txtBKGFRGT = txtBKGFRGT;
    this.txtBRNCHEXP = txtBRNCHEXP;
    this.txtCITY = txtCITY;
    this.txtDLYAMT = txtDLYAMT;
    this.txtDLYCOLL = txtDLYCOLL;
    this.txtHAMALI = txtHAMALI;
    this.txtNET = txtNET;
    this.txtSALARY = txtSALARY;
    this.txtcitySummary = txtcitySummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root instance itself, so attaching or detaching it moves the whole tree
    // that the fields point into.
    return rootView;
  }

  @NonNull
  public static MisProfitlossBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes in the XML are not applied, and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisProfitlossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create layout params suited to
    // parent while leaving the attaching to the next step.
    View root = inflater.inflate(R.layout.mis_profitloss, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The root is added before bind runs, so if bind throws, the unbound view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisProfitlossBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves the labeled block with id still
    // holding that view's id. For example, with TBLPL found but btnPL absent, id equals R.id.btnPL
    // and only btnPL is reported, even if later views are also missing.
    missingId: {
      id = R.id.TBLPL;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so a required id set on the root element is not found; if an id repeats, the first
      // match in child order wins.
      TableLayout TBLPL = ViewBindings.findChildViewById(rootView, id);
      if (TBLPL == null) {
        break missingId;
      }

      id = R.id.btnPL;
      Button btnPL = ViewBindings.findChildViewById(rootView, id);
      if (btnPL == null) {
        break missingId;
      }

      id = R.id.fillable_area;
      LinearLayout fillableArea = ViewBindings.findChildViewById(rootView, id);
      if (fillableArea == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.scrollHeader;
      ScrollView scrollHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollHeader == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtBKGFRGT;
      TextView txtBKGFRGT = ViewBindings.findChildViewById(rootView, id);
      if (txtBKGFRGT == null) {
        break missingId;
      }

      id = R.id.txtBRNCHEXP;
      TextView txtBRNCHEXP = ViewBindings.findChildViewById(rootView, id);
      if (txtBRNCHEXP == null) {
        break missingId;
      }

      id = R.id.txtCITY;
      // The generic result is cast to the declared type on assignment, so if the view under this
      // id is not an AutoCompleteTextView, a ClassCastException is thrown instead of the
      // missing-view error.
      AutoCompleteTextView txtCITY = ViewBindings.findChildViewById(rootView, id);
      if (txtCITY == null) {
        break missingId;
      }

      id = R.id.txtDLYAMT;
      TextView txtDLYAMT = ViewBindings.findChildViewById(rootView, id);
      if (txtDLYAMT == null) {
        break missingId;
      }

      id = R.id.txtDLYCOLL;
      TextView txtDLYCOLL = ViewBindings.findChildViewById(rootView, id);
      if (txtDLYCOLL == null) {
        break missingId;
      }

      id = R.id.txtHAMALI;
      TextView txtHAMALI = ViewBindings.findChildViewById(rootView, id);
      if (txtHAMALI == null) {
        break missingId;
      }

      id = R.id.txtNET;
      TextView txtNET = ViewBindings.findChildViewById(rootView, id);
      if (txtNET == null) {
        break missingId;
      }

      id = R.id.txtSALARY;
      TextView txtSALARY = ViewBindings.findChildViewById(rootView, id);
      if (txtSALARY == null) {
        break missingId;
      }

      id = R.id.txtcitySummary;
      TextView txtcitySummary = ViewBindings.findChildViewById(rootView, id);
      if (txtcitySummary == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast on rootView is where a
      // non-LinearLayout root fails.
      return new MisProfitlossBinding((LinearLayout) rootView, TBLPL, btnPL, fillableArea, lnr1,
          louttop1, scrollHeader, spnrMonth, spnrState, spnrYear, txtBKGFRGT, txtBRNCHEXP, txtCITY,
          txtDLYAMT, txtDLYCOLL, txtHAMALI, txtNET, txtSALARY, txtcitySummary);
    }
    // getResourceName gives the full package:type/entry form, so the message names the id as
    // declared; it throws Resources.NotFoundException if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
