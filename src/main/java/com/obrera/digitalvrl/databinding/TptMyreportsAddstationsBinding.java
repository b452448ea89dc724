/*
 * Holds typed references to five required child views of the tpt_myreports_addstations layout,
 * under a LinearLayout root: a table, a button, two linear layouts and an autocomplete text field.
 * Both inflate overloads lead to bind. bind resolves every child by id and throws on the first
 * missing one instead of returning a partly filled binding.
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

public final class TptMyreportsAddstationsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the root view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSTATION;

  @NonNull
  public final Button btnAddStation;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final AutoCompleteTextView txtStation;

  private TptMyreportsAddstationsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLSTATION, @NonNull Button btnAddStation,
      @NonNull LinearLayout louttop, @NonNull LinearLayout louttop1,
      @NonNull AutoCompleteTextView txtStation) {
    this.rootView = rootView;
    this.TBLSTATION = TBLSTATION;
    this.btnAddStation = btnAddStation;
    this.louttop = louttop;
    this.louttop1 = louttop1;
    this.txtStation = txtStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptMyreportsAddstationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptMyreportsAddstationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done below so that the inflater
    // returns the inflated root rather than the parent, and bind always runs on that root.
    View root = inflater.inflate(R.layout.tpt_myreports_addstations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptMyreportsAddstationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search. With txtStation missing, four lookups succeed and the
    // break reports R.id.txtStation, the last id checked.
    missingId: {
      id = R.id.TBLSTATION;
      TableLayout TBLSTATION = ViewBindings.findChildViewById(rootView, id);
      if (TBLSTATION == null) {
        break missingId;
      }

      id = R.id.btnAddStation;
      Button btnAddStation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStation == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.txtStation;
      AutoCompleteTextView txtStation = ViewBindings.findChildViewById(rootView, id);
      if (txtStation == null) {
        break missingId;
      }

      return new TptMyreportsAddstationsBinding((LinearLayout) rootView, TBLSTATION, btnAddStation,
          louttop, louttop1, txtStation);
    }
    // Turns the numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
