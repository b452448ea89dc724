/*
 * Binds the tyre_ledger layout, rooted in a LinearLayout, to a TableLayout, a Button, an EditText
 * and two TextViews. bind looks them up in the order TBLTYRELED, btnShow, edtvrlno, txtSupplier,
 * txtdetails and builds the binding only when all five exist. Both inflate overloads finish in
 * bind after inflating.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TyreLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, this is assigned once and is non-null after bind succeeds.
   */
  @NonNull
  public final TableLayout TBLTYRELED;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtvrlno;

  @NonNull
  public final TextView txtSupplier;

  @NonNull
  public final TextView txtdetails;

  private TyreLedgerBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLTYRELED,
      @NonNull Button btnShow, @NonNull EditText edtvrlno, @NonNull TextView txtSupplier,
      @NonNull TextView txtdetails) {
    this.rootView = rootView;
    this.TBLTYRELED = TBLTYRELED;
    this.btnShow = btnShow;
    this.edtvrlno = edtvrlno;
    this.txtSupplier = txtSupplier;
    this.txtdetails = txtdetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyreLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters stay unresolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TyreLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so bind receives the layout root; with attachToParent true the
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.tyre_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyreLedgerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first missing id breaks out of this block with id set to it, skipping the constructor.
    missingId: {
      id = R.id.TBLTYRELED;
      TableLayout TBLTYRELED = ViewBindings.findChildViewById(rootView, id);
      if (TBLTYRELED == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtvrlno;
      // A view found under this id that is not an EditText throws ClassCastException at this
      // assignment.
      EditText edtvrlno = ViewBindings.findChildViewById(rootView, id);
      if (edtvrlno == null) {
        break missingId;
      }

      id = R.id.txtSupplier;
      TextView txtSupplier = ViewBindings.findChildViewById(rootView, id);
      if (txtSupplier == null) {
        break missingId;
      }

      id = R.id.txtdetails;
      TextView txtdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtdetails == null) {
        break missingId;
      }

      return new TyreLedgerBinding((LinearLayout) rootView, TBLTYRELED, btnShow, edtvrlno,
          txtSupplier, txtdetails);
    }
    // getResourceName yields package:id/name, for example ending in id/edtvrlno when that view is
    // absent, and the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
