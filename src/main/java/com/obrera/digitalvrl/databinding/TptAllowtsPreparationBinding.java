/*
 * Gives typed access to the views of the tpt_allowts_preparation layout: two TableLayouts, a
 * Button, an EditText and a Material TextInputLayout under a LinearLayout root. Both inflate
 * overloads hand the new tree to bind. bind resolves the five children by id in order and builds
 * the binding only if every one exists. On the first missing id it throws a NullPointerException
 * naming it.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class TptAllowtsPreparationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLLOCKEDLIST;

  @NonNull
  public final TableLayout TBLOPENEDLIST;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final EditText edtdate;

  /**
   * From the Material components library; bind looks up this view and edtdate by separate ids, so
   * the layout must give each its own id.
   */
  @NonNull
  public final TextInputLayout inputLayoutEdtdate;

  private TptAllowtsPreparationBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLLOCKEDLIST, @NonNull TableLayout TBLOPENEDLIST,
      @NonNull Button btnDisplay, @NonNull EditText edtdate,
      @NonNull TextInputLayout inputLayoutEdtdate) {
    this.rootView = rootView;
    this.TBLLOCKEDLIST = TBLLOCKEDLIST;
    this.TBLOPENEDLIST = TBLOPENEDLIST;
    this.btnDisplay = btnDisplay;
    this.edtdate = edtdate;
    this.inputLayoutEdtdate = inputLayoutEdtdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptAllowtsPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptAllowtsPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields correct layout params while leaving attachment to the code below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tpt_allowts_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptAllowtsPreparationBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      // The order sets which missing view is reported; if TBLLOCKEDLIST and inputLayoutEdtdate are
      // both absent, only TBLLOCKEDLIST appears in the message.
      id = R.id.TBLLOCKEDLIST;
      TableLayout TBLLOCKEDLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLLOCKEDLIST == null) {
        break missingId;
      }

      id = R.id.TBLOPENEDLIST;
      TableLayout TBLOPENEDLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLOPENEDLIST == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.edtdate;
      EditText edtdate = ViewBindings.findChildViewById(rootView, id);
      if (edtdate == null) {
        break missingId;
      }

      id = R.id.input_layout_edtdate;
      TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtdate == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new TptAllowtsPreparationBinding((LinearLayout) rootView, TBLLOCKEDLIST, TBLOPENEDLIST,
          btnDisplay, edtdate, inputLayoutEdtdate);
    }
    // Converts the failing id into its package:type/name form so the exception states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
