/*
 * Wraps a view tree inflated from R.layout.sma_connectserver and exposes its root LinearLayout and
 * one text view; inflate builds the tree and delegates to bind, which finds the text view by ID
 * and constructs the wrapper.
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

/**
 * Binding class for layout {@code res/layout/sma_connectserver.xml}.
 * Access its views directly using fields (e.g. {@code binding.myTextView})
 * or simply call {@code getRoot()} on this instance then access your
 * views with {@code findViewById()} manually.
 */
public final class SmaConnectserverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMessage;

  private SmaConnectserverBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaConnectserverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaConnectserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so bind gets the inflated view and not the
    // parent; when attachToParent is true, the view is added to parent afterwards.
    View root = inflater.inflate(R.layout.sma_connectserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaConnectserverBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, id can only be R.id.txtMessage when the block is left, so a
    // layout lacking that child throws a NullPointerException that names it.
    missingId: {
      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new SmaConnectserverBinding((LinearLayout) rootView, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
