/*
 * Wraps the views of the tyre_removal_repair_approve layout in one object that holds a typed,
 * final reference to each child. Both inflate overloads inflate that layout, attach it to a parent
 * if asked, and pass the root to bind. bind is the only caller of the private constructor, so a
 * returned instance always holds all six views. If a child is absent, bind throws and names that
 * child's resource, and the root itself must be a LinearLayout.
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

public final class TyreRemovalRepairApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLREPAIRTYRES;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnMyRemovals;

  @NonNull
  public final Button btnVehwiseList;

  @NonNull
  public final LinearLayout loutHide;

  @NonNull
  public final TextView txtdday;

  /**
   * The constructor is private, so every instance comes from bind after all six lookups have
   * returned non-null; it only stores the references.
   */
  private TyreRemovalRepairApproveBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLREPAIRTYRES, @NonNull Button btnDisplay,
      @NonNull Button btnMyRemovals, @NonNull Button btnVehwiseList,
      @NonNull LinearLayout loutHide, @NonNull TextView txtdday) {
    this.rootView = rootView;
    this.TBLREPAIRTYRES = TBLREPAIRTYRES;
    this.btnDisplay = btnDisplay;
    this.btnMyRemovals = btnMyRemovals;
    this.btnVehwiseList = btnVehwiseList;
    this.loutHide = loutHide;
    this.txtdday = txtdday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyreRemovalRepairApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TyreRemovalRepairApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false. The parent is used only to build the root's layout params.
    // Attaching is done by the addView below because the inflater returns the parent, not the
    // layout root, when it attaches itself.
    View root = inflater.inflate(R.layout.tyre_removal_repair_approve, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyreRemovalRepairApproveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each break skips the return with id still holding the failed lookup. If btnDisplay and
    // txtdday are both absent, only btnDisplay is reported because it is checked first.
    missingId: {
      id = R.id.TBLREPAIRTYRES;
      TableLayout TBLREPAIRTYRES = ViewBindings.findChildViewById(rootView, id);
      if (TBLREPAIRTYRES == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnMyRemovals;
      Button btnMyRemovals = ViewBindings.findChildViewById(rootView, id);
      if (btnMyRemovals == null) {
        break missingId;
      }

      id = R.id.btnVehwiseList;
      Button btnVehwiseList = ViewBindings.findChildViewById(rootView, id);
      if (btnVehwiseList == null) {
        break missingId;
      }

      id = R.id.loutHide;
      LinearLayout loutHide = ViewBindings.findChildViewById(rootView, id);
      if (loutHide == null) {
        break missingId;
      }

      id = R.id.txtdday;
      TextView txtdday = ViewBindings.findChildViewById(rootView, id);
      if (txtdday == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all six
      // children were found.
      return new TyreRemovalRepairApproveBinding((LinearLayout) rootView, TBLREPAIRTYRES,
          btnDisplay, btnMyRemovals, btnVehwiseList, loutHide, txtdday);
    }
    // getResourceName gives the package:type/entry form, so a missing loutHide yields "Missing
    // required view with ID: com.obrera.digitalvrl:id/loutHide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
