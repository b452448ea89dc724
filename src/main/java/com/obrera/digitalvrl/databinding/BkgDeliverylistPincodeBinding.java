/*
 * Binds the bkg_deliverylist_pincode layout's table, show button and branch auto-complete field
 * under a LinearLayout root. Both inflate overloads route into bind, which resolves the three
 * views by ID and throws on the first one that is missing.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class BkgDeliverylistPincodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as TBLPINCODELIST but looked up by the resource ID TBL_PINCODELIST, so error messages
   * use the underscored name.
   */
  @NonNull
  public final TableLayout TBLPINCODELIST;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  private BkgDeliverylistPincodeBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLPINCODELIST, @NonNull Button btnShow,
      @NonNull AutoCompleteTextView txtBranch) {
    this.rootView = rootView;
    this.TBLPINCODELIST = TBLPINCODELIST;
    this.btnShow = btnShow;
    this.txtBranch = txtBranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BkgDeliverylistPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, because inflation itself never
   * attaches the root.
   */
  @NonNull
  public static BkgDeliverylistPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bkg_deliverylist_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkgDeliverylistPincodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.TBL_PINCODELIST;
      TableLayout TBLPINCODELIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLPINCODELIST == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new BkgDeliverylistPincodeBinding((LinearLayout) rootView, TBLPINCODELIST, btnShow,
          txtBranch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
