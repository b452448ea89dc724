/*
 * Binds the views of the mybasicpage layout, among them a ViewPager, a CircleImageView, three
 * Buttons and several TextViews and LinearLayouts, to public final fields. inflate creates the
 * layout and passes its root to bind. bind resolves twelve child ids in order and throws a
 * NullPointerException naming the first missing one, so a returned instance always has every field
 * set. Several field names differ from their layout ids, which matters when an id is renamed.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obrera.digitalvrl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MybasicpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LayoutHeader;

  @NonNull
  public final TextView MyName;

  /**
   * Not a child: bind assigns the root view itself, so basicpage and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout basicpage;

  /**
   * Some field names are camel-cased forms of underscored ids: btnLogout comes from btn_Logout,
   * and btnNext, btnSkip, profileImage and viewPager come from btn_next, btn_skip, profile_image
   * and view_pager.
   */
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout myappsheader;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtDesignation;

  @NonNull
  public final TextView txtempid;

  @NonNull
  public final TextView txtempname;

  @NonNull
  public final ViewPager viewPager;

  private MybasicpageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LayoutHeader, @NonNull TextView MyName,
      @NonNull RelativeLayout basicpage, @NonNull Button btnLogout, @NonNull Button btnNext,
      @NonNull Button btnSkip, @NonNull LinearLayout layoutDots, @NonNull LinearLayout myappsheader,
      @NonNull CircleImageView profileImage, @NonNull TextView txtDesignation,
      @NonNull TextView txtempid, @NonNull TextView txtempname, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.LayoutHeader = LayoutHeader;
    this.MyName = MyName;
    this.basicpage = basicpage;
    this.btnLogout = btnLogout;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.layoutDots = layoutDots;
    this.myappsheader = myappsheader;
    this.profileImage = profileImage;
    this.txtDesignation = txtDesignation;
    this.txtempid = txtempid;
    this.txtempname = txtempname;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to put getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static MybasicpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attachment is a separate addView, so
   * attachToParent true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static MybasicpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mybasicpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybasicpageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step sets id before its lookup, so a break leaves id on the view that was null. If
    // MyName is absent, id is R.id.MyName when the break happens, the message names MyName, and
    // the ten lookups after it never run.
    missingId: {
      id = R.id.LayoutHeader;
      LinearLayout LayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (LayoutHeader == null) {
        break missingId;
      }

      id = R.id.MyName;
      TextView MyName = ViewBindings.findChildViewById(rootView, id);
      if (MyName == null) {
        break missingId;
      }

      // Cast, not searched: a root that is not a RelativeLayout throws ClassCastException here,
      // after LayoutHeader and MyName were found.
      RelativeLayout basicpage = (RelativeLayout) rootView;

      id = R.id.btn_Logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.myappsheader;
      LinearLayout myappsheader = ViewBindings.findChildViewById(rootView, id);
      if (myappsheader == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtDesignation;
      TextView txtDesignation = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignation == null) {
        break missingId;
      }

      id = R.id.txtempid;
      TextView txtempid = ViewBindings.findChildViewById(rootView, id);
      if (txtempid == null) {
        break missingId;
      }

      id = R.id.txtempname;
      TextView txtempname = ViewBindings.findChildViewById(rootView, id);
      if (txtempname == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all twelve children were found and construction follows.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MybasicpageBinding((RelativeLayout) rootView, LayoutHeader, MyName, basicpage,
          btnLogout, btnNext, btnSkip, layoutDots, myappsheader, profileImage, txtDesignation,
          txtempid, txtempname, viewPager);
    }
    // The message uses the layout id, not the field name, for example a name ending in
    // id/view_pager rather than viewPager when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
