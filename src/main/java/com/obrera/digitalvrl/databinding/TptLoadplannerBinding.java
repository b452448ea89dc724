/*
 * Holds typed references to the six required child views of the tpt_loadplanner layout, whose root
 * is a LinearLayout. inflate builds the view tree and hands it to bind. bind resolves each child
 * by id in a fixed order, stops at the first one missing and throws, and otherwise passes all of
 * them to the private constructor, so every public field is non-null once an instance exists.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class TptLoadplannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLLOADPLANNER;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final AutoCompleteTextView edttpt;

  @NonNull
  public final TextInputLayout inputLayoutEdtdate;

  @NonNull
  public final LinearLayout loutDayWise;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private TptLoadplannerBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLLOADPLANNER, @NonNull Button btnShow, @NonNull EditText edtDate,
      @NonNull AutoCompleteTextView edttpt, @NonNull TextInputLayout inputLayoutEdtdate,
      @NonNull LinearLayout loutDayWise) {
    this.rootView = rootView;
    this.TBLLOADPLANNER = TBLLOADPLANNER;
    this.btnShow = btnShow;
    this.edtDate = edtDate;
    this.edttpt = edttpt;
    this.inputLayoutEdtdate = inputLayoutEdtdate;
    this.loutDayWise = loutDayWise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptLoadplannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params
    // and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptLoadplannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tpt_loadplanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptLoadplannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw below, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.TBLLOADPLANNER;
      TableLayout TBLLOADPLANNER = ViewBindings.findChildViewById(rootView, id);
      if (TBLLOADPLANNER == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtDate;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edttpt;
      AutoCompleteTextView edttpt = ViewBindings.findChildViewById(rootView, id);
      if (edttpt == null) {
        break missingId;
      }

      // The id here is input_layout_edtdate while the field is inputLayoutEdtdate; if this view is
      // missing, the exception message shows the resource name, not the field name.
      id = R.id.input_layout_edtdate;
      TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtdate == null) {
        break missingId;
      }

      id = R.id.loutDayWise;
      LinearLayout loutDayWise = ViewBindings.findChildViewById(rootView, id);
      if (loutDayWise == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException after all lookups have passed.
      return new TptLoadplannerBinding((LinearLayout) rootView, TBLLOADPLANNER, btnShow, edtDate,
          edttpt, inputLayoutEdtdate, loutDayWise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
