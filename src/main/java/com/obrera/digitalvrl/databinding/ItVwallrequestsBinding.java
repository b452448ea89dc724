/*
 * Binds the it_vwallrequests layout, whose root is a RelativeLayout, to typed references for a
 * table, three buttons, two scroll views, several nested LinearLayout and RelativeLayout
 * containers and seven TextViews. Callers use an inflate overload, which ends in bind, or call
 * bind directly on an existing tree. bind searches under the root for each of twenty children in
 * declaration order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was missing. loutMain is
 * the root itself, so it needs no lookup.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ItVwallrequestsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; loutMain refers to this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout TBLRequests;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnCompleted;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final HorizontalScrollView horizontalView;

  /**
   * A ScrollView whose id resource is simply named layout; the field keeps that name as it stands.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout loutFirst;

  /**
   * Not found by id: bind fills it by casting the root, so it is always the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout loutMain;

  @NonNull
  public final LinearLayout loutdetail;

  /**
   * Typed RelativeLayout while its neighbouring containers are LinearLayouts. The child in the
   * layout file must match, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout loutmiddle;

  @NonNull
  public final LinearLayout loutmiddle1;

  @NonNull
  public final LinearLayout loutslast;

  @NonNull
  public final LinearLayout loutsmiddle;

  @NonNull
  public final LinearLayout loutstop;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView txtDeveloper;

  @NonNull
  public final TextView txtIDNo;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRequestBy;

  @NonNull
  public final TextView txtRequestDate;

  @NonNull
  public final TextView txtdspRequest;

  private ItVwallrequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout TBLRequests, @NonNull Button btnApprove, @NonNull Button btnCompleted,
      @NonNull Button btnReject, @NonNull HorizontalScrollView horizontalView,
      @NonNull ScrollView layout, @NonNull LinearLayout loutFirst, @NonNull RelativeLayout loutMain,
      @NonNull LinearLayout loutdetail, @NonNull RelativeLayout loutmiddle,
      @NonNull LinearLayout loutmiddle1, @NonNull LinearLayout loutslast,
      @NonNull LinearLayout loutsmiddle, @NonNull LinearLayout loutstop,
      @NonNull TextView textView10, @NonNull TextView txtDeveloper, @NonNull TextView txtIDNo,
      @NonNull TextView txtMessage, @NonNull TextView txtRequestBy,
      @NonNull TextView txtRequestDate, @NonNull TextView txtdspRequest) {
    this.rootView = rootView;
    this.TBLRequests = TBLRequests;
    this.btnApprove = btnApprove;
    this.btnCompleted = btnCompleted;
    this.btnReject = btnReject;
    this.horizontalView = horizontalView;
    this.layout = layout;
    this.loutFirst = loutFirst;
    this.loutMain = loutMain;
    this.loutdetail = loutdetail;
    this.loutmiddle = loutmiddle;
    this.loutmiddle1 = loutmiddle1;
    this.loutslast = loutslast;
    this.loutsmiddle = loutsmiddle;
    this.loutstop = loutstop;
    this.textView10 = textView10;
    this.txtDeveloper = txtDeveloper;
    this.txtIDNo = txtIDNo;
    this.txtMessage = txtMessage;
    this.txtRequestBy = txtRequestBy;
    this.txtRequestDate = txtRequestDate;
    this.txtdspRequest = txtdspRequest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItVwallrequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItVwallrequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and addView below attaches the root only on request; a true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.it_vwallrequests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItVwallrequestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path after it. Only a run in which
    // all twenty lookups succeed reaches the return inside.
    missingId: {
      id = R.id.TBLRequests;
      TableLayout TBLRequests = ViewBindings.findChildViewById(rootView, id);
      if (TBLRequests == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCompleted;
      Button btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // The two scroll containers are looked up like any other child, so the binding fails if
      // either is renamed or removed in the layout.
      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.layout;
      ScrollView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The id resource is lout_first, with an underscore; this is the name that appears in the
      // error message if it is missing.
      id = R.id.lout_first;
      LinearLayout loutFirst = ViewBindings.findChildViewById(rootView, id);
      if (loutFirst == null) {
        break missingId;
      }

      // Cast, not looked up, and no id is set beforehand. A root of another type throws
      // ClassCastException here, not the missing-view error, even though id still names
      // lout_first.
      RelativeLayout loutMain = (RelativeLayout) rootView;

      id = R.id.loutdetail;
      LinearLayout loutdetail = ViewBindings.findChildViewById(rootView, id);
      if (loutdetail == null) {
        break missingId;
      }

      // The result type follows the variable, so a child with this id that is not a RelativeLayout
      // throws ClassCastException at this assignment.
      id = R.id.loutmiddle;
      RelativeLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutmiddle == null) {
        break missingId;
      }

      id = R.id.loutmiddle1;
      LinearLayout loutmiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (loutmiddle1 == null) {
        break missingId;
      }

      id = R.id.loutslast;
      LinearLayout loutslast = ViewBindings.findChildViewById(rootView, id);
      if (loutslast == null) {
        break missingId;
      }

      id = R.id.loutsmiddle;
      LinearLayout loutsmiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutsmiddle == null) {
        break missingId;
      }

      id = R.id.loutstop;
      LinearLayout loutstop = ViewBindings.findChildViewById(rootView, id);
      if (loutstop == null) {
        break missingId;
      }

      // From here on, the seven TextView lookups each follow the same pattern, and a missing one
      // stops bind before the later ones are tried.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.txtDeveloper;
      TextView txtDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (txtDeveloper == null) {
        break missingId;
      }

      id = R.id.txtIDNo;
      TextView txtIDNo = ViewBindings.findChildViewById(rootView, id);
      if (txtIDNo == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtRequestBy;
      TextView txtRequestBy = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestBy == null) {
        break missingId;
      }

      id = R.id.txtRequestDate;
      TextView txtRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestDate == null) {
        break missingId;
      }

      id = R.id.txtdspRequest;
      TextView txtdspRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtdspRequest == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share a type, such
      // as the six LinearLayouts and seven TextViews, so swapping two would still compile but
      // would bind the wrong views to fields.
      return new ItVwallrequestsBinding((RelativeLayout) rootView, TBLRequests, btnApprove,
          btnCompleted, btnReject, horizontalView, layout, loutFirst, loutMain, loutdetail,
          loutmiddle, loutmiddle1, loutslast, loutsmiddle, loutstop, textView10, txtDeveloper,
          txtIDNo, txtMessage, txtRequestBy, txtRequestDate, txtdspRequest);
    }
    // For example, if only txtMessage is absent, the first fourteen lookups succeed, id ends as
    // txtMessage's id, and the message names that resource while txtRequestBy and the later views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
