/*
 * Holds references to the eight required child views of the fragment_statement layout and to its
 * root LinearLayout. inflate builds the tree and forwards it to bind, which can also be called on
 * an existing tree. bind looks up each id in a fixed order and builds the holder only if all eight
 * are found. The first missing view stops the walk and its resource name goes into a
 * NullPointerException, so a holder never carries a null field.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class FragmentStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSTMT;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtFDate;

  @NonNull
  public final EditText edtTDate;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final ScrollView scrlstmt;

  @NonNull
  public final TextView textView13;

  /**
   * Private, so a holder can only come from bind after every lookup has succeeded.
   */
  private FragmentStatementBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLSTMT,
      @NonNull Button btnShow, @NonNull EditText edtFDate, @NonNull EditText edtTDate,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull ScrollView scrlstmt, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.TBLSTMT = TBLSTMT;
    this.btnShow = btnShow;
    this.edtFDate = edtFDate;
    this.edtTDate = edtTDate;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.scrlstmt = scrlstmt;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no container layout
    // params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only shapes the root's layout
    // params, and the separate addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id that was
    // not found.
    int id;
    missingId: {
      id = R.id.TBLSTMT;
      TableLayout TBLSTMT = ViewBindings.findChildViewById(rootView, id);
      if (TBLSTMT == null) {
        break missingId;
      }

      // Order decides what is reported. If TBLSTMT is found but btnShow is not, id is left at
      // R.id.btnShow and only that name is thrown, even if edtFDate and later views are also
      // absent.
      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtFDate;
      EditText edtFDate = ViewBindings.findChildViewById(rootView, id);
      if (edtFDate == null) {
        break missingId;
      }

      id = R.id.edtTDate;
      EditText edtTDate = ViewBindings.findChildViewById(rootView, id);
      if (edtTDate == null) {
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

      id = R.id.scrlstmt;
      ScrollView scrlstmt = ViewBindings.findChildViewById(rootView, id);
      if (scrlstmt == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new FragmentStatementBinding((LinearLayout) rootView, TBLSTMT, btnShow, edtFDate,
          edtTDate, edtvehno, edtvehsearch, scrlstmt, textView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
