/*
 * Binds the vts_vehsearch_status layout to typed references for a button, an auto-complete field,
 * a text field, two spinners, a table and an inner LinearLayout. The inflate overloads feed the
 * inflated root to bind, which looks up the seven children one by one and builds the binding only
 * after all are found. The first missing one stops it with an exception naming that id. The fields
 * are final, so the binding keeps pointing at the same view objects for its lifetime.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsVehsearchStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSHOW;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TableLayout tblvehsearch;

  @NonNull
  public final LinearLayout top2lout;

  /**
   * Only bind calls this, and only once every lookup has returned a view, so no field is ever
   * null.
   */
  private VtsVehsearchStatusBinding(@NonNull LinearLayout rootView, @NonNull Button btnSHOW,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear, @NonNull TableLayout tblvehsearch,
      @NonNull LinearLayout top2lout) {
    this.rootView = rootView;
    this.btnSHOW = btnSHOW;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.tblvehsearch = tblvehsearch;
    this.top2lout = top2lout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVehsearchStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVehsearchStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent, while the view handed to bind stays the layout's own root.
    View root = inflater.inflate(R.layout.vts_vehsearch_status, parent, false);
    // When true, parent may not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVehsearchStatusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Order matters only for the error: with btnSHOW present and both tblvehsearch and top2lout
      // absent, the message names tblvehsearch, the earlier of the two.
      id = R.id.btnSHOW;
      Button btnSHOW = ViewBindings.findChildViewById(rootView, id);
      if (btnSHOW == null) {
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

      id = R.id.tblvehsearch;
      TableLayout tblvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (tblvehsearch == null) {
        break missingId;
      }

      id = R.id.top2lout;
      LinearLayout top2lout = ViewBindings.findChildViewById(rootView, id);
      if (top2lout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; anything else throws
      // ClassCastException.
      return new VtsVehsearchStatusBinding((LinearLayout) rootView, btnSHOW, edtvehno, edtvehsearch,
          spnrMonth, spnrYear, tblvehsearch, top2lout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
