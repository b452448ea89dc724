/*
 * Turns the tpt_tonnage_all layout into a typed holder rooted at a LinearLayout, with a details
 * table, a show-details button, a report Spinner and two nested LinearLayouts. Both inflate
 * overloads end in bind. bind resolves the five children in order and throws naming the first
 * missing one, so a returned holder has all fields set.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptTonnageAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDETAILS;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final Spinner spnrReptOn;

  private TptTonnageAllBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLDETAILS,
      @NonNull Button btnShowDetails, @NonNull LinearLayout louttop, @NonNull LinearLayout louttop1,
      @NonNull Spinner spnrReptOn) {
    this.rootView = rootView;
    this.TBLDETAILS = TBLDETAILS;
    this.btnShowDetails = btnShowDetails;
    this.louttop = louttop;
    this.louttop1 = louttop1;
    this.spnrReptOn = spnrReptOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptTonnageAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptTonnageAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent contributes only layout params. The addView below attaches at
    // most once and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tpt_tonnage_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptTonnageAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step writes id first. For example, with btnShowDetails absent, the break leaves id at
      // R.id.btnShowDetails and the three later lookups are skipped.
      id = R.id.TBLDETAILS;
      TableLayout TBLDETAILS = ViewBindings.findChildViewById(rootView, id);
      if (TBLDETAILS == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.spnrReptOn;
      Spinner spnrReptOn = ViewBindings.findChildViewById(rootView, id);
      if (spnrReptOn == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new TptTonnageAllBinding((LinearLayout) rootView, TBLDETAILS, btnShowDetails, louttop,
          louttop1, spnrReptOn);
    }
    // Resolves the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
