/*
 * Binds the select-code layout, rooted in a RelativeLayout, to a radio group, a bottom
 * LinearLayout, a ScrollView and two text views. inflate builds the layout detached, optionally
 * adds it to the parent and then calls bind. bind resolves the five children by id in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class AcPartySelectcodeBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so bind's cast fails if the layout's top element is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup RGBCustType;

  @NonNull
  public final LinearLayout loutbottom;

  @NonNull
  public final ScrollView scrlvw;

  @NonNull
  public final TextView txtACParty;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so instances come only from bind after all five views have been found.
   */
  private AcPartySelectcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup RGBCustType, @NonNull LinearLayout loutbottom,
      @NonNull ScrollView scrlvw, @NonNull TextView txtACParty, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.RGBCustType = RGBCustType;
    this.loutbottom = loutbottom;
    this.scrlvw = scrlvw;
    this.txtACParty = txtACParty;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPartySelectcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPartySelectcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_party_selectcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPartySelectcodeBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // The labeled block gives every failed lookup one exit; id always holds the id tried last.
    missingId: {
      id = R.id.RGBCustType;
      RadioGroup RGBCustType = ViewBindings.findChildViewById(rootView, id);
      if (RGBCustType == null) {
        break missingId;
      }

      id = R.id.loutbottom;
      LinearLayout loutbottom = ViewBindings.findChildViewById(rootView, id);
      if (loutbottom == null) {
        break missingId;
      }

      // Lookup order decides which view the error names when several are missing; here scrlvw is
      // reported before txtACParty.
      id = R.id.scrlvw;
      ScrollView scrlvw = ViewBindings.findChildViewById(rootView, id);
      if (scrlvw == null) {
        break missingId;
      }

      id = R.id.txtACParty;
      TextView txtACParty = ViewBindings.findChildViewById(rootView, id);
      if (txtACParty == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Every argument has passed its null check above; only the root cast can still fail.
      return new AcPartySelectcodeBinding((RelativeLayout) rootView, RGBCustType, loutbottom,
          scrlvw, txtACParty, txtHeader);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
