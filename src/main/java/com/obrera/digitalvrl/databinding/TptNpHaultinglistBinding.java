/*
 * Holds typed references to the root LinearLayout of tpt_np_haultinglist and to the table, button,
 * radio group, three radio buttons and text view inside it. The inflate overloads create the view
 * tree and pass it to bind. bind resolves each child by id and builds the binding only when all
 * are present; otherwise it throws with the first missing id. Unlike the other fields, nplout is
 * not looked up, because bind assigns it the root view itself.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptNpHaultinglistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLNPLIST;

  @NonNull
  public final Button btnEmail;

  /**
   * Same object as rootView; both come from casting the view passed to bind.
   */
  @NonNull
  public final LinearLayout nplout;

  @NonNull
  public final RadioGroup radRGP;

  @NonNull
  public final RadioButton rbtBranch;

  @NonNull
  public final RadioButton rbtnDocuments;

  @NonNull
  public final RadioButton rbtnNoDriver;

  @NonNull
  public final TextView totveh;

  /**
   * Private, so instances exist only after bind has found every looked-up child.
   */
  private TptNpHaultinglistBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLNPLIST,
      @NonNull Button btnEmail, @NonNull LinearLayout nplout, @NonNull RadioGroup radRGP,
      @NonNull RadioButton rbtBranch, @NonNull RadioButton rbtnDocuments,
      @NonNull RadioButton rbtnNoDriver, @NonNull TextView totveh) {
    this.rootView = rootView;
    this.TBLNPLIST = TBLNPLIST;
    this.btnEmail = btnEmail;
    this.nplout = nplout;
    this.radRGP = radRGP;
    this.rbtBranch = rbtBranch;
    this.rbtnDocuments = rbtnDocuments;
    this.rbtnNoDriver = rbtnNoDriver;
    this.totveh = totveh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptNpHaultinglistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptNpHaultinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's root, not the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.tpt_np_haultinglist, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptNpHaultinglistBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    // Lookups run in this fixed order and id is set before each, so the reported id is the first
    // one missing; e.g. if TBLNPLIST exists but btnEmail does not, id holds R.id.btnEmail and
    // radRGP is never searched.
    missingId: {
      id = R.id.TBLNPLIST;
      TableLayout TBLNPLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLNPLIST == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      Button btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      // Needs no lookup, but if the root is not a LinearLayout this cast throws ClassCastException
      // as soon as the first two views are found, before radRGP is checked.
      LinearLayout nplout = (LinearLayout) rootView;

      id = R.id.radRGP;
      RadioGroup radRGP = ViewBindings.findChildViewById(rootView, id);
      if (radRGP == null) {
        break missingId;
      }

      id = R.id.rbtBranch;
      RadioButton rbtBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbtBranch == null) {
        break missingId;
      }

      id = R.id.rbtnDocuments;
      RadioButton rbtnDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rbtnDocuments == null) {
        break missingId;
      }

      id = R.id.rbtnNoDriver;
      RadioButton rbtnNoDriver = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNoDriver == null) {
        break missingId;
      }

      id = R.id.totveh;
      TextView totveh = ViewBindings.findChildViewById(rootView, id);
      if (totveh == null) {
        break missingId;
      }

      // Repeats the earlier cast on the same object, so it cannot fail once nplout was assigned.
      return new TptNpHaultinglistBinding((LinearLayout) rootView, TBLNPLIST, btnEmail, nplout,
          radRGP, rbtBranch, rbtnDocuments, rbtnNoDriver, totveh);
    }
    // getResourceName gives a package:id/entry name, so the btnEmail example produces a message
    // ending in id/btnEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
