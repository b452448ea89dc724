/*
 * Gives typed access to the cust_select_acparty layout. inflate builds the tree from that layout
 * and passes its root to bind. bind checks seven child views by id and stores them, along with the
 * root, in final fields. Unlike the other fields, MainLayout is never searched for: bind takes it
 * from the root itself, so MainLayout and getRoot() refer to the same LinearLayout.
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

public final class CustSelectAcpartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, assigned from the root by cast in bind rather than found by
   * lookup.
   */
  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtParty;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtPCode;

  @NonNull
  public final TextView txtPExe;

  @NonNull
  public final TextView txtPName;

  @NonNull
  public final TextView txtptCode;

  private CustSelectAcpartyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MainLayout, @NonNull Button btnSearch, @NonNull EditText edtParty,
      @NonNull TextView txtHeader, @NonNull TextView txtMode, @NonNull TextView txtPCode,
      @NonNull TextView txtPExe, @NonNull TextView txtPName, @NonNull TextView txtptCode) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.btnSearch = btnSearch;
    this.edtParty = edtParty;
    this.txtHeader = txtHeader;
    this.txtMode = txtMode;
    this.txtPCode = txtPCode;
    this.txtPExe = txtPExe;
    this.txtPName = txtPName;
    this.txtptCode = txtptCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustSelectAcpartyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustSelectAcpartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind expects; the manual
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.cust_select_acparty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustSelectAcpartyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById skips the root view itself, so no
      // lookup or null check is done for MainLayout. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout MainLayout = (LinearLayout) rootView;

      // The remaining views are checked in the order shown. The first missing one ends the block
      // with id set to its value, and the views after it are never looked up.
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtParty;
      EditText edtParty = ViewBindings.findChildViewById(rootView, id);
      if (edtParty == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMode;
      TextView txtMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txtPCode;
      TextView txtPCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPCode == null) {
        break missingId;
      }

      id = R.id.txtPExe;
      TextView txtPExe = ViewBindings.findChildViewById(rootView, id);
      if (txtPExe == null) {
        break missingId;
      }

      id = R.id.txtPName;
      TextView txtPName = ViewBindings.findChildViewById(rootView, id);
      if (txtPName == null) {
        break missingId;
      }

      id = R.id.txtptCode;
      TextView txtptCode = ViewBindings.findChildViewById(rootView, id);
      if (txtptCode == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as MainLayout, so both fields hold the
      // same view.
      return new CustSelectAcpartyBinding((LinearLayout) rootView, MainLayout, btnSearch,
          edtParty, txtHeader, txtMode, txtPCode, txtPExe, txtPName, txtptCode);
    }
    // getResourceName gives the full resource name of the failed id, so the exception message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
