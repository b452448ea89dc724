/*
 * Binds the exe_viewpdffiles layout, a LinearLayout holding a close TextView and a WebView, so
 * callers can reach both without looking them up. inflate builds the tree, and bind resolves the
 * two ids in order or throws, naming the first one missing.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeViewpdffilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtClose;

  /**
   * A WebView, so content is shown through its loading methods, not through the text API used by
   * txtClose.
   */
  @NonNull
  public final WebView webView;

  private ExeViewpdffilesBinding(@NonNull LinearLayout rootView, @NonNull TextView txtClose,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.txtClose = txtClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeViewpdffilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeViewpdffilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root, not parent;
    // attaching with a null parent throws.
    View root = inflater.inflate(R.layout.exe_viewpdffiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ExeViewpdffilesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // txtClose is checked first, so if both views are missing the error names txtClose.
      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ExeViewpdffilesBinding((LinearLayout) rootView, txtClose, webView);
    }
    // Example: if txtClose exists but webView does not, id holds R.id.webView, and its resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
