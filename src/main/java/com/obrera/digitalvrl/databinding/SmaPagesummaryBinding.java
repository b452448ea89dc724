/*
 * Binds the sma_pagesummary layout to an object holding its LinearLayout root, a TableLayout, a
 * TextView and a WebView. inflate creates the view tree and passes the root to bind, which looks
 * up those three children in order and constructs the binding only when all are present. A missing
 * child raises a NullPointerException naming its resource instead of returning a binding with
 * empty fields.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaPagesummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout tblpgsummary;

  @NonNull
  public final TextView txtdrvname;

  /**
   * Typed as android.webkit.WebView, so the layout must place a WebView under this id; bind
   * assigns the found view to this type.
   */
  @NonNull
  public final WebView webview;

  private SmaPagesummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout tblpgsummary, @NonNull TextView txtdrvname, @NonNull WebView webview) {
    this.rootView = rootView;
    this.tblpgsummary = tblpgsummary;
    this.txtdrvname = txtdrvname;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaPagesummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaPagesummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent, if any, only supplies layout params; the
    // view is added once below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.sma_pagesummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaPagesummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tblpgsummary, txtdrvname, webview; the first null breaks out with id still set,
    // so only that view is named.
    missingId: {
      id = R.id.tblpgsummary;
      TableLayout tblpgsummary = ViewBindings.findChildViewById(rootView, id);
      if (tblpgsummary == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All three children were found; the cast requires a LinearLayout root and throws
      // ClassCastException for any other type.
      return new SmaPagesummaryBinding((LinearLayout) rootView, tblpgsummary, txtdrvname, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
