/*
 * Binds six views of the bkg_dly_customers layout under a LinearLayout root: a radio group, a
 * table, two buttons, a branch auto-complete field and a text view. Both inflate overloads lead to
 * bind. bind searches the root's descendants for each ID in turn and either builds the binding
 * from all six or throws naming the first absent one.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class BkgDlyCustomersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGBCustomer;

  @NonNull
  public final TableLayout TBLCUSTOMERS;

  @NonNull
  public final Button btnCustomer;

  @NonNull
  public final Button btnExportData;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtcusttype;

  /**
   * Private; every instance comes from bind, so each public field is non-null for the life of the
   * binding.
   */
  private BkgDlyCustomersBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGBCustomer,
      @NonNull TableLayout TBLCUSTOMERS, @NonNull Button btnCustomer,
      @NonNull Button btnExportData, @NonNull AutoCompleteTextView txtBranch,
      @NonNull TextView txtcusttype) {
    this.rootView = rootView;
    this.RGBCustomer = RGBCustomer;
    this.TBLCUSTOMERS = TBLCUSTOMERS;
    this.btnCustomer = btnCustomer;
    this.btnExportData = btnExportData;
    this.txtBranch = txtBranch;
    this.txtcusttype = txtcusttype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BkgDlyCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BkgDlyCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bkg_dly_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkgDlyCustomersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.RGBCustomer;
      RadioGroup RGBCustomer = ViewBindings.findChildViewById(rootView, id);
      if (RGBCustomer == null) {
        break missingId;
      }

      id = R.id.TBLCUSTOMERS;
      TableLayout TBLCUSTOMERS = ViewBindings.findChildViewById(rootView, id);
      if (TBLCUSTOMERS == null) {
        break missingId;
      }

      id = R.id.btnCustomer;
      Button btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btnExportData;
      Button btnExportData = ViewBindings.findChildViewById(rootView, id);
      if (btnExportData == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtcusttype;
      TextView txtcusttype = ViewBindings.findChildViewById(rootView, id);
      if (txtcusttype == null) {
        break missingId;
      }

      // Root must be a LinearLayout or the cast throws ClassCastException.
      return new BkgDlyCustomersBinding((LinearLayout) rootView, RGBCustomer, TBLCUSTOMERS,
          btnCustomer, btnExportData, txtBranch, txtcusttype);
    }
    // The message is the fixed prefix plus the full resource name from rootView's Resources.
    // getResourceName itself throws if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
