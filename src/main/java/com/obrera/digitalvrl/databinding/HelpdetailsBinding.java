/*
 * Binds the helpdetails layout: inflate builds the tree and passes its LinearLayout root to bind,
 * which looks up a nested LinearLayout and a header text view. When both are present, bind
 * constructs the binding through the private constructor. When either is missing, bind throws a
 * NullPointerException naming that id.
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

public final class HelpdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id under the root, separate from the rootView that getRoot returns.
   */
  @NonNull
  public final LinearLayout LOUTDetails;

  @NonNull
  public final TextView helpHeader;

  private HelpdetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LOUTDetails,
      @NonNull TextView helpHeader) {
    this.rootView = rootView;
    this.LOUTDetails = LOUTDetails;
    this.helpHeader = helpHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next step, so the inflated view is what bind receives even
    // when parent is given.
    View root = inflater.inflate(R.layout.helpdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpdetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // LOUTDetails is checked before helpHeader; if both are absent, the message names LOUTDetails.
    missingId: {
      id = R.id.LOUTDetails;
      LinearLayout LOUTDetails = ViewBindings.findChildViewById(rootView, id);
      if (LOUTDetails == null) {
        break missingId;
      }

      id = R.id.helpHeader;
      TextView helpHeader = ViewBindings.findChildViewById(rootView, id);
      if (helpHeader == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires rootView to be a LinearLayout.
      return new HelpdetailsBinding((LinearLayout) rootView, LOUTDetails, helpHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
