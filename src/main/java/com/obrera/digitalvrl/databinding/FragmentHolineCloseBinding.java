/*
 * Binds the fragment_holine_close layout to typed fields for its root LinearLayout, a Button, two
 * EditText fields and a TextView. Both inflate methods end in bind, which can also wrap a root
 * that is already inflated. bind looks up each child once and stores it in a final field. A
 * missing child stops construction with an exception naming that id, so no instance is ever built
 * with a null view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class FragmentHolineCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final EditText edtCloseReason;

  @NonNull
  public final EditText edtHOLINEID;

  @NonNull
  public final TextView txtBranch;

  private FragmentHolineCloseBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull EditText edtCloseReason, @NonNull EditText edtHOLINEID,
      @NonNull TextView txtBranch) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.edtCloseReason = edtCloseReason;
    this.edtHOLINEID = edtHOLINEID;
    this.txtBranch = txtBranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolineCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so parent only supplies layout parameters. Attaching
   * is done afterwards by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentHolineCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_holine_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolineCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below with id still set. For example, a missing
    // edtCloseReason leaves id at R.id.edtCloseReason, and the message ends with its full name,
    // such as com.obrera.digitalvrl:id/edtCloseReason.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edtCloseReason;
      EditText edtCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (edtCloseReason == null) {
        break missingId;
      }

      id = R.id.edtHOLINEID;
      EditText edtHOLINEID = ViewBindings.findChildViewById(rootView, id);
      if (edtHOLINEID == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHolineCloseBinding((LinearLayout) rootView, btnClose, edtCloseReason,
          edtHOLINEID, txtBranch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
