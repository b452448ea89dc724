/*
 * Gives typed access to the views of the job_open_jobcard layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and pass its root to bind. bind looks up ten required
 * child views by ID and hands them to the private constructor, and callers then read the public
 * final fields or call getRoot. If any required view is absent, bind throws rather than returning
 * a partly filled object, so every field of an existing instance is non-null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobOpenJobcardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException once all lookups have
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, so a binding keeps pointing
   * at the views found when bind ran. A freshly inflated tree needs a new binding.
   */
  @NonNull
  public final Button btnDSP;

  @NonNull
  public final Button btnOpenJobCard;

  @NonNull
  public final EditText edtprsntopKM;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtlastopKM;

  @NonNull
  public final TextView txtlasttotKM;

  @NonNull
  public final TextView txtprsnttotKM;

  @NonNull
  public final TextView txtworkshop;

  private JobOpenJobcardBinding(@NonNull LinearLayout rootView, @NonNull Button btnDSP,
      @NonNull Button btnOpenJobCard, @NonNull EditText edtprsntopKM,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull TextView txtModel, @NonNull TextView txtlastopKM, @NonNull TextView txtlasttotKM,
      @NonNull TextView txtprsnttotKM, @NonNull TextView txtworkshop) {
    this.rootView = rootView;
    this.btnDSP = btnDSP;
    this.btnOpenJobCard = btnOpenJobCard;
    this.edtprsntopKM = edtprsntopKM;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.txtModel = txtModel;
    this.txtlastopKM = txtlastopKM;
    this.txtlasttotKM = txtlasttotKM;
    this.txtprsnttotKM = txtprsnttotKM;
    this.txtworkshop = txtworkshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOpenJobcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build layout params from and the root
    // comes back detached with none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOpenJobcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even though parent is passed. This lets the inflater build
    // layout params suited to parent while still returning the layout's own root. If attachToRoot
    // were true, inflate would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.job_open_jobcard, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOpenJobcardBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so when a lookup fails the code after the labeled block
    // can name exactly that view.
    int id;
    // Any failed lookup breaks out of this block, which skips the remaining lookups and the return
    // and falls through to the exception. Lookups run in the order shown, so if both btnDSP and
    // txtworkshop are missing, only btnDSP is reported.
    missingId: {
      id = R.id.btnDSP;
      Button btnDSP = ViewBindings.findChildViewById(rootView, id);
      if (btnDSP == null) {
        break missingId;
      }

      id = R.id.btnOpenJobCard;
      Button btnOpenJobCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenJobCard == null) {
        break missingId;
      }

      id = R.id.edtprsntopKM;
      EditText edtprsntopKM = ViewBindings.findChildViewById(rootView, id);
      if (edtprsntopKM == null) {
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

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txtlastopKM;
      TextView txtlastopKM = ViewBindings.findChildViewById(rootView, id);
      if (txtlastopKM == null) {
        break missingId;
      }

      id = R.id.txtlasttotKM;
      TextView txtlasttotKM = ViewBindings.findChildViewById(rootView, id);
      if (txtlasttotKM == null) {
        break missingId;
      }

      id = R.id.txtprsnttotKM;
      TextView txtprsnttotKM = ViewBindings.findChildViewById(rootView, id);
      if (txtprsnttotKM == null) {
        break missingId;
      }

      id = R.id.txtworkshop;
      TextView txtworkshop = ViewBindings.findChildViewById(rootView, id);
      if (txtworkshop == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new JobOpenJobcardBinding((LinearLayout) rootView, btnDSP, btnOpenJobCard,
          edtprsntopKM, edtvehno, edtvehsearch, txtModel, txtlastopKM, txtlasttotKM, txtprsnttotKM,
          txtworkshop);
    }
    // getResourceName returns a qualified name of the form package:id/entry, so a missing btnDSP
    // produces a message ending in :id/btnDSP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
