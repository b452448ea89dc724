/*
 * Binds the sma_breakdown layout, a LinearLayout root with a table, two buttons (btnPunch and
 * btnShow) and eight text views, so callers work with typed fields instead of repeated id lookups.
 * Control runs from either inflate overload into bind, which checks the eleven children one by one
 * and throws on the first id that is absent. A binding cannot change after construction and stays
 * tied to the one tree it was built from, so binding another tree yields a new instance.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLBreakdown;

  /**
   * btnPunch and btnShow share the Button type. If their ids were swapped in the layout, bind
   * would still succeed, with each field wired to the other view.
   */
  @NonNull
  public final Button btnPunch;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final TextView tvVehHead;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtVehId;

  @NonNull
  public final TextView txtVehNo;

  @NonNull
  public final TextView txtdriverid;

  @NonNull
  public final TextView txtdrvname;

  @NonNull
  public final TextView txtlat;

  @NonNull
  public final TextView txtlon;

  private SmaBreakdownBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLBreakdown,
      @NonNull Button btnPunch, @NonNull Button btnShow, @NonNull TextView tvVehHead,
      @NonNull TextView txtDate, @NonNull TextView txtVehId, @NonNull TextView txtVehNo,
      @NonNull TextView txtdriverid, @NonNull TextView txtdrvname, @NonNull TextView txtlat,
      @NonNull TextView txtlon) {
    this.rootView = rootView;
    this.TBLBreakdown = TBLBreakdown;
    this.btnPunch = btnPunch;
    this.btnShow = btnShow;
    this.tvVehHead = tvVehHead;
    this.txtDate = txtDate;
    this.txtVehId = txtVehId;
    this.txtVehNo = txtVehNo;
    this.txtdriverid = txtdriverid;
    this.txtdrvname = txtdrvname;
    this.txtlat = txtlat;
    this.txtlon = txtlon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. Callers attach this view themselves when
    // inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static SmaBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and the view is added to it
    // afterwards by hand. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sma_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaBreakdownBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // Views are resolved one at a time and the first failure stops the block, so a layout missing
    // several views needs one run per missing id to find them all.
    missingId: {
      id = R.id.TBLBreakdown;
      TableLayout TBLBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (TBLBreakdown == null) {
        break missingId;
      }

      id = R.id.btnPunch;
      Button btnPunch = ViewBindings.findChildViewById(rootView, id);
      if (btnPunch == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.tvVehHead;
      TextView tvVehHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVehHead == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtVehId;
      TextView txtVehId = ViewBindings.findChildViewById(rootView, id);
      if (txtVehId == null) {
        break missingId;
      }

      id = R.id.txtVehNo;
      TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehNo == null) {
        break missingId;
      }

      id = R.id.txtdriverid;
      TextView txtdriverid = ViewBindings.findChildViewById(rootView, id);
      if (txtdriverid == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      id = R.id.txtlat;
      TextView txtlat = ViewBindings.findChildViewById(rootView, id);
      if (txtlat == null) {
        break missingId;
      }

      id = R.id.txtlon;
      TextView txtlon = ViewBindings.findChildViewById(rootView, id);
      if (txtlon == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several neighbouring parameters share
      // TextView, so a misordered call still compiles and silently crosses fields such as txtlat
      // and txtlon.
      return new SmaBreakdownBinding((LinearLayout) rootView, TBLBreakdown, btnPunch, btnShow,
          tvVehHead, txtDate, txtVehId, txtVehNo, txtdriverid, txtdrvname, txtlat, txtlon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
