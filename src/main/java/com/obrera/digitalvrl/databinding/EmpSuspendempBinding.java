/*
 * Binds the emp_suspendemp layout's eight required widgets (two Button, two EditText, one
 * ImageView and three TextView) to typed final fields. inflate builds the view tree under an
 * optional parent and passes it to bind, which finds each id under the root and constructs the
 * binding only when all of them are present. Otherwise bind throws, naming the first absent id.
 * The root must be a LinearLayout and is returned by getRoot.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpSuspendempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final Button btnSHOW;

  @NonNull
  public final EditText edtBlockEmpId;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView imgBEmp;

  @NonNull
  public final TextView txtBlockEmpDesig;

  @NonNull
  public final TextView txtBlockEmpName;

  @NonNull
  public final TextView txtEmpName;

  /**
   * Private, so instances come only from bind after all eight views have been found.
   */
  private EmpSuspendempBinding(@NonNull LinearLayout rootView, @NonNull Button btnBlock,
      @NonNull Button btnSHOW, @NonNull EditText edtBlockEmpId, @NonNull EditText edtReason,
      @NonNull ImageView imgBEmp, @NonNull TextView txtBlockEmpDesig,
      @NonNull TextView txtBlockEmpName, @NonNull TextView txtEmpName) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnSHOW = btnSHOW;
    this.edtBlockEmpId = edtBlockEmpId;
    this.edtReason = edtReason;
    this.imgBEmp = imgBEmp;
    this.txtBlockEmpDesig = txtBlockEmpDesig;
    this.txtBlockEmpName = txtBlockEmpName;
    this.txtEmpName = txtEmpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching, so the root's layout_
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static EmpSuspendempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpSuspendempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because the addView below does the
    // attaching; passing parent still lets the inflater build the root's LayoutParams for that
    // parent.
    View root = inflater.inflate(R.layout.emp_suspendemp, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btnBlock to txtEmpName; the first null ends the search, so ids after it are
   * not checked.
   */
  @NonNull
  public static EmpSuspendempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBlock;
      Button btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btnSHOW;
      Button btnSHOW = ViewBindings.findChildViewById(rootView, id);
      if (btnSHOW == null) {
        break missingId;
      }

      id = R.id.edtBlockEmpId;
      EditText edtBlockEmpId = ViewBindings.findChildViewById(rootView, id);
      if (edtBlockEmpId == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.imgBEmp;
      ImageView imgBEmp = ViewBindings.findChildViewById(rootView, id);
      if (imgBEmp == null) {
        break missingId;
      }

      id = R.id.txtBlockEmpDesig;
      TextView txtBlockEmpDesig = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockEmpDesig == null) {
        break missingId;
      }

      id = R.id.txtBlockEmpName;
      TextView txtBlockEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockEmpName == null) {
        break missingId;
      }

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      // All eight views are non-null at this point; the cast throws ClassCastException if the
      // layout root is some other view type.
      return new EmpSuspendempBinding((LinearLayout) rootView, btnBlock, btnSHOW, edtBlockEmpId,
          edtReason, imgBEmp, txtBlockEmpDesig, txtBlockEmpName, txtEmpName);
    }
    // id is left at the value that failed, so the resource name, for example one ending in
    // id/imgBEmp, points straight at the widget missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
