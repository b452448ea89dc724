/*
 * Connects the vts_gatepass layout to four typed views. Inflating goes through bind, which looks
 * each view up below the root in order. The constructor stores them, or bind throws at the first
 * missing id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * The private constructor means instances come only from bind, which the inflate overloads call.
 */
public final class VtsGatepassBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot(); the cast there requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AutoCompleteTextView, so callers get its suggestion API directly without casting.
   */
  @NonNull
  public final AutoCompleteTextView edtvehno;

  /**
   * Final field set once from bind; after construction it is never null, like the others.
   */
  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final LinearLayout top2lout;

  @NonNull
  public final LinearLayout toplout;

  /**
   * Assigns fields only; validation has already happened in bind.
   */
  private VtsGatepassBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull LinearLayout top2lout, @NonNull LinearLayout toplout) {
    this.rootView = rootView;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.top2lout = top2lout;
    this.toplout = toplout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsGatepassBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsGatepassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.vts_gatepass, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException; the root stays in
    // the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if toplout is missing while the other three exist, id ends at R.id.toplout and the
   * exception names it.
   */
  @NonNull
  public static VtsGatepassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edtvehno;
      AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.edtvehsearch;
      EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtvehsearch == null) {
        break missingId;
      }

      id = R.id.top2lout;
      LinearLayout top2lout = ViewBindings.findChildViewById(rootView, id);
      if (top2lout == null) {
        break missingId;
      }

      id = R.id.toplout;
      LinearLayout toplout = ViewBindings.findChildViewById(rootView, id);
      if (toplout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new VtsGatepassBinding((LinearLayout) rootView, edtvehno, edtvehsearch, top2lout,
          toplout);
    }
    // Maps the failed id to its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
