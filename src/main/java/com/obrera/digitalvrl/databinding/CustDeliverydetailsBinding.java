/*
 * Binds the cust_deliverydetails layout, rooted at a LinearLayout, to six required views: a
 * TableLayout, a Button, two Spinners and two TextViews. inflate builds the tree and forwards it
 * to bind, which checks the ids one by one. bind returns a binding whose fields are all non-null,
 * or throws naming the first id it could not find. Its fields and lookups match those of
 * CustIntransitDetailsBinding, except that the table here has id TBLDELIVERY and comes from a
 * different layout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

@SuppressWarnings("AndroidJdkLibsChecker")
public final class CustDeliverydetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDELIVERY;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final TextView partyName;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private and store-only; the only caller is bind, after every argument has passed its null
   * check.
   */
  private CustDeliverydetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDELIVERY, @NonNull Button btnDisplay, @NonNull TextView partyName,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.TBLDELIVERY = TBLDELIVERY;
    this.btnDisplay = btnDisplay;
    this.partyName = partyName;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustDeliverydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustDeliverydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. If attachToParent is true with a null parent,
    // addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.cust_deliverydetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustDeliverydetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when several views are missing, including the table, the message names
      // TBLDELIVERY.
      id = R.id.TBLDELIVERY;
      TableLayout TBLDELIVERY = ViewBindings.findChildViewById(rootView, id);
      if (TBLDELIVERY == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.partyName;
      TextView partyName = ViewBindings.findChildViewById(rootView, id);
      if (partyName == null) {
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

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the found views are passed to the constructor in
      // lookup order.
      return new CustDeliverydetailsBinding((LinearLayout) rootView, TBLDELIVERY, btnDisplay,
          partyName, spnrMonth, spnrYear, txtHeader);
    }
    // Example: a layout lacking spnrYear passes the first four checks, leaves id at R.id.spnrYear
    // and throws with that id's resource name, and txtHeader is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
