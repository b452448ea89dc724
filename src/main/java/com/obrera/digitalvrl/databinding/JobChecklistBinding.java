/*
 * Gives typed access to the job_checklist layout: a RelativeLayout root and ten children, among
 * them edit fields, an AutoCompleteTextView, an ImageView, a ListView and a TextView. Callers
 * either inflate, which creates the tree and binds it, or call bind on an existing tree. bind
 * walks the ids in a fixed order, stops at the first one it cannot find and throws with that id's
 * name. Only when all ten resolve does it call the private constructor, so the binding is
 * all-or-nothing.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobChecklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSavechklst;

  @NonNull
  public final EditText edtjobsearch;

  @NonNull
  public final EditText edtsupervisorid;

  /**
   * Declared as AutoCompleteTextView, so the view under R.id.edtvehno must be that type or a
   * subclass for the typed assignment in bind to hold.
   */
  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final ImageView imgFind;

  @NonNull
  public final LinearLayout loutbottom;

  @NonNull
  public final LinearLayout loutmiddle;

  @NonNull
  public final ListView lstjobdetails;

  @NonNull
  public final TextView txtsupname;

  /**
   * Holds references only, with no checks here, because bind has already rejected any missing
   * child.
   */
  private JobChecklistBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSavechklst,
      @NonNull EditText edtjobsearch, @NonNull EditText edtsupervisorid,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull ImageView imgFind, @NonNull LinearLayout loutbottom, @NonNull LinearLayout loutmiddle,
      @NonNull ListView lstjobdetails, @NonNull TextView txtsupname) {
    this.rootView = rootView;
    this.btnSavechklst = btnSavechklst;
    this.edtjobsearch = edtjobsearch;
    this.edtsupervisorid = edtsupervisorid;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.imgFind = imgFind;
    this.loutbottom = loutbottom;
    this.loutmiddle = loutmiddle;
    this.lstjobdetails = lstjobdetails;
    this.txtsupname = txtsupname;
  }

  /**
   * Returns the same root object that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the layout's own root;
    // passing parent still lets it receive layout params for that container.
    View root = inflater.inflate(R.layout.job_checklist, parent, false);
    if (attachToParent) {
      // Manual attach, requested only by attachToParent; with a null parent this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobChecklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below follows the same pattern of recording the id, looking it up and breaking
    // on null, so the exception path can report which view was absent.
    missingId: {
      id = R.id.btnSavechklst;
      Button btnSavechklst = ViewBindings.findChildViewById(rootView, id);
      if (btnSavechklst == null) {
        break missingId;
      }

      id = R.id.edtjobsearch;
      EditText edtjobsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtjobsearch == null) {
        break missingId;
      }

      id = R.id.edtsupervisorid;
      EditText edtsupervisorid = ViewBindings.findChildViewById(rootView, id);
      if (edtsupervisorid == null) {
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

      id = R.id.imgFind;
      ImageView imgFind = ViewBindings.findChildViewById(rootView, id);
      if (imgFind == null) {
        break missingId;
      }

      id = R.id.loutbottom;
      LinearLayout loutbottom = ViewBindings.findChildViewById(rootView, id);
      if (loutbottom == null) {
        break missingId;
      }

      id = R.id.loutmiddle;
      LinearLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutmiddle == null) {
        break missingId;
      }

      id = R.id.lstjobdetails;
      ListView lstjobdetails = ViewBindings.findChildViewById(rootView, id);
      if (lstjobdetails == null) {
        break missingId;
      }

      id = R.id.txtsupname;
      TextView txtsupname = ViewBindings.findChildViewById(rootView, id);
      if (txtsupname == null) {
        break missingId;
      }

      // Reached only if all ten lookups returned views; the root is cast to RelativeLayout, which
      // fails for a root of any other type.
      return new JobChecklistBinding((RelativeLayout) rootView, btnSavechklst, edtjobsearch,
          edtsupervisorid, edtvehno, edtvehsearch, imgFind, loutbottom, loutmiddle, lstjobdetails,
          txtsupname);
    }
    // For a missing imgFind, for example, the five earlier lookups succeed, id is left at
    // R.id.imgFind, and the message ends with a name of the form package:id/imgFind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
