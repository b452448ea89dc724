/*
 * Gives the fragment_holine_add screen typed access to its views: a save button, ten EditText
 * fields, three ImageViews, nine TextInputLayouts and a TextView, all under a LinearLayout root.
 * inflate creates the layout and passes its root to bind. bind resolves the 24 child ids one after
 * another and constructs the binding only when every one resolves; otherwise it throws, naming the
 * first missing id. Because all fields are final and the constructor is private, a binding never
 * exists with some views unset.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class FragmentHolineAddBinding implements ViewBinding {
  /**
   * The inflated layout root is kept private and exposed only through getRoot, which returns it
   * typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is the widget found in the layout at bind time, so text, listeners or
   * images set through it act on that live view.
   */
  @NonNull
  public final Button btnSaveHOLine;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtEXPDT;

  @NonNull
  public final EditText edtGC;

  @NonNull
  public final EditText edtMFD;

  @NonNull
  public final EditText edtMRP;

  @NonNull
  public final EditText edtNET;

  @NonNull
  public final EditText edtNOA;

  @NonNull
  public final EditText edtPrvtMark;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final EditText edtTSNO;

  @NonNull
  public final ImageView imgITEM1;

  @NonNull
  public final ImageView imgITEM2;

  @NonNull
  public final ImageView imgITEM3;

  /**
   * The TextInputLayout fields are bound separately from the EditText fields; each is a distinct
   * view with its own id and its own null check in bind.
   */
  @NonNull
  public final TextInputLayout inputLayoutEdtEXPDT;

  @NonNull
  public final TextInputLayout inputLayoutEdtGC;

  @NonNull
  public final TextInputLayout inputLayoutEdtMRP;

  @NonNull
  public final TextInputLayout inputLayoutEdtNET;

  @NonNull
  public final TextInputLayout inputLayoutEdtNOA;

  @NonNull
  public final TextInputLayout inputLayoutEdtTS;

  @NonNull
  public final TextInputLayout inputLayoutEdtctnt;

  @NonNull
  public final TextInputLayout inputLayoutEdtmfd;

  @NonNull
  public final TextInputLayout inputLayoutEdtprmark;

  @NonNull
  public final TextView txtBRANCH;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument unchanged in
   * the field of the same name.
   */
  private FragmentHolineAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveHOLine,
      @NonNull EditText edtContent, @NonNull EditText edtEXPDT, @NonNull EditText edtGC,
      @NonNull EditText edtMFD, @NonNull EditText edtMRP, @NonNull EditText edtNET,
      @NonNull EditText edtNOA, @NonNull EditText edtPrvtMark, @NonNull EditText edtRemarks,
      @NonNull EditText edtTSNO, @NonNull ImageView imgITEM1, @NonNull ImageView imgITEM2,
      @NonNull ImageView imgITEM3, @NonNull TextInputLayout inputLayoutEdtEXPDT,
      @NonNull TextInputLayout inputLayoutEdtGC, @NonNull TextInputLayout inputLayoutEdtMRP,
      @NonNull TextInputLayout inputLayoutEdtNET, @NonNull TextInputLayout inputLayoutEdtNOA,
      @NonNull TextInputLayout inputLayoutEdtTS, @NonNull TextInputLayout inputLayoutEdtctnt,
      @NonNull TextInputLayout inputLayoutEdtmfd, @NonNull TextInputLayout inputLayoutEdtprmark,
      @NonNull TextView txtBRANCH) {
    this.rootView = rootView;
    this.btnSaveHOLine = btnSaveHOLine;
    this.edtContent = edtContent;
    this.edtEXPDT = edtEXPDT;
    this.edtGC = edtGC;
    this.edtMFD = edtMFD;
    this.edtMRP = edtMRP;
    this.edtNET = edtNET;
    this.edtNOA = edtNOA;
    this.edtPrvtMark = edtPrvtMark;
    this.edtRemarks = edtRemarks;
    this.edtTSNO = edtTSNO;
    this.imgITEM1 = imgITEM1;
    this.imgITEM2 = imgITEM2;
    this.imgITEM3 = imgITEM3;
    this.inputLayoutEdtEXPDT = inputLayoutEdtEXPDT;
    this.inputLayoutEdtGC = inputLayoutEdtGC;
    this.inputLayoutEdtMRP = inputLayoutEdtMRP;
    this.inputLayoutEdtNET = inputLayoutEdtNET;
    this.inputLayoutEdtNOA = inputLayoutEdtNOA;
    this.inputLayoutEdtTS = inputLayoutEdtTS;
    this.inputLayoutEdtctnt = inputLayoutEdtctnt;
    this.inputLayoutEdtmfd = inputLayoutEdtmfd;
    this.inputLayoutEdtprmark = inputLayoutEdtprmark;
    this.txtBRANCH = txtBRANCH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere until the caller adds it.
   */
  @NonNull
  public static FragmentHolineAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolineAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used here only to produce layout params; it is not attached at this point.
    View root = inflater.inflate(R.layout.fragment_holine_add, parent, false);
    // With attachToParent true and a null parent this reaches addView on null and throws, so a
    // parent is required when the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolineAddBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // The block runs the lookups in order and stops at the first failure. If btnSaveHOLine and
    // edtContent resolve but edtEXPDT does not, control leaves the block with id = R.id.edtEXPDT
    // and the remaining 21 lookups are skipped.
    missingId: {
      id = R.id.btnSaveHOLine;
      // findChildViewById searches the children of rootView, and its generic result takes the
      // local variable's type. A view with this id but another class therefore fails with
      // ClassCastException rather than returning null.
      Button btnSaveHOLine = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveHOLine == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edtEXPDT;
      EditText edtEXPDT = ViewBindings.findChildViewById(rootView, id);
      if (edtEXPDT == null) {
        break missingId;
      }

      id = R.id.edtGC;
      EditText edtGC = ViewBindings.findChildViewById(rootView, id);
      if (edtGC == null) {
        break missingId;
      }

      id = R.id.edtMFD;
      EditText edtMFD = ViewBindings.findChildViewById(rootView, id);
      if (edtMFD == null) {
        break missingId;
      }

      id = R.id.edtMRP;
      EditText edtMRP = ViewBindings.findChildViewById(rootView, id);
      if (edtMRP == null) {
        break missingId;
      }

      id = R.id.edtNET;
      EditText edtNET = ViewBindings.findChildViewById(rootView, id);
      if (edtNET == null) {
        break missingId;
      }

      id = R.id.edtNOA;
      EditText edtNOA = ViewBindings.findChildViewById(rootView, id);
      if (edtNOA == null) {
        break missingId;
      }

      id = R.id.edtPrvtMark;
      EditText edtPrvtMark = ViewBindings.findChildViewById(rootView, id);
      if (edtPrvtMark == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.edtTSNO;
      EditText edtTSNO = ViewBindings.findChildViewById(rootView, id);
      if (edtTSNO == null) {
        break missingId;
      }

      id = R.id.imgITEM1;
      ImageView imgITEM1 = ViewBindings.findChildViewById(rootView, id);
      if (imgITEM1 == null) {
        break missingId;
      }

      id = R.id.imgITEM2;
      ImageView imgITEM2 = ViewBindings.findChildViewById(rootView, id);
      if (imgITEM2 == null) {
        break missingId;
      }

      id = R.id.imgITEM3;
      ImageView imgITEM3 = ViewBindings.findChildViewById(rootView, id);
      if (imgITEM3 == null) {
        break missingId;
      }

      // The TextInputLayout ids use an input_layout_ prefix with underscores, while the fields
      // drop the underscores and capitalise the next letter; for example, input_layout_edtEXPDT
      // becomes inputLayoutEdtEXPDT.
      id = R.id.input_layout_edtEXPDT;
      TextInputLayout inputLayoutEdtEXPDT = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtEXPDT == null) {
        break missingId;
      }

      id = R.id.input_layout_edtGC;
      TextInputLayout inputLayoutEdtGC = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtGC == null) {
        break missingId;
      }

      id = R.id.input_layout_edtMRP;
      TextInputLayout inputLayoutEdtMRP = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtMRP == null) {
        break missingId;
      }

      id = R.id.input_layout_edtNET;
      TextInputLayout inputLayoutEdtNET = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtNET == null) {
        break missingId;
      }

      id = R.id.input_layout_edtNOA;
      TextInputLayout inputLayoutEdtNOA = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtNOA == null) {
        break missingId;
      }

      id = R.id.input_layout_edtTS;
      TextInputLayout inputLayoutEdtTS = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtTS == null) {
        break missingId;
      }

      id = R.id.input_layout_edtctnt;
      TextInputLayout inputLayoutEdtctnt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtctnt == null) {
        break missingId;
      }

      id = R.id.input_layout_edtmfd;
      TextInputLayout inputLayoutEdtmfd = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtmfd == null) {
        break missingId;
      }

      id = R.id.input_layout_edtprmark;
      TextInputLayout inputLayoutEdtprmark = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtprmark == null) {
        break missingId;
      }

      id = R.id.txtBRANCH;
      TextView txtBRANCH = ViewBindings.findChildViewById(rootView, id);
      if (txtBRANCH == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The argument order must match the constructor's
      // parameter order, and Java checks it only by type. Many arguments share a type such as
      // EditText or TextInputLayout, so swapped arguments would still build a binding.
      return new FragmentHolineAddBinding((LinearLayout) rootView, btnSaveHOLine, edtContent,
          edtEXPDT, edtGC, edtMFD, edtMRP, edtNET, edtNOA, edtPrvtMark, edtRemarks, edtTSNO,
          imgITEM1, imgITEM2, imgITEM3, inputLayoutEdtEXPDT, inputLayoutEdtGC, inputLayoutEdtMRP,
          inputLayoutEdtNET, inputLayoutEdtNOA, inputLayoutEdtTS, inputLayoutEdtctnt,
          inputLayoutEdtmfd, inputLayoutEdtprmark, txtBRANCH);
    }
    // getResourceName reports the id as package:type/name. The NullPointerException carries that
    // name, so a layout missing a required view is identified at bind time rather than at first
    // use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
