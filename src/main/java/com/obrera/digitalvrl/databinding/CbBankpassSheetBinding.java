/*
 * Binds the cb_bankpass_sheet layout, giving callers a Button, a nested LinearLayout, a
 * RadioGroup, a Spinner and a TextView without manual findViewById calls. Both inflate overloads
 * create the tree and pass it to bind. bind either finds all five views and builds the holder, or
 * throws an exception naming the one it could not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class CbBankpassSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShow;

  /**
   * Found by id below the root, so it is a different LinearLayout object from rootView.
   */
  @NonNull
  public final LinearLayout loutdetails;

  @NonNull
  public final RadioGroup rgpRange;

  @NonNull
  public final Spinner spnrBankname;

  @NonNull
  public final TextView txtdate;

  private CbBankpassSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnShow,
      @NonNull LinearLayout loutdetails, @NonNull RadioGroup rgpRange,
      @NonNull Spinner spnrBankname, @NonNull TextView txtdate) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.loutdetails = loutdetails;
    this.rgpRange = rgpRange;
    this.spnrBankname = spnrBankname;
    this.txtdate = txtdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbBankpassSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbBankpassSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. With true the parent
    // would come back, and bind's lookups would start from it.
    View root = inflater.inflate(R.layout.cb_bankpass_sheet, parent, false);
    // The caller must supply a parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbBankpassSheetBinding bind(@NonNull View rootView) {
    int id;
    // The first failing lookup breaks out with id set to that view's resource id, which the code
    // after the block turns into a name.
    missingId: {
      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.loutdetails;
      LinearLayout loutdetails = ViewBindings.findChildViewById(rootView, id);
      if (loutdetails == null) {
        break missingId;
      }

      id = R.id.rgpRange;
      RadioGroup rgpRange = ViewBindings.findChildViewById(rootView, id);
      if (rgpRange == null) {
        break missingId;
      }

      id = R.id.spnrBankname;
      Spinner spnrBankname = ViewBindings.findChildViewById(rootView, id);
      if (spnrBankname == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new CbBankpassSheetBinding((LinearLayout) rootView, btnShow, loutdetails, rgpRange,
          spnrBankname, txtdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
