/*
 * Maps the sma_changepassword layout onto one object: a change button, two EditText fields
 * (edtnpass and edtopass) and eleven TextViews under a LinearLayout root. Creation passes through
 * bind, either directly or from the inflate overloads, and bind resolves all fourteen children
 * before calling the private constructor. Every lookup must succeed, so removing any of these ids
 * from the layout makes bind throw at runtime even if no caller uses that view. The fields are
 * final, so the binding keeps pointing at the same views for its lifetime.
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

public final class SmaChangepasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeDrvpass;

  /**
   * edtnpass and edtopass are both EditText, and bind looks up edtnpass first, so if both are
   * missing the exception names edtnpass.
   */
  @NonNull
  public final EditText edtnpass;

  @NonNull
  public final EditText edtopass;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textln1;

  @NonNull
  public final TextView textln11;

  @NonNull
  public final TextView textln2;

  @NonNull
  public final TextView textln3;

  @NonNull
  public final TextView txtDrvId;

  @NonNull
  public final TextView txtDrvNM;

  /**
   * Takes fifteen arguments in field order. bind is its sole caller, so adding or removing a view
   * means changing this signature and that call together.
   */
  private SmaChangepasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeDrvpass, @NonNull EditText edtnpass, @NonNull EditText edtopass,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textln1,
      @NonNull TextView textln11, @NonNull TextView textln2, @NonNull TextView textln3,
      @NonNull TextView txtDrvId, @NonNull TextView txtDrvNM) {
    this.rootView = rootView;
    this.btnChangeDrvpass = btnChangeDrvpass;
    this.edtnpass = edtnpass;
    this.edtopass = edtopass;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textln1 = textln1;
    this.textln11 = textln11;
    this.textln2 = textln2;
    this.textln3 = textln3;
    this.txtDrvId = txtDrvId;
    this.txtDrvNM = txtDrvNM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached. The caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand just after. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.sma_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaChangepasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnChangeDrvpass;
      Button btnChangeDrvpass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDrvpass == null) {
        break missingId;
      }

      id = R.id.edtnpass;
      EditText edtnpass = ViewBindings.findChildViewById(rootView, id);
      if (edtnpass == null) {
        break missingId;
      }

      id = R.id.edtopass;
      EditText edtopass = ViewBindings.findChildViewById(rootView, id);
      if (edtopass == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textln1;
      TextView textln1 = ViewBindings.findChildViewById(rootView, id);
      if (textln1 == null) {
        break missingId;
      }

      // textln11 is a separate id from textln1, not a repeat. Both must exist in the layout, and
      // textln11 is checked between textln1 and textln2.
      id = R.id.textln11;
      TextView textln11 = ViewBindings.findChildViewById(rootView, id);
      if (textln11 == null) {
        break missingId;
      }

      id = R.id.textln2;
      TextView textln2 = ViewBindings.findChildViewById(rootView, id);
      if (textln2 == null) {
        break missingId;
      }

      id = R.id.textln3;
      TextView textln3 = ViewBindings.findChildViewById(rootView, id);
      if (textln3 == null) {
        break missingId;
      }

      id = R.id.txtDrvId;
      TextView txtDrvId = ViewBindings.findChildViewById(rootView, id);
      if (txtDrvId == null) {
        break missingId;
      }

      id = R.id.txtDrvNM;
      TextView txtDrvNM = ViewBindings.findChildViewById(rootView, id);
      if (txtDrvNM == null) {
        break missingId;
      }

      return new SmaChangepasswordBinding((LinearLayout) rootView, btnChangeDrvpass, edtnpass,
          edtopass, textView1, textView2, textView3, textView4, textView5, textln1, textln11,
          textln2, textln3, txtDrvId, txtDrvNM);
    }
    // Reached only by a break, so id holds whichever of the fourteen ids failed first. For
    // example, with edtopass absent and the two earlier views found, the message names edtopass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
