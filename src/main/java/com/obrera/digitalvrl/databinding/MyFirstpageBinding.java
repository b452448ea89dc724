/*
 * Inflates or wraps the my_firstpage layout, whose root is a RelativeLayout, and exposes its two
 * sub-layouts, three image views and three text views as typed final fields. The static inflate
 * overloads lead into bind, which locates each view by ID beneath the root in a fixed order. It
 * constructs the binding only after every lookup succeeds; the first missing view stops binding
 * with a NullPointerException carrying its resource name.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MyFirstpageBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as RelativeLayout, the type the cast in bind
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout firstlout;

  @NonNull
  public final ImageView imgCustomer;

  @NonNull
  public final ImageView imgEmployee;

  @NonNull
  public final LinearLayout thirdlout;

  @NonNull
  public final TextView txtallbranches;

  /**
   * The view with this ID must be an ImageView; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView txtenqry;

  @NonNull
  public final TextView txttrack;

  @NonNull
  public final TextView version;

  private MyFirstpageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout firstlout,
      @NonNull ImageView imgCustomer, @NonNull ImageView imgEmployee, @NonNull LinearLayout thirdlout,
      @NonNull TextView txtallbranches, @NonNull ImageView txtenqry, @NonNull TextView txttrack,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.firstlout = firstlout;
    this.imgCustomer = imgCustomer;
    this.imgEmployee = imgEmployee;
    this.thirdlout = thirdlout;
    this.txtallbranches = txtallbranches;
    this.txtenqry = txtenqry;
    this.txttrack = txttrack;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFirstpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFirstpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so parent serves only for
    // layout parameters here. It must be non-null when attaching.
    View root = inflater.inflate(R.layout.my_firstpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFirstpageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order of the checks decides which view is reported when more than one is absent.
    missingId: {
      id = R.id.firstlout;
      // Only descendants of rootView are searched, so a view must sit under the root to be found.
      LinearLayout firstlout = ViewBindings.findChildViewById(rootView, id);
      if (firstlout == null) {
        break missingId;
      }

      id = R.id.imgCustomer;
      ImageView imgCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomer == null) {
        break missingId;
      }

      id = R.id.imgEmployee;
      ImageView imgEmployee = ViewBindings.findChildViewById(rootView, id);
      if (imgEmployee == null) {
        break missingId;
      }

      id = R.id.thirdlout;
      LinearLayout thirdlout = ViewBindings.findChildViewById(rootView, id);
      if (thirdlout == null) {
        break missingId;
      }

      id = R.id.txtallbranches;
      TextView txtallbranches = ViewBindings.findChildViewById(rootView, id);
      if (txtallbranches == null) {
        break missingId;
      }

      id = R.id.txtenqry;
      ImageView txtenqry = ViewBindings.findChildViewById(rootView, id);
      if (txtenqry == null) {
        break missingId;
      }

      id = R.id.txttrack;
      TextView txttrack = ViewBindings.findChildViewById(rootView, id);
      if (txttrack == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new MyFirstpageBinding((RelativeLayout) rootView, firstlout, imgCustomer, imgEmployee,
          thirdlout, txtallbranches, txtenqry, txttrack, version);
    }
    // Turns the failing ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
