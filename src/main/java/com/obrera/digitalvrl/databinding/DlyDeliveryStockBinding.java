/*
 * Binds the views of the dly_delivery_stock layout to typed fields so callers can use them without
 * their own id lookups. Callers either inflate the layout through an inflate overload, both of
 * which end in bind, or hand an already inflated root to bind. bind looks up the seven child views
 * in a fixed order and builds an instance only when every one is found. Otherwise it throws,
 * naming the first id it could not find. The root must be a LinearLayout, because bind casts it to
 * one.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class DlyDeliveryStockBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowStock;

  @NonNull
  public final LinearLayout lout1;

  @NonNull
  public final LinearLayout loutdelstock;

  @NonNull
  public final RadioGroup rgpRMRK;

  @NonNull
  public final TextView txtBrCode;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtRecords;

  private DlyDeliveryStockBinding(@NonNull LinearLayout rootView, @NonNull Button btnShowStock,
      @NonNull LinearLayout lout1, @NonNull LinearLayout loutdelstock,
      @NonNull RadioGroup rgpRMRK, @NonNull TextView txtBrCode,
      @NonNull AutoCompleteTextView txtBranch, @NonNull TextView txtRecords) {
    this.rootView = rootView;
    this.btnShowStock = btnShowStock;
    this.lout1 = lout1;
    this.loutdelstock = loutdelstock;
    this.rgpRMRK = rgpRMRK;
    this.txtBrCode = txtBrCode;
    this.txtBranch = txtBranch;
    this.txtRecords = txtRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlyDeliveryStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlyDeliveryStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent, while inflate
    // returns the layout's own root, which is the view bind needs. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dly_delivery_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlyDeliveryStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the first missing view.
    int id;
    // A failed lookup breaks out of this block and skips the return. The throw below then sees id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.btnShowStock;
      Button btnShowStock = ViewBindings.findChildViewById(rootView, id);
      if (btnShowStock == null) {
        break missingId;
      }

      id = R.id.lout1;
      LinearLayout lout1 = ViewBindings.findChildViewById(rootView, id);
      if (lout1 == null) {
        break missingId;
      }

      id = R.id.loutdelstock;
      LinearLayout loutdelstock = ViewBindings.findChildViewById(rootView, id);
      if (loutdelstock == null) {
        break missingId;
      }

      id = R.id.rgpRMRK;
      RadioGroup rgpRMRK = ViewBindings.findChildViewById(rootView, id);
      if (rgpRMRK == null) {
        break missingId;
      }

      id = R.id.txtBrCode;
      TextView txtBrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBrCode == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtRecords;
      TextView txtRecords = ViewBindings.findChildViewById(rootView, id);
      if (txtRecords == null) {
        break missingId;
      }

      return new DlyDeliveryStockBinding((LinearLayout) rootView, btnShowStock, lout1, loutdelstock,
          rgpRMRK, txtBrCode, txtBranch, txtRecords);
    }
    // Turns the int id into a readable name of the form package:id/entry, for example ending
    // id/txtBranch when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
