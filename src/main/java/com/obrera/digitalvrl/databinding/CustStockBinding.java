/*
 * Gives typed access to the cust_stock layout. inflate builds the tree and passes its root to
 * bind. bind finds a TableLayout, a Button, two Spinners and two TextViews by id, failing with a
 * NullPointerException at the first one that is absent. The found views and the root LinearLayout
 * are kept in final fields for callers to use.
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

public final class CustStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSTOCK;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final TextView partyName;

  /**
   * This class only holds the two Spinners and sets no adapter or selection, so their contents
   * come from the layout or from the caller.
   */
  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtHeader;

  private CustStockBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLSTOCK,
      @NonNull Button btnDisplay, @NonNull TextView partyName, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.TBLSTOCK = TBLSTOCK;
    this.btnDisplay = btnDisplay;
    this.partyName = partyName;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and lacks
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is always the layout root. If it attached, it
    // would return the parent, and the bind call below would search the wrong tree.
    View root = inflater.inflate(R.layout.cust_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the view being looked for, so a break leaves it pointing at
    // the first absent view. For example, if TBLSTOCK and btnDisplay are found but partyName is
    // not, the exception names R.id.partyName.
    missingId: {
      id = R.id.TBLSTOCK;
      TableLayout TBLSTOCK = ViewBindings.findChildViewById(rootView, id);
      if (TBLSTOCK == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.partyName;
      TextView partyName = ViewBindings.findChildViewById(rootView, id);
      if (partyName == null) {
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

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout root.
      return new CustStockBinding((LinearLayout) rootView, TBLSTOCK, btnDisplay, partyName,
          spnrMonth, spnrYear, txtHeader);
    }
    // getResourceName converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
