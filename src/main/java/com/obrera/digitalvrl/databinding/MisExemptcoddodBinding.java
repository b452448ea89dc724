/*
 * Wraps the mis_exemptcoddod view tree, exposing three Buttons, an EditText, an inner LinearLayout
 * and two TextViews through public final fields. inflate creates the tree and passes its root to
 * bind, which finds each of the seven IDs below the root in field order. bind builds the wrapper
 * only if none is missing; otherwise it throws a NullPointerException naming the first absent
 * view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MisExemptcoddodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExempt;

  @NonNull
  public final Button btnList;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtPartyCode;

  /**
   * A LinearLayout inside the root, separate from rootView; getRoot returns the outer one.
   */
  @NonNull
  public final LinearLayout loutDetails;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPartyName;

  /**
   * Private; bind calls it only after all seven lookups succeed, so no field is ever null.
   */
  private MisExemptcoddodBinding(@NonNull LinearLayout rootView, @NonNull Button btnExempt,
      @NonNull Button btnList, @NonNull Button btnShow, @NonNull EditText edtPartyCode,
      @NonNull LinearLayout loutDetails, @NonNull TextView txtHeader,
      @NonNull TextView txtPartyName) {
    this.rootView = rootView;
    this.btnExempt = btnExempt;
    this.btnList = btnList;
    this.btnShow = btnShow;
    this.edtPartyCode = edtPartyCode;
    this.loutDetails = loutDetails;
    this.txtHeader = txtHeader;
    this.txtPartyName = txtPartyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisExemptcoddodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisExemptcoddodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params; the addView below attaches, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mis_exemptcoddod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisExemptcoddodBinding bind(@NonNull View rootView) {
    // The last looked-up ID names the missing view when a lookup fails.
    int id;
    missingId: {
      // Example: if edtPartyCode is missing, the three Button lookups succeed, the fourth breaks
      // out with id = R.id.edtPartyCode, and loutDetails and the TextViews are skipped.
      id = R.id.btnExempt;
      Button btnExempt = ViewBindings.findChildViewById(rootView, id);
      if (btnExempt == null) {
        break missingId;
      }

      id = R.id.btnList;
      Button btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtPartyCode;
      EditText edtPartyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPartyCode == null) {
        break missingId;
      }

      id = R.id.loutDetails;
      LinearLayout loutDetails = ViewBindings.findChildViewById(rootView, id);
      if (loutDetails == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtPartyName;
      TextView txtPartyName = ViewBindings.findChildViewById(rootView, id);
      if (txtPartyName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new MisExemptcoddodBinding((LinearLayout) rootView, btnExempt, btnList, btnShow,
          edtPartyCode, loutDetails, txtHeader, txtPartyName);
    }
    // The resource name, not the raw int, goes into the message so the missing view is
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
