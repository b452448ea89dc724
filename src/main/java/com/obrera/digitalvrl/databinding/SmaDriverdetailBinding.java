/*
 * Holds typed references to the views of the sma_driverdetail layout so callers can reach them
 * without repeated id lookups. Either inflate method builds the view tree from
 * R.layout.sma_driverdetail and hands its root to bind. bind looks up each required id under that
 * root and throws at the first one that is absent; if all are present, it passes every found view
 * to the private constructor. All fields are final and set once, and getRoot returns the
 * ScrollView at the top of the tree. Unless inflate was asked to attach it, callers must place
 * getRoot() in a window or parent themselves.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Instances exist only through bind, because the constructor is private, so every instance has
 * passed all of bind's presence and type checks.
 */
public final class SmaDriverdetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the given root to ScrollView, so this is the same
   * object that was inflated or passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * btndsp and btnotp are typed as Button, so a view with either id that is not a Button makes
   * bind fail with a ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final Button btndsp;

  @NonNull
  public final Button btnotp;

  /**
   * edtdrvid is the one editable view in this binding; it is the same instance that sits in the
   * view tree, so text set or read through it is what the screen shows.
   */
  @NonNull
  public final EditText edtdrvid;

  /**
   * imgDL is declared as ImageButton and imgdrv2 as ImageView; since ImageButton extends
   * ImageView, only imgDL is held to the stricter type when bind assigns it.
   */
  @NonNull
  public final ImageButton imgDL;

  @NonNull
  public final ImageView imgdrv2;

  /**
   * The textln fields skip some numbers (there is no textln14), and bind checks them in string
   * order, so textln10 through textln15 are checked before textln2.
   */
  @NonNull
  public final TextView textln1;

  @NonNull
  public final TextView textln10;

  @NonNull
  public final TextView textln11;

  @NonNull
  public final TextView textln12;

  @NonNull
  public final TextView textln13;

  @NonNull
  public final TextView textln15;

  @NonNull
  public final TextView textln2;

  @NonNull
  public final TextView textln21;

  @NonNull
  public final TextView textln3;

  @NonNull
  public final TextView textln4;

  @NonNull
  public final TextView textln5;

  @NonNull
  public final TextView textln6;

  @NonNull
  public final TextView textln7;

  @NonNull
  public final TextView textln8;

  @NonNull
  public final TextView textln9;

  /**
   * The tv fields follow the same string order: tv1, tv10 to tv15, tv2, tv20, tv21, then tv3 to
   * tv9.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * The named TextView fields from tvBankacno to tvdrvid are checked after all numbered ones, with
   * uppercase letters sorting before lowercase, which is why tvdrvid comes last.
   */
  @NonNull
  public final TextView tvBankacno;

  @NonNull
  public final TextView tvBarred;

  @NonNull
  public final TextView tvContactNo;

  @NonNull
  public final TextView tvLBranch;

  @NonNull
  public final TextView tvLicRenDate;

  @NonNull
  public final TextView tvLicence;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPolExpiry;

  @NonNull
  public final TextView tvPolicyNo;

  @NonNull
  public final TextView tvResigned;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVehINOUT;

  @NonNull
  public final TextView tvVehInTime;

  @NonNull
  public final TextView tvVehOutTime;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvdrvid;

  /**
   * Takes one argument per field, in field declaration order, and bind passes them by position.
   * Adding or reordering a field needs matching changes in the parameter list, the assignments and
   * the call in bind; otherwise two TextViews could land in each other's fields with no compile
   * error.
   */
  private SmaDriverdetailBinding(@NonNull ScrollView rootView, @NonNull Button btndsp,
      @NonNull Button btnotp, @NonNull EditText edtdrvid, @NonNull ImageButton imgDL,
      @NonNull ImageView imgdrv2, @NonNull TextView textln1, @NonNull TextView textln10,
      @NonNull TextView textln11, @NonNull TextView textln12, @NonNull TextView textln13,
      @NonNull TextView textln15, @NonNull TextView textln2, @NonNull TextView textln21,
      @NonNull TextView textln3, @NonNull TextView textln4, @NonNull TextView textln5,
      @NonNull TextView textln6, @NonNull TextView textln7, @NonNull TextView textln8,
      @NonNull TextView textln9, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv14,
      @NonNull TextView tv15, @NonNull TextView tv2, @NonNull TextView tv20, @NonNull TextView tv21,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvBankacno, @NonNull TextView tvBarred, @NonNull TextView tvContactNo,
      @NonNull TextView tvLBranch, @NonNull TextView tvLicRenDate, @NonNull TextView tvLicence,
      @NonNull TextView tvName, @NonNull TextView tvPolExpiry, @NonNull TextView tvPolicyNo,
      @NonNull TextView tvResigned, @NonNull TextView tvState, @NonNull TextView tvVehINOUT,
      @NonNull TextView tvVehInTime, @NonNull TextView tvVehOutTime, @NonNull TextView tvVehicleNo,
      @NonNull TextView tvdrvid) {
    // The root is stored apart from the public fields so that getRoot can return it with its
    // ScrollView type.
    this.rootView = rootView;
    this.btndsp = btndsp;
    this.btnotp = btnotp;
    this.edtdrvid = edtdrvid;
    this.imgDL = imgDL;
    this.imgdrv2 = imgdrv2;
    this.textln1 = textln1;
    this.textln10 = textln10;
    this.textln11 = textln11;
    this.textln12 = textln12;
    this.textln13 = textln13;
    this.textln15 = textln15;
    this.textln2 = textln2;
    this.textln21 = textln21;
    this.textln3 = textln3;
    this.textln4 = textln4;
    this.textln5 = textln5;
    this.textln6 = textln6;
    this.textln7 = textln7;
    this.textln8 = textln8;
    this.textln9 = textln9;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvBankacno = tvBankacno;
    this.tvBarred = tvBarred;
    this.tvContactNo = tvContactNo;
    this.tvLBranch = tvLBranch;
    this.tvLicRenDate = tvLicRenDate;
    this.tvLicence = tvLicence;
    this.tvName = tvName;
    this.tvPolExpiry = tvPolExpiry;
    this.tvPolicyNo = tvPolicyNo;
    this.tvResigned = tvResigned;
    this.tvState = tvState;
    this.tvVehINOUT = tvVehINOUT;
    this.tvVehInTime = tvVehInTime;
    this.tvVehOutTime = tvVehOutTime;
    this.tvVehicleNo = tvVehicleNo;
    this.tvdrvid = tvdrvid;
  }

  /**
   * Returns the narrower ScrollView type, which the ViewBinding interface allows as a covariant
   * override of its View getRoot().
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so no parent supplies layout
   * parameters for the root.
   */
  @NonNull
  public static SmaDriverdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters for the root from that parent, even
   * when attachToParent is false.
   */
  @NonNull
  public static SmaDriverdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent; bind needs that root for its ScrollView cast.
    View root = inflater.inflate(R.layout.sma_driverdetail, parent, false);
    // Attaching is done here by hand after inflation; if attachToParent is true and parent is
    // null, the next line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the view has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be a ScrollView; otherwise the cast at
   * the end throws ClassCastException, but only after every id lookup has succeeded.
   */
  @NonNull
  public static SmaDriverdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Each lookup sets id before searching, so when a break leaves this labeled block, id still
    // holds the id that failed. The return inside the block is the only path that skips the throw
    // below.
    missingId: {
      id = R.id.btndsp;
      // findChildViewById searches the children of rootView and their descendants. Its generic
      // result is cast to the declared type on assignment, so a view with this id but of another
      // class throws ClassCastException here instead of reaching the missing-view report.
      Button btndsp = ViewBindings.findChildViewById(rootView, id);
      if (btndsp == null) {
        break missingId;
      }

      id = R.id.btnotp;
      Button btnotp = ViewBindings.findChildViewById(rootView, id);
      if (btnotp == null) {
        break missingId;
      }

      id = R.id.edtdrvid;
      EditText edtdrvid = ViewBindings.findChildViewById(rootView, id);
      if (edtdrvid == null) {
        break missingId;
      }

      id = R.id.imgDL;
      ImageButton imgDL = ViewBindings.findChildViewById(rootView, id);
      if (imgDL == null) {
        break missingId;
      }

      id = R.id.imgdrv2;
      ImageView imgdrv2 = ViewBindings.findChildViewById(rootView, id);
      if (imgdrv2 == null) {
        break missingId;
      }

      id = R.id.textln1;
      TextView textln1 = ViewBindings.findChildViewById(rootView, id);
      if (textln1 == null) {
        break missingId;
      }

      id = R.id.textln10;
      TextView textln10 = ViewBindings.findChildViewById(rootView, id);
      if (textln10 == null) {
        break missingId;
      }

      id = R.id.textln11;
      TextView textln11 = ViewBindings.findChildViewById(rootView, id);
      if (textln11 == null) {
        break missingId;
      }

      id = R.id.textln12;
      TextView textln12 = ViewBindings.findChildViewById(rootView, id);
      if (textln12 == null) {
        break missingId;
      }

      id = R.id.textln13;
      TextView textln13 = ViewBindings.findChildViewById(rootView, id);
      if (textln13 == null) {
        break missingId;
      }

      id = R.id.textln15;
      TextView textln15 = ViewBindings.findChildViewById(rootView, id);
      if (textln15 == null) {
        break missingId;
      }

      id = R.id.textln2;
      TextView textln2 = ViewBindings.findChildViewById(rootView, id);
      if (textln2 == null) {
        break missingId;
      }

      id = R.id.textln21;
      TextView textln21 = ViewBindings.findChildViewById(rootView, id);
      if (textln21 == null) {
        break missingId;
      }

      id = R.id.textln3;
      TextView textln3 = ViewBindings.findChildViewById(rootView, id);
      if (textln3 == null) {
        break missingId;
      }

      id = R.id.textln4;
      TextView textln4 = ViewBindings.findChildViewById(rootView, id);
      if (textln4 == null) {
        break missingId;
      }

      id = R.id.textln5;
      TextView textln5 = ViewBindings.findChildViewById(rootView, id);
      if (textln5 == null) {
        break missingId;
      }

      id = R.id.textln6;
      TextView textln6 = ViewBindings.findChildViewById(rootView, id);
      if (textln6 == null) {
        break missingId;
      }

      id = R.id.textln7;
      TextView textln7 = ViewBindings.findChildViewById(rootView, id);
      if (textln7 == null) {
        break missingId;
      }

      id = R.id.textln8;
      TextView textln8 = ViewBindings.findChildViewById(rootView, id);
      if (textln8 == null) {
        break missingId;
      }

      id = R.id.textln9;
      TextView textln9 = ViewBindings.findChildViewById(rootView, id);
      if (textln9 == null) {
        break missingId;
      }

      // From here the checks follow the tv field order; for example, if tv3 and tvName are both
      // absent, the break at tv3 happens first and only tv3 is reported.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvBankacno;
      TextView tvBankacno = ViewBindings.findChildViewById(rootView, id);
      if (tvBankacno == null) {
        break missingId;
      }

      id = R.id.tvBarred;
      TextView tvBarred = ViewBindings.findChildViewById(rootView, id);
      if (tvBarred == null) {
        break missingId;
      }

      id = R.id.tvContactNo;
      TextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tvLBranch;
      TextView tvLBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvLBranch == null) {
        break missingId;
      }

      id = R.id.tvLicRenDate;
      TextView tvLicRenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicRenDate == null) {
        break missingId;
      }

      id = R.id.tvLicence;
      TextView tvLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvLicence == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPolExpiry;
      TextView tvPolExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvPolExpiry == null) {
        break missingId;
      }

      id = R.id.tvPolicyNo;
      TextView tvPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNo == null) {
        break missingId;
      }

      id = R.id.tvResigned;
      TextView tvResigned = ViewBindings.findChildViewById(rootView, id);
      if (tvResigned == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvVehINOUT;
      TextView tvVehINOUT = ViewBindings.findChildViewById(rootView, id);
      if (tvVehINOUT == null) {
        break missingId;
      }

      id = R.id.tvVehInTime;
      TextView tvVehInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVehInTime == null) {
        break missingId;
      }

      id = R.id.tvVehOutTime;
      TextView tvVehOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVehOutTime == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // tvdrvid is the last check; reaching the return below means all 53 views were found.
      id = R.id.tvdrvid;
      TextView tvdrvid = ViewBindings.findChildViewById(rootView, id);
      if (tvdrvid == null) {
        break missingId;
      }

      // The ScrollView cast happens only now, after all lookups, so a root of the wrong type that
      // also lacks a child is reported as the missing view, not as a failed cast.
      return new SmaDriverdetailBinding((ScrollView) rootView, btndsp, btnotp, edtdrvid, imgDL,
          imgdrv2, textln1, textln10, textln11, textln12, textln13, textln15, textln2, textln21,
          textln3, textln4, textln5, textln6, textln7, textln8, textln9, tv1, tv10, tv11, tv12,
          tv13, tv14, tv15, tv2, tv20, tv21, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvBankacno,
          tvBarred, tvContactNo, tvLBranch, tvLicRenDate, tvLicence, tvName, tvPolExpiry, tvPolicyNo,
          tvResigned, tvState, tvVehINOUT, tvVehInTime, tvVehOutTime, tvVehicleNo, tvdrvid);
    }
    // getResourceName gives the fully qualified name, such as com.obrera.digitalvrl:id/btndsp, so
    // the message shows exactly which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null was dereferenced; the
    // message string is its only detail about which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
