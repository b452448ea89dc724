/*
 * Gives typed access to the eighteen child views of the personaldetails layout under its
 * LinearLayout root: one button and seventeen TextViews whose ids begin with txtEmp. Callers get
 * an instance from inflate, which builds the layout and passes its root to bind, or call bind on a
 * tree they already have. bind looks up the ids one at a time in declaration order and calls the
 * private constructor only after every lookup returns a view. If any view is absent, it throws a
 * NullPointerException naming the first absent id and no binding is returned. Because the
 * constructor takes nineteen positional arguments, seventeen of them the same type, the argument
 * order at the call in bind is what ties each field to its view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class PersonaldetailsBinding implements ViewBinding {
  /**
   * The root view given to bind, returned by getRoot and cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only Button field; every other public field is a plain TextView.
   */
  @NonNull
  public final Button btnsaldetails;

  /**
   * The seventeen TextView fields are filled from ids with the same names, and none of them is
   * typed EditText, so they expose only TextView methods.
   */
  @NonNull
  public final TextView txtEmpBasic;

  @NonNull
  public final TextView txtEmpCCA;

  @NonNull
  public final TextView txtEmpCity;

  @NonNull
  public final TextView txtEmpConv;

  @NonNull
  public final TextView txtEmpDA;

  @NonNull
  public final TextView txtEmpDOB;

  @NonNull
  public final TextView txtEmpDOJ;

  @NonNull
  public final TextView txtEmpDesig;

  @NonNull
  public final TextView txtEmpESI;

  @NonNull
  public final TextView txtEmpGross;

  @NonNull
  public final TextView txtEmpHRA;

  @NonNull
  public final TextView txtEmpId;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtEmpPF;

  @NonNull
  public final TextView txtEmpQual;

  @NonNull
  public final TextView txtEmpSPCL;

  @NonNull
  public final TextView txtEmpUAN;

  /**
   * The TextView parameters share one type, so swapping two of them here or in the call at the end
   * of bind still compiles but binds a field to the wrong view. The order must match field for
   * field.
   */
  private PersonaldetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnsaldetails,
      @NonNull TextView txtEmpBasic, @NonNull TextView txtEmpCCA, @NonNull TextView txtEmpCity,
      @NonNull TextView txtEmpConv, @NonNull TextView txtEmpDA, @NonNull TextView txtEmpDOB,
      @NonNull TextView txtEmpDOJ, @NonNull TextView txtEmpDesig, @NonNull TextView txtEmpESI,
      @NonNull TextView txtEmpGross, @NonNull TextView txtEmpHRA, @NonNull TextView txtEmpId,
      @NonNull TextView txtEmpName, @NonNull TextView txtEmpPF, @NonNull TextView txtEmpQual,
      @NonNull TextView txtEmpSPCL, @NonNull TextView txtEmpUAN) {
    this.rootView = rootView;
    this.btnsaldetails = btnsaldetails;
    this.txtEmpBasic = txtEmpBasic;
    this.txtEmpCCA = txtEmpCCA;
    this.txtEmpCity = txtEmpCity;
    this.txtEmpConv = txtEmpConv;
    this.txtEmpDA = txtEmpDA;
    this.txtEmpDOB = txtEmpDOB;
    this.txtEmpDOJ = txtEmpDOJ;
    this.txtEmpDesig = txtEmpDesig;
    this.txtEmpESI = txtEmpESI;
    this.txtEmpGross = txtEmpGross;
    this.txtEmpHRA = txtEmpHRA;
    this.txtEmpId = txtEmpId;
    this.txtEmpName = txtEmpName;
    this.txtEmpPF = txtEmpPF;
    this.txtEmpQual = txtEmpQual;
    this.txtEmpSPCL = txtEmpSPCL;
    this.txtEmpUAN = txtEmpUAN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonaldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonaldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below, and only when asked;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.personaldetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonaldetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Eighteen lookups run in sequence and each null exits early. For example, if the layout lacks
    // txtEmpHRA, the eleven lookups before it succeed, id is left at R.id.txtEmpHRA, and the six
    // after it are never searched.
    missingId: {
      // The button is checked first, so a layout missing both it and a text view reports the
      // button.
      id = R.id.btnsaldetails;
      Button btnsaldetails = ViewBindings.findChildViewById(rootView, id);
      if (btnsaldetails == null) {
        break missingId;
      }

      id = R.id.txtEmpBasic;
      TextView txtEmpBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpBasic == null) {
        break missingId;
      }

      id = R.id.txtEmpCCA;
      TextView txtEmpCCA = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpCCA == null) {
        break missingId;
      }

      id = R.id.txtEmpCity;
      TextView txtEmpCity = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpCity == null) {
        break missingId;
      }

      id = R.id.txtEmpConv;
      TextView txtEmpConv = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpConv == null) {
        break missingId;
      }

      id = R.id.txtEmpDA;
      TextView txtEmpDA = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpDA == null) {
        break missingId;
      }

      id = R.id.txtEmpDOB;
      TextView txtEmpDOB = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpDOB == null) {
        break missingId;
      }

      id = R.id.txtEmpDOJ;
      TextView txtEmpDOJ = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpDOJ == null) {
        break missingId;
      }

      id = R.id.txtEmpDesig;
      TextView txtEmpDesig = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpDesig == null) {
        break missingId;
      }

      id = R.id.txtEmpESI;
      TextView txtEmpESI = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpESI == null) {
        break missingId;
      }

      id = R.id.txtEmpGross;
      TextView txtEmpGross = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpGross == null) {
        break missingId;
      }

      id = R.id.txtEmpHRA;
      TextView txtEmpHRA = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpHRA == null) {
        break missingId;
      }

      id = R.id.txtEmpId;
      TextView txtEmpId = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpId == null) {
        break missingId;
      }

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txtEmpPF;
      TextView txtEmpPF = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpPF == null) {
        break missingId;
      }

      id = R.id.txtEmpQual;
      TextView txtEmpQual = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpQual == null) {
        break missingId;
      }

      id = R.id.txtEmpSPCL;
      TextView txtEmpSPCL = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpSPCL == null) {
        break missingId;
      }

      id = R.id.txtEmpUAN;
      TextView txtEmpUAN = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpUAN == null) {
        break missingId;
      }

      // Reached only when all eighteen views are found. The arguments follow the constructor's
      // parameter order exactly, and the root cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new PersonaldetailsBinding((LinearLayout) rootView, btnsaldetails, txtEmpBasic,
          txtEmpCCA, txtEmpCity, txtEmpConv, txtEmpDA, txtEmpDOB, txtEmpDOJ, txtEmpDesig, txtEmpESI,
          txtEmpGross, txtEmpHRA, txtEmpId, txtEmpName, txtEmpPF, txtEmpQual, txtEmpSPCL, txtEmpUAN);
    }
    // getResourceName maps the integer id to its package:type/entry name, so the message points to
    // the absent view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
