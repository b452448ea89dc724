/*
 * Holds typed references to the views of the temp_vehicledoubledriver layout: two Buttons, two
 * EditTexts, two AutoCompleteTextViews, a Spinner and a TextView under a LinearLayout root. Both
 * inflate overloads build the view tree and pass it to bind. bind finds the eight children by id
 * in declaration order and returns a binding only when every one is present. Code holding the
 * binding reads the public fields directly and shows the view from getRoot.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TempVehicledoubledriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final EditText edtmessage;

  /**
   * bind's generic lookup infers this field type, so the view with id edtvehno must be an
   * AutoCompleteTextView or the assignment throws ClassCastException; the same holds for every
   * field against its own id.
   */
  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final Spinner spnrLockType;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtmodel;

  /**
   * Private, so instances come only through bind, which has already checked that every argument is
   * non-null.
   */
  private TempVehicledoubledriverBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllow,
      @NonNull Button btnShowDetails, @NonNull EditText edtmessage,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull Spinner spnrLockType, @NonNull AutoCompleteTextView txtBranch,
      @NonNull TextView txtmodel) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnShowDetails = btnShowDetails;
    this.edtmessage = edtmessage;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.spnrLockType = spnrLockType;
    this.txtBranch = txtBranch;
    this.txtmodel = txtmodel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempVehicledoubledriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempVehicledoubledriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params; the manual
    // addView below then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.temp_vehicledoubledriver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempVehicledoubledriverBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it still holds the id that failed and the
    // message below can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported; e.g. with btnAllow and txtmodel both absent, the exception names btnAllow.
      id = R.id.btnAllow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.edtmessage;
      EditText edtmessage = ViewBindings.findChildViewById(rootView, id);
      if (edtmessage == null) {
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

      id = R.id.spnrLockType;
      Spinner spnrLockType = ViewBindings.findChildViewById(rootView, id);
      if (spnrLockType == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtmodel;
      TextView txtmodel = ViewBindings.findChildViewById(rootView, id);
      if (txtmodel == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TempVehicledoubledriverBinding((LinearLayout) rootView, btnAllow, btnShowDetails,
          edtmessage, edtvehno, edtvehsearch, spnrLockType, txtBranch, txtmodel);
    }
    // getResourceName converts the failing int id into its package:type/name form so the exception
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
