/*
 * Keeps references to the views of the jobcard_details layout: a table, two buttons, two spinners
 * and a text view. The inflate overloads build the layout and give its root to bind, which finds
 * the six views by id in order and passes them to the private constructor. Any missing view stops
 * bind with an exception naming its id, so a binding never holds a null view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class JobcardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLJOBCARD;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnEXportData;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtempname;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private JobcardDetailsBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLJOBCARD,
      @NonNull Button btnDisplay, @NonNull Button btnEXportData, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear, @NonNull TextView txtempname) {
    this.rootView = rootView;
    this.TBLJOBCARD = TBLJOBCARD;
    this.btnDisplay = btnDisplay;
    this.btnEXportData = btnEXportData;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtempname = txtempname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobcardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobcardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, when given, only informs layout parameters, and
    // addView below attaches it. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.jobcard_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobcardDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The field is named TBLJOBCARD, but the id searched is TBL_JOBCARD, so a missing table is
      // reported under the name TBL_JOBCARD.
      id = R.id.TBL_JOBCARD;
      TableLayout TBLJOBCARD = ViewBindings.findChildViewById(rootView, id);
      if (TBLJOBCARD == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnEXportData;
      Button btnEXportData = ViewBindings.findChildViewById(rootView, id);
      if (btnEXportData == null) {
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

      // As the last step, a missing txtempname is reported only after the five lookups before it
      // succeed. Any earlier miss ends the search first.
      id = R.id.txtempname;
      TextView txtempname = ViewBindings.findChildViewById(rootView, id);
      if (txtempname == null) {
        break missingId;
      }

      // Requires the top view of the layout to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new JobcardDetailsBinding((LinearLayout) rootView, TBLJOBCARD, btnDisplay,
          btnEXportData, spnrMonth, spnrYear, txtempname);
    }
    // Looks up the name of whichever id the failed step left in id, for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
