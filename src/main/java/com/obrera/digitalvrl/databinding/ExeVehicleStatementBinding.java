/*
 * Binds the exe_vehicle_statement layout to typed references: two TableLayouts, a button, two
 * inputs, a RadioGroup with two RadioButtons, two ScrollViews and a total TextView. inflate
 * creates the tree and passes it to bind. bind resolves the ids in declaration order and either
 * builds the binding or throws, naming the first missing id. Each field is final and non-null, so
 * code holding a binding can use any of them without checks.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Implementing ViewBinding lets helpers that take any binding call getRoot on this one.
 */
public final class ExeVehicleStatementBinding implements ViewBinding {
  /**
   * Holds whatever view bind received after a cast to LinearLayout; a root of another class fails
   * with ClassCastException after the child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLVehLog;

  @NonNull
  public final TableLayout TBLVehstmtLog;

  @NonNull
  public final Button btnGenStatement;

  @NonNull
  public final EditText edtRate;

  /**
   * Bound as its own field alongside rbtPending and rbtStatement; bind looks each up by its own id
   * and does not check whether they are nested.
   */
  @NonNull
  public final RadioGroup radGroup;

  @NonNull
  public final RadioButton rbtPending;

  @NonNull
  public final RadioButton rbtStatement;

  @NonNull
  public final ScrollView scrllPending;

  @NonNull
  public final ScrollView scrllStatement;

  @NonNull
  public final TextView txtTotalAMT;

  /**
   * An EditText despite the txt prefix, so unlike txtTotalAMT its text can be typed into and is
   * read with getText.
   */
  @NonNull
  public final EditText txtTotalKM;

  /**
   * Private, so every instance comes from bind with all eleven views already confirmed non-null.
   */
  private ExeVehicleStatementBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLVehLog, @NonNull TableLayout TBLVehstmtLog,
      @NonNull Button btnGenStatement, @NonNull EditText edtRate, @NonNull RadioGroup radGroup,
      @NonNull RadioButton rbtPending, @NonNull RadioButton rbtStatement,
      @NonNull ScrollView scrllPending, @NonNull ScrollView scrllStatement,
      @NonNull TextView txtTotalAMT, @NonNull EditText txtTotalKM) {
    this.rootView = rootView;
    this.TBLVehLog = TBLVehLog;
    this.TBLVehstmtLog = TBLVehstmtLog;
    this.btnGenStatement = btnGenStatement;
    this.edtRate = edtRate;
    this.radGroup = radGroup;
    this.rbtPending = rbtPending;
    this.rbtStatement = rbtStatement;
    this.scrllPending = scrllPending;
    this.scrllStatement = scrllStatement;
    this.txtTotalAMT = txtTotalAMT;
    this.txtTotalKM = txtTotalKM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeVehicleStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeVehicleStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked, so the returned view is the LinearLayout root
    // rather than parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.exe_vehicle_statement, parent, false);
    // Requires parent to be non-null when true, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ExeVehicleStatementBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup assigns id before searching, which is what lets the code after the block
      // report the exact view that was absent.
      id = R.id.TBLVehLog;
      // The target type comes from the variable, so a view with this id but of a different class
      // fails with ClassCastException rather than the missing-view error.
      TableLayout TBLVehLog = ViewBindings.findChildViewById(rootView, id);
      if (TBLVehLog == null) {
        break missingId;
      }

      id = R.id.TBLVehstmtLog;
      TableLayout TBLVehstmtLog = ViewBindings.findChildViewById(rootView, id);
      if (TBLVehstmtLog == null) {
        break missingId;
      }

      id = R.id.btnGenStatement;
      Button btnGenStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnGenStatement == null) {
        break missingId;
      }

      id = R.id.edtRate;
      EditText edtRate = ViewBindings.findChildViewById(rootView, id);
      if (edtRate == null) {
        break missingId;
      }

      id = R.id.radGroup;
      RadioGroup radGroup = ViewBindings.findChildViewById(rootView, id);
      if (radGroup == null) {
        break missingId;
      }

      id = R.id.rbtPending;
      RadioButton rbtPending = ViewBindings.findChildViewById(rootView, id);
      if (rbtPending == null) {
        break missingId;
      }

      id = R.id.rbtStatement;
      RadioButton rbtStatement = ViewBindings.findChildViewById(rootView, id);
      if (rbtStatement == null) {
        break missingId;
      }

      id = R.id.scrllPending;
      ScrollView scrllPending = ViewBindings.findChildViewById(rootView, id);
      if (scrllPending == null) {
        break missingId;
      }

      id = R.id.scrllStatement;
      ScrollView scrllStatement = ViewBindings.findChildViewById(rootView, id);
      if (scrllStatement == null) {
        break missingId;
      }

      id = R.id.txtTotalAMT;
      TextView txtTotalAMT = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAMT == null) {
        break missingId;
      }

      id = R.id.txtTotalKM;
      EditText txtTotalKM = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalKM == null) {
        break missingId;
      }

      // Runs only after every one of the eleven lookups returned non-null.
      return new ExeVehicleStatementBinding((LinearLayout) rootView, TBLVehLog, TBLVehstmtLog,
          btnGenStatement, edtRate, radGroup, rbtPending, rbtStatement, scrllPending,
          scrllStatement, txtTotalAMT, txtTotalKM);
    }
    // Example: if the two tables and btnGenStatement are found but edtRate is not, the break
    // leaves id as R.id.edtRate, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
