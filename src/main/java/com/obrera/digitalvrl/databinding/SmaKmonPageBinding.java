/*
 * Binds the sma_kmon_page layout to one object with typed references to its root and five child
 * views. inflate turns the layout resource into a view tree, adds it to a parent only on request,
 * and hands the root to bind. bind looks up each required child by id and calls the private
 * constructor only after all five lookups succeed, so callers never get a partly filled binding. A
 * missing child ends binding with a NullPointerException that names its resource.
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

public final class SmaKmonPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLPGKMPL;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtdrvname;

  private SmaKmonPageBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLPGKMPL,
      @NonNull Button btnDisplay, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull TextView txtdrvname) {
    this.rootView = rootView;
    this.TBLPGKMPL = TBLPGKMPL;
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
  public static SmaKmonPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaKmonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it, while adding the view is left to the step below; when attachToParent is true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.sma_kmon_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaKmonPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, and id still holds the id
    // that failed, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.TBLPGKMPL;
      TableLayout TBLPGKMPL = ViewBindings.findChildViewById(rootView, id);
      if (TBLPGKMPL == null) {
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

      // Reached only after all five lookups; the cast needs the layout's root to be a
      // LinearLayout, and any other root type fails here with ClassCastException.
      return new SmaKmonPageBinding((LinearLayout) rootView, TBLPGKMPL, btnDisplay, spnrMonth,
          spnrYear, txtdrvname);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
