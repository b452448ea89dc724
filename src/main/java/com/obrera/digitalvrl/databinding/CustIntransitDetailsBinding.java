/*
 * Binds the cust_intransit_details layout, rooted at a LinearLayout, to six required views: a
 * TableLayout with id TBLINTRANSIT, a Button, two Spinners and two TextViews. Either inflate
 * overload produces the tree and passes it to bind. bind checks the ids in order and returns a
 * binding with every field non-null, or throws a NullPointerException naming the first missing id.
 * Its field set mirrors CustDeliverydetailsBinding apart from the table and the layout it
 * inflates.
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
public final class CustIntransitDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLINTRANSIT;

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
   * Private and store-only; the only caller is bind, once all six lookups have succeeded.
   */
  private CustIntransitDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLINTRANSIT, @NonNull Button btnDisplay, @NonNull TextView partyName,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.TBLINTRANSIT = TBLINTRANSIT;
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
  public static CustIntransitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustIntransitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is a separate addView call, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.cust_intransit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustIntransitDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, below the root only, so a tree missing both the table and a later view
      // reports TBLINTRANSIT.
      id = R.id.TBLINTRANSIT;
      TableLayout TBLINTRANSIT = ViewBindings.findChildViewById(rootView, id);
      if (TBLINTRANSIT == null) {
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

      // Reached only if no lookup returned null; the cast requires the root view to be a
      // LinearLayout.
      return new CustIntransitDetailsBinding((LinearLayout) rootView, TBLINTRANSIT, btnDisplay,
          partyName, spnrMonth, spnrYear, txtHeader);
    }
    // Example: if btnDisplay is absent, the check after the table stops with id equal to
    // R.id.btnDisplay, and the message carries that resource name; partyName and the remaining
    // views are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
