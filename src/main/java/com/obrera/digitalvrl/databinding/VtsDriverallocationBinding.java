/*
 * Binds the vts_driverallocation layout, whose LinearLayout root holds five buttons, five text
 * inputs, three image buttons and three text views. One of the text inputs is an
 * AutoCompleteTextView, and the btnDrv, edtDrv, imgDL and txtDrvName views each come as a set
 * numbered 1 to 3. Both inflate overloads load the layout and pass its root to bind, which can
 * also wrap a root inflated elsewhere. bind resolves the sixteen children by id in declaration
 * order and returns an instance only when all are present; otherwise it throws, naming the first
 * one missing.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsDriverallocationBinding implements ViewBinding {
  /**
   * The only view not looked up by id; it is the argument given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllocate;

  /**
   * btnDrv1, edtDrv1, imgDL1 and txtDrvName1 are separate fields from their 2 and 3 counterparts;
   * no array groups them, so code working on one numbered set names each field directly.
   */
  @NonNull
  public final Button btnDrv1;

  @NonNull
  public final Button btnDrv2;

  @NonNull
  public final Button btnDrv3;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final EditText edtDrv1;

  @NonNull
  public final EditText edtDrv2;

  @NonNull
  public final EditText edtDrv3;

  /**
   * Typed as AutoCompleteTextView; if the view with this id were another class, the assignment in
   * bind would throw ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final ImageButton imgDL1;

  @NonNull
  public final ImageButton imgDL2;

  @NonNull
  public final ImageButton imgDL3;

  @NonNull
  public final TextView txtDrvName1;

  @NonNull
  public final TextView txtDrvName2;

  @NonNull
  public final TextView txtDrvName3;

  /**
   * Takes sixteen views plus the root, in the same order as the fields are declared.
   */
  private VtsDriverallocationBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllocate,
      @NonNull Button btnDrv1, @NonNull Button btnDrv2, @NonNull Button btnDrv3,
      @NonNull Button btnShowDetails, @NonNull EditText edtDrv1, @NonNull EditText edtDrv2,
      @NonNull EditText edtDrv3, @NonNull AutoCompleteTextView edtvehno,
      @NonNull EditText edtvehsearch, @NonNull ImageButton imgDL1, @NonNull ImageButton imgDL2,
      @NonNull ImageButton imgDL3, @NonNull TextView txtDrvName1, @NonNull TextView txtDrvName2,
      @NonNull TextView txtDrvName3) {
    this.rootView = rootView;
    this.btnAllocate = btnAllocate;
    this.btnDrv1 = btnDrv1;
    this.btnDrv2 = btnDrv2;
    this.btnDrv3 = btnDrv3;
    this.btnShowDetails = btnShowDetails;
    this.edtDrv1 = edtDrv1;
    this.edtDrv2 = edtDrv2;
    this.edtDrv3 = edtDrv3;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.imgDL1 = imgDL1;
    this.imgDL2 = imgDL2;
    this.imgDL3 = imgDL3;
    this.txtDrvName1 = txtDrvName1;
    this.txtDrvName2 = txtDrvName2;
    this.txtDrvName3 = txtDrvName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsDriverallocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing is added to a parent because none is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsDriverallocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root; parent, if non-null, only
    // supplies layout params, and addView below does the attaching, failing with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.vts_driverallocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsDriverallocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Sixteen lookups run in sequence, and a missing view at any step breaks out with id set to
    // that view's id. With imgDL2 absent, for instance, the first eleven lookups succeed, the
    // twelfth breaks, and the message names imgDL2 even if later views are also missing.
    missingId: {
      id = R.id.btnAllocate;
      Button btnAllocate = ViewBindings.findChildViewById(rootView, id);
      if (btnAllocate == null) {
        break missingId;
      }

      id = R.id.btnDrv1;
      Button btnDrv1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDrv1 == null) {
        break missingId;
      }

      id = R.id.btnDrv2;
      Button btnDrv2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDrv2 == null) {
        break missingId;
      }

      id = R.id.btnDrv3;
      Button btnDrv3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDrv3 == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.edtDrv1;
      EditText edtDrv1 = ViewBindings.findChildViewById(rootView, id);
      if (edtDrv1 == null) {
        break missingId;
      }

      id = R.id.edtDrv2;
      EditText edtDrv2 = ViewBindings.findChildViewById(rootView, id);
      if (edtDrv2 == null) {
        break missingId;
      }

      id = R.id.edtDrv3;
      EditText edtDrv3 = ViewBindings.findChildViewById(rootView, id);
      if (edtDrv3 == null) {
        break missingId;
      }

      id = R.id.edtvehno;
      AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.edtvehsearch;
      EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtvehsearch == null) {
        break missingId;
      }

      id = R.id.imgDL1;
      ImageButton imgDL1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDL1 == null) {
        break missingId;
      }

      id = R.id.imgDL2;
      ImageButton imgDL2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDL2 == null) {
        break missingId;
      }

      id = R.id.imgDL3;
      ImageButton imgDL3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDL3 == null) {
        break missingId;
      }

      id = R.id.txtDrvName1;
      TextView txtDrvName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDrvName1 == null) {
        break missingId;
      }

      id = R.id.txtDrvName2;
      TextView txtDrvName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDrvName2 == null) {
        break missingId;
      }

      id = R.id.txtDrvName3;
      TextView txtDrvName3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDrvName3 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new VtsDriverallocationBinding((LinearLayout) rootView, btnAllocate, btnDrv1, btnDrv2,
          btnDrv3, btnShowDetails, edtDrv1, edtDrv2, edtDrv3, edtvehno, edtvehsearch, imgDL1,
          imgDL2, imgDL3, txtDrvName1, txtDrvName2, txtDrvName3);
    }
    // id still holds the id of the view whose lookup returned null, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
