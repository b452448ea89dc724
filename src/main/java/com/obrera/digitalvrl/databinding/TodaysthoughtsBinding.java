/*
 * Holds typed references to the views of the todaysthoughts layout: under a LinearLayout root, a
 * nested LinearLayout, three Buttons and three EditTexts. Both inflate overloads pass the tree to
 * bind. bind resolves the seven children by id in a fixed order and either constructs the binding
 * or throws on the first one absent. Callers use the public fields and place the view from getRoot
 * on screen.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TodaysthoughtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child separate from rootView; the capitalised field name mirrors the layout id
   * Notify.
   */
  @NonNull
  public final LinearLayout Notify;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final Button btnsend;

  @NonNull
  public final Button btnsendEmpId;

  /**
   * edtTextMessage and edtmessage below are two separate views found by two different ids, not one
   * view bound twice.
   */
  @NonNull
  public final EditText edtTextMessage;

  @NonNull
  public final EditText edtmessage;

  @NonNull
  public final EditText toEmpId;

  /**
   * Private; bind is the only path to an instance and has already checked that every view is
   * non-null.
   */
  private TodaysthoughtsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Notify,
      @NonNull Button btnPost, @NonNull Button btnsend, @NonNull Button btnsendEmpId,
      @NonNull EditText edtTextMessage, @NonNull EditText edtmessage, @NonNull EditText toEmpId) {
    this.rootView = rootView;
    this.Notify = Notify;
    this.btnPost = btnPost;
    this.btnsend = btnsend;
    this.btnsendEmpId = btnsendEmpId;
    this.edtTextMessage = edtTextMessage;
    this.edtmessage = edtmessage;
    this.toEmpId = toEmpId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysthoughtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaysthoughtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params; the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.todaysthoughts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysthoughtsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it still identifies the view that could not be
    // found.
    int id;
    missingId: {
      // The order of these lookups decides the error: with Notify and toEmpId both missing, only
      // Notify is reported.
      id = R.id.Notify;
      LinearLayout Notify = ViewBindings.findChildViewById(rootView, id);
      if (Notify == null) {
        break missingId;
      }

      id = R.id.btnPost;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btnsend;
      Button btnsend = ViewBindings.findChildViewById(rootView, id);
      if (btnsend == null) {
        break missingId;
      }

      id = R.id.btnsendEmpId;
      Button btnsendEmpId = ViewBindings.findChildViewById(rootView, id);
      if (btnsendEmpId == null) {
        break missingId;
      }

      id = R.id.edtTextMessage;
      EditText edtTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtTextMessage == null) {
        break missingId;
      }

      id = R.id.edtmessage;
      EditText edtmessage = ViewBindings.findChildViewById(rootView, id);
      if (edtmessage == null) {
        break missingId;
      }

      id = R.id.toEmpId;
      EditText toEmpId = ViewBindings.findChildViewById(rootView, id);
      if (toEmpId == null) {
        break missingId;
      }

      // All seven views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new TodaysthoughtsBinding((LinearLayout) rootView, Notify, btnPost, btnsend,
          btnsendEmpId, edtTextMessage, edtmessage, toEmpId);
    }
    // Turns the failing int id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
