/*
 * Gives typed access to the views of the thought_prototype_layout layout: a LinearLayout root
 * holding another LinearLayout, a CircleImageView and three TextViews. Both inflate overloads pass
 * the new tree to bind. bind looks up the five children by id in order and throws on the first one
 * not found. Only a fully resolved binding is ever returned, so every public field is non-null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ThoughtPrototypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLayout;

  /**
   * The type comes from the de.hdodenhof circleimageview library; the view with id sender_image
   * must be of this type for the lookup's inferred cast to succeed.
   */
  @NonNull
  public final CircleImageView senderImage;

  @NonNull
  public final TextView thoughtDesc;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTAD;

  private ThoughtPrototypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LLayout, @NonNull CircleImageView senderImage,
      @NonNull TextView thoughtDesc, @NonNull TextView tvSender, @NonNull TextView tvTAD) {
    this.rootView = rootView;
    this.LLayout = LLayout;
    this.senderImage = senderImage;
    this.thoughtDesc = thoughtDesc;
    this.tvSender = tvSender;
    this.tvTAD = tvTAD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThoughtPrototypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThoughtPrototypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by hand just below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.thought_prototype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThoughtPrototypeLayoutBinding bind(@NonNull View rootView) {
    // id carries the id of the current lookup so that, after a break, the exception can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.LLayout;
      LinearLayout LLayout = ViewBindings.findChildViewById(rootView, id);
      if (LLayout == null) {
        break missingId;
      }

      // Snake-case layout ids such as sender_image map to the camel-case field names used here.
      id = R.id.sender_image;
      CircleImageView senderImage = ViewBindings.findChildViewById(rootView, id);
      if (senderImage == null) {
        break missingId;
      }

      id = R.id.thought_desc;
      TextView thoughtDesc = ViewBindings.findChildViewById(rootView, id);
      if (thoughtDesc == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_TAD;
      TextView tvTAD = ViewBindings.findChildViewById(rootView, id);
      if (tvTAD == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ThoughtPrototypeLayoutBinding((LinearLayout) rootView, LLayout, senderImage,
          thoughtDesc, tvSender, tvTAD);
    }
    // getResourceName gives the readable form of the failing id; e.g. a missing tv_TAD is reported
    // by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
