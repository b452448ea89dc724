/*
 * Binds the job_vehicle_weighmentview layout to typed views under a RelativeLayout root. They are
 * a table, two buttons, three LinearLayouts, a ScrollView, month and year spinners and a text
 * view, plus the root itself exposed again as vwpopwindow. bind searches eleven child ids in order
 * and throws on the first absent one; the twelfth field needs no search because it is the root.
 * Both inflate overloads end in bind, so every instance carries all twelve views.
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

public final class JobVehicleWeighmentviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout TBLWEIGHMENT;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button closeweighment;

  @NonNull
  public final LinearLayout lnpopupbottom;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final LinearLayout louttop2;

  @NonNull
  public final LinearLayout louttop3;

  /**
   * louttop4 is typed as ScrollView although it shares the louttop prefix with three LinearLayout
   * fields; bind casts by this declared type.
   */
  @NonNull
  public final ScrollView louttop4;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtvehno;

  /**
   * vwpopwindow holds the same object as rootView, so getRoot() and vwpopwindow return the same
   * view.
   */
  @NonNull
  public final RelativeLayout vwpopwindow;

  private JobVehicleWeighmentviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout TBLWEIGHMENT, @NonNull Button btnDisplay,
      @NonNull Button closeweighment, @NonNull LinearLayout lnpopupbottom,
      @NonNull LinearLayout louttop, @NonNull LinearLayout louttop2,
      @NonNull LinearLayout louttop3, @NonNull ScrollView louttop4, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear, @NonNull TextView txtvehno,
      @NonNull RelativeLayout vwpopwindow) {
    this.rootView = rootView;
    this.TBLWEIGHMENT = TBLWEIGHMENT;
    this.btnDisplay = btnDisplay;
    this.closeweighment = closeweighment;
    this.lnpopupbottom = lnpopupbottom;
    this.louttop = louttop;
    this.louttop2 = louttop2;
    this.louttop3 = louttop3;
    this.louttop4 = louttop4;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtvehno = txtvehno;
    this.vwpopwindow = vwpopwindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVehicleWeighmentviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVehicleWeighmentviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent. Attaching happens
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.job_vehicle_weighmentview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVehicleWeighmentviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first. If, say, spnrYear is missing, the nine lookups before it
    // succeed, txtvehno is never searched, and the message names spnrYear.
    missingId: {
      id = R.id.TBLWEIGHMENT;
      TableLayout TBLWEIGHMENT = ViewBindings.findChildViewById(rootView, id);
      if (TBLWEIGHMENT == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.closeweighment;
      Button closeweighment = ViewBindings.findChildViewById(rootView, id);
      if (closeweighment == null) {
        break missingId;
      }

      id = R.id.lnpopupbottom;
      LinearLayout lnpopupbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnpopupbottom == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.louttop2;
      LinearLayout louttop2 = ViewBindings.findChildViewById(rootView, id);
      if (louttop2 == null) {
        break missingId;
      }

      id = R.id.louttop3;
      LinearLayout louttop3 = ViewBindings.findChildViewById(rootView, id);
      if (louttop3 == null) {
        break missingId;
      }

      id = R.id.louttop4;
      ScrollView louttop4 = ViewBindings.findChildViewById(rootView, id);
      if (louttop4 == null) {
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

      id = R.id.txtvehno;
      TextView txtvehno = ViewBindings.findChildViewById(rootView, id);
      if (txtvehno == null) {
        break missingId;
      }

      // The root is bound by a cast instead of a lookup, so vwpopwindow can never cause the
      // missing-id error; a root that is not a RelativeLayout throws ClassCastException here
      // instead.
      RelativeLayout vwpopwindow = (RelativeLayout) rootView;

      return new JobVehicleWeighmentviewBinding((RelativeLayout) rootView, TBLWEIGHMENT, btnDisplay,
          closeweighment, lnpopupbottom, louttop, louttop2, louttop3, louttop4, spnrMonth, spnrYear,
          txtvehno, vwpopwindow);
    }
    // Only reached through a break, with id holding the lookup that returned null; the name comes
    // from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
