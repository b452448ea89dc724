/*
 * Binds the fragment_holine_search layout to typed fields for its root LinearLayout, a
 * TableLayout, a Button, an EditText, a Material TextInputLayout, a ScrollView and a Spinner. The
 * inflate overloads create the view tree and hand it to bind. bind resolves all six children
 * before constructing the holder, so a caller receives either a fully populated binding or an
 * exception naming the first id it could not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class FragmentHolineSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLHOLINE;

  @NonNull
  public final Button btnShowdetails;

  @NonNull
  public final EditText edtSearchKey;

  @NonNull
  public final TextInputLayout inputLayoutEdtGC;

  @NonNull
  public final ScrollView scrllHoline;

  @NonNull
  public final Spinner spnrSearchOn;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private FragmentHolineSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLHOLINE, @NonNull Button btnShowdetails,
      @NonNull EditText edtSearchKey, @NonNull TextInputLayout inputLayoutEdtGC,
      @NonNull ScrollView scrllHoline, @NonNull Spinner spnrSearchOn) {
    this.rootView = rootView;
    this.TBLHOLINE = TBLHOLINE;
    this.btnShowdetails = btnShowdetails;
    this.edtSearchKey = edtSearchKey;
    this.inputLayoutEdtGC = inputLayoutEdtGC;
    this.scrllHoline = scrllHoline;
    this.spnrSearchOn = spnrSearchOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards gives the same tree as
    // attaching during inflation. It needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_holine_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolineSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TBLHOLINE;
      TableLayout TBLHOLINE = ViewBindings.findChildViewById(rootView, id);
      if (TBLHOLINE == null) {
        break missingId;
      }

      id = R.id.btnShowdetails;
      Button btnShowdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowdetails == null) {
        break missingId;
      }

      id = R.id.edtSearchKey;
      EditText edtSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchKey == null) {
        break missingId;
      }

      // Ids with underscores map to camel-case fields: input_layout_edtGC is held as
      // inputLayoutEdtGC and scrll_holine as scrllHoline.
      id = R.id.input_layout_edtGC;
      TextInputLayout inputLayoutEdtGC = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtGC == null) {
        break missingId;
      }

      id = R.id.scrll_holine;
      ScrollView scrllHoline = ViewBindings.findChildViewById(rootView, id);
      if (scrllHoline == null) {
        break missingId;
      }

      id = R.id.spnrSearchOn;
      Spinner spnrSearchOn = ViewBindings.findChildViewById(rootView, id);
      if (spnrSearchOn == null) {
        break missingId;
      }

      return new FragmentHolineSearchBinding((LinearLayout) rootView, TBLHOLINE, btnShowdetails,
          edtSearchKey, inputLayoutEdtGC, scrllHoline, spnrSearchOn);
    }
    // The view named is the first one absent in the order TBLHOLINE, btnShowdetails, edtSearchKey,
    // input_layout_edtGC, scrll_holine, spnrSearchOn. getResourceName returns it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
