/*
 * Holds typed references to the root LinearLayout of tpt_priority_vehicles and to five views under
 * it: a table, a button, a nested LinearLayout and two auto-complete fields. The inflate overloads
 * build the tree and hand its root to bind. bind looks up each child by id and calls the private
 * constructor only when all five are found. If one is missing it throws, naming the first absent
 * id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptPriorityVehiclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLPRIORITY;

  @NonNull
  public final Button btnshowveh;

  /**
   * Found by id like the other children, so it is a separate view from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final AutoCompleteTextView txtarvdfrom;

  @NonNull
  public final AutoCompleteTextView txtdest;

  private TptPriorityVehiclesBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLPRIORITY, @NonNull Button btnshowveh, @NonNull LinearLayout louttop,
      @NonNull AutoCompleteTextView txtarvdfrom, @NonNull AutoCompleteTextView txtdest) {
    this.rootView = rootView;
    this.TBLPRIORITY = TBLPRIORITY;
    this.btnshowveh = btnshowveh;
    this.louttop = louttop;
    this.txtarvdfrom = txtarvdfrom;
    this.txtdest = txtdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptPriorityVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptPriorityVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's root for bind; the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.tpt_priority_vehicles, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptPriorityVehiclesBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    // Lookups stop at the first missing view in this order, with id still holding its value; e.g.
    // TBLPRIORITY and btnshowveh present but louttop absent gives R.id.louttop.
    missingId: {
      id = R.id.TBLPRIORITY;
      TableLayout TBLPRIORITY = ViewBindings.findChildViewById(rootView, id);
      if (TBLPRIORITY == null) {
        break missingId;
      }

      id = R.id.btnshowveh;
      Button btnshowveh = ViewBindings.findChildViewById(rootView, id);
      if (btnshowveh == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.txtarvdfrom;
      AutoCompleteTextView txtarvdfrom = ViewBindings.findChildViewById(rootView, id);
      if (txtarvdfrom == null) {
        break missingId;
      }

      id = R.id.txtdest;
      AutoCompleteTextView txtdest = ViewBindings.findChildViewById(rootView, id);
      if (txtdest == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // passed.
      return new TptPriorityVehiclesBinding((LinearLayout) rootView, TBLPRIORITY, btnshowveh,
          louttop, txtarvdfrom, txtdest);
    }
    // Converts the stored id to a package:id/entry name, e.g. one ending in id/louttop, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
