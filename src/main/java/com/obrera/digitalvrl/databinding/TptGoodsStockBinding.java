/*
 * Holds direct references to the views of the tpt_goods_stock layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * passes its root to bind, or from bind on a view that already exists. bind resolves all seven
 * child views before it constructs anything, so a binding is never partly filled. The root is a
 * RelativeLayout, and every reference stays fixed once bound.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptGoodsStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout TBLTPTSTOCK;

  @NonNull
  public final Button btnTPTStock;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final LinearLayout louttop2;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  /**
   * Private, so instances come only through bind, which has already checked each argument for
   * null.
   */
  private TptGoodsStockBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout TBLTPTSTOCK,
      @NonNull Button btnTPTStock, @NonNull LinearLayout louttop, @NonNull LinearLayout louttop1,
      @NonNull LinearLayout louttop2, @NonNull Spinner spnrState,
      @NonNull AutoCompleteTextView txtBranch) {
    this.rootView = rootView;
    this.TBLTPTSTOCK = TBLTPTSTOCK;
    this.btnTPTStock = btnTPTStock;
    this.louttop = louttop;
    this.louttop1 = louttop1;
    this.louttop2 = louttop2;
    this.spnrState = spnrState;
    this.txtBranch = txtBranch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptGoodsStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the root, so the root's
    // layout attributes from the XML are not applied until some container assigns new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptGoodsStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned View is the layout root rather than
    // the parent. bind needs that root to search. The parent is still passed so the root gets
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.tpt_goods_stock, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException in addView, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptGoodsStockBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.TBLTPTSTOCK;
      TableLayout TBLTPTSTOCK = ViewBindings.findChildViewById(rootView, id);
      if (TBLTPTSTOCK == null) {
        break missingId;
      }

      id = R.id.btnTPTStock;
      Button btnTPTStock = ViewBindings.findChildViewById(rootView, id);
      if (btnTPTStock == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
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

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new TptGoodsStockBinding((RelativeLayout) rootView, TBLTPTSTOCK, btnTPTStock, louttop,
          louttop1, louttop2, spnrState, txtBranch);
    }
    // id still holds the ID of the lookup that failed. For example, if only louttop1 is absent,
    // the three earlier lookups pass, and the message names louttop1 in package:id/louttop1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
