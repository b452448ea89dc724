/*
 * Gives typed access to the views of the popup_relativelayout layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind, which finds five
 * children by id in a fixed order and throws a NullPointerException naming the first one missing.
 * The root is exposed twice, as getRoot and as rlpopwindow, because bind uses the root itself for
 * that field instead of a lookup.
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

import com.obrera.digitalvrl.R;

public final class PopupRelativelayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The camel-case form of the resource id end_data_send_button.
   */
  @NonNull
  public final Button endDataSendButton;

  @NonNull
  public final LinearLayout lbottom;

  @NonNull
  public final LinearLayout lnrHeader;

  @NonNull
  public final LinearLayout lnrTopHeader;

  /**
   * The camel-case form of the resource id lout_pagedetails.
   */
  @NonNull
  public final LinearLayout loutPagedetails;

  /**
   * The same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rlpopwindow;

  @NonNull
  public final TextView txtMessage;

  private PopupRelativelayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button endDataSendButton, @NonNull LinearLayout lbottom,
      @NonNull LinearLayout lnrHeader, @NonNull LinearLayout lnrTopHeader,
      @NonNull LinearLayout loutPagedetails, @NonNull RelativeLayout rlpopwindow,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.endDataSendButton = endDataSendButton;
    this.lbottom = lbottom;
    this.lnrHeader = lnrHeader;
    this.lnrTopHeader = lnrTopHeader;
    this.loutPagedetails = loutPagedetails;
    this.rlpopwindow = rlpopwindow;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRelativelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRelativelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the popup's own root; attaching follows below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_relativelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRelativelayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, with id holding the id that was not found, and the
    // code after the block turns it into the exception message.
    missingId: {
      id = R.id.end_data_send_button;
      Button endDataSendButton = ViewBindings.findChildViewById(rootView, id);
      if (endDataSendButton == null) {
        break missingId;
      }

      id = R.id.lbottom;
      LinearLayout lbottom = ViewBindings.findChildViewById(rootView, id);
      if (lbottom == null) {
        break missingId;
      }

      id = R.id.lnrHeader;
      LinearLayout lnrHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrHeader == null) {
        break missingId;
      }

      id = R.id.lnrTopHeader;
      LinearLayout lnrTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrTopHeader == null) {
        break missingId;
      }

      id = R.id.lout_pagedetails;
      LinearLayout loutPagedetails = ViewBindings.findChildViewById(rootView, id);
      if (loutPagedetails == null) {
        break missingId;
      }

      // There is no lookup and no id update here; if the root is not a RelativeLayout, this cast
      // throws ClassCastException before txtMessage is checked.
      RelativeLayout rlpopwindow = (RelativeLayout) rootView;

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new PopupRelativelayoutBinding((RelativeLayout) rootView, endDataSendButton, lbottom,
          lnrHeader, lnrTopHeader, loutPagedetails, rlpopwindow, txtMessage);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
