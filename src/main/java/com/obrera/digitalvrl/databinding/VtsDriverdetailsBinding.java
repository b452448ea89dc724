/*
 * Connects the vts_driverdetails layout to typed fields. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up twenty views by id in a fixed order and hands
 * them, with the root, to the private constructor. Callers then read the public fields and place
 * getRoot() in a window or container. If any id has no matching view below the root, bind stops at
 * the first missing one and throws, so a binding that was successfully built never holds a null
 * field.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Instances come only from bind, since the constructor is private and both inflate overloads end
 * in bind; implementing ViewBinding lets generic code reach the root through getRoot().
 */
public final class VtsDriverdetailsBinding implements ViewBinding {
  /**
   * Holds the same view given to bind, kept private and exposed only through getRoot(); the cast
   * in bind makes a LinearLayout root a requirement of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor to the child found in bind and is
   * final, so it keeps pointing at that view for the binding's whole life.
   */
  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final CheckBox chkAllow;

  @NonNull
  public final EditText edtVehicleNo;

  @NonNull
  public final ImageButton imgDL;

  /**
   * Paired fields such as imgDL and imgDL1, or loutDrv1 and loutDrv2, are distinct views with
   * distinct ids, each found by its own lookup in bind.
   */
  @NonNull
  public final ImageButton imgDL1;

  @NonNull
  public final ImageView imgDrv1;

  @NonNull
  public final ImageView imgDrv2;

  @NonNull
  public final LinearLayout loutDrv1;

  @NonNull
  public final LinearLayout loutDrv2;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtarr;

  @NonNull
  public final TextView txtdep;

  @NonNull
  public final TextView txtdrvdlvalid;

  @NonNull
  public final TextView txtdrvdlvalid1;

  @NonNull
  public final TextView txtdrvid;

  @NonNull
  public final TextView txtdrvid1;

  @NonNull
  public final TextView txtdrvname;

  @NonNull
  public final TextView txtdrvname1;

  @NonNull
  public final TextView txtempname;

  @NonNull
  public final TextView txtmodel;

  /**
   * Only stores references and does no lookups or null checks of its own; it relies on bind having
   * already rejected every missing view.
   */
  private VtsDriverdetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnShowDetails,
      @NonNull CheckBox chkAllow, @NonNull EditText edtVehicleNo, @NonNull ImageButton imgDL,
      @NonNull ImageButton imgDL1, @NonNull ImageView imgDrv1, @NonNull ImageView imgDrv2,
      @NonNull LinearLayout loutDrv1, @NonNull LinearLayout loutDrv2,
      @NonNull TextView txtMessage, @NonNull TextView txtarr, @NonNull TextView txtdep,
      @NonNull TextView txtdrvdlvalid, @NonNull TextView txtdrvdlvalid1,
      @NonNull TextView txtdrvid, @NonNull TextView txtdrvid1, @NonNull TextView txtdrvname,
      @NonNull TextView txtdrvname1, @NonNull TextView txtempname, @NonNull TextView txtmodel) {
    this.rootView = rootView;
    this.btnShowDetails = btnShowDetails;
    this.chkAllow = chkAllow;
    this.edtVehicleNo = edtVehicleNo;
    this.imgDL = imgDL;
    this.imgDL1 = imgDL1;
    this.imgDrv1 = imgDrv1;
    this.imgDrv2 = imgDrv2;
    this.loutDrv1 = loutDrv1;
    this.loutDrv2 = loutDrv2;
    this.txtMessage = txtMessage;
    this.txtarr = txtarr;
    this.txtdep = txtdep;
    this.txtdrvdlvalid = txtdrvdlvalid;
    this.txtdrvdlvalid1 = txtdrvdlvalid1;
    this.txtdrvid = txtdrvid;
    this.txtdrvid1 = txtdrvid1;
    this.txtdrvname = txtdrvname;
    this.txtdrvname1 = txtdrvname1;
    this.txtempname = txtempname;
    this.txtmodel = txtmodel;
  }

  /**
   * Returns the field itself, so repeated calls give the identical root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static VtsDriverdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsDriverdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is the
    // layout's own root rather than the parent; the parent is still used to build that root's
    // layout params.
    View root = inflater.inflate(R.layout.vts_driverdetails, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was already added to the parent on the line above stays
    // attached.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. For example, if every view but txtarr is present,
   * the ten lookups before it succeed, id is left at R.id.txtarr, the break skips the constructor,
   * and the exception names txtarr.
   */
  @NonNull
  public static VtsDriverdetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this labelled block is the only way to reach the throw below; when every
    // lookup succeeds, the method returns from inside it.
    missingId: {
      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.chkAllow;
      CheckBox chkAllow = ViewBindings.findChildViewById(rootView, id);
      if (chkAllow == null) {
        break missingId;
      }

      id = R.id.edtVehicleNo;
      EditText edtVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (edtVehicleNo == null) {
        break missingId;
      }

      id = R.id.imgDL;
      ImageButton imgDL = ViewBindings.findChildViewById(rootView, id);
      if (imgDL == null) {
        break missingId;
      }

      id = R.id.imgDL1;
      ImageButton imgDL1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDL1 == null) {
        break missingId;
      }

      id = R.id.imgDrv1;
      ImageView imgDrv1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDrv1 == null) {
        break missingId;
      }

      id = R.id.imgDrv2;
      ImageView imgDrv2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDrv2 == null) {
        break missingId;
      }

      id = R.id.loutDrv1;
      LinearLayout loutDrv1 = ViewBindings.findChildViewById(rootView, id);
      if (loutDrv1 == null) {
        break missingId;
      }

      id = R.id.loutDrv2;
      LinearLayout loutDrv2 = ViewBindings.findChildViewById(rootView, id);
      if (loutDrv2 == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtarr;
      TextView txtarr = ViewBindings.findChildViewById(rootView, id);
      if (txtarr == null) {
        break missingId;
      }

      id = R.id.txtdep;
      TextView txtdep = ViewBindings.findChildViewById(rootView, id);
      if (txtdep == null) {
        break missingId;
      }

      id = R.id.txtdrvdlvalid;
      TextView txtdrvdlvalid = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvdlvalid == null) {
        break missingId;
      }

      id = R.id.txtdrvdlvalid1;
      TextView txtdrvdlvalid1 = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvdlvalid1 == null) {
        break missingId;
      }

      id = R.id.txtdrvid;
      TextView txtdrvid = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvid == null) {
        break missingId;
      }

      id = R.id.txtdrvid1;
      TextView txtdrvid1 = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvid1 == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      id = R.id.txtdrvname1;
      TextView txtdrvname1 = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname1 == null) {
        break missingId;
      }

      id = R.id.txtempname;
      TextView txtempname = ViewBindings.findChildViewById(rootView, id);
      if (txtempname == null) {
        break missingId;
      }

      id = R.id.txtmodel;
      TextView txtmodel = ViewBindings.findChildViewById(rootView, id);
      if (txtmodel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException even after all twenty lookups pass.
      return new VtsDriverdetailsBinding((LinearLayout) rootView, btnShowDetails, chkAllow,
          edtVehicleNo, imgDL, imgDL1, imgDrv1, imgDrv2, loutDrv1, loutDrv2, txtMessage, txtarr,
          txtdep, txtdrvdlvalid, txtdrvdlvalid1, txtdrvid, txtdrvid1, txtdrvname, txtdrvname1,
          txtempname, txtmodel);
    }
    // Converts the id left by the failed lookup into its resource name, in package:type/entry form
    // such as com.obrera.digitalvrl:id/txtmodel, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
