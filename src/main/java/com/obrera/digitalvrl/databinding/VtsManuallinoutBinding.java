/*
 * Connects the vts_manuallinout layout to four typed views. The inflate overloads build the tree
 * and pass its root to bind. Bind looks up each id in turn and either builds the binding or throws
 * at the first id it cannot find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Instances come only from bind, which both inflate overloads call, because the constructor is
 * private.
 */
public final class VtsManuallinoutBinding implements ViewBinding {
  /**
   * Root view from bind; the cast there requires a LinearLayout at the top of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final fields are set once from bind's lookups and never change afterwards.
   */
  @NonNull
  public final TableLayout TBLMANUALINOUT;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final EditText edtDATE;

  @NonNull
  public final RadioGroup rgpvehroute;

  /**
   * Stores references without checking them, because bind has already done so.
   */
  private VtsManuallinoutBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLMANUALINOUT, @NonNull Button btnDetails, @NonNull EditText edtDATE,
      @NonNull RadioGroup rgpvehroute) {
    this.rootView = rootView;
    this.TBLMANUALINOUT = TBLMANUALINOUT;
    this.btnDetails = btnDetails;
    this.edtDATE = edtDATE;
    this.rgpvehroute = rgpvehroute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsManuallinoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsManuallinoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned root is the layout's view; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.vts_manuallinout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rgpvehroute is the only missing view, the first three lookups succeed, id holds
   * R.id.rgpvehroute at the break, and the exception names it.
   */
  @NonNull
  public static VtsManuallinoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TBLMANUALINOUT;
      TableLayout TBLMANUALINOUT = ViewBindings.findChildViewById(rootView, id);
      if (TBLMANUALINOUT == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.edtDATE;
      EditText edtDATE = ViewBindings.findChildViewById(rootView, id);
      if (edtDATE == null) {
        break missingId;
      }

      id = R.id.rgpvehroute;
      RadioGroup rgpvehroute = ViewBindings.findChildViewById(rootView, id);
      if (rgpvehroute == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new VtsManuallinoutBinding((LinearLayout) rootView, TBLMANUALINOUT, btnDetails,
          edtDATE, rgpvehroute);
    }
    // Resolves the failed id to a resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
