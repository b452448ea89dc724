/*
 * Wraps the mis_bkg_days_lock view tree: an AutoCompleteTextView, two Buttons, an EditText and
 * five TextViews, each held in a public final field that bind fills once. Both inflate overloads
 * create the tree and pass its root to bind, which checks the nine IDs one after another below the
 * root. The wrapper exists only if every lookup succeeds. Otherwise bind stops at the first gap
 * and throws with that view's resource name, so callers never get a partly filled binding.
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

public final class MisBkgDaysLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView bkgbranch;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAdd24;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final TextView txtAllowedUpTo;

  @NonNull
  public final TextView txtDefaultDays;

  @NonNull
  public final TextView txtExtraDays;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind after all nine views were found; the arguments are
   * stored as given.
   */
  private MisBkgDaysLockBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView bkgbranch, @NonNull Button btnAdd, @NonNull Button btnAdd24,
      @NonNull EditText edtReason, @NonNull TextView txtAllowedUpTo,
      @NonNull TextView txtDefaultDays, @NonNull TextView txtExtraDays, @NonNull TextView txtHeader,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.bkgbranch = bkgbranch;
    this.btnAdd = btnAdd;
    this.btnAdd24 = btnAdd24;
    this.edtReason = edtReason;
    this.txtAllowedUpTo = txtAllowedUpTo;
    this.txtDefaultDays = txtDefaultDays;
    this.txtExtraDays = txtExtraDays;
    this.txtHeader = txtHeader;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisBkgDaysLockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisBkgDaysLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so layout params come from it without attaching; the addView
    // below attaches at most once, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mis_bkg_days_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisBkgDaysLockBinding bind(@NonNull View rootView) {
    // The last looked-up ID names the missing view when a lookup fails.
    int id;
    missingId: {
      // Example: if btnAdd24 and txtTotal are both absent, the first two lookups succeed, the
      // third breaks out with id = R.id.btnAdd24, and txtTotal is never checked.
      id = R.id.bkgbranch;
      AutoCompleteTextView bkgbranch = ViewBindings.findChildViewById(rootView, id);
      if (bkgbranch == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAdd24;
      Button btnAdd24 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd24 == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.txtAllowedUpTo;
      TextView txtAllowedUpTo = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowedUpTo == null) {
        break missingId;
      }

      id = R.id.txtDefaultDays;
      TextView txtDefaultDays = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultDays == null) {
        break missingId;
      }

      id = R.id.txtExtraDays;
      TextView txtExtraDays = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraDays == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the layout's root
      // to be a LinearLayout.
      return new MisBkgDaysLockBinding((LinearLayout) rootView, bkgbranch, btnAdd, btnAdd24,
          edtReason, txtAllowedUpTo, txtDefaultDays, txtExtraDays, txtHeader, txtTotal);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
