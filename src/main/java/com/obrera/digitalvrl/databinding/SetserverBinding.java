/*
 * Binds the setserver layout to typed fields: a select button, a server spinner and a
 * current-server text view under a LinearLayout root. The two inflate methods build the view tree
 * and pass it to bind. bind resolves each child by id and either returns a binding with every
 * field set or throws, naming the first view it could not find. The binding holds no other state,
 * so once built its fields stay tied to the views of that one tree.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SetserverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Spinner spnrServer;

  @NonNull
  public final TextView txtcurrServer;

  /**
   * Private, so instances come only from bind, which checks every argument against null before
   * calling it.
   */
  private SetserverBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelect,
      @NonNull Spinner spnrServer, @NonNull TextView txtcurrServer) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.spnrServer = spnrServer;
    this.txtcurrServer = txtcurrServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetserverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. When attachToParent is true the parent must therefore be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.setserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetserverBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.spnrServer;
      Spinner spnrServer = ViewBindings.findChildViewById(rootView, id);
      if (spnrServer == null) {
        break missingId;
      }

      id = R.id.txtcurrServer;
      TextView txtcurrServer = ViewBindings.findChildViewById(rootView, id);
      if (txtcurrServer == null) {
        break missingId;
      }

      return new SetserverBinding((LinearLayout) rootView, btnSelect, spnrServer, txtcurrServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
