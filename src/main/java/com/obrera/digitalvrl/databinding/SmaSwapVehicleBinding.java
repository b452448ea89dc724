/*
 * Wraps the sma_swap_vehicle layout in an object holding its LinearLayout root and nine required
 * child views, including three buttons, an ImageView and five TextViews. Inflating always goes
 * through bind, which checks the ids in declaration order and gives up at the first one that
 * cannot be found. Only a fully resolved set of views reaches the private constructor, so every
 * public field is non-null for the object's whole life. The fields are final, so one instance
 * stays tied to one view hierarchy; inflating again yields a separate object.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaSwapVehicleBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. Keeping it private means callers reach the hierarchy's top only
   * through the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSwap;

  @NonNull
  public final Button btnSwapDriver1;

  @NonNull
  public final Button btnSwapDriver2;

  @NonNull
  public final ImageView imageViewQRCode;

  @NonNull
  public final TextView tvVehHead;

  @NonNull
  public final TextView txtDrvName;

  @NonNull
  public final TextView txtScannedData;

  @NonNull
  public final TextView txtdriverid;

  @NonNull
  public final TextView txtvehno;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null views.
   */
  private SmaSwapVehicleBinding(@NonNull LinearLayout rootView, @NonNull Button btnSwap,
      @NonNull Button btnSwapDriver1, @NonNull Button btnSwapDriver2,
      @NonNull ImageView imageViewQRCode, @NonNull TextView tvVehHead, @NonNull TextView txtDrvName,
      @NonNull TextView txtScannedData, @NonNull TextView txtdriverid, @NonNull TextView txtvehno) {
    this.rootView = rootView;
    this.btnSwap = btnSwap;
    this.btnSwapDriver1 = btnSwapDriver1;
    this.btnSwapDriver2 = btnSwapDriver2;
    this.imageViewQRCode = imageViewQRCode;
    this.tvVehHead = tvVehHead;
    this.txtDrvName = txtDrvName;
    this.txtScannedData = txtScannedData;
    this.txtdriverid = txtdriverid;
    this.txtvehno = txtvehno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaSwapVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The caller must add
    // getRoot() to a container before the views are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaSwapVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching under this method's
    // control. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sma_swap_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a hierarchy inflated elsewhere, as long as it came from sma_swap_vehicle and
   * its root is a LinearLayout.
   */
  @NonNull
  public static SmaSwapVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id first, then searches beneath rootView. A null result breaks to the
    // error path with that id still stored. Example: when btnSwapDriver2 is missing, the two
    // earlier buttons are found, id becomes R.id.btnSwapDriver2, and the remaining six lookups are
    // skipped.
    missingId: {
      id = R.id.btnSwap;
      Button btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.btnSwapDriver1;
      Button btnSwapDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapDriver1 == null) {
        break missingId;
      }

      id = R.id.btnSwapDriver2;
      Button btnSwapDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapDriver2 == null) {
        break missingId;
      }

      id = R.id.imageViewQRCode;
      ImageView imageViewQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQRCode == null) {
        break missingId;
      }

      id = R.id.tvVehHead;
      TextView tvVehHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVehHead == null) {
        break missingId;
      }

      id = R.id.txtDrvName;
      TextView txtDrvName = ViewBindings.findChildViewById(rootView, id);
      if (txtDrvName == null) {
        break missingId;
      }

      id = R.id.txtScannedData;
      TextView txtScannedData = ViewBindings.findChildViewById(rootView, id);
      if (txtScannedData == null) {
        break missingId;
      }

      id = R.id.txtdriverid;
      TextView txtdriverid = ViewBindings.findChildViewById(rootView, id);
      if (txtdriverid == null) {
        break missingId;
      }

      id = R.id.txtvehno;
      TextView txtvehno = ViewBindings.findChildViewById(rootView, id);
      if (txtvehno == null) {
        break missingId;
      }

      // This point is reached only when no break occurred. The cast fails with ClassCastException
      // if the root view is not a LinearLayout.
      return new SmaSwapVehicleBinding((LinearLayout) rootView, btnSwap, btnSwapDriver1,
          btnSwapDriver2, imageViewQRCode, tvVehHead, txtDrvName, txtScannedData, txtdriverid,
          txtvehno);
    }
    // Resolves the stored id to its resource name so the exception names the absent view. That
    // makes a mismatch between this layout and the code easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
