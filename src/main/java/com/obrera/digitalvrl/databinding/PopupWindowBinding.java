/*
 * Binds the popup_window layout, which has a RelativeLayout root, to typed fields for a detail
 * row, a table, a button and a message text. inflate builds the tree and passes it to bind, which
 * looks up four children by id in order and throws a NullPointerException naming the first missing
 * one. rlpopwindow is the root itself rather than a looked-up child, so it is the same object that
 * getRoot returns.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LoutDetail;

  @NonNull
  public final TableLayout TBLDARDETAILS;

  @NonNull
  public final Button endDataSendButton;

  /**
   * This is the root, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout rlpopwindow;

  @NonNull
  public final TextView txtMessage;

  /**
   * This is called from bind only once all four lookups have returned non-null.
   */
  private PopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LoutDetail,
      @NonNull TableLayout TBLDARDETAILS, @NonNull Button endDataSendButton,
      @NonNull RelativeLayout rlpopwindow, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.LoutDetail = LoutDetail;
    this.TBLDARDETAILS = TBLDARDETAILS;
    this.endDataSendButton = endDataSendButton;
    this.rlpopwindow = rlpopwindow;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the popup's own root; when attaching is requested, the parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id left at the missing id; success returns inside the block.
    missingId: {
      id = R.id.LoutDetail;
      LinearLayout LoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (LoutDetail == null) {
        break missingId;
      }

      id = R.id.TBLDARDETAILS;
      TableLayout TBLDARDETAILS = ViewBindings.findChildViewById(rootView, id);
      if (TBLDARDETAILS == null) {
        break missingId;
      }

      id = R.id.end_data_send_button;
      Button endDataSendButton = ViewBindings.findChildViewById(rootView, id);
      if (endDataSendButton == null) {
        break missingId;
      }

      // There is no lookup here and id is unchanged; a root of another type fails with
      // ClassCastException at this cast, before txtMessage is checked.
      RelativeLayout rlpopwindow = (RelativeLayout) rootView;

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new PopupWindowBinding((RelativeLayout) rootView, LoutDetail, TBLDARDETAILS,
          endDataSendButton, rlpopwindow, txtMessage);
    }
    // getResourceName renders the failing id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
