/*
 * Holds typed references to the thirteen named views of the rep_move_emptyvehicle layout, whose
 * root is a LinearLayout. Callers get an instance from inflate, which builds the view tree from
 * the layout resource and passes it to bind, or by calling bind directly on a tree already
 * inflated elsewhere. bind resolves every view id in a fixed order and builds the object only once
 * all of them are found, so every public field is non-null for the life of the instance. The
 * instance keeps no other state, and getRoot hands back the tree so it can be shown or added to a
 * container.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * The constructor is private and the fields are final, so instances come only from bind and always
 * point at the same views.
 */
public final class RepMoveEmptyvehicleBinding implements ViewBinding {
  /**
   * This is the root of the tree passed to bind; bind casts it to LinearLayout instead of looking
   * it up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnSendRequest;

  @NonNull
  public final Button btnVehicleDetails;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final EditText edtdist;

  @NonNull
  public final TextView edtinat;

  @NonNull
  public final TextView edtintm;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final LinearLayout top2lout;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtVehMake;

  /**
   * Each argument has already been checked non-null by bind, so the constructor stores them
   * without further checks.
   */
  private RepMoveEmptyvehicleBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetails,
      @NonNull Button btnSendRequest, @NonNull Button btnVehicleDetails,
      @NonNull EditText edtReason, @NonNull EditText edtdist, @NonNull TextView edtinat,
      @NonNull TextView edtintm, @NonNull AutoCompleteTextView edtvehno,
      @NonNull EditText edtvehsearch, @NonNull LinearLayout top2lout,
      @NonNull AutoCompleteTextView txtBranch, @NonNull TextView txtEmpName,
      @NonNull TextView txtVehMake) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnSendRequest = btnSendRequest;
    this.btnVehicleDetails = btnVehicleDetails;
    this.edtReason = edtReason;
    this.edtdist = edtdist;
    this.edtinat = edtinat;
    this.edtintm = edtintm;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.top2lout = top2lout;
    this.txtBranch = txtBranch;
    this.txtEmpName = txtEmpName;
    this.txtVehMake = txtVehMake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepMoveEmptyvehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    // attachToParent must be false here because there is no container to add to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepMoveEmptyvehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams for the root. Attaching
    // is left false and done by the addView below, so the value passed to bind is always the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.rep_move_emptyvehicle, parent, false);
    // A null parent together with attachToParent true reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so it searches the same tree whether or not that tree has been
    // attached.
    return bind(root);
  }

  @NonNull
  public static RepMoveEmptyvehicleBinding bind(@NonNull View rootView) {
    // id always holds the id currently being resolved, so after a break the code below the block
    // knows which view was missing.
    int id;
    // Each lookup is guarded, and the first null breaks past the return to the throw, so later ids
    // are never queried and only one missing view is reported. For example, if edtdist is absent,
    // edtinat and the rest are not looked up and the message names edtdist.
    missingId: {
      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnSendRequest;
      Button btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.btnVehicleDetails;
      Button btnVehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicleDetails == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.edtdist;
      EditText edtdist = ViewBindings.findChildViewById(rootView, id);
      if (edtdist == null) {
        break missingId;
      }

      id = R.id.edtinat;
      TextView edtinat = ViewBindings.findChildViewById(rootView, id);
      if (edtinat == null) {
        break missingId;
      }

      id = R.id.edtintm;
      TextView edtintm = ViewBindings.findChildViewById(rootView, id);
      if (edtintm == null) {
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

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txtVehMake;
      TextView txtVehMake = ViewBindings.findChildViewById(rootView, id);
      if (txtVehMake == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root cast throws
      // ClassCastException instead of the missing-view exception if the layout root is some other
      // view class.
      return new RepMoveEmptyvehicleBinding((LinearLayout) rootView, btnDetails, btnSendRequest,
          btnVehicleDetails, edtReason, edtdist, edtinat, edtintm, edtvehno, edtvehsearch, top2lout,
          txtBranch, txtEmpName, txtVehMake);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // runs only after a break has left the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
