/*
 * Wraps a view tree inflated from R.layout.sma_createuser in typed final fields for its root
 * LinearLayout, four buttons, one EditText and three text views. Both inflate overloads end in
 * bind. bind resolves the eight children by ID in a fixed order and calls the private constructor
 * only after all of them are found, so a returned wrapper never holds a null field.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Binding class for layout {@code res/layout/sma_createuser.xml}.
 * Access its views directly using fields (e.g. {@code binding.myTextView})
 * or simply call {@code getRoot()} on this instance then access your
 * views with {@code findViewById()} manually.
 */
public final class SmaCreateuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDdsp;

  @NonNull
  public final Button btnDrivers;

  @NonNull
  public final Button btnSaveDrvLogin;

  @NonNull
  public final Button btnpasswd;

  @NonNull
  public final EditText edtDrvId;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtdrvName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references it is given without checking them.
   */
  private SmaCreateuserBinding(@NonNull LinearLayout rootView, @NonNull Button btnDdsp,
      @NonNull Button btnDrivers, @NonNull Button btnSaveDrvLogin, @NonNull Button btnpasswd,
      @NonNull EditText edtDrvId, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView txtdrvName) {
    this.rootView = rootView;
    this.btnDdsp = btnDdsp;
    this.btnDrivers = btnDrivers;
    this.btnSaveDrvLogin = btnSaveDrvLogin;
    this.btnpasswd = btnpasswd;
    this.edtDrvId = edtDrvId;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.txtdrvName = txtdrvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaCreateuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaCreateuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root rather than parent,
    // which is what bind needs; parent, if given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.sma_createuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaCreateuserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null ends the block with id still holding that
    // view's ID; for example, if the layout lacks btnpasswd, then btnDdsp, btnDrivers and
    // btnSaveDrvLogin are found, id becomes R.id.btnpasswd, the break is taken, and edtDrvId
    // through txtdrvName are never searched.
    missingId: {
      id = R.id.btnDdsp;
      Button btnDdsp = ViewBindings.findChildViewById(rootView, id);
      if (btnDdsp == null) {
        break missingId;
      }

      id = R.id.btnDrivers;
      Button btnDrivers = ViewBindings.findChildViewById(rootView, id);
      if (btnDrivers == null) {
        break missingId;
      }

      id = R.id.btnSaveDrvLogin;
      Button btnSaveDrvLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDrvLogin == null) {
        break missingId;
      }

      id = R.id.btnpasswd;
      Button btnpasswd = ViewBindings.findChildViewById(rootView, id);
      if (btnpasswd == null) {
        break missingId;
      }

      id = R.id.edtDrvId;
      // The generic lookup takes its type from the assignment, so a child with this ID whose class
      // is not an EditText fails here with ClassCastException rather than with the missing-view
      // message.
      EditText edtDrvId = ViewBindings.findChildViewById(rootView, id);
      if (edtDrvId == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtdrvName;
      TextView txtdrvName = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvName == null) {
        break missingId;
      }

      return new SmaCreateuserBinding((LinearLayout) rootView, btnDdsp, btnDrivers,
          btnSaveDrvLogin, btnpasswd, edtDrvId, textView1, textView2, txtdrvName);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
