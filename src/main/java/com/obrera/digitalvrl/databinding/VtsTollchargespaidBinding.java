/*
 * Binds the vts_tollchargespaid layout, giving typed access to a table, a show button, a city
 * auto-complete field, month and year spinners and a top layout. inflate creates the tree and
 * passes it to bind, which resolves the six children in order. bind may also be called on a tree
 * inflated elsewhere. The object holds only these references.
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

public final class VtsTollchargespaidBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLTOLLCHARGES;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final AutoCompleteTextView edtcityname;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  /**
   * A nested LinearLayout looked up by id, separate from the root.
   */
  @NonNull
  public final LinearLayout toplout;

  private VtsTollchargespaidBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTOLLCHARGES, @NonNull Button btnShow,
      @NonNull AutoCompleteTextView edtcityname, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear, @NonNull LinearLayout toplout) {
    this.rootView = rootView;
    this.TBLTOLLCHARGES = TBLTOLLCHARGES;
    this.btnShow = btnShow;
    this.edtcityname = edtcityname;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.toplout = toplout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsTollchargespaidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsTollchargespaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate addView step that needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.vts_tollchargespaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsTollchargespaidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Exits on the first null with id naming that view; e.g. a missing edtcityname leaves the two
    // spinners and toplout unchecked.
    missingId: {
      id = R.id.TBLTOLLCHARGES;
      TableLayout TBLTOLLCHARGES = ViewBindings.findChildViewById(rootView, id);
      if (TBLTOLLCHARGES == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtcityname;
      AutoCompleteTextView edtcityname = ViewBindings.findChildViewById(rootView, id);
      if (edtcityname == null) {
        break missingId;
      }

      // The month and year spinners each get the view bearing their own id.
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

      id = R.id.toplout;
      LinearLayout toplout = ViewBindings.findChildViewById(rootView, id);
      if (toplout == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new VtsTollchargespaidBinding((LinearLayout) rootView, TBLTOLLCHARGES, btnShow,
          edtcityname, spnrMonth, spnrYear, toplout);
    }
    // The exception names the first missing id using its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
