/*
 * Binds the vts_vehicletimecard layout to typed references for a table, two buttons, two text
 * inputs, an inner LinearLayout and three labels. Both inflate overloads inflate the layout and
 * then call bind, which can also wrap a root inflated elsewhere. bind looks up the nine children
 * in a fixed order and throws for the first one absent. The holder is created only when all nine
 * are found, so a caller never sees a null field.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

/**
 * The constructor is private, so only bind can create an instance, and each field is assigned
 * once.
 */
public final class VtsVehicletimecardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id TBL_TIMECARD, so the field name and the layout id differ by an
   * underscore.
   */
  @NonNull
  public final TableLayout TBLTIMECARD;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnHaltDetails;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final LinearLayout top2lout;

  @NonNull
  public final TextView txtfrmdt;

  @NonNull
  public final TextView txttodt;

  @NonNull
  public final TextView txtvehmake;

  private VtsVehicletimecardBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLTIMECARD,
      @NonNull Button btnDetails, @NonNull Button btnHaltDetails,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull LinearLayout top2lout, @NonNull TextView txtfrmdt, @NonNull TextView txttodt,
      @NonNull TextView txtvehmake) {
    this.rootView = rootView;
    this.TBLTIMECARD = TBLTIMECARD;
    this.btnDetails = btnDetails;
    this.btnHaltDetails = btnHaltDetails;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.top2lout = top2lout;
    this.txtfrmdt = txtfrmdt;
    this.txttodt = txttodt;
    this.txtvehmake = txtvehmake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVehicletimecardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVehicletimecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute the root's layout params; attaching stays with
    // the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.vts_vehicletimecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVehicletimecardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break out of this block means a lookup failed, and id then names that lookup; success
    // returns from inside.
    missingId: {
      // The id looked up here is TBL_TIMECARD, so a layout that instead uses the id TBLTIMECARD
      // will fail this lookup.
      id = R.id.TBL_TIMECARD;
      TableLayout TBLTIMECARD = ViewBindings.findChildViewById(rootView, id);
      if (TBLTIMECARD == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnHaltDetails;
      Button btnHaltDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnHaltDetails == null) {
        break missingId;
      }

      id = R.id.edtvehno;
      AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.edtvehsearch;
      EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtvehsearch == null) {
        break missingId;
      }

      id = R.id.top2lout;
      LinearLayout top2lout = ViewBindings.findChildViewById(rootView, id);
      if (top2lout == null) {
        break missingId;
      }

      id = R.id.txtfrmdt;
      TextView txtfrmdt = ViewBindings.findChildViewById(rootView, id);
      if (txtfrmdt == null) {
        break missingId;
      }

      id = R.id.txttodt;
      TextView txttodt = ViewBindings.findChildViewById(rootView, id);
      if (txttodt == null) {
        break missingId;
      }

      id = R.id.txtvehmake;
      TextView txtvehmake = ViewBindings.findChildViewById(rootView, id);
      if (txtvehmake == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast still throws ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new VtsVehicletimecardBinding((LinearLayout) rootView, TBLTIMECARD, btnDetails,
          btnHaltDetails, edtvehno, edtvehsearch, top2lout, txtfrmdt, txttodt, txtvehmake);
    }
    // For example, an absent table makes id equal R.id.TBL_TIMECARD, so the message ends in
    // com.obrera.digitalvrl:id/TBL_TIMECARD and not the field name TBLTIMECARD.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
