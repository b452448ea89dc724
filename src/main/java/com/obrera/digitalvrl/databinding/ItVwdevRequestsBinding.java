/*
 * Binds the it_vwdev_requests layout, whose root is a LinearLayout, to typed references for a
 * table, a save button, two scroll views, several containers, a TextView and an
 * AutoCompleteTextView. Both inflate overloads finish by calling bind, which can also wrap a tree
 * inflated elsewhere. bind finds each child under the root in a fixed order, and the first missing
 * one aborts it with a NullPointerException naming that id. relMain is filled from the root rather
 * than by a lookup.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class ItVwdevRequestsBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; relMain holds the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDEVELOPER;

  @NonNull
  public final Button btnSaveRequest;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout loutFirst;

  @NonNull
  public final LinearLayout loutSecond;

  @NonNull
  public final LinearLayout loutThird;

  @NonNull
  public final RelativeLayout loutmiddle;

  /**
   * Typed LinearLayout here because it is the root cast to that type, not a child found by id.
   */
  @NonNull
  public final LinearLayout relMain;

  @NonNull
  public final TextView textView10;

  /**
   * Typed AutoCompleteTextView, unlike the TextView field of the same name in
   * ItVwallrequestsBinding, so the two layouts must each keep the widget type their binding
   * expects.
   */
  @NonNull
  public final AutoCompleteTextView txtDeveloper;

  private ItVwdevRequestsBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLDEVELOPER,
      @NonNull Button btnSaveRequest, @NonNull HorizontalScrollView horizontalView,
      @NonNull ScrollView layout, @NonNull LinearLayout loutFirst,
      @NonNull LinearLayout loutSecond, @NonNull LinearLayout loutThird,
      @NonNull RelativeLayout loutmiddle, @NonNull LinearLayout relMain,
      @NonNull TextView textView10, @NonNull AutoCompleteTextView txtDeveloper) {
    this.rootView = rootView;
    this.TBLDEVELOPER = TBLDEVELOPER;
    this.btnSaveRequest = btnSaveRequest;
    this.horizontalView = horizontalView;
    this.layout = layout;
    this.loutFirst = loutFirst;
    this.loutSecond = loutSecond;
    this.loutThird = loutThird;
    this.loutmiddle = loutmiddle;
    this.relMain = relMain;
    this.textView10 = textView10;
    this.txtDeveloper = txtDeveloper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItVwdevRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItVwdevRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment happens in the check below,
    // which calls addView and so needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.it_vwdev_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItVwdevRequestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Control leaves this block either by returning a finished binding or by a break that carries
    // the failing id to the error path.
    missingId: {
      id = R.id.TBLDEVELOPER;
      TableLayout TBLDEVELOPER = ViewBindings.findChildViewById(rootView, id);
      if (TBLDEVELOPER == null) {
        break missingId;
      }

      id = R.id.btnSaveRequest;
      Button btnSaveRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRequest == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      // The ScrollView's id resource is named layout, and that name is what an error message would
      // show.
      id = R.id.layout;
      ScrollView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The three containers use underscored id names (lout_first, lout_second, lout_third) that
      // differ from their field names.
      id = R.id.lout_first;
      LinearLayout loutFirst = ViewBindings.findChildViewById(rootView, id);
      if (loutFirst == null) {
        break missingId;
      }

      id = R.id.lout_second;
      LinearLayout loutSecond = ViewBindings.findChildViewById(rootView, id);
      if (loutSecond == null) {
        break missingId;
      }

      id = R.id.lout_third;
      LinearLayout loutThird = ViewBindings.findChildViewById(rootView, id);
      if (loutThird == null) {
        break missingId;
      }

      // A RelativeLayout child among LinearLayouts; if the layout gives this id to another widget
      // type, the assignment throws ClassCastException.
      id = R.id.loutmiddle;
      RelativeLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutmiddle == null) {
        break missingId;
      }

      // No id is set before this cast. A root that is not a LinearLayout throws ClassCastException
      // here, while id still holds loutmiddle's id.
      LinearLayout relMain = (LinearLayout) rootView;

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The last lookup; if it fails, id holds txtDeveloper's id and every earlier lookup has
      // already succeeded.
      id = R.id.txtDeveloper;
      AutoCompleteTextView txtDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (txtDeveloper == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as relMain. The argument order must match the
      // constructor, since several arguments share the LinearLayout type and a swap would still
      // compile.
      return new ItVwdevRequestsBinding((LinearLayout) rootView, TBLDEVELOPER, btnSaveRequest,
          horizontalView, layout, loutFirst, loutSecond, loutThird, loutmiddle, relMain, textView10,
          txtDeveloper);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
