/*
 * Wraps the content_emp layout: a ConstraintLayout root holding a FrameLayout, an ImageView and
 * two TextViews, txtEMPID and txtEMPName. Either inflate overload inflates the layout and hands
 * the root to bind. Bind resolves all four views once, and the resulting object keeps them in
 * final public fields beside the root.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ContentEmpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameEMP;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView txtEMPID;

  @NonNull
  public final TextView txtEMPName;

  private ContentEmpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameEMP, @NonNull ImageView imgImage,
      @NonNull TextView txtEMPID, @NonNull TextView txtEMPName) {
    this.rootView = rootView;
    this.contentFrameEMP = contentFrameEMP;
    this.imgImage = imgImage;
    this.txtEMPID = txtEMPID;
    this.txtEMPName = txtEMPName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEmpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root. Its layout_ attributes are not turned into
    // layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_emp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEmpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if imgImage is found
    // but txtEMPID is not, the break leaves id at R.id.txtEMPID, and the exception names only that
    // view.
    missingId: {
      id = R.id.content_frameEMP;
      FrameLayout contentFrameEMP = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameEMP == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.txtEMPID;
      TextView txtEMPID = ViewBindings.findChildViewById(rootView, id);
      if (txtEMPID == null) {
        break missingId;
      }

      id = R.id.txtEMPName;
      TextView txtEMPName = ViewBindings.findChildViewById(rootView, id);
      if (txtEMPName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, and only after all four lookups have succeeded.
      return new ContentEmpBinding((ConstraintLayout) rootView, contentFrameEMP, imgImage, txtEMPID,
          txtEMPName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
