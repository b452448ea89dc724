/*
 * Binds the cust_bookingdetails layout to typed, non-null fields: a table, a display button, two
 * spinners and two labels. The inflate overloads produce the view hierarchy and send it through
 * bind. bind looks up each id in order and builds the binding only when all six are found;
 * otherwise it throws naming the first one missing.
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

public final class CustBookingdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLBOOKINGS;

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

  private CustBookingdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLBOOKINGS, @NonNull Button btnDisplay, @NonNull TextView partyName,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.TBLBOOKINGS = TBLBOOKINGS;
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
  public static CustBookingdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustBookingdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cust_bookingdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustBookingdetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup, so after a break it holds the failed one; a layout lacking
    // partyName reports partyName even if later views such as txtHeader are also absent.
    missingId: {
      id = R.id.TBLBOOKINGS;
      TableLayout TBLBOOKINGS = ViewBindings.findChildViewById(rootView, id);
      if (TBLBOOKINGS == null) {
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

      // All lookups succeeded, but rootView must still be a LinearLayout or the cast throws.
      return new CustBookingdetailsBinding((LinearLayout) rootView, TBLBOOKINGS, btnDisplay,
          partyName, spnrMonth, spnrYear, txtHeader);
    }
    // Maps the recorded id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
