/*
 * Exposes the views of the sma_arrivalpunch layout (a table, a punch button, a radio group, radIN
 * and radOUT, and seven text views) as final fields on one binding. inflate builds the
 * LinearLayout tree and delegates to bind. bind fetches all twelve children by id in the same
 * order as the fields are declared, and it constructs the binding only if every lookup succeeds.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaArrivalpunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is looked up under R.id.TBL_DRVPUNCH. The field name drops the underscore, so
   * searching the layout for TBLDRVPUNCH will not find the view.
   */
  @NonNull
  public final TableLayout TBLDRVPUNCH;

  @NonNull
  public final Button btnPunch;

  @NonNull
  public final RadioGroup optRadio;

  @NonNull
  public final RadioButton radIN;

  @NonNull
  public final RadioButton radOUT;

  @NonNull
  public final TextView tvVehHead;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtdriverid;

  @NonNull
  public final TextView txtdrvname;

  @NonNull
  public final TextView txtlat;

  @NonNull
  public final TextView txtlon;

  /**
   * Reachable only through bind, which has already checked all twelve views against null. Adding a
   * view means extending this signature and the lookup chain together.
   */
  private SmaArrivalpunchBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLDRVPUNCH,
      @NonNull Button btnPunch, @NonNull RadioGroup optRadio, @NonNull RadioButton radIN,
      @NonNull RadioButton radOUT, @NonNull TextView tvVehHead, @NonNull TextView txtDate,
      @NonNull TextView txtMessage, @NonNull TextView txtdriverid, @NonNull TextView txtdrvname,
      @NonNull TextView txtlat, @NonNull TextView txtlon) {
    this.rootView = rootView;
    this.TBLDRVPUNCH = TBLDRVPUNCH;
    this.btnPunch = btnPunch;
    this.optRadio = optRadio;
    this.radIN = radIN;
    this.radOUT = radOUT;
    this.tvVehHead = tvVehHead;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtdriverid = txtdriverid;
    this.txtdrvname = txtdrvname;
    this.txtlat = txtlat;
    this.txtlon = txtlon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaArrivalpunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaArrivalpunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by hand below. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.sma_arrivalpunch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaArrivalpunchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // The lookup is generic, so an id that exists on a view of another type fails with
      // ClassCastException on assignment here, not with the missing-view exception below.
      id = R.id.TBL_DRVPUNCH;
      TableLayout TBLDRVPUNCH = ViewBindings.findChildViewById(rootView, id);
      if (TBLDRVPUNCH == null) {
        break missingId;
      }

      id = R.id.btnPunch;
      Button btnPunch = ViewBindings.findChildViewById(rootView, id);
      if (btnPunch == null) {
        break missingId;
      }

      id = R.id.optRadio;
      RadioGroup optRadio = ViewBindings.findChildViewById(rootView, id);
      if (optRadio == null) {
        break missingId;
      }

      id = R.id.radIN;
      RadioButton radIN = ViewBindings.findChildViewById(rootView, id);
      if (radIN == null) {
        break missingId;
      }

      id = R.id.radOUT;
      RadioButton radOUT = ViewBindings.findChildViewById(rootView, id);
      if (radOUT == null) {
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

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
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

      // The root itself is never looked up by id but cast to LinearLayout. A layout whose root is
      // another type fails here, after all twelve lookups have passed.
      return new SmaArrivalpunchBinding((LinearLayout) rootView, TBLDRVPUNCH, btnPunch, optRadio,
          radIN, radOUT, tvVehHead, txtDate, txtMessage, txtdriverid, txtdrvname, txtlat, txtlon);
    }
    // If txtlat and txtlon are both missing, id still holds R.id.txtlat when the block exits, so
    // only that name appears in the message. txtlon is reported only once txtlat is present again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
