/*
 * Binds the exe_gctrack layout to eighteen typed views under a LinearLayout root: a WebView, two
 * buttons, an edit field, an image, a nested LinearLayout, a table with one row reference, and ten
 * TextViews. inflate turns the resource into a view tree and passes the root to bind. bind
 * resolves every ID in field order and either builds the binding with all eighteen references or
 * throws naming the first ID it could not find. Afterwards the object only hands out those
 * references, through its public final fields and getRoot.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Holds references only; showing, filling or wiring the views is left to whoever obtains the
 * binding.
 */
public final class ExeGctrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly as its resource ID, R.id.WebView1, which bind looks up first.
   */
  @NonNull
  public final WebView WebView1;

  @NonNull
  public final Button btnEWAY;

  @NonNull
  public final Button btntrack;

  @NonNull
  public final EditText edtTGC;

  @NonNull
  public final ImageView imgloc;

  @NonNull
  public final LinearLayout loutmiddle;

  @NonNull
  public final TableLayout tablemlt;

  /**
   * Both tablemlt and tablemrw are required and bind checks them separately, so the row needs its
   * own ID in the layout even if it sits inside the table.
   */
  @NonNull
  public final TableRow tablemrw;

  @NonNull
  public final TextView txtMatStatus;

  @NonNull
  public final TextView txtbkddt;

  @NonNull
  public final TextView txtbkdfrom;

  @NonNull
  public final TextView txtbkdto;

  @NonNull
  public final TextView txtbkdwt;

  @NonNull
  public final TextView txtbkmode;

  @NonNull
  public final TextView txtconsignee;

  @NonNull
  public final TextView txtconsignor;

  @NonNull
  public final TextView txtnoa;

  @NonNull
  public final TextView txtvehno;

  private ExeGctrackBinding(@NonNull LinearLayout rootView, @NonNull WebView WebView1,
      @NonNull Button btnEWAY, @NonNull Button btntrack, @NonNull EditText edtTGC,
      @NonNull ImageView imgloc, @NonNull LinearLayout loutmiddle, @NonNull TableLayout tablemlt,
      @NonNull TableRow tablemrw, @NonNull TextView txtMatStatus, @NonNull TextView txtbkddt,
      @NonNull TextView txtbkdfrom, @NonNull TextView txtbkdto, @NonNull TextView txtbkdwt,
      @NonNull TextView txtbkmode, @NonNull TextView txtconsignee, @NonNull TextView txtconsignor,
      @NonNull TextView txtnoa, @NonNull TextView txtvehno) {
    this.rootView = rootView;
    this.WebView1 = WebView1;
    this.btnEWAY = btnEWAY;
    this.btntrack = btntrack;
    this.edtTGC = edtTGC;
    this.imgloc = imgloc;
    this.loutmiddle = loutmiddle;
    this.tablemlt = tablemlt;
    this.tablemrw = tablemrw;
    this.txtMatStatus = txtMatStatus;
    this.txtbkddt = txtbkddt;
    this.txtbkdfrom = txtbkdfrom;
    this.txtbkdto = txtbkdto;
    this.txtbkdwt = txtbkdwt;
    this.txtbkmode = txtbkmode;
    this.txtconsignee = txtconsignee;
    this.txtconsignor = txtconsignor;
    this.txtnoa = txtnoa;
    this.txtvehno = txtvehno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ExeGctrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attaching off and adds the root afterwards. That way the view handed to
   * bind is the inflated root, not the parent the inflater would return when attaching. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ExeGctrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exe_gctrack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeGctrackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.WebView1;
      // Every lookup here uses ViewBindings.findChildViewById, which returns null rather than
      // throwing when no view under rootView has the ID. The null checks turn that into the single
      // exception below.
      WebView WebView1 = ViewBindings.findChildViewById(rootView, id);
      if (WebView1 == null) {
        break missingId;
      }

      id = R.id.btnEWAY;
      Button btnEWAY = ViewBindings.findChildViewById(rootView, id);
      if (btnEWAY == null) {
        break missingId;
      }

      id = R.id.btntrack;
      Button btntrack = ViewBindings.findChildViewById(rootView, id);
      if (btntrack == null) {
        break missingId;
      }

      id = R.id.edtTGC;
      EditText edtTGC = ViewBindings.findChildViewById(rootView, id);
      if (edtTGC == null) {
        break missingId;
      }

      id = R.id.imgloc;
      ImageView imgloc = ViewBindings.findChildViewById(rootView, id);
      if (imgloc == null) {
        break missingId;
      }

      id = R.id.loutmiddle;
      LinearLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutmiddle == null) {
        break missingId;
      }

      id = R.id.tablemlt;
      TableLayout tablemlt = ViewBindings.findChildViewById(rootView, id);
      if (tablemlt == null) {
        break missingId;
      }

      // A view found under an ID but of another class fails at its typed assignment with
      // ClassCastException rather than the missing-view message. This holds for each lookup,
      // including this TableRow.
      id = R.id.tablemrw;
      TableRow tablemrw = ViewBindings.findChildViewById(rootView, id);
      if (tablemrw == null) {
        break missingId;
      }

      id = R.id.txtMatStatus;
      TextView txtMatStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMatStatus == null) {
        break missingId;
      }

      id = R.id.txtbkddt;
      TextView txtbkddt = ViewBindings.findChildViewById(rootView, id);
      if (txtbkddt == null) {
        break missingId;
      }

      id = R.id.txtbkdfrom;
      TextView txtbkdfrom = ViewBindings.findChildViewById(rootView, id);
      if (txtbkdfrom == null) {
        break missingId;
      }

      id = R.id.txtbkdto;
      TextView txtbkdto = ViewBindings.findChildViewById(rootView, id);
      if (txtbkdto == null) {
        break missingId;
      }

      id = R.id.txtbkdwt;
      TextView txtbkdwt = ViewBindings.findChildViewById(rootView, id);
      if (txtbkdwt == null) {
        break missingId;
      }

      id = R.id.txtbkmode;
      TextView txtbkmode = ViewBindings.findChildViewById(rootView, id);
      if (txtbkmode == null) {
        break missingId;
      }

      id = R.id.txtconsignee;
      TextView txtconsignee = ViewBindings.findChildViewById(rootView, id);
      if (txtconsignee == null) {
        break missingId;
      }

      id = R.id.txtconsignor;
      TextView txtconsignor = ViewBindings.findChildViewById(rootView, id);
      if (txtconsignor == null) {
        break missingId;
      }

      id = R.id.txtnoa;
      TextView txtnoa = ViewBindings.findChildViewById(rootView, id);
      if (txtnoa == null) {
        break missingId;
      }

      id = R.id.txtvehno;
      TextView txtvehno = ViewBindings.findChildViewById(rootView, id);
      if (txtvehno == null) {
        break missingId;
      }

      // Runs only when none of the eighteen lookups broke out, so every field of the result is
      // non-null. The root must itself be a LinearLayout for the cast to succeed.
      return new ExeGctrackBinding((LinearLayout) rootView, WebView1, btnEWAY, btntrack, edtTGC,
          imgloc, loutmiddle, tablemlt, tablemrw, txtMatStatus, txtbkddt, txtbkdfrom, txtbkdto,
          txtbkdwt, txtbkmode, txtconsignee, txtconsignor, txtnoa, txtvehno);
    }
    // getResourceName gives the full package:type/entry name. With txtbkdto and txtnoa both
    // absent, the search stops at txtbkdto and only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
