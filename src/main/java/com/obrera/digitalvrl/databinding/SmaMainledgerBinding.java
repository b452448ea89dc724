/*
 * Binds the sma_mainledger layout to one object holding its LinearLayout root and eighteen
 * children: three TableRow views, one TableLayout and fourteen TextView views. inflate builds the
 * tree from the resource and passes its root to bind, which looks up each child by id in a fixed
 * order. Only when all eighteen are found does the private constructor store them in final fields;
 * the first missing id ends binding with a NullPointerException naming that resource.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaMainledgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row2, Row3 and tableR are typed as TableRow, so the layout must give these ids to TableRow
   * widgets; any other widget type fails in bind with ClassCastException.
   */
  @NonNull
  public final TableRow Row2;

  @NonNull
  public final TableRow Row3;

  @NonNull
  public final TableRow tableR;

  /**
   * The single TableLayout reference; like the rows, it must be found under the root for bind to
   * succeed.
   */
  @NonNull
  public final TableLayout tablelt;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtBr;

  @NonNull
  public final TextView txtCr;

  @NonNull
  public final TextView txtDBT;

  @NonNull
  public final TextView txtDT;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtNarr;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalM;

  @NonNull
  public final TextView txtdledger;

  @NonNull
  public final TextView txtdrvname;

  @NonNull
  public final TextView txtpgno;

  @NonNull
  public final TextView txtvehno;

  /**
   * Private, with one parameter per field in the same order as the lookups in bind, which is the
   * only caller.
   */
  private SmaMainledgerBinding(@NonNull LinearLayout rootView, @NonNull TableRow Row2,
      @NonNull TableRow Row3, @NonNull TableRow tableR, @NonNull TableLayout tablelt,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView txtBr,
      @NonNull TextView txtCr, @NonNull TextView txtDBT, @NonNull TextView txtDT,
      @NonNull TextView txtLine, @NonNull TextView txtNarr, @NonNull TextView txtTotal,
      @NonNull TextView txtTotalM, @NonNull TextView txtdledger, @NonNull TextView txtdrvname,
      @NonNull TextView txtpgno, @NonNull TextView txtvehno) {
    this.rootView = rootView;
    this.Row2 = Row2;
    this.Row3 = Row3;
    this.tableR = tableR;
    this.tablelt = tablelt;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.txtBr = txtBr;
    this.txtCr = txtCr;
    this.txtDBT = txtDBT;
    this.txtDT = txtDT;
    this.txtLine = txtLine;
    this.txtNarr = txtNarr;
    this.txtTotal = txtTotal;
    this.txtTotalM = txtTotalM;
    this.txtdledger = txtdledger;
    this.txtdrvname = txtdrvname;
    this.txtpgno = txtpgno;
    this.txtvehno = txtvehno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaMainledgerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaMainledgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only supplies layout params,
    // and the view is added once, through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sma_mainledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaMainledgerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the throw with id still set; for example, if txtBr and
    // txtpgno were both missing, the loop would stop at txtBr, the seventh lookup, and only txtBr
    // would be reported.
    missingId: {
      id = R.id.Row2;
      TableRow Row2 = ViewBindings.findChildViewById(rootView, id);
      if (Row2 == null) {
        break missingId;
      }

      id = R.id.Row3;
      TableRow Row3 = ViewBindings.findChildViewById(rootView, id);
      if (Row3 == null) {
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtBr;
      TextView txtBr = ViewBindings.findChildViewById(rootView, id);
      if (txtBr == null) {
        break missingId;
      }

      id = R.id.txtCr;
      TextView txtCr = ViewBindings.findChildViewById(rootView, id);
      if (txtCr == null) {
        break missingId;
      }

      id = R.id.txtDBT;
      TextView txtDBT = ViewBindings.findChildViewById(rootView, id);
      if (txtDBT == null) {
        break missingId;
      }

      id = R.id.txtDT;
      TextView txtDT = ViewBindings.findChildViewById(rootView, id);
      if (txtDT == null) {
        break missingId;
      }

      id = R.id.txtLine;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txtNarr;
      TextView txtNarr = ViewBindings.findChildViewById(rootView, id);
      if (txtNarr == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTotalM;
      TextView txtTotalM = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalM == null) {
        break missingId;
      }

      id = R.id.txtdledger;
      TextView txtdledger = ViewBindings.findChildViewById(rootView, id);
      if (txtdledger == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      id = R.id.txtpgno;
      TextView txtpgno = ViewBindings.findChildViewById(rootView, id);
      if (txtpgno == null) {
        break missingId;
      }

      id = R.id.txtvehno;
      TextView txtvehno = ViewBindings.findChildViewById(rootView, id);
      if (txtvehno == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast needs a LinearLayout root, and
      // any other type throws ClassCastException.
      return new SmaMainledgerBinding((LinearLayout) rootView, Row2, Row3, tableR, tablelt,
          textView1, textView2, txtBr, txtCr, txtDBT, txtDT, txtLine, txtNarr, txtTotal, txtTotalM,
          txtdledger, txtdrvname, txtpgno, txtvehno);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
