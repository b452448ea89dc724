/*
 * Gives typed access to the views of the tpt_allloadfactor layout: a TableLayout, a Button and two
 * Spinners under a LinearLayout root. Both inflate overloads build the tree and pass it to bind.
 * bind looks up the four children by id in order and returns the binding only when all are
 * present. Otherwise it throws naming the first missing id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptAllloadfactorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TableLayout, so the view with id TBLLOADFACTOR must be a TableLayout or bind's inferred
   * cast throws ClassCastException.
   */
  @NonNull
  public final TableLayout TBLLOADFACTOR;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private TptAllloadfactorBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLLOADFACTOR, @NonNull Button btnDisplay, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLLOADFACTOR = TBLLOADFACTOR;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptAllloadfactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptAllloadfactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root its layout params without attaching it; the addView below
    // does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tpt_allloadfactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptAllloadfactorBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that a break leaves the failing id behind for the
    // message.
    int id;
    missingId: {
      // Lookups run in declaration order; with TBLLOADFACTOR and spnrYear both absent, the error
      // names TBLLOADFACTOR.
      id = R.id.TBLLOADFACTOR;
      TableLayout TBLLOADFACTOR = ViewBindings.findChildViewById(rootView, id);
      if (TBLLOADFACTOR == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      // Reached only when all four are found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new TptAllloadfactorBinding((LinearLayout) rootView, TBLLOADFACTOR, btnDisplay,
          spnrMonth, spnrYear);
    }
    // getResourceName makes the failing id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
