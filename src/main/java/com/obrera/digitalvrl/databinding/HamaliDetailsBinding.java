/*
 * Binds the hamali_details layout: one button, one edit text, one image view and eight text views,
 * found beneath a LinearLayout root. Both inflate overloads end in bind, which resolves each id in
 * turn and calls the private constructor only when all eleven were found. A returned binding
 * therefore has non-null fields throughout. A missing id surfaces as a NullPointerException naming
 * that resource.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Each public field is final and set once by the constructor, so a binding keeps pointing at the
 * views of the tree it was bound to for its whole life.
 */
public final class HamaliDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShow;

  /**
   * Bound from R.id.edtHamId, the only editable field in this binding; the other views are
   * display-only types apart from the button.
   */
  @NonNull
  public final EditText edtHamId;

  @NonNull
  public final ImageView imghamali;

  @NonNull
  public final TextView txtAadhar;

  @NonNull
  public final TextView txtBAcNo;

  @NonNull
  public final TextView txtBIFSC;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final TextView txtEsi;

  @NonNull
  public final TextView txtHamalName;

  @NonNull
  public final TextView txtLeader;

  /**
   * Private, so bind is the one entry point; eight TextView parameters sit in a row, so a swapped
   * argument in bind would compile and silently bind the wrong view.
   */
  private HamaliDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnShow,
      @NonNull EditText edtHamId, @NonNull ImageView imghamali, @NonNull TextView txtAadhar,
      @NonNull TextView txtBAcNo, @NonNull TextView txtBIFSC, @NonNull TextView txtBank,
      @NonNull TextView txtBranch, @NonNull TextView txtEsi, @NonNull TextView txtHamalName,
      @NonNull TextView txtLeader) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.edtHamId = edtHamId;
    this.imghamali = imghamali;
    this.txtAadhar = txtAadhar;
    this.txtBAcNo = txtBAcNo;
    this.txtBIFSC = txtBIFSC;
    this.txtBank = txtBank;
    this.txtBranch = txtBranch;
    this.txtEsi = txtEsi;
    this.txtHamalName = txtHamalName;
    this.txtLeader = txtLeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HamaliDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HamaliDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so it returns the inflated view itself while
    // still using parent, if given, to derive the root's LayoutParams.
    View root = inflater.inflate(R.layout.hamali_details, parent, false);
    // Attaching after inflating means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HamaliDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order; if imghamali and txtLeader were both absent, the message
    // names imghamali, since its check comes first and ends the block.
    missingId: {
      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtHamId;
      EditText edtHamId = ViewBindings.findChildViewById(rootView, id);
      if (edtHamId == null) {
        break missingId;
      }

      id = R.id.imghamali;
      ImageView imghamali = ViewBindings.findChildViewById(rootView, id);
      if (imghamali == null) {
        break missingId;
      }

      id = R.id.txtAadhar;
      TextView txtAadhar = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhar == null) {
        break missingId;
      }

      id = R.id.txtBAcNo;
      TextView txtBAcNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBAcNo == null) {
        break missingId;
      }

      id = R.id.txtBIFSC;
      TextView txtBIFSC = ViewBindings.findChildViewById(rootView, id);
      if (txtBIFSC == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtEsi;
      TextView txtEsi = ViewBindings.findChildViewById(rootView, id);
      if (txtEsi == null) {
        break missingId;
      }

      id = R.id.txtHamalName;
      TextView txtHamalName = ViewBindings.findChildViewById(rootView, id);
      if (txtHamalName == null) {
        break missingId;
      }

      id = R.id.txtLeader;
      TextView txtLeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLeader == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new HamaliDetailsBinding((LinearLayout) rootView, btnShow, edtHamId, imghamali,
          txtAadhar, txtBAcNo, txtBIFSC, txtBank, txtBranch, txtEsi, txtHamalName, txtLeader);
    }
    // getResourceName resolves the integer id to its full resource name, so the message identifies
    // the view without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
