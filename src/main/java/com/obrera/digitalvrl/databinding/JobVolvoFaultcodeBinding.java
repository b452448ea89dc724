/*
 * Binds the job_volvo_faultcode layout, rooted at a RelativeLayout, to ten typed child references:
 * three buttons, two EditTexts, two inner LinearLayouts and three TextViews. inflate builds the
 * tree and passes it to bind, and bind can also be called on a tree created elsewhere. bind looks
 * up all ten ids in declared order and reaches the private constructor only when every one is
 * found, so no public field is null. getRoot returns the RelativeLayout type itself rather than a
 * plain ViewGroup.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class JobVolvoFaultcodeBinding implements ViewBinding {
  /**
   * The layout's top view, stored after the cast in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnaddsuggest;

  @NonNull
  public final Button btnfindfault;

  @NonNull
  public final Button btnpdfopen;

  @NonNull
  public final EditText edtSuggest;

  @NonNull
  public final EditText edtfaultcode;

  @NonNull
  public final LinearLayout loutbotom;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final TextView txtFMI;

  @NonNull
  public final TextView txtFault;

  @NonNull
  public final TextView txtSymptoms;

  private JobVolvoFaultcodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnaddsuggest,
      @NonNull Button btnfindfault, @NonNull Button btnpdfopen, @NonNull EditText edtSuggest,
      @NonNull EditText edtfaultcode, @NonNull LinearLayout loutbotom,
      @NonNull LinearLayout louttop, @NonNull TextView txtFMI, @NonNull TextView txtFault,
      @NonNull TextView txtSymptoms) {
    this.rootView = rootView;
    this.btnaddsuggest = btnaddsuggest;
    this.btnfindfault = btnfindfault;
    this.btnpdfopen = btnpdfopen;
    this.edtSuggest = edtSuggest;
    this.edtfaultcode = edtfaultcode;
    this.loutbotom = loutbotom;
    this.louttop = louttop;
    this.txtFMI = txtFMI;
    this.txtFault = txtFault;
    this.txtSymptoms = txtSymptoms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVolvoFaultcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent's layout
    // parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVolvoFaultcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true the root is added afterwards,
    // which requires parent to be non-null or addView throws.
    View root = inflater.inflate(R.layout.job_volvo_faultcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVolvoFaultcodeBinding bind(@NonNull View rootView) {
    // Each step sets id before searching, so a break leaves id at the failing lookup. For example,
    // with the three buttons and edtSuggest present but edtfaultcode absent, the exception reads
    // Missing required view with ID: followed by the resource name of R.id.edtfaultcode.
    int id;
    missingId: {
      id = R.id.btnaddsuggest;
      Button btnaddsuggest = ViewBindings.findChildViewById(rootView, id);
      if (btnaddsuggest == null) {
        break missingId;
      }

      id = R.id.btnfindfault;
      Button btnfindfault = ViewBindings.findChildViewById(rootView, id);
      if (btnfindfault == null) {
        break missingId;
      }

      id = R.id.btnpdfopen;
      Button btnpdfopen = ViewBindings.findChildViewById(rootView, id);
      if (btnpdfopen == null) {
        break missingId;
      }

      id = R.id.edtSuggest;
      EditText edtSuggest = ViewBindings.findChildViewById(rootView, id);
      if (edtSuggest == null) {
        break missingId;
      }

      id = R.id.edtfaultcode;
      EditText edtfaultcode = ViewBindings.findChildViewById(rootView, id);
      if (edtfaultcode == null) {
        break missingId;
      }

      id = R.id.loutbotom;
      LinearLayout loutbotom = ViewBindings.findChildViewById(rootView, id);
      if (loutbotom == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.txtFMI;
      TextView txtFMI = ViewBindings.findChildViewById(rootView, id);
      if (txtFMI == null) {
        break missingId;
      }

      id = R.id.txtFault;
      TextView txtFault = ViewBindings.findChildViewById(rootView, id);
      if (txtFault == null) {
        break missingId;
      }

      id = R.id.txtSymptoms;
      TextView txtSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (txtSymptoms == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown here.
      return new JobVolvoFaultcodeBinding((RelativeLayout) rootView, btnaddsuggest, btnfindfault,
          btnpdfopen, edtSuggest, edtfaultcode, loutbotom, louttop, txtFMI, txtFault, txtSymptoms);
    }
    // The failing id is resolved to its resource name only on the error path, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
