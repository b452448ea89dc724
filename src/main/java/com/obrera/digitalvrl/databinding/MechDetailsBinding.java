/*
 * Gives typed access to the mech_details layout: a LinearLayout root with a table, a display
 * button, an ID input and six text views. Both inflate overloads create the view tree and pass it
 * to bind, which finds the nine children in a fixed order and throws on the first one absent. The
 * returned object exposes them as public final fields alongside getRoot, so a screen can read the
 * ID field and fill the text views without further lookups.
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

public final class MechDetailsBinding implements ViewBinding {
  /**
   * The layout root, typed LinearLayout to match the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout MechDetailsTBL;

  @NonNull
  public final Button btndspMechanic;

  /**
   * Unlike the other txt fields this one is an EditText, so its content can be edited by the user.
   */
  @NonNull
  public final EditText txtMechId;

  @NonNull
  public final TextView txtMechName;

  @NonNull
  public final TextView txtactname;

  @NonNull
  public final TextView txtbankacno;

  @NonNull
  public final TextView txtfirmname;

  @NonNull
  public final TextView txtpancardno;

  @NonNull
  public final TextView txttoolsamt;

  /**
   * Private; instances come only from bind, which passes views already checked for null.
   */
  private MechDetailsBinding(@NonNull LinearLayout rootView, @NonNull TableLayout MechDetailsTBL,
      @NonNull Button btndspMechanic, @NonNull EditText txtMechId, @NonNull TextView txtMechName,
      @NonNull TextView txtactname, @NonNull TextView txtbankacno, @NonNull TextView txtfirmname,
      @NonNull TextView txtpancardno, @NonNull TextView txttoolsamt) {
    this.rootView = rootView;
    this.MechDetailsTBL = MechDetailsTBL;
    this.btndspMechanic = btndspMechanic;
    this.txtMechId = txtMechId;
    this.txtMechName = txtMechName;
    this.txtactname = txtactname;
    this.txtbankacno = txtbankacno;
    this.txtfirmname = txtfirmname;
    this.txtpancardno = txtpancardno;
    this.txttoolsamt = txttoolsamt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MechDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor laid out against a container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MechDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater and attachment is done by hand below, so the layout
    // root is what gets bound, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mech_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MechDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once the block is left by a break, it holds the ID of
    // the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure; if both btndspMechanic and
      // txtfirmname are absent, only btndspMechanic is reported.
      id = R.id.MechDetailsTBL;
      TableLayout MechDetailsTBL = ViewBindings.findChildViewById(rootView, id);
      if (MechDetailsTBL == null) {
        break missingId;
      }

      id = R.id.btndspMechanic;
      Button btndspMechanic = ViewBindings.findChildViewById(rootView, id);
      if (btndspMechanic == null) {
        break missingId;
      }

      id = R.id.txtMechId;
      EditText txtMechId = ViewBindings.findChildViewById(rootView, id);
      if (txtMechId == null) {
        break missingId;
      }

      id = R.id.txtMechName;
      TextView txtMechName = ViewBindings.findChildViewById(rootView, id);
      if (txtMechName == null) {
        break missingId;
      }

      id = R.id.txtactname;
      TextView txtactname = ViewBindings.findChildViewById(rootView, id);
      if (txtactname == null) {
        break missingId;
      }

      id = R.id.txtbankacno;
      TextView txtbankacno = ViewBindings.findChildViewById(rootView, id);
      if (txtbankacno == null) {
        break missingId;
      }

      id = R.id.txtfirmname;
      TextView txtfirmname = ViewBindings.findChildViewById(rootView, id);
      if (txtfirmname == null) {
        break missingId;
      }

      id = R.id.txtpancardno;
      TextView txtpancardno = ViewBindings.findChildViewById(rootView, id);
      if (txtpancardno == null) {
        break missingId;
      }

      // Searched for last; it is reported missing only when all eight earlier views were found.
      id = R.id.txttoolsamt;
      TextView txttoolsamt = ViewBindings.findChildViewById(rootView, id);
      if (txttoolsamt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout, even after every
      // child was found.
      return new MechDetailsBinding((LinearLayout) rootView, MechDetailsTBL, btndspMechanic,
          txtMechId, txtMechName, txtactname, txtbankacno, txtfirmname, txtpancardno, txttoolsamt);
    }
    // For example, if txtbankacno is the first view not found, id is R.id.txtbankacno and its
    // resource name, ending in id/txtbankacno, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
