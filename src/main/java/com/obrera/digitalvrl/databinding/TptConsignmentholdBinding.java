/*
 * Binds the tpt_consignmenthold layout, a LinearLayout root with a TableLayout, a button and a
 * reason spinner. The inflate overloads create the tree and pass it to bind. bind looks up the
 * three children, stores them in final fields and throws with the name of the first missing one.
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

/**
 * Instances are made only by bind, since the constructor is private, so every field has been
 * checked as non-null before a binding exists.
 */
public final class TptConsignmentholdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLHOLDCONSG;

  @NonNull
  public final Button btnShowdetails;

  @NonNull
  public final Spinner spnrReason;

  private TptConsignmentholdBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLHOLDCONSG, @NonNull Button btnShowdetails,
      @NonNull Spinner spnrReason) {
    this.rootView = rootView;
    this.TBLHOLDCONSG = TBLHOLDCONSG;
    this.btnShowdetails = btnShowdetails;
    this.spnrReason = spnrReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptConsignmentholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptConsignmentholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation; a null parent in that
    // case fails at addView.
    View root = inflater.inflate(R.layout.tpt_consignmenthold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptConsignmentholdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Checked first, so a missing TBLHOLDCONSG is the one reported even if the other two views
      // are also absent.
      id = R.id.TBLHOLDCONSG;
      TableLayout TBLHOLDCONSG = ViewBindings.findChildViewById(rootView, id);
      if (TBLHOLDCONSG == null) {
        break missingId;
      }

      id = R.id.btnShowdetails;
      Button btnShowdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowdetails == null) {
        break missingId;
      }

      id = R.id.spnrReason;
      Spinner spnrReason = ViewBindings.findChildViewById(rootView, id);
      if (spnrReason == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new TptConsignmentholdBinding((LinearLayout) rootView, TBLHOLDCONSG, btnShowdetails,
          spnrReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
