/*
 * Gives typed access to the img_invoices_trno layout: a table, a button, a text field and a text
 * view under a LinearLayout root. Both inflate overloads end in bind, which looks the four
 * children up by id in field order. It builds the object only when all are found, and otherwise
 * throws with the first absent view's resource name.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ImgInvoicesTrnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLTRImages;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtTRNO;

  @NonNull
  public final TextView txtGST;

  /**
   * Private; only bind creates instances, passing views already found beneath the root.
   */
  private ImgInvoicesTrnoBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTRImages, @NonNull Button btnShow, @NonNull EditText edtTRNO,
      @NonNull TextView txtGST) {
    this.rootView = rootView;
    this.TBLTRImages = TBLTRImages;
    this.btnShow = btnShow;
    this.edtTRNO = edtTRNO;
    this.txtGST = txtGST;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgInvoicesTrnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout parameters, so the caller
    // must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgInvoicesTrnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.img_invoices_trno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgInvoicesTrnoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still naming that view; TBLTRImages is checked first and
    // txtGST last.
    missingId: {
      id = R.id.TBLTRImages;
      TableLayout TBLTRImages = ViewBindings.findChildViewById(rootView, id);
      if (TBLTRImages == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtTRNO;
      EditText edtTRNO = ViewBindings.findChildViewById(rootView, id);
      if (edtTRNO == null) {
        break missingId;
      }

      id = R.id.txtGST;
      TextView txtGST = ViewBindings.findChildViewById(rootView, id);
      if (txtGST == null) {
        break missingId;
      }

      // Casting to LinearLayout happens only after every child is found, and throws
      // ClassCastException for another root type.
      return new ImgInvoicesTrnoBinding((LinearLayout) rootView, TBLTRImages, btnShow, edtTRNO,
          txtGST);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
