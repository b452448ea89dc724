/*
 * Wraps the tpt_tonnage_selection layout, a LinearLayout root holding nine buttons, and gives
 * callers typed references to each one. The usual path is inflate, which builds the view tree from
 * the layout resource and passes its root to bind. bind looks up every required button by id and
 * only then calls the private constructor. bind can also be called directly on a view tree
 * inflated elsewhere. The resulting object holds only final references, changes nothing in the
 * views and shares no state between instances.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptTonnageSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttons are public final, so callers read them directly with no getters and cannot replace
   * them after binding.
   */
  @NonNull
  public final Button btn12month;

  @NonNull
  public final Button btnBranchwise;

  @NonNull
  public final Button btnGSTTonnage;

  @NonNull
  public final Button btnTonnageLR;

  @NonNull
  public final Button btnTonnageLoaded;

  @NonNull
  public final Button btncity;

  @NonNull
  public final Button btncitybooking;

  @NonNull
  public final Button btnsgmtwise;

  @NonNull
  public final Button btntptwise;

  private TptTonnageSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btn12month,
      @NonNull Button btnBranchwise, @NonNull Button btnGSTTonnage, @NonNull Button btnTonnageLR,
      @NonNull Button btnTonnageLoaded, @NonNull Button btncity, @NonNull Button btncitybooking,
      @NonNull Button btnsgmtwise, @NonNull Button btntptwise) {
    // The constructor is private, so instances come only from bind after every lookup has
    // succeeded, which is what lets each field be declared non-null.
    this.rootView = rootView;
    this.btn12month = btn12month;
    this.btnBranchwise = btnBranchwise;
    this.btnGSTTonnage = btnGSTTonnage;
    this.btnTonnageLR = btnTonnageLR;
    this.btnTonnageLoaded = btnTonnageLoaded;
    this.btncity = btncity;
    this.btncitybooking = btncitybooking;
    this.btnsgmtwise = btnsgmtwise;
    this.btntptwise = btntptwise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptTonnageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container to resolve its layout parameters against and is not
    // attached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptTonnageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent only supplies layout parameters for the
    // root, and inflate returns the layout's own root rather than the parent, which is the view
    // bind expects. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.tpt_tonnage_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptTonnageSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // id is rewritten before each lookup, so at a break it names the first view not found and no
    // later view is searched. For example, if btn12month is present but btnBranchwise is absent,
    // the exception reports btnBranchwise and the other seven are never looked up.
    missingId: {
      id = R.id.btn12month;
      Button btn12month = ViewBindings.findChildViewById(rootView, id);
      if (btn12month == null) {
        break missingId;
      }

      id = R.id.btnBranchwise;
      Button btnBranchwise = ViewBindings.findChildViewById(rootView, id);
      if (btnBranchwise == null) {
        break missingId;
      }

      id = R.id.btnGSTTonnage;
      Button btnGSTTonnage = ViewBindings.findChildViewById(rootView, id);
      if (btnGSTTonnage == null) {
        break missingId;
      }

      id = R.id.btnTonnageLR;
      Button btnTonnageLR = ViewBindings.findChildViewById(rootView, id);
      if (btnTonnageLR == null) {
        break missingId;
      }

      id = R.id.btnTonnageLoaded;
      Button btnTonnageLoaded = ViewBindings.findChildViewById(rootView, id);
      if (btnTonnageLoaded == null) {
        break missingId;
      }

      id = R.id.btncity;
      Button btncity = ViewBindings.findChildViewById(rootView, id);
      if (btncity == null) {
        break missingId;
      }

      id = R.id.btncitybooking;
      Button btncitybooking = ViewBindings.findChildViewById(rootView, id);
      if (btncitybooking == null) {
        break missingId;
      }

      id = R.id.btnsgmtwise;
      Button btnsgmtwise = ViewBindings.findChildViewById(rootView, id);
      if (btnsgmtwise == null) {
        break missingId;
      }

      id = R.id.btntptwise;
      Button btntptwise = ViewBindings.findChildViewById(rootView, id);
      if (btntptwise == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast throws ClassCastException if
      // the supplied root is not a LinearLayout.
      return new TptTonnageSelectionBinding((LinearLayout) rootView, btn12month, btnBranchwise,
          btnGSTTonnage, btnTonnageLR, btnTonnageLoaded, btncity, btncitybooking, btnsgmtwise,
          btntptwise);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
