/*
 * Holds typed references to the ListView and TextView of the tpt_mobilenos layout, whose root is a
 * RelativeLayout. inflate creates the view tree and calls bind. bind requires both children and
 * throws if either is absent, so any returned instance has both fields set.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptMobilenosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lstview;

  @NonNull
  public final TextView txthdr;

  private TptMobilenosBinding(@NonNull RelativeLayout rootView, @NonNull ListView lstview,
      @NonNull TextView txthdr) {
    this.rootView = rootView;
    this.lstview = lstview;
    this.txthdr = txthdr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptMobilenosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptMobilenosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off during inflation and done by addView afterwards; a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.tpt_mobilenos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptMobilenosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If lstview resolves but txthdr does not, the break leaves id at R.id.txthdr; if lstview is
    // missing, txthdr is never searched.
    missingId: {
      id = R.id.lstview;
      ListView lstview = ViewBindings.findChildViewById(rootView, id);
      if (lstview == null) {
        break missingId;
      }

      id = R.id.txthdr;
      TextView txthdr = ViewBindings.findChildViewById(rootView, id);
      if (txthdr == null) {
        break missingId;
      }

      return new TptMobilenosBinding((RelativeLayout) rootView, lstview, txthdr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
