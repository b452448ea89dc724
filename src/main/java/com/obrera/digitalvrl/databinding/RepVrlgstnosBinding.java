/*
 * Binds the rep_vrlgstnos layout, a LinearLayout root, to two TableLayouts and a nested
 * LinearLayout, all of them required. inflate builds the tree and hands it to bind. bind looks the
 * views up in a fixed order and throws a NullPointerException naming the first id it cannot find.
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

public final class RepVrlgstnosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLVRLGST;

  @NonNull
  public final LinearLayout fillableArea;

  @NonNull
  public final TableLayout fixedColumn;

  private RepVrlgstnosBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLVRLGST,
      @NonNull LinearLayout fillableArea, @NonNull TableLayout fixedColumn) {
    this.rootView = rootView;
    this.TBLVRLGST = TBLVRLGST;
    this.fillableArea = fillableArea;
    this.fixedColumn = fixedColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepVrlgstnosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepVrlgstnosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rep_vrlgstnos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepVrlgstnosBinding bind(@NonNull View rootView) {
    int id;
    // If the table is found but fillable_area is not, the break leaves id as R.id.fillable_area,
    // and that name appears in the exception.
    missingId: {
      id = R.id.TBLVRLGST;
      TableLayout TBLVRLGST = ViewBindings.findChildViewById(rootView, id);
      if (TBLVRLGST == null) {
        break missingId;
      }

      // Resource ids written with underscores, such as fillable_area and fixed_column, appear here
      // as camel-case fields such as fillableArea and fixedColumn.
      id = R.id.fillable_area;
      LinearLayout fillableArea = ViewBindings.findChildViewById(rootView, id);
      if (fillableArea == null) {
        break missingId;
      }

      id = R.id.fixed_column;
      TableLayout fixedColumn = ViewBindings.findChildViewById(rootView, id);
      if (fixedColumn == null) {
        break missingId;
      }

      // The two TableLayout arguments share a type, so swapping them still compiles but binds each
      // table to the other's field.
      return new RepVrlgstnosBinding((LinearLayout) rootView, TBLVRLGST, fillableArea, fixedColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
