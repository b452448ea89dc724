/*
 * Binds the exe_hocardrate layout to ten typed view fields plus its LinearLayout root. inflate
 * builds the tree from R.layout.exe_hocardrate and optionally adds it to a parent, and bind then
 * finds each view by id beneath the root. bind returns a fully populated instance or throws
 * NullPointerException naming the first id that was absent. The binding only holds references;
 * reading the edit texts, the spinner selection or the radio group's checked button is left to the
 * caller.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeHocardrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDisplayRate;

  @NonNull
  public final EditText edtChWeight;

  @NonNull
  public final EditText edtFromBranch;

  @NonNull
  public final EditText edtToBranch;

  /**
   * Exposed as a whole group; the binding does not look up or expose its individual buttons.
   */
  @NonNull
  public final RadioGroup radBookMode;

  @NonNull
  public final Spinner spnrRateType;

  @NonNull
  public final TextView txtINDisc;

  @NonNull
  public final TextView txtINRate;

  @NonNull
  public final TextView txtOutDisc;

  @NonNull
  public final TextView txtOutRate;

  private ExeHocardrateBinding(@NonNull LinearLayout rootView, @NonNull Button btnDisplayRate,
      @NonNull EditText edtChWeight, @NonNull EditText edtFromBranch,
      @NonNull EditText edtToBranch, @NonNull RadioGroup radBookMode,
      @NonNull Spinner spnrRateType, @NonNull TextView txtINDisc, @NonNull TextView txtINRate,
      @NonNull TextView txtOutDisc, @NonNull TextView txtOutRate) {
    this.rootView = rootView;
    this.btnDisplayRate = btnDisplayRate;
    this.edtChWeight = edtChWeight;
    this.edtFromBranch = edtFromBranch;
    this.edtToBranch = edtToBranch;
    this.radBookMode = radBookMode;
    this.spnrRateType = spnrRateType;
    this.txtINDisc = txtINDisc;
    this.txtINRate = txtINRate;
    this.txtOutDisc = txtOutDisc;
    this.txtOutRate = txtOutRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height attributes are not
   * turned into LayoutParams. The container that later receives the root supplies them.
   */
  @NonNull
  public static ExeHocardrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeHocardrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exe_hocardrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeHocardrateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // The ten lookups run in field order. If edtToBranch and txtOutRate were both missing, only
      // edtToBranch would be reported, because the block is left at the first null.
      id = R.id.btnDisplayRate;
      Button btnDisplayRate = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayRate == null) {
        break missingId;
      }

      id = R.id.edtChWeight;
      EditText edtChWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtChWeight == null) {
        break missingId;
      }

      id = R.id.edtFromBranch;
      EditText edtFromBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtFromBranch == null) {
        break missingId;
      }

      id = R.id.edtToBranch;
      EditText edtToBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtToBranch == null) {
        break missingId;
      }

      id = R.id.radBookMode;
      RadioGroup radBookMode = ViewBindings.findChildViewById(rootView, id);
      if (radBookMode == null) {
        break missingId;
      }

      id = R.id.spnrRateType;
      Spinner spnrRateType = ViewBindings.findChildViewById(rootView, id);
      if (spnrRateType == null) {
        break missingId;
      }

      id = R.id.txtINDisc;
      TextView txtINDisc = ViewBindings.findChildViewById(rootView, id);
      if (txtINDisc == null) {
        break missingId;
      }

      id = R.id.txtINRate;
      TextView txtINRate = ViewBindings.findChildViewById(rootView, id);
      if (txtINRate == null) {
        break missingId;
      }

      id = R.id.txtOutDisc;
      TextView txtOutDisc = ViewBindings.findChildViewById(rootView, id);
      if (txtOutDisc == null) {
        break missingId;
      }

      id = R.id.txtOutRate;
      TextView txtOutRate = ViewBindings.findChildViewById(rootView, id);
      if (txtOutRate == null) {
        break missingId;
      }

      // Several parameters share a type, such as three EditTexts and four TextViews. The argument
      // order must match the constructor exactly, because a swap would still compile and bind the
      // wrong view to a field.
      return new ExeHocardrateBinding((LinearLayout) rootView, btnDisplayRate, edtChWeight,
          edtFromBranch, edtToBranch, radBookMode, spnrRateType, txtINDisc, txtINRate, txtOutDisc,
          txtOutRate);
    }
    // The message is built from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
