/*
 * Binds the rep_rfidexpences layout and gives typed access to its thirteen views: a table layout,
 * a table row, a horizontal scroll view, two spinners, a button and seven text views. inflate
 * creates the tree from the layout and delegates to bind, while bind can also be used on its own
 * on a tree inflated by other code. bind looks the views up one by one in declaration order and
 * builds the object only after all are found. A single missing id ends the process with a
 * NullPointerException naming that id. Nothing is cached or shared between instances.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class RepRfidexpencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TableLT and TableRW are each resolved by their own id, so the row must carry an id in the
   * layout; finding the table does not supply the row.
   */
  @NonNull
  public final TableLayout TableLT;

  @NonNull
  public final TableRow TableRW;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtEName;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtNarration;

  @NonNull
  public final TextView txtPaidFor;

  @NonNull
  public final TextView txtTotalExp;

  @NonNull
  public final TextView txtslno;

  private RepRfidexpencesBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TableLT,
      @NonNull TableRow TableRW, @NonNull Button btnDisplay,
      @NonNull HorizontalScrollView horizontalView, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear, @NonNull TextView txtAmount, @NonNull TextView txtEName,
      @NonNull TextView txtMonth, @NonNull TextView txtNarration, @NonNull TextView txtPaidFor,
      @NonNull TextView txtTotalExp, @NonNull TextView txtslno) {
    this.rootView = rootView;
    this.TableLT = TableLT;
    this.TableRW = TableRW;
    this.btnDisplay = btnDisplay;
    this.horizontalView = horizontalView;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtAmount = txtAmount;
    this.txtEName = txtEName;
    this.txtMonth = txtMonth;
    this.txtNarration = txtNarration;
    this.txtPaidFor = txtPaidFor;
    this.txtTotalExp = txtTotalExp;
    this.txtslno = txtslno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepRfidexpencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no LayoutParams until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepRfidexpencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. The parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.rep_rfidexpences, parent, false);
    // Adding happens before bind, but bind only searches downward from root, so attaching does not
    // change which views it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepRfidexpencesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Any break skips the
    // constructor call, and id then names the view that was not found.
    missingId: {
      id = R.id.TableLT;
      TableLayout TableLT = ViewBindings.findChildViewById(rootView, id);
      if (TableLT == null) {
        break missingId;
      }

      id = R.id.TableRW;
      TableRow TableRW = ViewBindings.findChildViewById(rootView, id);
      if (TableRW == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtEName;
      TextView txtEName = ViewBindings.findChildViewById(rootView, id);
      if (txtEName == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtNarration;
      TextView txtNarration = ViewBindings.findChildViewById(rootView, id);
      if (txtNarration == null) {
        break missingId;
      }

      id = R.id.txtPaidFor;
      TextView txtPaidFor = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidFor == null) {
        break missingId;
      }

      id = R.id.txtTotalExp;
      TextView txtTotalExp = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalExp == null) {
        break missingId;
      }

      id = R.id.txtslno;
      TextView txtslno = ViewBindings.findChildViewById(rootView, id);
      if (txtslno == null) {
        break missingId;
      }

      // The root is cast rather than found, so a layout whose root is not a LinearLayout throws
      // ClassCastException here after all child lookups succeed.
      return new RepRfidexpencesBinding((LinearLayout) rootView, TableLT, TableRW, btnDisplay,
          horizontalView, spnrMonth, spnrYear, txtAmount, txtEName, txtMonth, txtNarration,
          txtPaidFor, txtTotalExp, txtslno);
    }
    // The id is turned into its resource name only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
