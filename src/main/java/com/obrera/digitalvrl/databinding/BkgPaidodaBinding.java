/*
 * Wraps the bkg_paidoda layout, whose LinearLayout root holds one button, three EditText fields,
 * two auto-complete fields and two text views, and exposes each of them as a typed field. Callers
 * either use inflate, which builds the layout and hands it to bind, or call bind on a view they
 * already hold. bind resolves every child by id before the constructor runs, so an instance exists
 * only once all eight children have been found.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class BkgPaidodaBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot and set by bind from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveRequest;

  @NonNull
  public final EditText edtActWGT;

  @NonNull
  public final EditText edtChWGT;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final TextView txtKM;

  @NonNull
  public final AutoCompleteTextView txtconee;

  @NonNull
  public final TextView txtfbranch;

  @NonNull
  public final AutoCompleteTextView txttbranch;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private BkgPaidodaBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveRequest,
      @NonNull EditText edtActWGT, @NonNull EditText edtChWGT, @NonNull EditText edtReason,
      @NonNull TextView txtKM, @NonNull AutoCompleteTextView txtconee, @NonNull TextView txtfbranch,
      @NonNull AutoCompleteTextView txttbranch) {
    this.rootView = rootView;
    this.btnSaveRequest = btnSaveRequest;
    this.edtActWGT = edtActWGT;
    this.edtChWGT = edtChWGT;
    this.edtReason = edtReason;
    this.txtKM = txtKM;
    this.txtconee = txtconee;
    this.txtfbranch = txtfbranch;
    this.txttbranch = txttbranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and does not attach it, so the caller must add getRoot to a
   * hierarchy.
   */
  @NonNull
  public static BkgPaidodaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout params that suit it. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static BkgPaidodaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. With attach true, the
    // inflater would return parent rather than the layout root, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.bkg_paidoda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id is stored before each lookup, and the first null breaks out of the labelled block. For
   * example, if btnSaveRequest is found but edtActWGT is not, id still holds R.id.edtActWGT, so
   * the exception names that resource. A child of the wrong class fails with ClassCastException at
   * its assignment.
   */
  @NonNull
  public static BkgPaidodaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSaveRequest;
      Button btnSaveRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRequest == null) {
        break missingId;
      }

      id = R.id.edtActWGT;
      EditText edtActWGT = ViewBindings.findChildViewById(rootView, id);
      if (edtActWGT == null) {
        break missingId;
      }

      id = R.id.edtChWGT;
      EditText edtChWGT = ViewBindings.findChildViewById(rootView, id);
      if (edtChWGT == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.txtKM;
      TextView txtKM = ViewBindings.findChildViewById(rootView, id);
      if (txtKM == null) {
        break missingId;
      }

      id = R.id.txtconee;
      AutoCompleteTextView txtconee = ViewBindings.findChildViewById(rootView, id);
      if (txtconee == null) {
        break missingId;
      }

      id = R.id.txtfbranch;
      TextView txtfbranch = ViewBindings.findChildViewById(rootView, id);
      if (txtfbranch == null) {
        break missingId;
      }

      id = R.id.txttbranch;
      AutoCompleteTextView txttbranch = ViewBindings.findChildViewById(rootView, id);
      if (txttbranch == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new BkgPaidodaBinding((LinearLayout) rootView, btnSaveRequest, edtActWGT, edtChWGT,
          edtReason, txtKM, txtconee, txtfbranch, txttbranch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
