/*
 * Binds the bl_acparty_bill_instructions layout, a LinearLayout root with one button, two EditText
 * inputs and three text views. inflate builds the view tree from the layout resource and delegates
 * to bind. bind looks up each child by id and hands them all to the private constructor. A missing
 * child ends in a NullPointerException that names its resource.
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

public final class BlAcpartyBillInstructionsBinding implements ViewBinding {
  /**
   * The inflated or supplied root view, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final EditText edtlrnumber;

  @NonNull
  public final TextView entby;

  @NonNull
  public final TextView txtReturnMessage;

  @NonNull
  public final TextView txtpartyname;

  /**
   * Stores views that bind has already checked; no further validation happens here.
   */
  private BlAcpartyBillInstructionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText edtMessage, @NonNull EditText edtlrnumber, @NonNull TextView entby,
      @NonNull TextView txtReturnMessage, @NonNull TextView txtpartyname) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtMessage = edtMessage;
    this.edtlrnumber = edtlrnumber;
    this.entby = entby;
    this.txtReturnMessage = txtReturnMessage;
    this.txtpartyname = txtpartyname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the returned root.
   */
  @NonNull
  public static BlAcpartyBillInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static BlAcpartyBillInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The view is added manually below, so the value passed to bind
    // is the layout's own root.
    View root = inflater.inflate(R.layout.bl_acparty_bill_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first sets id, and a null result breaks out of the labelled block. For example, if
   * only txtpartyname is absent, the first five lookups succeed, id ends as R.id.txtpartyname, and
   * the message names that resource. A view of the wrong class raises ClassCastException at its
   * assignment.
   */
  @NonNull
  public static BlAcpartyBillInstructionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.edtlrnumber;
      EditText edtlrnumber = ViewBindings.findChildViewById(rootView, id);
      if (edtlrnumber == null) {
        break missingId;
      }

      id = R.id.entby;
      TextView entby = ViewBindings.findChildViewById(rootView, id);
      if (entby == null) {
        break missingId;
      }

      id = R.id.txtReturnMessage;
      TextView txtReturnMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnMessage == null) {
        break missingId;
      }

      id = R.id.txtpartyname;
      TextView txtpartyname = ViewBindings.findChildViewById(rootView, id);
      if (txtpartyname == null) {
        break missingId;
      }

      // Reached once all six children exist. rootView must be a LinearLayout or the cast fails.
      return new BlAcpartyBillInstructionsBinding((LinearLayout) rootView, btnSend, edtMessage,
          edtlrnumber, entby, txtReturnMessage, txtpartyname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
