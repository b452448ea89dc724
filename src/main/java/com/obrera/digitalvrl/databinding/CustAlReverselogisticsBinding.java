/*
 * Binds the cust_al_reverselogistics layout to typed fields: a table, a display button, an inner
 * LinearLayout, three spinners and two labels. The inflate overloads create the view hierarchy and
 * hand it to bind. bind resolves every child id in order and only then calls the private
 * constructor; if any id is absent, it throws with that id's resource name. Once the object
 * exists, all fields are final and non-null.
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

public final class CustAlReverselogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLALRL;

  @NonNull
  public final Button btnDisplay;

  /**
   * A LinearLayout found among the children, separate from the private root that getRoot returns.
   */
  @NonNull
  public final LinearLayout loutpicked;

  @NonNull
  public final Spinner rptType;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtListType;

  private CustAlReverselogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLALRL, @NonNull Button btnDisplay, @NonNull LinearLayout loutpicked,
      @NonNull Spinner rptType, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull TextView txtHeader, @NonNull TextView txtListType) {
    this.rootView = rootView;
    this.TBLALRL = TBLALRL;
    this.btnDisplay = btnDisplay;
    this.loutpicked = loutpicked;
    this.rptType = rptType;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtHeader = txtHeader;
    this.txtListType = txtListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustAlReverselogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustAlReverselogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own top view; attaching
    // happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cust_al_reverselogistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustAlReverselogisticsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Because id is overwritten before every lookup, the value left after a break is the one that
    // failed; a layout missing both spnrMonth and spnrYear reports spnrMonth, which is checked
    // first.
    missingId: {
      id = R.id.TBLALRL;
      TableLayout TBLALRL = ViewBindings.findChildViewById(rootView, id);
      if (TBLALRL == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.loutpicked;
      LinearLayout loutpicked = ViewBindings.findChildViewById(rootView, id);
      if (loutpicked == null) {
        break missingId;
      }

      id = R.id.rptType;
      Spinner rptType = ViewBindings.findChildViewById(rootView, id);
      if (rptType == null) {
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

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtListType;
      TextView txtListType = ViewBindings.findChildViewById(rootView, id);
      if (txtListType == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root cast still demands a
      // LinearLayout.
      return new CustAlReverselogisticsBinding((LinearLayout) rootView, TBLALRL, btnDisplay,
          loutpicked, rptType, spnrMonth, spnrYear, txtHeader, txtListType);
    }
    // Turns the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
