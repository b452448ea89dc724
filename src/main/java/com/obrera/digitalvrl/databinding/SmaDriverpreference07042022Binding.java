/*
 * Gives typed access to the eight required views of the sma_driverpreference_07042022 layout under
 * its LinearLayout root. inflate builds the tree, attaches it by hand if asked, and passes the
 * root to bind. bind looks up each id in field order and throws with the name of the first one
 * absent; if all are found, it builds an instance through the private constructor.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaDriverpreference07042022Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two fields are ViewGroups, TBLDRVPREF as a TableLayout and loutMyRoute as a LinearLayout; bind
   * checks TBLDRVPREF first because its uppercase name sorts before all the others.
   */
  @NonNull
  public final TableLayout TBLDRVPREF;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final LinearLayout loutMyRoute;

  @NonNull
  public final TextView txt1left;

  @NonNull
  public final TextView txtPageNo;

  @NonNull
  public final TextView txtVehNo;

  @NonNull
  public final TextView txtdrvname;

  /**
   * txttotpt is typed AutoCompleteTextView, so bind rejects a plain TextView with this id through
   * a ClassCastException, while the TextView fields accept any TextView subclass.
   */
  @NonNull
  public final AutoCompleteTextView txttotpt;

  /**
   * Parameter order must match the positional call in bind; the four TextView parameters could be
   * swapped there without a compile error.
   */
  private SmaDriverpreference07042022Binding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDRVPREF, @NonNull Button btnSaveDetails,
      @NonNull LinearLayout loutMyRoute, @NonNull TextView txt1left, @NonNull TextView txtPageNo,
      @NonNull TextView txtVehNo, @NonNull TextView txtdrvname,
      @NonNull AutoCompleteTextView txttotpt) {
    this.rootView = rootView;
    this.TBLDRVPREF = TBLDRVPREF;
    this.btnSaveDetails = btnSaveDetails;
    this.loutMyRoute = loutMyRoute;
    this.txt1left = txt1left;
    this.txtPageNo = txtPageNo;
    this.txtVehNo = txtVehNo;
    this.txtdrvname = txtdrvname;
    this.txttotpt = txttotpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaDriverpreference07042022Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaDriverpreference07042022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the LinearLayout root, not parent, is returned and later cast in
    // bind.
    View root = inflater.inflate(R.layout.sma_driverpreference_07042022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaDriverpreference07042022Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.TBLDRVPREF;
      TableLayout TBLDRVPREF = ViewBindings.findChildViewById(rootView, id);
      if (TBLDRVPREF == null) {
        break missingId;
      }

      id = R.id.btnSaveDetails;
      Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
        break missingId;
      }

      id = R.id.loutMyRoute;
      LinearLayout loutMyRoute = ViewBindings.findChildViewById(rootView, id);
      if (loutMyRoute == null) {
        break missingId;
      }

      id = R.id.txt1left;
      TextView txt1left = ViewBindings.findChildViewById(rootView, id);
      if (txt1left == null) {
        break missingId;
      }

      id = R.id.txtPageNo;
      TextView txtPageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNo == null) {
        break missingId;
      }

      id = R.id.txtVehNo;
      TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehNo == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      // Last lookup; if any earlier id is missing, this one is never reached, so each call reports
      // at most one missing id.
      id = R.id.txttotpt;
      AutoCompleteTextView txttotpt = ViewBindings.findChildViewById(rootView, id);
      if (txttotpt == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout only here means a root of another type fails after all
      // eight children were found.
      return new SmaDriverpreference07042022Binding((LinearLayout) rootView, TBLDRVPREF,
          btnSaveDetails, loutMyRoute, txt1left, txtPageNo, txtVehNo, txtdrvname, txttotpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
