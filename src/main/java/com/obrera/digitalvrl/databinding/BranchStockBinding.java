/*
 * Binds the branch_stock layout: a table, two buttons, two nested LinearLayouts, a Spinner and an
 * auto-complete field, all under a LinearLayout root. inflate creates the layout and passes its
 * root to bind. bind looks up all seven children and either returns a binding holding them or
 * throws, naming the first child it did not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class BranchStockBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLITSTOCK;

  @NonNull
  public final Button btnITStock;

  @NonNull
  public final Button btnOtherStock;

  /**
   * The Java name differs from its resource id lout_first. Searching for loutFirst in the layout
   * file will not find it.
   */
  @NonNull
  public final LinearLayout loutFirst;

  @NonNull
  public final LinearLayout loutidentity;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final AutoCompleteTextView txtcity;

  /**
   * Reachable only from bind, so every argument has been null-checked.
   */
  private BranchStockBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLITSTOCK,
      @NonNull Button btnITStock, @NonNull Button btnOtherStock, @NonNull LinearLayout loutFirst,
      @NonNull LinearLayout loutidentity, @NonNull Spinner spnrState,
      @NonNull AutoCompleteTextView txtcity) {
    this.rootView = rootView;
    this.TBLITSTOCK = TBLITSTOCK;
    this.btnITStock = btnITStock;
    this.btnOtherStock = btnOtherStock;
    this.loutFirst = loutFirst;
    this.loutidentity = loutidentity;
    this.spnrState = spnrState;
    this.txtcity = txtcity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent and no attach.
   */
  @NonNull
  public static BranchStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static BranchStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the return value. Adding the view
    // afterwards gives the same attached result while bind still receives the layout root.
    View root = inflater.inflate(R.layout.branch_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup and breaks out at the first null. For example, if TBLITSTOCK and
   * both buttons are found but lout_first is not, id holds R.id.lout_first at the break, and the
   * exception message names that resource. A found view of a different class fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public static BranchStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.TBLITSTOCK;
      TableLayout TBLITSTOCK = ViewBindings.findChildViewById(rootView, id);
      if (TBLITSTOCK == null) {
        break missingId;
      }

      id = R.id.btnITStock;
      Button btnITStock = ViewBindings.findChildViewById(rootView, id);
      if (btnITStock == null) {
        break missingId;
      }

      id = R.id.btnOtherStock;
      Button btnOtherStock = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherStock == null) {
        break missingId;
      }

      // Looked up by lout_first, not by the field name used below.
      id = R.id.lout_first;
      LinearLayout loutFirst = ViewBindings.findChildViewById(rootView, id);
      if (loutFirst == null) {
        break missingId;
      }

      id = R.id.loutidentity;
      LinearLayout loutidentity = ViewBindings.findChildViewById(rootView, id);
      if (loutidentity == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.txtcity;
      AutoCompleteTextView txtcity = ViewBindings.findChildViewById(rootView, id);
      if (txtcity == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires rootView to be a LinearLayout.
      return new BranchStockBinding((LinearLayout) rootView, TBLITSTOCK, btnITStock, btnOtherStock,
          loutFirst, loutidentity, spnrState, txtcity);
    }
    // Turns the stored numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
