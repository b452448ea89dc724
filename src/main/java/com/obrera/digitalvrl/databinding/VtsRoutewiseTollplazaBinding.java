/*
 * Binds the vts_routewise_tollplaza layout, exposing nine child views, among them a table, two
 * buttons, a route spinner, three auto-complete fields and a nested bottom layout. inflate builds
 * the tree and hands it to bind. bind checks the nine ids in sequence and constructs the object
 * only when all are present. Fields are final, so a binding reflects the tree it was built from.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsRoutewiseTollplazaBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fails with ClassCastException unless the given view is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLROUTEDTLS;

  @NonNull
  public final Button btnSaveDtls;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final EditText edtplazafnd;

  /**
   * A LinearLayout inside the root, distinct from rootView even though both share a type.
   */
  @NonNull
  public final LinearLayout loutbottom;

  @NonNull
  public final Spinner spnrRouteNo;

  @NonNull
  public final AutoCompleteTextView txtplaza;

  @NonNull
  public final AutoCompleteTextView txtrfrom;

  @NonNull
  public final AutoCompleteTextView txtrto;

  private VtsRoutewiseTollplazaBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLROUTEDTLS, @NonNull Button btnSaveDtls,
      @NonNull Button btnShowDetails, @NonNull EditText edtplazafnd,
      @NonNull LinearLayout loutbottom, @NonNull Spinner spnrRouteNo,
      @NonNull AutoCompleteTextView txtplaza, @NonNull AutoCompleteTextView txtrfrom,
      @NonNull AutoCompleteTextView txtrto) {
    this.rootView = rootView;
    this.TBLROUTEDTLS = TBLROUTEDTLS;
    this.btnSaveDtls = btnSaveDtls;
    this.btnShowDetails = btnShowDetails;
    this.edtplazafnd = edtplazafnd;
    this.loutbottom = loutbottom;
    this.spnrRouteNo = spnrRouteNo;
    this.txtplaza = txtplaza;
    this.txtrfrom = txtrfrom;
    this.txtrto = txtrto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsRoutewiseTollplazaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsRoutewiseTollplazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached; addView is called afterwards if attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vts_routewise_tollplaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsRoutewiseTollplazaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With nine lookups the order matters for errors: if both txtplaza and txtrto are absent, id
    // stops at R.id.txtplaza and txtrto is never reached.
    missingId: {
      id = R.id.TBLROUTEDTLS;
      TableLayout TBLROUTEDTLS = ViewBindings.findChildViewById(rootView, id);
      if (TBLROUTEDTLS == null) {
        break missingId;
      }

      id = R.id.btnSaveDtls;
      Button btnSaveDtls = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDtls == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      // The local's declared type decides the cast; a view with this id that is not an EditText
      // throws ClassCastException instead of the missing-view error.
      id = R.id.edtplazafnd;
      EditText edtplazafnd = ViewBindings.findChildViewById(rootView, id);
      if (edtplazafnd == null) {
        break missingId;
      }

      id = R.id.loutbottom;
      LinearLayout loutbottom = ViewBindings.findChildViewById(rootView, id);
      if (loutbottom == null) {
        break missingId;
      }

      // Looked up like the other children; its items are not set here.
      id = R.id.spnrRouteNo;
      Spinner spnrRouteNo = ViewBindings.findChildViewById(rootView, id);
      if (spnrRouteNo == null) {
        break missingId;
      }

      id = R.id.txtplaza;
      AutoCompleteTextView txtplaza = ViewBindings.findChildViewById(rootView, id);
      if (txtplaza == null) {
        break missingId;
      }

      id = R.id.txtrfrom;
      AutoCompleteTextView txtrfrom = ViewBindings.findChildViewById(rootView, id);
      if (txtrfrom == null) {
        break missingId;
      }

      id = R.id.txtrto;
      AutoCompleteTextView txtrto = ViewBindings.findChildViewById(rootView, id);
      if (txtrto == null) {
        break missingId;
      }

      // All nine lookups returned non-null, matching the @NonNull fields.
      return new VtsRoutewiseTollplazaBinding((LinearLayout) rootView, TBLROUTEDTLS, btnSaveDtls,
          btnShowDetails, edtplazafnd, loutbottom, spnrRouteNo, txtplaza, txtrfrom, txtrto);
    }
    // The reported name is that of the first absent view in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
