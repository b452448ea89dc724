/*
 * Binds the tpt_ftl_delay layout, the largest in this set, whose root is a RelativeLayout rather
 * than a LinearLayout. It exposes fourteen child views: three buttons, five plain edit texts, an
 * auto-complete vehicle field, two containers and three text views. inflate builds the tree and
 * passes it to bind. bind searches for each child in a fixed order, keeping the current ID in one
 * variable, and builds the binding only after every search succeeds. If any child is absent, bind
 * throws with that child's resource name and returns no binding.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptFtlDelayBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSetArrTime;

  @NonNull
  public final Button btnSetDepTime;

  @NonNull
  public final EditText edtCustomer;

  @NonNull
  public final EditText edtLFrom;

  @NonNull
  public final EditText edtLTo;

  @NonNull
  public final EditText edtReason;

  /**
   * Declared as AutoCompleteTextView, while its neighbour edtvehsearch is a plain EditText; only
   * this field can show suggestions from an adapter.
   */
  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final TextView txtArrDateTime;

  @NonNull
  public final TextView txtDepDateTime;

  @NonNull
  public final TextView txtHaltTime;

  /**
   * Parameters follow the same order as the lookups in bind. Adding or removing a view means
   * changing the field, this constructor, its call in bind and the lookup together.
   */
  private TptFtlDelayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnSetArrTime, @NonNull Button btnSetDepTime, @NonNull EditText edtCustomer,
      @NonNull EditText edtLFrom, @NonNull EditText edtLTo, @NonNull EditText edtReason,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull LinearLayout louttop, @NonNull LinearLayout louttop1,
      @NonNull TextView txtArrDateTime, @NonNull TextView txtDepDateTime,
      @NonNull TextView txtHaltTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSetArrTime = btnSetArrTime;
    this.btnSetDepTime = btnSetDepTime;
    this.edtCustomer = edtCustomer;
    this.edtLFrom = edtLFrom;
    this.edtLTo = edtLTo;
    this.edtReason = edtReason;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.louttop = louttop;
    this.louttop1 = louttop1;
    this.txtArrDateTime = txtArrDateTime;
    this.txtDepDateTime = txtDepDateTime;
    this.txtHaltTime = txtHaltTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptFtlDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptFtlDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.tpt_ftl_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptFtlDelayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Fourteen lookups follow, each setting id before searching. For example, if louttop1 is the
      // first absent view, the ten earlier lookups succeed, id holds R.id.louttop1, and the
      // message names it.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSetArrTime;
      Button btnSetArrTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetArrTime == null) {
        break missingId;
      }

      id = R.id.btnSetDepTime;
      Button btnSetDepTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDepTime == null) {
        break missingId;
      }

      id = R.id.edtCustomer;
      EditText edtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomer == null) {
        break missingId;
      }

      id = R.id.edtLFrom;
      EditText edtLFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtLFrom == null) {
        break missingId;
      }

      id = R.id.edtLTo;
      EditText edtLTo = ViewBindings.findChildViewById(rootView, id);
      if (edtLTo == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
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

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.txtArrDateTime;
      TextView txtArrDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtArrDateTime == null) {
        break missingId;
      }

      id = R.id.txtDepDateTime;
      TextView txtDepDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDepDateTime == null) {
        break missingId;
      }

      id = R.id.txtHaltTime;
      TextView txtHaltTime = ViewBindings.findChildViewById(rootView, id);
      if (txtHaltTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The RelativeLayout cast is the last
      // step that can throw, giving ClassCastException for any other root type.
      return new TptFtlDelayBinding((RelativeLayout) rootView, btnSave, btnSetArrTime, btnSetDepTime,
          edtCustomer, edtLFrom, edtLTo, edtReason, edtvehno, edtvehsearch, louttop, louttop1,
          txtArrDateTime, txtDepDateTime, txtHaltTime);
    }
    // getResourceName maps the int ID back to its package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
