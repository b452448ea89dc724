/*
 * Holds typed references to five required child views of the tpt_lorryhire layout: a LinearLayout
 * root containing a table, two linear layouts and two spinners. inflate creates the views and
 * calls bind. bind finds each child by id, throws on the first one absent, and otherwise returns
 * an instance whose public fields all point at live views.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptLorryhireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLLORRYHIRE;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final LinearLayout louttop2;

  @NonNull
  public final Spinner spnrState;

  /**
   * Typed as Spinner; bind assigns the view found under R.id.txtCity to a Spinner variable, so any
   * other widget type there throws ClassCastException.
   */
  @NonNull
  public final Spinner txtCity;

  private TptLorryhireBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLLORRYHIRE,
      @NonNull LinearLayout louttop1, @NonNull LinearLayout louttop2, @NonNull Spinner spnrState,
      @NonNull Spinner txtCity) {
    this.rootView = rootView;
    this.TBLLORRYHIRE = TBLLORRYHIRE;
    this.louttop1 = louttop1;
    this.louttop2 = louttop2;
    this.spnrState = spnrState;
    this.txtCity = txtCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptLorryhireBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptLorryhireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tpt_lorryhire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptLorryhireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in the order TBLLORRYHIRE, louttop1, louttop2, spnrState, txtCity. If louttop2 is
    // missing, the break leaves id at R.id.louttop2 and the two spinners are not searched.
    missingId: {
      id = R.id.TBLLORRYHIRE;
      TableLayout TBLLORRYHIRE = ViewBindings.findChildViewById(rootView, id);
      if (TBLLORRYHIRE == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.louttop2;
      LinearLayout louttop2 = ViewBindings.findChildViewById(rootView, id);
      if (louttop2 == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.txtCity;
      Spinner txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      return new TptLorryhireBinding((LinearLayout) rootView, TBLLORRYHIRE, louttop1, louttop2,
          spnrState, txtCity);
    }
    // Only reached via a break; the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
