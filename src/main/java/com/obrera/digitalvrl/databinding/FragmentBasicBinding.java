/*
 * Holds typed references to the views of the fragment_basic layout, so callers reach them without
 * their own id lookups. Callers get an instance through inflate, which builds the layout and hands
 * its root to bind, or they call bind directly on a view they already have. bind checks five child
 * ids in a fixed order and either returns a fully populated binding or throws, naming the first id
 * it could not find. Every field is final and is set once in the private constructor.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loutTHOUGHT;

  @NonNull
  public final ListView lstTHDetails;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final TextView textLoginName;

  private FragmentBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loutTHOUGHT, @NonNull ListView lstTHDetails,
      @NonNull CircleImageView profileImage, @NonNull TextView sectionLabel,
      @NonNull TextView textLoginName) {
    this.rootView = rootView;
    this.loutTHOUGHT = loutTHOUGHT;
    this.lstTHDetails = lstTHDetails;
    this.profileImage = profileImage;
    this.sectionLabel = sectionLabel;
    this.textLoginName = textLoginName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and the view is
    // not added yet. Attaching happens below by hand, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found. For example, if lout_THOUGHT is present but lst_THDetails
    // is not, the message names lst_THDetails and the later lookups are skipped.
    missingId: {
      id = R.id.lout_THOUGHT;
      LinearLayout loutTHOUGHT = ViewBindings.findChildViewById(rootView, id);
      if (loutTHOUGHT == null) {
        break missingId;
      }

      id = R.id.lst_THDetails;
      ListView lstTHDetails = ViewBindings.findChildViewById(rootView, id);
      if (lstTHDetails == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.textLoginName;
      TextView textLoginName = ViewBindings.findChildViewById(rootView, id);
      if (textLoginName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class raises
      // ClassCastException here instead of the missing-id error.
      return new FragmentBasicBinding((RelativeLayout) rootView, loutTHOUGHT, lstTHDetails,
          profileImage, sectionLabel, textLoginName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
