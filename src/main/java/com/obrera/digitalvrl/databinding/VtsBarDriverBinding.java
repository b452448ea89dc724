/*
 * Holds typed references to the ten child views of the vts_bar_driver layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and hand its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up every child by id and builds the
 * object only when all ten are found, so every public field is non-null once an instance exists
 * and stays tied to that one tree.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsBarDriverBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind only stores a View here after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLBARLIST;

  @NonNull
  public final Button btnBARDRV;

  @NonNull
  public final Button btnClearDrv;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtDrvId;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView imgBStatus;

  @NonNull
  public final TextView txtBarredBy;

  @NonNull
  public final TextView txtDrvName;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private VtsBarDriverBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLBARLIST,
      @NonNull Button btnBARDRV, @NonNull Button btnClearDrv, @NonNull Button btnShow,
      @NonNull EditText edtDrvId, @NonNull EditText edtReason, @NonNull ImageView imgBStatus,
      @NonNull TextView txtBarredBy, @NonNull TextView txtDrvName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.TBLBARLIST = TBLBARLIST;
    this.btnBARDRV = btnBARDRV;
    this.btnClearDrv = btnClearDrv;
    this.btnShow = btnShow;
    this.edtDrvId = edtDrvId;
    this.edtReason = edtReason;
    this.imgBStatus = imgBStatus;
    this.txtBarredBy = txtBarredBy;
    this.txtDrvName = txtDrvName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsBarDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsBarDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself, so bind always receives the layout's
    // root rather than the parent. A true attachToParent with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.vts_bar_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsBarDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed; if
    // edtDrvId and txtStatus were both absent, the block exits at edtDrvId and txtStatus is never
    // searched.
    missingId: {
      id = R.id.TBLBARLIST;
      TableLayout TBLBARLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLBARLIST == null) {
        break missingId;
      }

      id = R.id.btnBARDRV;
      Button btnBARDRV = ViewBindings.findChildViewById(rootView, id);
      if (btnBARDRV == null) {
        break missingId;
      }

      id = R.id.btnClearDrv;
      Button btnClearDrv = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDrv == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtDrvId;
      EditText edtDrvId = ViewBindings.findChildViewById(rootView, id);
      if (edtDrvId == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.imgBStatus;
      ImageView imgBStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBStatus == null) {
        break missingId;
      }

      id = R.id.txtBarredBy;
      TextView txtBarredBy = ViewBindings.findChildViewById(rootView, id);
      if (txtBarredBy == null) {
        break missingId;
      }

      id = R.id.txtDrvName;
      TextView txtDrvName = ViewBindings.findChildViewById(rootView, id);
      if (txtDrvName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new VtsBarDriverBinding((LinearLayout) rootView, TBLBARLIST, btnBARDRV, btnClearDrv,
          btnShow, edtDrvId, edtReason, imgBStatus, txtBarredBy, txtDrvName, txtStatus);
    }
    // Reached only by a break; the numeric id becomes its resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
