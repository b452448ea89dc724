/*
 * Connects the vts_gpaholders layout to six typed views under a RelativeLayout root. Both inflate
 * overloads create the tree and call bind. Bind checks each id in a fixed order and passes the
 * found views to the private constructor, or throws at the first missing one, so a built binding
 * has no null fields.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Unlike a LinearLayout-rooted binding, this one expects a RelativeLayout at the top of the
 * layout, and getRoot() returns that type.
 */
public final class VtsGpaholdersBinding implements ViewBinding {
  /**
   * Set from the cast root in bind; a layout whose root is not a RelativeLayout fails with
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and holds the view bind found for its id.
   */
  @NonNull
  public final TableLayout TBLGPA;

  @NonNull
  public final Button btnfind;

  @NonNull
  public final EditText edtKey;

  /**
   * Typed as ScrollView, so callers can scroll it without casting.
   */
  @NonNull
  public final ScrollView midlout;

  @NonNull
  public final LinearLayout top2lout;

  @NonNull
  public final LinearLayout toplout;

  /**
   * Only stores references; every argument has already passed the null check in bind.
   */
  private VtsGpaholdersBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout TBLGPA,
      @NonNull Button btnfind, @NonNull EditText edtKey, @NonNull ScrollView midlout,
      @NonNull LinearLayout top2lout, @NonNull LinearLayout toplout) {
    this.rootView = rootView;
    this.TBLGPA = TBLGPA;
    this.btnfind = btnfind;
    this.edtKey = edtKey;
    this.midlout = midlout;
    this.top2lout = top2lout;
    this.toplout = toplout;
  }

  /**
   * The return type narrows the ViewBinding signature to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsGpaholdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsGpaholdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so the returned root is the layout's view and
    // not the parent.
    View root = inflater.inflate(R.layout.vts_gpaholders, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException; the root
    // stays attached if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only midlout is missing, the lookups for TBLGPA, btnfind and edtKey succeed, id
   * stays at R.id.midlout after the break, and the message reports midlout's resource name.
   */
  @NonNull
  public static VtsGpaholdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TBLGPA;
      TableLayout TBLGPA = ViewBindings.findChildViewById(rootView, id);
      if (TBLGPA == null) {
        break missingId;
      }

      id = R.id.btnfind;
      Button btnfind = ViewBindings.findChildViewById(rootView, id);
      if (btnfind == null) {
        break missingId;
      }

      id = R.id.edtKey;
      EditText edtKey = ViewBindings.findChildViewById(rootView, id);
      if (edtKey == null) {
        break missingId;
      }

      id = R.id.midlout;
      ScrollView midlout = ViewBindings.findChildViewById(rootView, id);
      if (midlout == null) {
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

      // The cast to RelativeLayout runs only after all six lookups have succeeded.
      return new VtsGpaholdersBinding((RelativeLayout) rootView, TBLGPA, btnfind, edtKey, midlout,
          top2lout, toplout);
    }
    // Turns the remembered id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
