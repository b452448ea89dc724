/*
 * Binds the branchdetails layout, whose LinearLayout root holds three section layouts, two tables,
 * buttons, an EditText, an auto-complete field, a FloatingActionButton, an image, an osmdroid
 * MapView, a ScrollView, a Spinner and two text views. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind resolves seventeen children by id and uses the
 * root itself for loutMain, so loutMain and rootView are the same object. It either returns a
 * binding with every field set or throws, naming the first missing child. Fields are final, set
 * once in the private constructor, and remain tied to that one view tree.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class BranchdetailsBinding implements ViewBinding {
  /**
   * Same object as loutMain, because bind passes the same root view to both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LoutBranch;

  @NonNull
  public final LinearLayout LoutMap;

  @NonNull
  public final LinearLayout LoutPincode;

  @NonNull
  public final TableLayout TBLBRANCH;

  @NonNull
  public final TableLayout TBLPINCODE;

  @NonNull
  public final Button btnDisplayMap;

  @NonNull
  public final Button btnDisplayPinCode;

  @NonNull
  public final Button btnDisplayState;

  /**
   * Declared as EditText despite its name, because the view under this id must be an EditText or
   * the assignment in bind fails.
   */
  @NonNull
  public final EditText btnFindPCode;

  @NonNull
  public final AutoCompleteTextView edtbranchlike;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgpid;

  /**
   * Not a child lookup: bind sets it to the root view, so it cannot be missing.
   */
  @NonNull
  public final LinearLayout loutMain;

  /**
   * Typed as the osmdroid MapView, so the layout must contain that class under R.id.map.
   */
  @NonNull
  public final MapView map;

  /**
   * Found as a child of the LinearLayout root, not used as the root.
   */
  @NonNull
  public final ScrollView rootContainer;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final TextView textBranch;

  @NonNull
  public final TextView txtResult;

  /**
   * Private. bind supplies every argument, with loutMain and rootView being the same view.
   */
  private BranchdetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LoutBranch,
      @NonNull LinearLayout LoutMap, @NonNull LinearLayout LoutPincode,
      @NonNull TableLayout TBLBRANCH, @NonNull TableLayout TBLPINCODE,
      @NonNull Button btnDisplayMap, @NonNull Button btnDisplayPinCode,
      @NonNull Button btnDisplayState, @NonNull EditText btnFindPCode,
      @NonNull AutoCompleteTextView edtbranchlike, @NonNull FloatingActionButton fab,
      @NonNull ImageView imgpid, @NonNull LinearLayout loutMain, @NonNull MapView map,
      @NonNull ScrollView rootContainer, @NonNull Spinner spnrState, @NonNull TextView textBranch,
      @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.LoutBranch = LoutBranch;
    this.LoutMap = LoutMap;
    this.LoutPincode = LoutPincode;
    this.TBLBRANCH = TBLBRANCH;
    this.TBLPINCODE = TBLPINCODE;
    this.btnDisplayMap = btnDisplayMap;
    this.btnDisplayPinCode = btnDisplayPinCode;
    this.btnDisplayState = btnDisplayState;
    this.btnFindPCode = btnFindPCode;
    this.edtbranchlike = edtbranchlike;
    this.fab = fab;
    this.imgpid = imgpid;
    this.loutMain = loutMain;
    this.map = map;
    this.rootContainer = rootContainer;
    this.spnrState = spnrState;
    this.textBranch = textBranch;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout detached from any parent. The caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static BranchdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used for layout params. When attachToParent is true it must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static BranchdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root, not parent. That root is what
    // bind must search and cast.
    View root = inflater.inflate(R.layout.branchdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first and breaks out of the labelled block when the result is null.
   * For example, if the three section layouts and TBLBRANCH are found but TBLPINCODE is not, id
   * holds R.id.TBLPINCODE and the exception names that resource. A found view whose class differs
   * from its local variable throws ClassCastException instead.
   */
  @NonNull
  public static BranchdetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.LoutBranch;
      LinearLayout LoutBranch = ViewBindings.findChildViewById(rootView, id);
      if (LoutBranch == null) {
        break missingId;
      }

      id = R.id.LoutMap;
      LinearLayout LoutMap = ViewBindings.findChildViewById(rootView, id);
      if (LoutMap == null) {
        break missingId;
      }

      id = R.id.LoutPincode;
      LinearLayout LoutPincode = ViewBindings.findChildViewById(rootView, id);
      if (LoutPincode == null) {
        break missingId;
      }

      id = R.id.TBLBRANCH;
      TableLayout TBLBRANCH = ViewBindings.findChildViewById(rootView, id);
      if (TBLBRANCH == null) {
        break missingId;
      }

      id = R.id.TBLPINCODE;
      TableLayout TBLPINCODE = ViewBindings.findChildViewById(rootView, id);
      if (TBLPINCODE == null) {
        break missingId;
      }

      id = R.id.btnDisplayMap;
      Button btnDisplayMap = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayMap == null) {
        break missingId;
      }

      id = R.id.btnDisplayPinCode;
      Button btnDisplayPinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayPinCode == null) {
        break missingId;
      }

      id = R.id.btnDisplayState;
      Button btnDisplayState = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayState == null) {
        break missingId;
      }

      id = R.id.btnFindPCode;
      EditText btnFindPCode = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPCode == null) {
        break missingId;
      }

      id = R.id.edtbranchlike;
      AutoCompleteTextView edtbranchlike = ViewBindings.findChildViewById(rootView, id);
      if (edtbranchlike == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imgpid;
      ImageView imgpid = ViewBindings.findChildViewById(rootView, id);
      if (imgpid == null) {
        break missingId;
      }

      // Takes the root itself instead of searching, so id is left unchanged and no missing-id case
      // exists for this field. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout loutMain = (LinearLayout) rootView;

      // Reached only after the sections, tables, buttons, fields, FloatingActionButton and image
      // were all found. Any failure from here on is reported with a later id.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      ScrollView rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.textBranch;
      TextView textBranch = ViewBindings.findChildViewById(rootView, id);
      if (textBranch == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The root is passed twice, as rootView and as loutMain.
      return new BranchdetailsBinding((LinearLayout) rootView, LoutBranch, LoutMap, LoutPincode,
          TBLBRANCH, TBLPINCODE, btnDisplayMap, btnDisplayPinCode, btnDisplayState, btnFindPCode,
          edtbranchlike, fab, imgpid, loutMain, map, rootContainer, spnrState, textBranch,
          txtResult);
    }
    // Reached only through a break. getResourceName converts the stored id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
