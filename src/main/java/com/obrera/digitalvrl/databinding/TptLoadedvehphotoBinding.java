/*
 * Wraps the tpt_loadedvehphoto layout in twenty-one typed child references beneath a LinearLayout
 * root. They cover a TableLayout, five Buttons, two EditTexts, an AutoCompleteTextView, three
 * ImageViews, a LinearLayout, three Spinners and five TextViews. inflate produces the view tree
 * and hands its root to bind. bind walks the required IDs one by one and creates the binding only
 * if all twenty-one resolve; otherwise it throws a NullPointerException naming the first missing
 * ID. Once built, the references never change.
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
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptLoadedvehphotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLLOADPHOTO;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final Button btnSaveImage;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Button btnTsWeight;

  @NonNull
  public final EditText edtWghmntWT;

  /**
   * Typed as AutoCompleteTextView despite its prefix, unlike edtWghmntWT and edtvehsearch, which
   * are plain EditText.
   */
  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  /**
   * imgITEM1 through imgITEM3 are three separate ImageViews, each with its own ID and each
   * required by bind.
   */
  @NonNull
  public final ImageView imgITEM1;

  @NonNull
  public final ImageView imgITEM2;

  @NonNull
  public final ImageView imgITEM3;

  @NonNull
  public final LinearLayout loutwgt;

  @NonNull
  public final Spinner spnrActivity;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtArrId;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final TextView txttripsheet;

  @NonNull
  public final TextView txttsawgt;

  @NonNull
  public final TextView txttschwgt;

  /**
   * Twenty-one positional child arguments follow the root, and runs of equal type are common: five
   * Buttons, three ImageViews, three Spinners, five TextViews. Reordering within such a run at the
   * call in bind compiles but binds fields to the wrong views, e.g. spnrMonth to the view with ID
   * spnrYear.
   */
  private TptLoadedvehphotoBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLLOADPHOTO, @NonNull Button btnDisplay,
      @NonNull Button btnSaveDetails, @NonNull Button btnSaveImage,
      @NonNull Button btnShowDetails, @NonNull Button btnTsWeight, @NonNull EditText edtWghmntWT,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull ImageView imgITEM1, @NonNull ImageView imgITEM2, @NonNull ImageView imgITEM3,
      @NonNull LinearLayout loutwgt, @NonNull Spinner spnrActivity, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear, @NonNull TextView txtArrId, @NonNull TextView txtBranch,
      @NonNull TextView txttripsheet, @NonNull TextView txttsawgt, @NonNull TextView txttschwgt) {
    this.rootView = rootView;
    this.TBLLOADPHOTO = TBLLOADPHOTO;
    this.btnDisplay = btnDisplay;
    this.btnSaveDetails = btnSaveDetails;
    this.btnSaveImage = btnSaveImage;
    this.btnShowDetails = btnShowDetails;
    this.btnTsWeight = btnTsWeight;
    this.edtWghmntWT = edtWghmntWT;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.imgITEM1 = imgITEM1;
    this.imgITEM2 = imgITEM2;
    this.imgITEM3 = imgITEM3;
    this.loutwgt = loutwgt;
    this.spnrActivity = spnrActivity;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtArrId = txtArrId;
    this.txtBranch = txtBranch;
    this.txttripsheet = txttripsheet;
    this.txttsawgt = txttsawgt;
    this.txttschwgt = txttschwgt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptLoadedvehphotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container. Because the parent is null, the root's XML
    // layout attributes do not become layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptLoadedvehphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the call returns the layout root for bind. When a parent is
    // given, it only supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.tpt_loadedvehphoto, parent, false);
    if (attachToParent) {
      // Only this branch adds the root to parent, and it needs parent to be non-null. Attaching
      // comes before bind, so a failed lookup can leave an added root behind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptLoadedvehphotoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // The block's only normal exit is the return inside it. Every break lands on the error path
    // below, with id set to the ID that was just tried.
    missingId: {
      // Lookups follow declaration order, uppercase names first, so with several views missing,
      // the earliest here, starting with TBLLOADPHOTO, is the one reported.
      id = R.id.TBLLOADPHOTO;
      TableLayout TBLLOADPHOTO = ViewBindings.findChildViewById(rootView, id);
      if (TBLLOADPHOTO == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnSaveDetails;
      Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
        break missingId;
      }

      id = R.id.btnSaveImage;
      Button btnSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImage == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.btnTsWeight;
      Button btnTsWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnTsWeight == null) {
        break missingId;
      }

      // The search runs under rootView, so each view must sit inside this layout's tree; a view
      // with the same ID elsewhere in the window is not found.
      id = R.id.edtWghmntWT;
      EditText edtWghmntWT = ViewBindings.findChildViewById(rootView, id);
      if (edtWghmntWT == null) {
        break missingId;
      }

      id = R.id.edtvehno;
      AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.edtvehsearch;
      EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtvehsearch == null) {
        break missingId;
      }

      id = R.id.imgITEM1;
      ImageView imgITEM1 = ViewBindings.findChildViewById(rootView, id);
      if (imgITEM1 == null) {
        break missingId;
      }

      id = R.id.imgITEM2;
      ImageView imgITEM2 = ViewBindings.findChildViewById(rootView, id);
      if (imgITEM2 == null) {
        break missingId;
      }

      id = R.id.imgITEM3;
      ImageView imgITEM3 = ViewBindings.findChildViewById(rootView, id);
      if (imgITEM3 == null) {
        break missingId;
      }

      id = R.id.loutwgt;
      LinearLayout loutwgt = ViewBindings.findChildViewById(rootView, id);
      if (loutwgt == null) {
        break missingId;
      }

      id = R.id.spnrActivity;
      Spinner spnrActivity = ViewBindings.findChildViewById(rootView, id);
      if (spnrActivity == null) {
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

      id = R.id.txtArrId;
      TextView txtArrId = ViewBindings.findChildViewById(rootView, id);
      if (txtArrId == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txttripsheet;
      TextView txttripsheet = ViewBindings.findChildViewById(rootView, id);
      if (txttripsheet == null) {
        break missingId;
      }

      id = R.id.txttsawgt;
      TextView txttsawgt = ViewBindings.findChildViewById(rootView, id);
      if (txttsawgt == null) {
        break missingId;
      }

      id = R.id.txttschwgt;
      TextView txttschwgt = ViewBindings.findChildViewById(rootView, id);
      if (txttschwgt == null) {
        break missingId;
      }

      // Executes only after all twenty-one lookups have returned views. A root that is not a
      // LinearLayout fails at the cast with ClassCastException.
      return new TptLoadedvehphotoBinding((LinearLayout) rootView, TBLLOADPHOTO, btnDisplay,
          btnSaveDetails, btnSaveImage, btnShowDetails, btnTsWeight, edtWghmntWT, edtvehno,
          edtvehsearch, imgITEM1, imgITEM2, imgITEM3, loutwgt, spnrActivity, spnrMonth, spnrYear,
          txtArrId, txtBranch, txttripsheet, txttsawgt, txttschwgt);
    }
    // For example, if only imgITEM2 is missing, the ten lookups before it succeed, id keeps
    // R.id.imgITEM2, and getResourceName supplies its package:id/imgITEM2 form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers of bind and inflate
    // never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
