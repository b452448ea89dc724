/*
 * Turns the sma_submitpage layout into an object with typed, non-null references to its
 * LinearLayout root and nine child views. Both inflate overloads build the hierarchy and then hand
 * it to bind. bind looks up each required id beneath the root in a fixed order and calls the
 * private constructor only after every lookup has succeeded. Callers attach the hierarchy through
 * getRoot and then use the public final fields. Each call returns a new, independent instance.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaSubmitpageBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns this same LinearLayout object that
   * bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFindPG;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox chkAllow;

  @NonNull
  public final ImageView imgverifycode;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPageNo;

  @NonNull
  public final TextView txtdrvname;

  @NonNull
  public final TextView txtstrpg;

  @NonNull
  public final EditText txtvverifycode;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after all nine
   * lookups have returned non-null views.
   */
  private SmaSubmitpageBinding(@NonNull LinearLayout rootView, @NonNull Button btnFindPG,
      @NonNull Button btnSubmit, @NonNull CheckBox chkAllow, @NonNull ImageView imgverifycode,
      @NonNull TextView txtMessage, @NonNull TextView txtPageNo, @NonNull TextView txtdrvname,
      @NonNull TextView txtstrpg, @NonNull EditText txtvverifycode) {
    this.rootView = rootView;
    this.btnFindPG = btnFindPG;
    this.btnSubmit = btnSubmit;
    this.chkAllow = chkAllow;
    this.imgverifycode = imgverifycode;
    this.txtMessage = txtMessage;
    this.txtPageNo = txtPageNo;
    this.txtdrvname = txtdrvname;
    this.txtstrpg = txtstrpg;
    this.txtvverifycode = txtvverifycode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaSubmitpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root parameters are not resolved against any container and
    // the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaSubmitpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be created for that container.
    // Attaching is always false here and is done by addView below, so the view is added at most
    // once. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.sma_submitpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from sma_submitpage. The lookups stop at the first null, so only the
   * first missing id is reported even if several are absent.
   */
  @NonNull
  public static SmaSubmitpageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, when a break leaves this block, it still holds the id
    // that failed. Example: if btnFindPG is found but btnSubmit is not, id equals R.id.btnSubmit
    // on exit and the seven later lookups never run.
    missingId: {
      id = R.id.btnFindPG;
      Button btnFindPG = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPG == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chkAllow;
      CheckBox chkAllow = ViewBindings.findChildViewById(rootView, id);
      if (chkAllow == null) {
        break missingId;
      }

      id = R.id.imgverifycode;
      ImageView imgverifycode = ViewBindings.findChildViewById(rootView, id);
      if (imgverifycode == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtPageNo;
      TextView txtPageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNo == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      id = R.id.txtstrpg;
      TextView txtstrpg = ViewBindings.findChildViewById(rootView, id);
      if (txtstrpg == null) {
        break missingId;
      }

      id = R.id.txtvverifycode;
      EditText txtvverifycode = ViewBindings.findChildViewById(rootView, id);
      if (txtvverifycode == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException even when all nine children were found.
      return new SmaSubmitpageBinding((LinearLayout) rootView, btnFindPG, btnSubmit, chkAllow,
          imgverifycode, txtMessage, txtPageNo, txtdrvname, txtstrpg, txtvverifycode);
    }
    // Reached only through a break. getResourceName turns the failing number into its
    // package:type/entry name, so the message ends with something like ":id/btnSubmit" rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
