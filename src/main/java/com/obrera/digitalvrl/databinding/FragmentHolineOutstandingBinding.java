/*
 * Binds the fragment_holine_outstanding layout to typed fields for its root LinearLayout, a
 * RadioGroup, a TableLayout and a Button. The inflate overloads funnel into bind, which resolves
 * the three children in order. bind either returns a holder with all of them or throws, so every
 * public field is non-null once an instance exists.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class FragmentHolineOutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGP;

  @NonNull
  public final TableLayout TBLOUTSTANDING;

  @NonNull
  public final Button btnShowDetails;

  private FragmentHolineOutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup RGP, @NonNull TableLayout TBLOUTSTANDING,
      @NonNull Button btnShowDetails) {
    this.rootView = rootView;
    this.RGP = RGP;
    this.TBLOUTSTANDING = TBLOUTSTANDING;
    this.btnShowDetails = btnShowDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolineOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolineOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_holine_outstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolineOutstandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.RGP;
      RadioGroup RGP = ViewBindings.findChildViewById(rootView, id);
      if (RGP == null) {
        break missingId;
      }

      // The resource id TBL_OUTSTANDING is held in the field TBLOUTSTANDING, without the
      // underscore.
      id = R.id.TBL_OUTSTANDING;
      TableLayout TBLOUTSTANDING = ViewBindings.findChildViewById(rootView, id);
      if (TBLOUTSTANDING == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      return new FragmentHolineOutstandingBinding((LinearLayout) rootView, RGP, TBLOUTSTANDING,
          btnShowDetails);
    }
    // Only the first missing view is reported because the lookups stop at the first break. If both
    // RGP and btnShowDetails are absent, the message names RGP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
