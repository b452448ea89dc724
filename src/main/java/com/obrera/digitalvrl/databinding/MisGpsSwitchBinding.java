/*
 * Wraps the views of the mis_gps_switch layout in typed fields. Both inflate overloads build the
 * view tree and pass its root to bind, which resolves the eight required children by resource id
 * in a fixed order. If one is not found, bind throws a NullPointerException naming the first such
 * id; otherwise it hands every view to the private constructor. The object keeps only these final
 * references.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MisGpsSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLGPSSWITCH;

  @NonNull
  public final Button btngetStatus;

  @NonNull
  public final CheckBox chckgpsoff;

  @NonNull
  public final CheckBox chckgpson;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final LinearLayout top2lout;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so instances come only from bind, which has already checked each argument is
   * non-null; the constructor stores them without checks of its own.
   */
  private MisGpsSwitchBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLGPSSWITCH,
      @NonNull Button btngetStatus, @NonNull CheckBox chckgpsoff, @NonNull CheckBox chckgpson,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull LinearLayout top2lout, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.TBLGPSSWITCH = TBLGPSSWITCH;
    this.btngetStatus = btngetStatus;
    this.chckgpsoff = chckgpsoff;
    this.chckgpson = chckgpson;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.top2lout = top2lout;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisGpsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisGpsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent.
    // The parent, if any, only supplies layout parameters, and attaching is done below with
    // addView.
    View root = inflater.inflate(R.layout.mis_gps_switch, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisGpsSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Example: if TBLGPSSWITCH and btngetStatus are found but chckgpsoff is not, the block is left
    // with id equal to R.id.chckgpsoff and the five later lookups never run.
    missingId: {
      id = R.id.TBLGPSSWITCH;
      TableLayout TBLGPSSWITCH = ViewBindings.findChildViewById(rootView, id);
      if (TBLGPSSWITCH == null) {
        break missingId;
      }

      id = R.id.btngetStatus;
      Button btngetStatus = ViewBindings.findChildViewById(rootView, id);
      if (btngetStatus == null) {
        break missingId;
      }

      id = R.id.chckgpsoff;
      CheckBox chckgpsoff = ViewBindings.findChildViewById(rootView, id);
      if (chckgpsoff == null) {
        break missingId;
      }

      id = R.id.chckgpson;
      CheckBox chckgpson = ViewBindings.findChildViewById(rootView, id);
      if (chckgpson == null) {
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

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new MisGpsSwitchBinding((LinearLayout) rootView, TBLGPSSWITCH, btngetStatus,
          chckgpsoff, chckgpson, edtvehno, edtvehsearch, top2lout, txtHeader);
    }
    // getResourceName converts the int id to its package:type/entry form, so the message for the
    // example above ends in id/chckgpsoff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
