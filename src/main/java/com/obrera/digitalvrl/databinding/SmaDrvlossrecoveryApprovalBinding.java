/*
 * Binds the loss-recovery approval layout to three required children: two LinearLayout containers
 * and a TextView. inflate creates R.layout.sma_drvlossrecovery_approval and always routes through
 * bind. bind finds each child by id beneath the root and throws, naming the first one absent, so
 * callers get either a complete binding or an exception.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaDrvlossrecoveryApprovalBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, and the cast in bind guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loutLossRecovery;

  @NonNull
  public final LinearLayout loutLossRecoveryData;

  @NonNull
  public final TextView txtdrvname;

  private SmaDrvlossrecoveryApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loutLossRecovery, @NonNull LinearLayout loutLossRecoveryData,
      @NonNull TextView txtdrvname) {
    this.rootView = rootView;
    this.loutLossRecovery = loutLossRecovery;
    this.loutLossRecoveryData = loutLossRecoveryData;
    this.txtdrvname = txtdrvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaDrvlossrecoveryApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaDrvlossrecoveryApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attach is false. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.sma_drvlossrecovery_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaDrvlossrecoveryApprovalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loutLossRecovery;
      LinearLayout loutLossRecovery = ViewBindings.findChildViewById(rootView, id);
      if (loutLossRecovery == null) {
        break missingId;
      }

      // loutLossRecoveryData is looked up separately from loutLossRecovery, so it need not be
      // nested inside it. It only has to sit somewhere under the root.
      id = R.id.loutLossRecoveryData;
      LinearLayout loutLossRecoveryData = ViewBindings.findChildViewById(rootView, id);
      if (loutLossRecoveryData == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      return new SmaDrvlossrecoveryApprovalBinding((LinearLayout) rootView, loutLossRecovery,
          loutLossRecoveryData, txtdrvname);
    }
    // Example: if txtdrvname is absent, the first two lookups pass, id is left as R.id.txtdrvname,
    // and the message ends with id/txtdrvname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
