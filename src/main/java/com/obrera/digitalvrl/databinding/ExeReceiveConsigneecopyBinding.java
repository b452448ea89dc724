/*
 * Binds the exe_receive_consigneecopy layout to typed fields: three buttons, a check box, two
 * plain EditTexts, five TextInputEditTexts and a header TextView. inflate builds the layout from
 * resources and forwards the root to bind. bind searches the root's descendants for each id in
 * declaration order and fails on the first one that is absent. A caller therefore gets either a
 * binding holding all twelve views or a NullPointerException naming the missing id. The object
 * only holds references and reads or changes no view state itself.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.obrera.digitalvrl.R;

/**
 * Fields are public and final, so callers use the views directly, and each is non-null because
 * bind rejects any tree that lacks it.
 */
public final class ExeReceiveConsigneecopyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btndetails;

  @NonNull
  public final Button btnshowdetails;

  @NonNull
  public final CheckBox chkself;

  @NonNull
  public final EditText edtgc;

  @NonNull
  public final EditText edtself;

  /**
   * Typed as the Material TextInputEditText; findChildViewById returns its result through a
   * generic type, so a view of another class under this id fails with ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final TextInputEditText txtBkDate;

  @NonNull
  public final TextInputEditText txtConsignee;

  @NonNull
  public final TextInputEditText txtConsignor;

  /**
   * Spelled the same as the R.id.txtDecsription resource it is read from.
   */
  @NonNull
  public final TextInputEditText txtDecsription;

  @NonNull
  public final TextInputEditText txtDeliveryBranch;

  @NonNull
  public final TextView txtHeader;

  private ExeReceiveConsigneecopyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull Button btndetails, @NonNull Button btnshowdetails, @NonNull CheckBox chkself,
      @NonNull EditText edtgc, @NonNull EditText edtself, @NonNull TextInputEditText txtBkDate,
      @NonNull TextInputEditText txtConsignee, @NonNull TextInputEditText txtConsignor,
      @NonNull TextInputEditText txtDecsription, @NonNull TextInputEditText txtDeliveryBranch,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btndetails = btndetails;
    this.btnshowdetails = btnshowdetails;
    this.chkself = chkself;
    this.edtgc = edtgc;
    this.edtself = edtself;
    this.txtBkDate = txtBkDate;
    this.txtConsignee = txtConsignee;
    this.txtConsignor = txtConsignor;
    this.txtDecsription = txtDecsription;
    this.txtDeliveryBranch = txtDeliveryBranch;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeReceiveConsigneecopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeReceiveConsigneecopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params while
    // inflate still returns the layout's own root instead of parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.exe_receive_consigneecopy, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeReceiveConsigneecopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before testing for null, so breaking out leaves the failing id in
    // place for the message below; lookups after it are never tried.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btndetails;
      Button btndetails = ViewBindings.findChildViewById(rootView, id);
      if (btndetails == null) {
        break missingId;
      }

      id = R.id.btnshowdetails;
      Button btnshowdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnshowdetails == null) {
        break missingId;
      }

      id = R.id.chkself;
      CheckBox chkself = ViewBindings.findChildViewById(rootView, id);
      if (chkself == null) {
        break missingId;
      }

      id = R.id.edtgc;
      EditText edtgc = ViewBindings.findChildViewById(rootView, id);
      if (edtgc == null) {
        break missingId;
      }

      id = R.id.edtself;
      EditText edtself = ViewBindings.findChildViewById(rootView, id);
      if (edtself == null) {
        break missingId;
      }

      id = R.id.txtBkDate;
      TextInputEditText txtBkDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBkDate == null) {
        break missingId;
      }

      id = R.id.txtConsignee;
      TextInputEditText txtConsignee = ViewBindings.findChildViewById(rootView, id);
      if (txtConsignee == null) {
        break missingId;
      }

      id = R.id.txtConsignor;
      TextInputEditText txtConsignor = ViewBindings.findChildViewById(rootView, id);
      if (txtConsignor == null) {
        break missingId;
      }

      id = R.id.txtDecsription;
      TextInputEditText txtDecsription = ViewBindings.findChildViewById(rootView, id);
      if (txtDecsription == null) {
        break missingId;
      }

      id = R.id.txtDeliveryBranch;
      TextInputEditText txtDeliveryBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryBranch == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only once all twelve views are found; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ExeReceiveConsigneecopyBinding((LinearLayout) rootView, btnSend, btndetails,
          btnshowdetails, chkself, edtgc, edtself, txtBkDate, txtConsignee, txtConsignor,
          txtDecsription, txtDeliveryBranch, txtHeader);
    }
    // Converts the numeric id into its resource name, so a tree missing chkself produces a message
    // ending in id/chkself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
