/*
 * Binds the tpt_forkliftlogbook layout: a LinearLayout root that contains another LinearLayout, a
 * ListView and a branch-name TextView. inflate produces the view tree and hands it to bind. bind
 * resolves the three children by ID in order and returns them in one object, or throws naming the
 * first that is missing.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptForkliftlogbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TptAlltptstockBinding also binds an ID named louttop. R.id names are shared across layouts,
   * and each binding searches for it only inside its own root.
   */
  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final ListView lstForkLifts;

  @NonNull
  public final TextView txtBranchName;

  private TptForkliftlogbookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout louttop, @NonNull ListView lstForkLifts,
      @NonNull TextView txtBranchName) {
    this.rootView = rootView;
    this.louttop = louttop;
    this.lstForkLifts = lstForkLifts;
    this.txtBranchName = txtBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptForkliftlogbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must place getRoot() into the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptForkliftlogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tpt_forkliftlogbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static TptForkliftlogbookBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.lstForkLifts;
      ListView lstForkLifts = ViewBindings.findChildViewById(rootView, id);
      if (lstForkLifts == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; any other root type passes all lookups and then throws
      // ClassCastException here.
      return new TptForkliftlogbookBinding((LinearLayout) rootView, louttop, lstForkLifts,
          txtBranchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
