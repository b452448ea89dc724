/*
 * Binds the rep_systemengineers layout, whose LinearLayout root contains two buttons, a nested
 * LinearLayout, an osmdroid MapView, a spinner and a text view. inflate builds the tree from the
 * layout and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves the six ids in a fixed order and returns an instance only when all are present; the
 * first one missing produces a NullPointerException naming it. The binding holds references only
 * and does not configure any of the views, including the map.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class RepSystemengineersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowList;

  @NonNull
  public final Button btnbrnchList;

  @NonNull
  public final LinearLayout loutengbranch;

  /**
   * The MapView is resolved like any other child; setting up or releasing the map is left to
   * whoever uses this field.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final Spinner spnrSystemEngineer;

  @NonNull
  public final TextView txtTotalBranch;

  /**
   * Called only from bind, after each argument has passed its null check.
   */
  private RepSystemengineersBinding(@NonNull LinearLayout rootView, @NonNull Button btnShowList,
      @NonNull Button btnbrnchList, @NonNull LinearLayout loutengbranch, @NonNull MapView map,
      @NonNull Spinner spnrSystemEngineer, @NonNull TextView txtTotalBranch) {
    this.rootView = rootView;
    this.btnShowList = btnShowList;
    this.btnbrnchList = btnbrnchList;
    this.loutengbranch = loutengbranch;
    this.map = map;
    this.spnrSystemEngineer = spnrSystemEngineer;
    this.txtTotalBranch = txtTotalBranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepSystemengineersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepSystemengineersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attachToRoot false keeps the return
    // value as the inflated root.
    View root = inflater.inflate(R.layout.rep_systemengineers, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepSystemengineersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks to the throw on null, so with a missing map, for example,
    // spnrSystemEngineer and txtTotalBranch are never searched for and only map is reported.
    missingId: {
      id = R.id.btnShowList;
      Button btnShowList = ViewBindings.findChildViewById(rootView, id);
      if (btnShowList == null) {
        break missingId;
      }

      id = R.id.btnbrnchList;
      Button btnbrnchList = ViewBindings.findChildViewById(rootView, id);
      if (btnbrnchList == null) {
        break missingId;
      }

      id = R.id.loutengbranch;
      LinearLayout loutengbranch = ViewBindings.findChildViewById(rootView, id);
      if (loutengbranch == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.spnrSystemEngineer;
      Spinner spnrSystemEngineer = ViewBindings.findChildViewById(rootView, id);
      if (spnrSystemEngineer == null) {
        break missingId;
      }

      id = R.id.txtTotalBranch;
      TextView txtTotalBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBranch == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The unchecked root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new RepSystemengineersBinding((LinearLayout) rootView, btnShowList, btnbrnchList,
          loutengbranch, map, spnrSystemEngineer, txtTotalBranch);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into readable text
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
