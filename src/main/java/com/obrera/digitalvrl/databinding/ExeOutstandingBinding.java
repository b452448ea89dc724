/*
 * Holds typed references to the views of the exe_outstanding layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.exe_outstanding and passes its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up each required child by id and hands them all to the private
 * constructor. Lookups run in a fixed order and stop at the first absent view, which becomes a
 * NullPointerException naming that view's resource, so a returned binding always has every field
 * set.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

/**
 * Every field is final and assigned once, so a binding reflects the view tree as it stood when
 * bind ran; views later removed from or replaced in that tree are not refreshed here.
 */
public final class ExeOutstandingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; private so callers reach it through the
   * ViewBinding interface or through MainLayout, which points to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView HScroll;

  @NonNull
  public final LinearLayout Loutacparty;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * always return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView billamt;

  @NonNull
  public final TextView billdt;

  @NonNull
  public final TextView billno;

  @NonNull
  public final Button btnFindParty;

  @NonNull
  public final TextView code;

  @NonNull
  public final LinearLayout codelt;

  @NonNull
  public final TextView crdtdays;

  @NonNull
  public final TextView days;

  @NonNull
  public final EditText edtParty;

  /**
   * Read from the resource id input_layout_edtParty; the field name is the camel-case form of that
   * id.
   */
  @NonNull
  public final TextInputLayout inputLayoutEdtParty;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout namelt;

  @NonNull
  public final TextView subdt;

  @NonNull
  public final TableRow tableR;

  @NonNull
  public final TableLayout tablelt;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ExeOutstandingBinding(@NonNull LinearLayout rootView, @NonNull HorizontalScrollView HScroll,
      @NonNull LinearLayout Loutacparty, @NonNull LinearLayout MainLayout, @NonNull TextView balance,
      @NonNull TextView billamt, @NonNull TextView billdt, @NonNull TextView billno,
      @NonNull Button btnFindParty, @NonNull TextView code, @NonNull LinearLayout codelt,
      @NonNull TextView crdtdays, @NonNull TextView days, @NonNull EditText edtParty,
      @NonNull TextInputLayout inputLayoutEdtParty, @NonNull TextView name,
      @NonNull LinearLayout namelt, @NonNull TextView subdt, @NonNull TableRow tableR,
      @NonNull TableLayout tablelt, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.HScroll = HScroll;
    this.Loutacparty = Loutacparty;
    this.MainLayout = MainLayout;
    this.balance = balance;
    this.billamt = billamt;
    this.billdt = billdt;
    this.billno = billno;
    this.btnFindParty = btnFindParty;
    this.code = code;
    this.codelt = codelt;
    this.crdtdays = crdtdays;
    this.days = days;
    this.edtParty = edtParty;
    this.inputLayoutEdtParty = inputLayoutEdtParty;
    this.name = name;
    this.namelt = namelt;
    this.subdt = subdt;
    this.tableR = tableR;
    this.tablelt = tablelt;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the inflater has no parent from
   * which to build layout params for it; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ExeOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand afterwards, so the parent still
   * supplies layout params during inflation while inflate returns the layout's own root rather
   * than the parent, which is the view bind needs.
   */
  @NonNull
  public static ExeOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exe_outstanding, parent, false);
    if (attachToParent) {
      // Called directly on parent, so attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and hold every listed id among its children or their
   * descendants; otherwise a ClassCastException or NullPointerException is thrown.
   */
  @NonNull
  public static ExeOutstandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and control breaks out of this
    // block, id still names the missing view; only the first missing view is reported.
    missingId: {
      id = R.id.HScroll;
      HorizontalScrollView HScroll = ViewBindings.findChildViewById(rootView, id);
      if (HScroll == null) {
        break missingId;
      }

      id = R.id.Loutacparty;
      LinearLayout Loutacparty = ViewBindings.findChildViewById(rootView, id);
      if (Loutacparty == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // here, after HScroll and Loutacparty have already been found.
      LinearLayout MainLayout = (LinearLayout) rootView;

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.billamt;
      TextView billamt = ViewBindings.findChildViewById(rootView, id);
      if (billamt == null) {
        break missingId;
      }

      id = R.id.billdt;
      TextView billdt = ViewBindings.findChildViewById(rootView, id);
      if (billdt == null) {
        break missingId;
      }

      id = R.id.billno;
      TextView billno = ViewBindings.findChildViewById(rootView, id);
      if (billno == null) {
        break missingId;
      }

      id = R.id.btnFindParty;
      Button btnFindParty = ViewBindings.findChildViewById(rootView, id);
      if (btnFindParty == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codelt;
      LinearLayout codelt = ViewBindings.findChildViewById(rootView, id);
      if (codelt == null) {
        break missingId;
      }

      id = R.id.crdtdays;
      TextView crdtdays = ViewBindings.findChildViewById(rootView, id);
      if (crdtdays == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.edtParty;
      EditText edtParty = ViewBindings.findChildViewById(rootView, id);
      if (edtParty == null) {
        break missingId;
      }

      id = R.id.input_layout_edtParty;
      TextInputLayout inputLayoutEdtParty = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtParty == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.namelt;
      LinearLayout namelt = ViewBindings.findChildViewById(rootView, id);
      if (namelt == null) {
        break missingId;
      }

      id = R.id.subdt;
      TextView subdt = ViewBindings.findChildViewById(rootView, id);
      if (subdt == null) {
        break missingId;
      }

      id = R.id.tableR;
      TableRow tableR = ViewBindings.findChildViewById(rootView, id);
      if (tableR == null) {
        break missingId;
      }

      id = R.id.tablelt;
      TableLayout tablelt = ViewBindings.findChildViewById(rootView, id);
      if (tablelt == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private rootView
      // field.
      return new ExeOutstandingBinding((LinearLayout) rootView, HScroll, Loutacparty, MainLayout,
          balance, billamt, billdt, billno, btnFindParty, code, codelt, crdtdays, days, edtParty,
          inputLayoutEdtParty, name, namelt, subdt, tableR, tablelt, txtHeader);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout lacking the
    // balance view yields a message ending in id/balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
