/*
 * Wraps the exe_bothside_ftl layout in one object whose final fields hold its table, its export
 * button and its root, so callers skip repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves each required child by id and, at the first one it
 * cannot find, throws a NullPointerException that names that id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeBothsideFtlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLFTL2WAY;

  @NonNull
  public final Button btnEXportData;

  /**
   * Holds the same object as the root view, because bind fills it by casting the root instead of
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout clpopwindow;

  private ExeBothsideFtlBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLFTL2WAY,
      @NonNull Button btnEXportData, @NonNull LinearLayout clpopwindow) {
    this.rootView = rootView;
    this.TBLFTL2WAY = TBLFTL2WAY;
    this.btnEXportData = btnEXportData;
    this.clpopwindow = clpopwindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeBothsideFtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeBothsideFtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.exe_bothside_ftl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeBothsideFtlBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id always holds
    // the last id tried, so if the table is found but the button is not, the message names the
    // button's id.
    missingId: {
      id = R.id.TBLFTL2WAY;
      TableLayout TBLFTL2WAY = ViewBindings.findChildViewById(rootView, id);
      if (TBLFTL2WAY == null) {
        break missingId;
      }

      id = R.id.btnEXportData;
      Button btnEXportData = ViewBindings.findChildViewById(rootView, id);
      if (btnEXportData == null) {
        break missingId;
      }

      // The root itself carries this id, so it is taken by a cast. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout clpopwindow = (LinearLayout) rootView;

      return new ExeBothsideFtlBinding((LinearLayout) rootView, TBLFTL2WAY, btnEXportData,
          clpopwindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
