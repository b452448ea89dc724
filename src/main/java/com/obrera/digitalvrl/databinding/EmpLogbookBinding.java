/*
 * Wraps the emp_logbook layout so callers reach its fourteen widgets through typed final fields
 * instead of repeated id lookups. Both inflate overloads end in bind, which looks up every
 * required id under the root and only then calls the private constructor, so a finished binding
 * never holds a null widget. The root has to be a LinearLayout, and getRoot hands it back so it
 * can be placed on screen.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpLogbookBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtUseBy;

  @NonNull
  public final RadioGroup rgpuse;

  @NonNull
  public final Spinner spnrVehNo;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtEmpName;

  /**
   * txtFMeter, txtFrom, txtTMeter, txtremarks and txtto are EditText fields despite the txt
   * prefix, while txtAmount, txtEmpName, txtUseBy, txtrateperkm and txtrunKM are TextView fields;
   * go by the declared types, not the prefixes.
   */
  @NonNull
  public final EditText txtFMeter;

  @NonNull
  public final EditText txtFrom;

  @NonNull
  public final EditText txtTMeter;

  @NonNull
  public final TextView txtUseBy;

  @NonNull
  public final TextView txtrateperkm;

  @NonNull
  public final EditText txtremarks;

  @NonNull
  public final TextView txtrunKM;

  @NonNull
  public final EditText txtto;

  /**
   * Private so that only bind can create an instance, and bind does so only after every view has
   * been found.
   */
  private EmpLogbookBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtUseBy, @NonNull RadioGroup rgpuse, @NonNull Spinner spnrVehNo,
      @NonNull TextView txtAmount, @NonNull TextView txtEmpName, @NonNull EditText txtFMeter,
      @NonNull EditText txtFrom, @NonNull EditText txtTMeter, @NonNull TextView txtUseBy,
      @NonNull TextView txtrateperkm, @NonNull EditText txtremarks, @NonNull TextView txtrunKM,
      @NonNull EditText txtto) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtUseBy = edtUseBy;
    this.rgpuse = rgpuse;
    this.spnrVehNo = spnrVehNo;
    this.txtAmount = txtAmount;
    this.txtEmpName = txtEmpName;
    this.txtFMeter = txtFMeter;
    this.txtFrom = txtFrom;
    this.txtTMeter = txtTMeter;
    this.txtUseBy = txtUseBy;
    this.txtrateperkm = txtrateperkm;
    this.txtremarks = txtremarks;
    this.txtrunKM = txtrunKM;
    this.txtto = txtto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the XML root have no parent to build
   * LayoutParams from, and nothing is attached.
   */
  @NonNull
  public static EmpLogbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpLogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because attaching is done by hand below, so the view is
    // never added twice; passing parent still lets the inflater build LayoutParams for the root
    // from its XML attributes.
    View root = inflater.inflate(R.layout.emp_logbook, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws NullPointerException
    // before any lookup runs; the root is attached before bind is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order and stop at the first id that is not found, so later ids are
   * never checked; for example, if both edtUseBy and txtto are absent, only edtUseBy is named in
   * the error. Views are searched among rootView's descendants.
   */
  @NonNull
  public static EmpLogbookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtUseBy;
      EditText edtUseBy = ViewBindings.findChildViewById(rootView, id);
      if (edtUseBy == null) {
        break missingId;
      }

      id = R.id.rgpuse;
      RadioGroup rgpuse = ViewBindings.findChildViewById(rootView, id);
      if (rgpuse == null) {
        break missingId;
      }

      id = R.id.spnrVehNo;
      Spinner spnrVehNo = ViewBindings.findChildViewById(rootView, id);
      if (spnrVehNo == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txtFMeter;
      EditText txtFMeter = ViewBindings.findChildViewById(rootView, id);
      if (txtFMeter == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      EditText txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtTMeter;
      EditText txtTMeter = ViewBindings.findChildViewById(rootView, id);
      if (txtTMeter == null) {
        break missingId;
      }

      id = R.id.txtUseBy;
      TextView txtUseBy = ViewBindings.findChildViewById(rootView, id);
      if (txtUseBy == null) {
        break missingId;
      }

      id = R.id.txtrateperkm;
      TextView txtrateperkm = ViewBindings.findChildViewById(rootView, id);
      if (txtrateperkm == null) {
        break missingId;
      }

      id = R.id.txtremarks;
      EditText txtremarks = ViewBindings.findChildViewById(rootView, id);
      if (txtremarks == null) {
        break missingId;
      }

      id = R.id.txtrunKM;
      TextView txtrunKM = ViewBindings.findChildViewById(rootView, id);
      if (txtrunKM == null) {
        break missingId;
      }

      id = R.id.txtto;
      EditText txtto = ViewBindings.findChildViewById(rootView, id);
      if (txtto == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view message.
      return new EmpLogbookBinding((LinearLayout) rootView, btnSave, edtUseBy, rgpuse, spnrVehNo,
          txtAmount, txtEmpName, txtFMeter, txtFrom, txtTMeter, txtUseBy, txtrateperkm, txtremarks,
          txtrunKM, txtto);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // the full package:type/entry name, so the message ends in something like id/txtto.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps the promise of the @NonNull fields, since no instance can exist
    // with a widget absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
