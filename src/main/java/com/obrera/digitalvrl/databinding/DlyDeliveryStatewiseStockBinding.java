/*
 * Binds the dly_delivery_statewise_stock layout: the TBLDELSTOCK table, the btnShowStock button,
 * the edtDays field, the lout1 container and the txtRecords TextView, all under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which looks the five children up in that
 * order and, once all are found, builds a binding holding them and the root. Any absent child
 * stops bind with a NullPointerException naming its id, so no binding is ever returned with a null
 * field.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class DlyDeliveryStatewiseStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDELSTOCK;

  @NonNull
  public final Button btnShowStock;

  /**
   * Only the EditText itself is kept; this binding never reads or checks its text, so any parsing
   * of what is typed is up to callers.
   */
  @NonNull
  public final EditText edtDays;

  @NonNull
  public final LinearLayout lout1;

  @NonNull
  public final TextView txtRecords;

  private DlyDeliveryStatewiseStockBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDELSTOCK, @NonNull Button btnShowStock, @NonNull EditText edtDays,
      @NonNull LinearLayout lout1, @NonNull TextView txtRecords) {
    this.rootView = rootView;
    this.TBLDELSTOCK = TBLDELSTOCK;
    this.btnShowStock = btnShowStock;
    this.edtDays = edtDays;
    this.lout1 = lout1;
    this.txtRecords = txtRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlyDeliveryStatewiseStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlyDeliveryStatewiseStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dly_delivery_statewise_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlyDeliveryStatewiseStockBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // If only txtRecords is missing, four lookups succeed, id ends as R.id.txtRecords, and the
    // error names it after all the earlier lookups have run.
    missingId: {
      id = R.id.TBLDELSTOCK;
      TableLayout TBLDELSTOCK = ViewBindings.findChildViewById(rootView, id);
      if (TBLDELSTOCK == null) {
        break missingId;
      }

      id = R.id.btnShowStock;
      Button btnShowStock = ViewBindings.findChildViewById(rootView, id);
      if (btnShowStock == null) {
        break missingId;
      }

      id = R.id.edtDays;
      EditText edtDays = ViewBindings.findChildViewById(rootView, id);
      if (edtDays == null) {
        break missingId;
      }

      id = R.id.lout1;
      LinearLayout lout1 = ViewBindings.findChildViewById(rootView, id);
      if (lout1 == null) {
        break missingId;
      }

      id = R.id.txtRecords;
      TextView txtRecords = ViewBindings.findChildViewById(rootView, id);
      if (txtRecords == null) {
        break missingId;
      }

      return new DlyDeliveryStatewiseStockBinding((LinearLayout) rootView, TBLDELSTOCK,
          btnShowStock, edtDays, lout1, txtRecords);
    }
    // The name is resolved only on failure, so a successful bind costs no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
