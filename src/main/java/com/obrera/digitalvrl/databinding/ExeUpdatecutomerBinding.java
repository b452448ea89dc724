/*
 * Binds the exe_updatecutomer layout, whose root is a ScrollView, to one save button, one display
 * TextView and nine EditText fields. The inflate overloads create the tree and pass it to bind.
 * bind resolves every child id in order and either returns a fully populated binding or throws,
 * naming the first id it could not find. Instances are created only through bind, so every public
 * field is non-null once a caller holds one.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Lets callers handle this screen as a generic ViewBinding through getRoot.
 */
public final class ExeUpdatecutomerBinding implements ViewBinding {
  /**
   * The root is typed ScrollView because bind casts the passed view to that class. A root of any
   * other class fails with ClassCastException once all child lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  /**
   * A TextView, unlike the nine EditText fields declared after it.
   */
  @NonNull
  public final TextView custname;

  @NonNull
  public final EditText edtcontact;

  @NonNull
  public final EditText edteemail;

  @NonNull
  public final EditText edtemail;

  @NonNull
  public final EditText edtemail2;

  @NonNull
  public final EditText edtemail3;

  @NonNull
  public final EditText edtemobile;

  @NonNull
  public final EditText edtename;

  @NonNull
  public final EditText edtmobile;

  @NonNull
  public final EditText edtpcode;

  /**
   * Private, so the only route to an instance is through bind's null checks.
   */
  private ExeUpdatecutomerBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull TextView custname, @NonNull EditText edtcontact, @NonNull EditText edteemail,
      @NonNull EditText edtemail, @NonNull EditText edtemail2, @NonNull EditText edtemail3,
      @NonNull EditText edtemobile, @NonNull EditText edtename, @NonNull EditText edtmobile,
      @NonNull EditText edtpcode) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.custname = custname;
    this.edtcontact = edtcontact;
    this.edteemail = edteemail;
    this.edtemail = edtemail;
    this.edtemail2 = edtemail2;
    this.edtemail3 = edtemail3;
    this.edtemobile = edtemobile;
    this.edtename = edtename;
    this.edtmobile = edtmobile;
    this.edtpcode = edtpcode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeUpdatecutomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's own layout_ attributes yield no
    // LayoutParams, and placing the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeUpdatecutomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value equal to the inflated ScrollView rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.exe_updatecutomer, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ExeUpdatecutomerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The first null stops the sequence, leaving id on that view; ids checked later are not
      // examined in that call.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custname;
      TextView custname = ViewBindings.findChildViewById(rootView, id);
      if (custname == null) {
        break missingId;
      }

      id = R.id.edtcontact;
      EditText edtcontact = ViewBindings.findChildViewById(rootView, id);
      if (edtcontact == null) {
        break missingId;
      }

      id = R.id.edteemail;
      EditText edteemail = ViewBindings.findChildViewById(rootView, id);
      if (edteemail == null) {
        break missingId;
      }

      id = R.id.edtemail;
      EditText edtemail = ViewBindings.findChildViewById(rootView, id);
      if (edtemail == null) {
        break missingId;
      }

      id = R.id.edtemail2;
      EditText edtemail2 = ViewBindings.findChildViewById(rootView, id);
      if (edtemail2 == null) {
        break missingId;
      }

      id = R.id.edtemail3;
      EditText edtemail3 = ViewBindings.findChildViewById(rootView, id);
      if (edtemail3 == null) {
        break missingId;
      }

      id = R.id.edtemobile;
      EditText edtemobile = ViewBindings.findChildViewById(rootView, id);
      if (edtemobile == null) {
        break missingId;
      }

      id = R.id.edtename;
      EditText edtename = ViewBindings.findChildViewById(rootView, id);
      if (edtename == null) {
        break missingId;
      }

      id = R.id.edtmobile;
      EditText edtmobile = ViewBindings.findChildViewById(rootView, id);
      if (edtmobile == null) {
        break missingId;
      }

      id = R.id.edtpcode;
      EditText edtpcode = ViewBindings.findChildViewById(rootView, id);
      if (edtpcode == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups found a view.
      return new ExeUpdatecutomerBinding((ScrollView) rootView, btnSave, custname, edtcontact,
          edteemail, edtemail, edtemail2, edtemail3, edtemobile, edtename, edtmobile, edtpcode);
    }
    // Example: if the first six views exist and edtemail3 does not, id equals R.id.edtemail3, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
