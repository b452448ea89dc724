/*
 * Gives typed access to the views of the cust_layout resource. The inflate overloads build the
 * view tree from that layout and pass its root to bind. bind finds each required child by id,
 * stops at the first one that is absent, and otherwise hands all of them to the private
 * constructor. The result holds the root RelativeLayout and nineteen child views in final fields,
 * so callers reach the views without repeated lookups. Instances come only through bind, called
 * either directly on an existing view or through inflate.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class CustLayoutBinding implements ViewBinding {
  /**
   * The root of the tree, kept private and exposed through getRoot(). bind casts the view it
   * receives to RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor with a view that bind has
   * already found and null-checked, so callers need no null checks of their own.
   */
  @NonNull
  public final LinearLayout TopLout;

  @NonNull
  public final CheckBox chckAVStaff;

  @NonNull
  public final CheckBox chckVRLStaff;

  @NonNull
  public final EditText edtAVpasswd;

  @NonNull
  public final EditText edtAcId;

  @NonNull
  public final EditText edtAcpwd;

  @NonNull
  public final EditText edtPANNO;

  @NonNull
  public final ImageButton imgAVLogin;

  @NonNull
  public final ImageButton imgbtnLogin;

  @NonNull
  public final LinearLayout loutBottom;

  @NonNull
  public final LinearLayout loutPrbottom;

  @NonNull
  public final TextView txtFastTagList;

  @NonNull
  public final TextView txtPANNO;

  @NonNull
  public final TextView txtallbranches;

  @NonNull
  public final TextView txtbranches;

  @NonNull
  public final TextView txtgstnos;

  @NonNull
  public final TextView txtofficelocator;

  @NonNull
  public final TextView txtpasswd;

  @NonNull
  public final TextView txttrack;

  /**
   * Private, so every instance goes through bind, which guarantees that each argument was found.
   * The constructor only stores the references and does no checking.
   */
  private CustLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout TopLout,
      @NonNull CheckBox chckAVStaff, @NonNull CheckBox chckVRLStaff,
      @NonNull EditText edtAVpasswd, @NonNull EditText edtAcId, @NonNull EditText edtAcpwd,
      @NonNull EditText edtPANNO, @NonNull ImageButton imgAVLogin,
      @NonNull ImageButton imgbtnLogin, @NonNull LinearLayout loutBottom,
      @NonNull LinearLayout loutPrbottom, @NonNull TextView txtFastTagList,
      @NonNull TextView txtPANNO, @NonNull TextView txtallbranches, @NonNull TextView txtbranches,
      @NonNull TextView txtgstnos, @NonNull TextView txtofficelocator, @NonNull TextView txtpasswd,
      @NonNull TextView txttrack) {
    this.rootView = rootView;
    this.TopLout = TopLout;
    this.chckAVStaff = chckAVStaff;
    this.chckVRLStaff = chckVRLStaff;
    this.edtAVpasswd = edtAVpasswd;
    this.edtAcId = edtAcId;
    this.edtAcpwd = edtAcpwd;
    this.edtPANNO = edtPANNO;
    this.imgAVLogin = imgAVLogin;
    this.imgbtnLogin = imgbtnLogin;
    this.loutBottom = loutBottom;
    this.loutPrbottom = loutPrbottom;
    this.txtFastTagList = txtFastTagList;
    this.txtPANNO = txtPANNO;
    this.txtallbranches = txtallbranches;
    this.txtbranches = txtbranches;
    this.txtgstnos = txtgstnos;
    this.txtofficelocator = txtofficelocator;
    this.txtpasswd = txtpasswd;
    this.txttrack = txttrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static CustLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container; use the
    // three-argument form when a parent should supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent rather than the layout root. Attaching is done by hand below so that bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.cust_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so when a view is missing the break leaves id holding
    // that view's id. Lookups run in the order shown and stop at the first miss, so later ids go
    // unchecked. For example, if TopLout and chckAVStaff are found but chckVRLStaff is not,
    // control leaves the block with id equal to R.id.chckVRLStaff.
    missingId: {
      id = R.id.TopLout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when no descendant carries the id.
      LinearLayout TopLout = ViewBindings.findChildViewById(rootView, id);
      if (TopLout == null) {
        break missingId;
      }

      id = R.id.chckAVStaff;
      CheckBox chckAVStaff = ViewBindings.findChildViewById(rootView, id);
      if (chckAVStaff == null) {
        break missingId;
      }

      id = R.id.chckVRLStaff;
      CheckBox chckVRLStaff = ViewBindings.findChildViewById(rootView, id);
      if (chckVRLStaff == null) {
        break missingId;
      }

      id = R.id.edtAVpasswd;
      EditText edtAVpasswd = ViewBindings.findChildViewById(rootView, id);
      if (edtAVpasswd == null) {
        break missingId;
      }

      id = R.id.edtAcId;
      EditText edtAcId = ViewBindings.findChildViewById(rootView, id);
      if (edtAcId == null) {
        break missingId;
      }

      id = R.id.edtAcpwd;
      EditText edtAcpwd = ViewBindings.findChildViewById(rootView, id);
      if (edtAcpwd == null) {
        break missingId;
      }

      id = R.id.edtPANNO;
      EditText edtPANNO = ViewBindings.findChildViewById(rootView, id);
      if (edtPANNO == null) {
        break missingId;
      }

      id = R.id.imgAVLogin;
      ImageButton imgAVLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgAVLogin == null) {
        break missingId;
      }

      id = R.id.imgbtnLogin;
      ImageButton imgbtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnLogin == null) {
        break missingId;
      }

      id = R.id.lout_bottom;
      LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.lout_prbottom;
      LinearLayout loutPrbottom = ViewBindings.findChildViewById(rootView, id);
      if (loutPrbottom == null) {
        break missingId;
      }

      id = R.id.txtFastTagList;
      TextView txtFastTagList = ViewBindings.findChildViewById(rootView, id);
      if (txtFastTagList == null) {
        break missingId;
      }

      id = R.id.txtPANNO;
      TextView txtPANNO = ViewBindings.findChildViewById(rootView, id);
      if (txtPANNO == null) {
        break missingId;
      }

      id = R.id.txtallbranches;
      TextView txtallbranches = ViewBindings.findChildViewById(rootView, id);
      if (txtallbranches == null) {
        break missingId;
      }

      id = R.id.txtbranches;
      TextView txtbranches = ViewBindings.findChildViewById(rootView, id);
      if (txtbranches == null) {
        break missingId;
      }

      id = R.id.txtgstnos;
      TextView txtgstnos = ViewBindings.findChildViewById(rootView, id);
      if (txtgstnos == null) {
        break missingId;
      }

      id = R.id.txtofficelocator;
      TextView txtofficelocator = ViewBindings.findChildViewById(rootView, id);
      if (txtofficelocator == null) {
        break missingId;
      }

      id = R.id.txtpasswd;
      TextView txtpasswd = ViewBindings.findChildViewById(rootView, id);
      if (txtpasswd == null) {
        break missingId;
      }

      id = R.id.txttrack;
      TextView txttrack = ViewBindings.findChildViewById(rootView, id);
      if (txttrack == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new CustLayoutBinding((RelativeLayout) rootView, TopLout, chckAVStaff, chckVRLStaff,
          edtAVpasswd, edtAcId, edtAcpwd, edtPANNO, imgAVLogin, imgbtnLogin, loutBottom,
          loutPrbottom, txtFastTagList, txtPANNO, txtallbranches, txtbranches, txtgstnos,
          txtofficelocator, txtpasswd, txttrack);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException here, at bind time, rather than later
    // when a caller first touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
