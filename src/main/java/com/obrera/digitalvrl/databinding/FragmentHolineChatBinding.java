/*
 * Exposes the views of the fragment_holine_chat layout, rooted in a RelativeLayout, as final
 * fields: two buttons, three EditTexts, two TextInputLayouts, a ScrollView and five layout
 * containers. inflate builds the view tree and delegates to bind. bind resolves the 13 child ids
 * in a fixed order and either constructs the binding or throws NullPointerException, naming the
 * first id it could not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class FragmentHolineChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChatActivate;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtChatId;

  @NonNull
  public final EditText edtChatOwner;

  @NonNull
  public final EditText edtSendText;

  @NonNull
  public final TextInputLayout inputLayoutEdtGC;

  @NonNull
  public final TextInputLayout inputLayoutEdtOwner;

  @NonNull
  public final RelativeLayout loutBottom;

  @NonNull
  public final LinearLayout loutTop1Header;

  @NonNull
  public final LinearLayout loutTop2Header;

  @NonNull
  public final LinearLayout loutmiddle;

  @NonNull
  public final ScrollView scrollvw;

  /**
   * Holds a LinearLayout container, not a text widget; bind looks it up with that type, so the
   * view under txtTopHeader must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout txtTopHeader;

  /**
   * Only bind calls this, and by then every argument has passed its null check there.
   */
  private FragmentHolineChatBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChatActivate, @NonNull Button btnSend, @NonNull EditText edtChatId,
      @NonNull EditText edtChatOwner, @NonNull EditText edtSendText,
      @NonNull TextInputLayout inputLayoutEdtGC, @NonNull TextInputLayout inputLayoutEdtOwner,
      @NonNull RelativeLayout loutBottom, @NonNull LinearLayout loutTop1Header,
      @NonNull LinearLayout loutTop2Header, @NonNull LinearLayout loutmiddle,
      @NonNull ScrollView scrollvw, @NonNull LinearLayout txtTopHeader) {
    this.rootView = rootView;
    this.btnChatActivate = btnChatActivate;
    this.btnSend = btnSend;
    this.edtChatId = edtChatId;
    this.edtChatOwner = edtChatOwner;
    this.edtSendText = edtSendText;
    this.inputLayoutEdtGC = inputLayoutEdtGC;
    this.inputLayoutEdtOwner = inputLayoutEdtOwner;
    this.loutBottom = loutBottom;
    this.loutTop1Header = loutTop1Header;
    this.loutTop2Header = loutTop2Header;
    this.loutmiddle = loutmiddle;
    this.scrollvw = scrollvw;
    this.txtTopHeader = txtTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolineChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolineChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only supplies layout params; attaching is
    // left to the explicit addView call.
    View root = inflater.inflate(R.layout.fragment_holine_chat, parent, false);
    // The attach step needs a non-null parent; passing null together with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolineChatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps id pointing at the lookup that failed. If btnChatActivate and
    // btnSend resolve but edtChatId does not, the break leaves id = R.id.edtChatId and the message
    // names that id.
    missingId: {
      id = R.id.btnChatActivate;
      Button btnChatActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnChatActivate == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtChatId;
      EditText edtChatId = ViewBindings.findChildViewById(rootView, id);
      if (edtChatId == null) {
        break missingId;
      }

      id = R.id.edtChatOwner;
      EditText edtChatOwner = ViewBindings.findChildViewById(rootView, id);
      if (edtChatOwner == null) {
        break missingId;
      }

      id = R.id.edtSendText;
      EditText edtSendText = ViewBindings.findChildViewById(rootView, id);
      if (edtSendText == null) {
        break missingId;
      }

      // input_layout_edtGC is also an id in fragment_holine_add, and both bindings use the same
      // R.id constant. Each binding searches only its own root, so the shared id does not clash.
      id = R.id.input_layout_edtGC;
      TextInputLayout inputLayoutEdtGC = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtGC == null) {
        break missingId;
      }

      id = R.id.input_layout_edtOwner;
      TextInputLayout inputLayoutEdtOwner = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtOwner == null) {
        break missingId;
      }

      id = R.id.loutBottom;
      // loutBottom is bound as a RelativeLayout, unlike the LinearLayout containers after it. The
      // view under this id must be that class, or the assignment throws ClassCastException.
      RelativeLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.loutTop1Header;
      LinearLayout loutTop1Header = ViewBindings.findChildViewById(rootView, id);
      if (loutTop1Header == null) {
        break missingId;
      }

      id = R.id.loutTop2Header;
      LinearLayout loutTop2Header = ViewBindings.findChildViewById(rootView, id);
      if (loutTop2Header == null) {
        break missingId;
      }

      id = R.id.loutmiddle;
      LinearLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutmiddle == null) {
        break missingId;
      }

      id = R.id.scrollvw;
      ScrollView scrollvw = ViewBindings.findChildViewById(rootView, id);
      if (scrollvw == null) {
        break missingId;
      }

      id = R.id.txtTopHeader;
      LinearLayout txtTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTopHeader == null) {
        break missingId;
      }

      // Reached only when all 13 lookups return non-null. The cast assumes the layout root is a
      // RelativeLayout.
      return new FragmentHolineChatBinding((RelativeLayout) rootView, btnChatActivate, btnSend,
          edtChatId, edtChatOwner, edtSendText, inputLayoutEdtGC, inputLayoutEdtOwner, loutBottom,
          loutTop1Header, loutTop2Header, loutmiddle, scrollvw, txtTopHeader);
    }
    // Converts the failed id into its resource name so the exception identifies the missing view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
