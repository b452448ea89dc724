/*
 * Binds the fragment_holine_clearedgoods layout: a RadioGroup, a TableLayout, a button and two
 * Spinners under a LinearLayout root. inflate creates the layout and passes it to bind. bind looks
 * up the five ids in order and constructs the binding only when all are present; otherwise it
 * throws NullPointerException naming the first absent id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class FragmentHolineClearedgoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGP;

  /**
   * Field names follow the ids with underscores removed, so R.id.TBL_CLEAREDGOODS maps to
   * TBLCLEAREDGOODS; uppercase ids such as RGP stay uppercase.
   */
  @NonNull
  public final TableLayout TBLCLEAREDGOODS;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private FragmentHolineClearedgoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup RGP, @NonNull TableLayout TBLCLEAREDGOODS,
      @NonNull Button btnShowDetails, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.RGP = RGP;
    this.TBLCLEAREDGOODS = TBLCLEAREDGOODS;
    this.btnShowDetails = btnShowDetails;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolineClearedgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolineClearedgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attachment is done by the addView
    // call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_holine_clearedgoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolineClearedgoodsBinding bind(@NonNull View rootView) {
    int id;
    // If RGP and TBL_CLEAREDGOODS resolve but btnShowDetails does not, the break leaves id set to
    // R.id.btnShowDetails and the two spinner lookups never run.
    missingId: {
      id = R.id.RGP;
      RadioGroup RGP = ViewBindings.findChildViewById(rootView, id);
      if (RGP == null) {
        break missingId;
      }

      id = R.id.TBL_CLEAREDGOODS;
      TableLayout TBLCLEAREDGOODS = ViewBindings.findChildViewById(rootView, id);
      if (TBLCLEAREDGOODS == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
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

      // The cast assumes the layout root is a LinearLayout; another root class raises
      // ClassCastException here.
      return new FragmentHolineClearedgoodsBinding((LinearLayout) rootView, RGP, TBLCLEAREDGOODS,
          btnShowDetails, spnrMonth, spnrYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
