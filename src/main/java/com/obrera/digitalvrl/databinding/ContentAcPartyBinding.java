/*
 * Binds the content_ac_party layout, a ConstraintLayout that holds a FrameLayout container and
 * three TextViews, and exposes them as typed fields. inflate builds the tree and hands it to bind.
 * bind resolves the four children in field order and either returns a fully populated binding or
 * throws, naming the first ID it could not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ContentAcPartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name drops the underscore of the layout ID content_frameAcparty, which is the ID
   * that bind searches for.
   */
  @NonNull
  public final FrameLayout contentFrameAcparty;

  @NonNull
  public final TextView txtPartyCode;

  @NonNull
  public final TextView txtUName;

  @NonNull
  public final TextView txtUType;

  private ContentAcPartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameAcparty, @NonNull TextView txtPartyCode,
      @NonNull TextView txtUName, @NonNull TextView txtUType) {
    this.rootView = rootView;
    this.contentFrameAcparty = contentFrameAcparty;
    this.txtPartyCode = txtPartyCode;
    this.txtUName = txtUName;
    this.txtUType = txtUType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAcPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAcPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params; attachment happens by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_ac_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAcPartyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if the frame and txtPartyCode are found but
    // txtUName is absent, the break leaves R.id.txtUName in id, and that name goes into the
    // exception message.
    missingId: {
      id = R.id.content_frameAcparty;
      FrameLayout contentFrameAcparty = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameAcparty == null) {
        break missingId;
      }

      id = R.id.txtPartyCode;
      TextView txtPartyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPartyCode == null) {
        break missingId;
      }

      id = R.id.txtUName;
      TextView txtUName = ViewBindings.findChildViewById(rootView, id);
      if (txtUName == null) {
        break missingId;
      }

      id = R.id.txtUType;
      TextView txtUType = ViewBindings.findChildViewById(rootView, id);
      if (txtUType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContentAcPartyBinding((ConstraintLayout) rootView, contentFrameAcparty,
          txtPartyCode, txtUName, txtUType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
