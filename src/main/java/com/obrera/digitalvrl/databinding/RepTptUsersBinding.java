/*
 * Wraps the rep_tpt_users layout as a typed view binding: a LinearLayout root that must contain
 * one TableLayout. Callers either inflate the layout, which then passes the new tree to bind, or
 * call bind on a tree that already exists.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class RepTptUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLtptusers;

  private RepTptUsersBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLtptusers) {
    this.rootView = rootView;
    this.TBLtptusers = TBLtptusers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepTptUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepTptUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rep_tpt_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepTptUsersBinding bind(@NonNull View rootView) {
    int id;
    // When the table is not found, the block is left with id still holding its constant, so the
    // exception names it.
    missingId: {
      id = R.id.TBLtptusers;
      TableLayout TBLtptusers = ViewBindings.findChildViewById(rootView, id);
      if (TBLtptusers == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RepTptUsersBinding((LinearLayout) rootView, TBLtptusers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
