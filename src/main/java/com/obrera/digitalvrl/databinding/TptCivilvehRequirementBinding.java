/*
 * Binds the tpt_civilveh_requirement layout. Under a LinearLayout root sit two buttons, two edit
 * texts, a details container, a radio group and two auto-complete fields. Inflation and binding
 * are separate steps: inflate builds the tree from the layout resource and then calls bind, while
 * bind alone can wrap a tree that was inflated elsewhere. bind checks the eight children one after
 * another and either returns a binding whose fields are all set or throws, so no partly filled
 * binding can exist.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptCivilvehRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendRequest;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final EditText edtCapacity;

  @NonNull
  public final EditText edtdate;

  @NonNull
  public final LinearLayout loutDetails;

  /**
   * Only the group is bound; its individual radio buttons are reached through this field, for
   * example with getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup rgpcvltype;

  @NonNull
  public final AutoCompleteTextView txtFTPT;

  @NonNull
  public final AutoCompleteTextView txtTCity;

  private TptCivilvehRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendRequest, @NonNull Button btnShowDetails, @NonNull EditText edtCapacity,
      @NonNull EditText edtdate, @NonNull LinearLayout loutDetails, @NonNull RadioGroup rgpcvltype,
      @NonNull AutoCompleteTextView txtFTPT, @NonNull AutoCompleteTextView txtTCity) {
    this.rootView = rootView;
    this.btnSendRequest = btnSendRequest;
    this.btnShowDetails = btnShowDetails;
    this.edtCapacity = edtCapacity;
    this.edtdate = edtdate;
    this.loutDetails = loutDetails;
    this.rgpcvltype = rgpcvltype;
    this.txtFTPT = txtFTPT;
    this.txtTCity = txtTCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptCivilvehRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptCivilvehRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still given to the inflater so that layout attributes on the root resolve against
    // it, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.tpt_civilveh_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptCivilvehRequirementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when the block is left early, id still holds the
      // ID that failed.
      id = R.id.btnSendRequest;
      Button btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.edtCapacity;
      EditText edtCapacity = ViewBindings.findChildViewById(rootView, id);
      if (edtCapacity == null) {
        break missingId;
      }

      id = R.id.edtdate;
      EditText edtdate = ViewBindings.findChildViewById(rootView, id);
      if (edtdate == null) {
        break missingId;
      }

      id = R.id.loutDetails;
      LinearLayout loutDetails = ViewBindings.findChildViewById(rootView, id);
      if (loutDetails == null) {
        break missingId;
      }

      id = R.id.rgpcvltype;
      RadioGroup rgpcvltype = ViewBindings.findChildViewById(rootView, id);
      if (rgpcvltype == null) {
        break missingId;
      }

      id = R.id.txtFTPT;
      AutoCompleteTextView txtFTPT = ViewBindings.findChildViewById(rootView, id);
      if (txtFTPT == null) {
        break missingId;
      }

      id = R.id.txtTCity;
      AutoCompleteTextView txtTCity = ViewBindings.findChildViewById(rootView, id);
      if (txtTCity == null) {
        break missingId;
      }

      // All eight checks have passed at this point; the cast to LinearLayout is the one remaining
      // step that can fail.
      return new TptCivilvehRequirementBinding((LinearLayout) rootView, btnSendRequest,
          btnShowDetails, edtCapacity, edtdate, loutDetails, rgpcvltype, txtFTPT, txtTCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, bind never returns null. A caller either gets a complete binding or
    // this exception carrying the missing ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
