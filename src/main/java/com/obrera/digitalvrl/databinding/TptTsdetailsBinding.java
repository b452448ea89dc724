/*
 * Binds the tpt_tsdetails layout, a LinearLayout root holding a TableLayout, a Button, an
 * EditText, a nested LinearLayout and a TextView. inflate builds the tree and passes its root to
 * bind. bind resolves the five children by id and only then constructs the holder. The holder
 * stores final references and does nothing further with the views.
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

public final class TptTsdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLTSDetails;

  @NonNull
  public final Button btnShowDTLS;

  @NonNull
  public final EditText edtTSNO;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final TextView txtBranch;

  /**
   * Reachable only through bind, so every field is non-null once constructed.
   */
  private TptTsdetailsBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLTSDetails,
      @NonNull Button btnShowDTLS, @NonNull EditText edtTSNO, @NonNull LinearLayout louttop,
      @NonNull TextView txtBranch) {
    this.rootView = rootView;
    this.TBLTSDetails = TBLTSDetails;
    this.btnShowDTLS = btnShowDTLS;
    this.edtTSNO = edtTSNO;
    this.louttop = louttop;
    this.txtBranch = txtBranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptTsdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptTsdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. When attaching,
    // addView below does the work, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tpt_tsdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptTsdetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups go TBLTSDetails, btnShowDTLS, edtTSNO, louttop, txtBranch. If edtTSNO is absent, id
    // stays R.id.edtTSNO and louttop and txtBranch are not searched.
    missingId: {
      id = R.id.TBLTSDetails;
      TableLayout TBLTSDetails = ViewBindings.findChildViewById(rootView, id);
      if (TBLTSDetails == null) {
        break missingId;
      }

      id = R.id.btnShowDTLS;
      Button btnShowDTLS = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDTLS == null) {
        break missingId;
      }

      id = R.id.edtTSNO;
      EditText edtTSNO = ViewBindings.findChildViewById(rootView, id);
      if (edtTSNO == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the supplied root is a LinearLayout.
      return new TptTsdetailsBinding((LinearLayout) rootView, TBLTSDetails, btnShowDTLS, edtTSNO,
          louttop, txtBranch);
    }
    // Only reached by a break. The message names the missing view's resource rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
