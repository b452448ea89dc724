/*
 * Binds the popup_tblwindow layout, whose RelativeLayout root holds scroll views, a table, two
 * buttons and header and footer rows, to typed final fields. inflate builds the tree and passes it
 * to bind, which resolves nine children by id in declaration order and stops at the first one
 * missing with a NullPointerException naming it. rltblpopwindow is not looked up; it is the root
 * itself, so it is the same object that getRoot returns. Once built, the binding holds no other
 * state.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class PopupTblwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView HScroll;

  @NonNull
  public final TableLayout TBLDARDETAILS;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button endDataSendButton;

  @NonNull
  public final LinearLayout lbottom;

  @NonNull
  public final LinearLayout lnrHeader;

  @NonNull
  public final LinearLayout lnrTopHeader;

  /**
   * The same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout rltblpopwindow;

  @NonNull
  public final ScrollView topscroll;

  @NonNull
  public final TextView txtMessage;

  /**
   * Only bind calls this, after each lookup has returned non-null, so every NonNull field really
   * holds a view.
   */
  private PopupTblwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView HScroll, @NonNull TableLayout TBLDARDETAILS,
      @NonNull Button btnExport, @NonNull Button endDataSendButton, @NonNull LinearLayout lbottom,
      @NonNull LinearLayout lnrHeader, @NonNull LinearLayout lnrTopHeader,
      @NonNull RelativeLayout rltblpopwindow, @NonNull ScrollView topscroll,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.HScroll = HScroll;
    this.TBLDARDETAILS = TBLDARDETAILS;
    this.btnExport = btnExport;
    this.endDataSendButton = endDataSendButton;
    this.lbottom = lbottom;
    this.lnrHeader = lnrHeader;
    this.lnrTopHeader = lnrTopHeader;
    this.rltblpopwindow = rltblpopwindow;
    this.topscroll = topscroll;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTblwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's declared layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTblwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent; addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_tblwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTblwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out here with id left at the failing id; a full match returns from
    // inside the block.
    missingId: {
      // Assigning id before each lookup makes the error name the exact view absent; for example,
      // if btnExport is missing, the message names btnExport and no later lookup runs.
      id = R.id.HScroll;
      HorizontalScrollView HScroll = ViewBindings.findChildViewById(rootView, id);
      if (HScroll == null) {
        break missingId;
      }

      id = R.id.TBLDARDETAILS;
      TableLayout TBLDARDETAILS = ViewBindings.findChildViewById(rootView, id);
      if (TBLDARDETAILS == null) {
        break missingId;
      }

      id = R.id.btnExport;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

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

      // The root is cast partway through, so a root that is not a RelativeLayout throws
      // ClassCastException after the first seven lookups succeed and before topscroll is checked.
      RelativeLayout rltblpopwindow = (RelativeLayout) rootView;

      id = R.id.topscroll;
      // The generic lookup casts to ScrollView at this assignment, so a view of another class
      // under this id throws ClassCastException.
      ScrollView topscroll = ViewBindings.findChildViewById(rootView, id);
      if (topscroll == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new PopupTblwindowBinding((RelativeLayout) rootView, HScroll, TBLDARDETAILS, btnExport,
          endDataSendButton, lbottom, lnrHeader, lnrTopHeader, rltblpopwindow, topscroll,
          txtMessage);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
