/*
 * Binds the sma_toll_charges layout and returns an object with its LinearLayout root and seven
 * required views: a TableLayout, a Button, an AutoCompleteTextView, an EditText and three
 * TextViews. Both inflate overloads funnel into bind. bind resolves each id beneath the root in
 * turn and constructs the object only after every lookup has returned a view. A missing id ends
 * the process with a NullPointerException that carries that id's resource name, so a partly bound
 * object never exists.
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

public final class SmaTollChargesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLTollCharges;

  @NonNull
  public final Button btnDSP;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final TextView tvVehHead;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtModel;

  private SmaTollChargesBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTollCharges, @NonNull Button btnDSP,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull TextView tvVehHead, @NonNull TextView txtMessage, @NonNull TextView txtModel) {
    this.rootView = rootView;
    this.TBLTollCharges = TBLTollCharges;
    this.btnDSP = btnDSP;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.tvVehHead = tvVehHead;
    this.txtMessage = txtMessage;
    this.txtModel = txtModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaTollChargesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaTollChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attaching waits for addView below. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sma_toll_charges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from sma_toll_charges whose root is a LinearLayout.
   */
  @NonNull
  public static SmaTollChargesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is stored before each search so that a break leaves it naming the view that was not
    // found. Example: if txtModel alone is missing, all six earlier lookups succeed and id ends as
    // R.id.txtModel.
    missingId: {
      id = R.id.TBLTollCharges;
      TableLayout TBLTollCharges = ViewBindings.findChildViewById(rootView, id);
      if (TBLTollCharges == null) {
        break missingId;
      }

      id = R.id.btnDSP;
      Button btnDSP = ViewBindings.findChildViewById(rootView, id);
      if (btnDSP == null) {
        break missingId;
      }

      // The result is cast to the local's declared type. If edtvehno were some other kind of view,
      // the assignment would throw ClassCastException rather than return null.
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

      id = R.id.tvVehHead;
      TextView tvVehHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVehHead == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // children have been found.
      return new SmaTollChargesBinding((LinearLayout) rootView, TBLTollCharges, btnDSP, edtvehno,
          edtvehsearch, tvVehHead, txtMessage, txtModel);
    }
    // Reached only through a break. The stored id becomes its resource name, such as one ending in
    // ":id/txtModel", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
