/*
 * Wraps the exe_damagedgoods layout. inflate creates the view tree from that resource, and bind
 * looks up four required child views by ID and hands them, with the LinearLayout root, to the
 * private constructor. Callers reach the views through the public final fields and the root
 * through getRoot. A layout missing any of the four IDs makes bind throw instead of returning a
 * partial binding.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Instances are immutable holders that can come only from inflate or bind, because the constructor
 * is private.
 */
public final class ExeDamagedgoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnimgdsp;

  @NonNull
  public final EditText edtGC;

  @NonNull
  public final TableLayout tablelt;

  @NonNull
  public final TableRow tablerw;

  private ExeDamagedgoodsBinding(@NonNull LinearLayout rootView, @NonNull Button btnimgdsp,
      @NonNull EditText edtGC, @NonNull TableLayout tablelt, @NonNull TableRow tablerw) {
    this.rootView = rootView;
    this.btnimgdsp = btnimgdsp;
    this.edtGC = edtGC;
    this.tablelt = tablelt;
    this.tablerw = tablerw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeDamagedgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent, so layout parameters for the root come from it, but always passes false
   * for attaching and adds the root itself afterwards. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ExeDamagedgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exe_damagedgoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeDamagedgoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnimgdsp;
      Button btnimgdsp = ViewBindings.findChildViewById(rootView, id);
      if (btnimgdsp == null) {
        break missingId;
      }

      id = R.id.edtGC;
      EditText edtGC = ViewBindings.findChildViewById(rootView, id);
      if (edtGC == null) {
        break missingId;
      }

      id = R.id.tablelt;
      TableLayout tablelt = ViewBindings.findChildViewById(rootView, id);
      if (tablelt == null) {
        break missingId;
      }

      id = R.id.tablerw;
      TableRow tablerw = ViewBindings.findChildViewById(rootView, id);
      if (tablerw == null) {
        break missingId;
      }

      return new ExeDamagedgoodsBinding((LinearLayout) rootView, btnimgdsp, edtGC, tablelt,
          tablerw);
    }
    // Lookups run in field order, so the message names the first absent ID. If both edtGC and
    // tablerw are missing, only edtGC is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
