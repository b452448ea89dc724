/*
 * Wraps a view tree from R.layout.sma_dieseldata and exposes its root LinearLayout, a table, a
 * button, two spinners and one text view as final fields. The inflate overloads only create the
 * tree and, when asked, attach it. bind alone checks that each required child exists before
 * building the wrapper, and it throws a NullPointerException naming the first missing one.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Binding class for layout {@code res/layout/sma_dieseldata.xml}.
 * Access its views directly using fields (e.g. {@code binding.myTextView})
 * or simply call {@code getRoot()} on this instance then access your
 * views with {@code findViewById()} manually.
 */
public final class SmaDieseldataBinding implements ViewBinding {
  /**
   * getRoot returns this reference; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDSLDATA;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtdrvname;

  private SmaDieseldataBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLDSLDATA,
      @NonNull Button btnDisplay, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull TextView txtdrvname) {
    this.rootView = rootView;
    this.TBLDSLDATA = TBLDSLDATA;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtdrvname = txtdrvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaDieseldataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so layout attributes on the root element have no
    // parent to produce layout parameters from, and the view stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaDieseldataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sma_dieseldata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaDieseldataBinding bind(@NonNull View rootView) {
    int id;
    // The TBLDSLDATA lookup runs first, so a layout missing both it and txtdrvname reports
    // R.id.TBLDSLDATA; only the first absent ID ever reaches the message.
    missingId: {
      id = R.id.TBLDSLDATA;
      TableLayout TBLDSLDATA = ViewBindings.findChildViewById(rootView, id);
      if (TBLDSLDATA == null) {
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

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, which matches the @NonNull
      // contract on every field.
      return new SmaDieseldataBinding((LinearLayout) rootView, TBLDSLDATA, btnDisplay, spnrMonth,
          spnrYear, txtdrvname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
