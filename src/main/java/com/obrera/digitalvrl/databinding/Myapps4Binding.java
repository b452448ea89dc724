/*
 * Gives typed access to the views of the myapps4 layout, among them a PieChart, two RadioGroups
 * and two Spinners. inflate builds the layout and passes its root to bind. bind resolves each
 * required child id in order and either returns one instance holding all of them or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.obrera.digitalvrl.R;

public final class Myapps4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDisplayChart;

  @NonNull
  public final PieChart chrtGP;

  /**
   * Set by bind to the root view itself rather than to a looked-up child, so lnlmiddle3 and
   * getRoot() are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout lnlmiddle3;

  @NonNull
  public final LinearLayout loutMonthwise;

  @NonNull
  public final LinearLayout louttop2;

  @NonNull
  public final RadioGroup rgRPTType;

  @NonNull
  public final RadioGroup rgSegment;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView toptext;

  private Myapps4Binding(@NonNull RelativeLayout rootView, @NonNull Button btnDisplayChart,
      @NonNull PieChart chrtGP, @NonNull RelativeLayout lnlmiddle3,
      @NonNull LinearLayout loutMonthwise, @NonNull LinearLayout louttop2,
      @NonNull RadioGroup rgRPTType, @NonNull RadioGroup rgSegment, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear, @NonNull TextView toptext) {
    this.rootView = rootView;
    this.btnDisplayChart = btnDisplayChart;
    this.chrtGP = chrtGP;
    this.lnlmiddle3 = lnlmiddle3;
    this.loutMonthwise = loutMonthwise;
    this.louttop2 = louttop2;
    this.rgRPTType = rgRPTType;
    this.rgSegment = rgSegment;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.toptext = toptext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Myapps4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only as a source of layout params, then attaches with addView if
   * asked; attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static Myapps4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.myapps4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Myapps4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so after a break it holds the id that came back null. For
    // example, with btnDisplayChart present and chrtGP absent, the message names chrtGP and the
    // remaining seven lookups never run.
    missingId: {
      id = R.id.btnDisplayChart;
      Button btnDisplayChart = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayChart == null) {
        break missingId;
      }

      id = R.id.chrtGP;
      PieChart chrtGP = ViewBindings.findChildViewById(rootView, id);
      if (chrtGP == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a RelativeLayout throws ClassCastException here,
      // after btnDisplayChart and chrtGP have already been found.
      RelativeLayout lnlmiddle3 = (RelativeLayout) rootView;

      id = R.id.loutMonthwise;
      LinearLayout loutMonthwise = ViewBindings.findChildViewById(rootView, id);
      if (loutMonthwise == null) {
        break missingId;
      }

      id = R.id.louttop2;
      LinearLayout louttop2 = ViewBindings.findChildViewById(rootView, id);
      if (louttop2 == null) {
        break missingId;
      }

      id = R.id.rgRPTType;
      RadioGroup rgRPTType = ViewBindings.findChildViewById(rootView, id);
      if (rgRPTType == null) {
        break missingId;
      }

      id = R.id.rgSegment;
      RadioGroup rgSegment = ViewBindings.findChildViewById(rootView, id);
      if (rgSegment == null) {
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

      id = R.id.toptext;
      TextView toptext = ViewBindings.findChildViewById(rootView, id);
      if (toptext == null) {
        break missingId;
      }

      // All nine child lookups succeeded, so every field is non-null; the same root object fills
      // both rootView and lnlmiddle3.
      return new Myapps4Binding((RelativeLayout) rootView, btnDisplayChart, chrtGP, lnlmiddle3,
          loutMonthwise, louttop2, rgRPTType, rgSegment, spnrMonth, spnrYear, toptext);
    }
    // Converts the failing id to its resource name for the message, for example a name ending in
    // id/spnrYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
