/*
 * Gives typed access to the views of the job_vw_jobdetails layout under a LinearLayout root: a
 * TableLayout, one button, three EditTexts, an ImageView and two TextViews. inflate creates the
 * view tree and passes it to bind, which looks up each of the eight ids in a fixed order and
 * builds the binding only when all are present. The fields are final and set once in the private
 * constructor, so a binding points at the same views for its whole life.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobVwJobdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLJOB;

  @NonNull
  public final Button btnSupList;

  @NonNull
  public final EditText edtFrom;

  @NonNull
  public final EditText edtSupId;

  @NonNull
  public final EditText edtTo;

  @NonNull
  public final ImageView imgFind;

  @NonNull
  public final TextView txtSupervisor;

  @NonNull
  public final TextView txtTotalAmt;

  private JobVwJobdetailsBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLJOB,
      @NonNull Button btnSupList, @NonNull EditText edtFrom, @NonNull EditText edtSupId,
      @NonNull EditText edtTo, @NonNull ImageView imgFind, @NonNull TextView txtSupervisor,
      @NonNull TextView txtTotalAmt) {
    this.rootView = rootView;
    this.TBLJOB = TBLJOB;
    this.btnSupList = btnSupList;
    this.edtFrom = edtFrom;
    this.edtSupId = edtSupId;
    this.edtTo = edtTo;
    this.imgFind = imgFind;
    this.txtSupervisor = txtSupervisor;
    this.txtTotalAmt = txtTotalAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVwJobdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment. Use the three-argument form when the
    // root must take a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVwJobdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand only on request. attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.job_vw_jobdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVwJobdetailsBinding bind(@NonNull View rootView) {
    // The labelled block turns any failed lookup into a jump to the shared error path, with id
    // still holding that lookup's id. For instance, if the three EditTexts are found but imgFind
    // is missing, the error names R.id.imgFind and txtSupervisor and txtTotalAmt are not looked
    // up.
    int id;
    missingId: {
      id = R.id.TBLJOB;
      TableLayout TBLJOB = ViewBindings.findChildViewById(rootView, id);
      if (TBLJOB == null) {
        break missingId;
      }

      id = R.id.btnSupList;
      Button btnSupList = ViewBindings.findChildViewById(rootView, id);
      if (btnSupList == null) {
        break missingId;
      }

      id = R.id.edtFrom;
      EditText edtFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      id = R.id.edtSupId;
      EditText edtSupId = ViewBindings.findChildViewById(rootView, id);
      if (edtSupId == null) {
        break missingId;
      }

      id = R.id.edtTo;
      EditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = R.id.imgFind;
      ImageView imgFind = ViewBindings.findChildViewById(rootView, id);
      if (imgFind == null) {
        break missingId;
      }

      id = R.id.txtSupervisor;
      TextView txtSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (txtSupervisor == null) {
        break missingId;
      }

      id = R.id.txtTotalAmt;
      TextView txtTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new JobVwJobdetailsBinding((LinearLayout) rootView, TBLJOB, btnSupList, edtFrom,
          edtSupId, edtTo, imgFind, txtSupervisor, txtTotalAmt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
