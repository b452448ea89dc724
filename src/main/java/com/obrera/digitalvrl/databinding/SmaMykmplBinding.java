/*
 * Binds the sma_mykmpl layout, which has a LinearLayout root with a TableLayout, a button, two
 * spinners and a text view, to a single object. The flow matches SmaKmonPageBinding, with
 * TBLMYKMPL in place of TBLPGKMPL: inflate builds the view tree and hands its root to bind. bind
 * verifies every child before constructing, and stops with a NullPointerException naming the first
 * id it could not find.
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

public final class SmaMykmplBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLMYKMPL;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtdrvname;

  /**
   * Private; bind is its only caller and passes only views it has already checked for null.
   */
  private SmaMykmplBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLMYKMPL,
      @NonNull Button btnDisplay, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull TextView txtdrvname) {
    this.rootView = rootView;
    this.TBLMYKMPL = TBLMYKMPL;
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
  public static SmaMykmplBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaMykmplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just for layout params, since attachToRoot is false; attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sma_mykmpl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaMykmplBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that id, so the throw below
    // can name the missing view; lookups stop at the first miss.
    missingId: {
      id = R.id.TBLMYKMPL;
      TableLayout TBLMYKMPL = ViewBindings.findChildViewById(rootView, id);
      if (TBLMYKMPL == null) {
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

      // Every lookup succeeded to get here; the cast demands a LinearLayout root and throws
      // ClassCastException for another type.
      return new SmaMykmplBinding((LinearLayout) rootView, TBLMYKMPL, btnDisplay, spnrMonth,
          spnrYear, txtdrvname);
    }
    // getResourceName turns the int id into its full resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
