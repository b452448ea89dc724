/*
 * Binds the ground stock layout, a LinearLayout root with three required children, to typed
 * fields. inflate builds the layout and calls bind. bind looks up the container and the two text
 * views in order and throws a NullPointerException naming the first one missing; otherwise it
 * returns an instance with all three fields set.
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

public final class AcPartyGroundstockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loutgroundstock;

  @NonNull
  public final TextView txtAcPartyName;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private AcPartyGroundstockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loutgroundstock, @NonNull TextView txtAcPartyName,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.loutgroundstock = loutgroundstock;
    this.txtAcPartyName = txtAcPartyName;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPartyGroundstockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPartyGroundstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_party_groundstock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPartyGroundstockBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that found no view.
    missingId: {
      id = R.id.loutgroundstock;
      LinearLayout loutgroundstock = ViewBindings.findChildViewById(rootView, id);
      if (loutgroundstock == null) {
        break missingId;
      }

      id = R.id.txtAcPartyName;
      TextView txtAcPartyName = ViewBindings.findChildViewById(rootView, id);
      if (txtAcPartyName == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new AcPartyGroundstockBinding((LinearLayout) rootView, loutgroundstock, txtAcPartyName,
          txtHeader);
    }
    // Runs only after a break; the message carries the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
