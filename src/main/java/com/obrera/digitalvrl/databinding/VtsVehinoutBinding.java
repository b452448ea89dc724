/*
 * Ties the vts_vehinout layout to typed references for a table, a button, an auto-complete text
 * field, a plain text field, two spinners and a nested LinearLayout. Either inflate overload
 * builds the tree from the layout and hands the root to bind. Bind looks up all seven children by
 * id in a fixed order and returns a binding only when every one is found. The root must itself be
 * a LinearLayout, and the references the binding holds are final.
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

public final class VtsVehinoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLVEHLIST;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final LinearLayout top2lout;

  /**
   * Private so that a binding exists only after bind has found every view; each argument is stored
   * unchanged.
   */
  private VtsVehinoutBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLVEHLIST,
      @NonNull Button btnDisplay, @NonNull AutoCompleteTextView edtvehno,
      @NonNull EditText edtvehsearch, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull LinearLayout top2lout) {
    this.rootView = rootView;
    this.TBLVEHLIST = TBLVEHLIST;
    this.btnDisplay = btnDisplay;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.top2lout = top2lout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVehinoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVehinoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vts_vehinout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVehinoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.TBLVEHLIST;
      // findChildViewById searches the root's descendants, so a view whose id matches only the
      // root itself is not found here.
      TableLayout TBLVEHLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLVEHLIST == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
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

      id = R.id.top2lout;
      LinearLayout top2lout = ViewBindings.findChildViewById(rootView, id);
      if (top2lout == null) {
        break missingId;
      }

      return new VtsVehinoutBinding((LinearLayout) rootView, TBLVEHLIST, btnDisplay, edtvehno,
          edtvehsearch, spnrMonth, spnrYear, top2lout);
    }
    // Only a break arrives here, so id is still the id that failed, for example R.id.spnrYear when
    // the month spinner was found but the year spinner was not; getResourceName turns it into the
    // readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
