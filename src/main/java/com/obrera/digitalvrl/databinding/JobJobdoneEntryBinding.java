/*
 * Binds the seven views of the job_jobdone_entry layout (two AutoCompleteTextViews, three
 * EditTexts, an ImageView and a nested LinearLayout) to typed fields. Either inflate call ends in
 * bind, which resolves the ids one after another and constructs the object only if none is
 * missing. The root handed to bind must itself be a LinearLayout, because getRoot returns it with
 * that type.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobJobdoneEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtjobsearch;

  @NonNull
  public final AutoCompleteTextView edtmechno;

  @NonNull
  public final EditText edtmechsearch;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final ImageView imgFind;

  @NonNull
  public final LinearLayout vwLayout;

  private JobJobdoneEntryBinding(@NonNull LinearLayout rootView, @NonNull EditText edtjobsearch,
      @NonNull AutoCompleteTextView edtmechno, @NonNull EditText edtmechsearch,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull ImageView imgFind, @NonNull LinearLayout vwLayout) {
    this.rootView = rootView;
    this.edtjobsearch = edtjobsearch;
    this.edtmechno = edtmechno;
    this.edtmechsearch = edtmechsearch;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.imgFind = imgFind;
    this.vwLayout = vwLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobJobdoneEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobJobdoneEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false whatever the flag, so the view passed to bind is
    // always the layout root. The flag only decides whether addView runs afterwards.
    View root = inflater.inflate(R.layout.job_jobdone_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobJobdoneEntryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block knows which one
    // was missing.
    int id;
    missingId: {
      id = R.id.edtjobsearch;
      EditText edtjobsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtjobsearch == null) {
        break missingId;
      }

      id = R.id.edtmechno;
      AutoCompleteTextView edtmechno = ViewBindings.findChildViewById(rootView, id);
      if (edtmechno == null) {
        break missingId;
      }

      id = R.id.edtmechsearch;
      EditText edtmechsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtmechsearch == null) {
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

      id = R.id.imgFind;
      ImageView imgFind = ViewBindings.findChildViewById(rootView, id);
      if (imgFind == null) {
        break missingId;
      }

      // vwLayout is a LinearLayout beneath the root, distinct from the root LinearLayout returned
      // by getRoot.
      id = R.id.vwLayout;
      LinearLayout vwLayout = ViewBindings.findChildViewById(rootView, id);
      if (vwLayout == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned non-null, which is what lets every field be
      // final and non-null.
      return new JobJobdoneEntryBinding((LinearLayout) rootView, edtjobsearch, edtmechno,
          edtmechsearch, edtvehno, edtvehsearch, imgFind, vwLayout);
    }
    // For example, if edtmechno is absent while edtjobsearch exists, the break leaves id at
    // R.id.edtmechno and the exception message names that resource. edtmechsearch and the rest are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
