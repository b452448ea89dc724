/*
 * Binds the hub-wise cooling layout, a LinearLayout root, to a table, a details button, month and
 * year spinners and two text views. inflate builds the layout and passes its root to bind. bind
 * resolves the six children by id in a fixed order. The first id that finds no view stops the
 * lookup and throws a NullPointerException naming that resource.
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

public final class AcPartyHubwisecoolingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name drops the underscore from its resource id TBL_HUBCOOLING, so search the layout
   * for the underscored form.
   */
  @NonNull
  public final TableLayout TBLHUBCOOLING;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtAcPartyName;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so the only route to an instance is bind, which has checked each view.
   */
  private AcPartyHubwisecoolingBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLHUBCOOLING, @NonNull Button btnDetails,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear, @NonNull TextView txtAcPartyName,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.TBLHUBCOOLING = TBLHUBCOOLING;
    this.btnDetails = btnDetails;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtAcPartyName = txtAcPartyName;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPartyHubwisecoolingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPartyHubwisecoolingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_party_hubwisecooling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPartyHubwisecoolingBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.TBL_HUBCOOLING;
      TableLayout TBLHUBCOOLING = ViewBindings.findChildViewById(rootView, id);
      if (TBLHUBCOOLING == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      // Both spinners are required: a layout lacking either fails here, not later when a caller
      // reads the field.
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

      id = R.id.txtAcPartyName;
      TextView txtAcPartyName = ViewBindings.findChildViewById(rootView, id);
      if (txtAcPartyName == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new AcPartyHubwisecoolingBinding((LinearLayout) rootView, TBLHUBCOOLING, btnDetails,
          spnrMonth, spnrYear, txtAcPartyName, txtHeader);
    }
    // Reached only through a break; the message carries the full resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
