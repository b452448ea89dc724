/*
 * Holds typed references to the views of the myapps2 layout, so callers reach them without their
 * own findViewById calls. A caller either inflates the layout through an inflate method, which
 * hands the new root to bind, or passes a root inflated elsewhere straight to bind. bind looks up
 * each required child id in a fixed order. It stops with a NullPointerException naming the first
 * id it cannot find; otherwise it builds one instance whose final fields and getRoot never change.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class Myapps2Binding implements ViewBinding {
  /**
   * The layout's top-level view, which must be a RelativeLayout; getRoot returns it, and myappsl2
   * refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Attendance;

  @NonNull
  public final Button btnDownloadBranch;

  @NonNull
  public final Button btnDownloadFiltVeh;

  @NonNull
  public final Button btnDownloadVeh;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ftl;

  @NonNull
  public final ImageView gpsmap;

  @NonNull
  public final ImageView imgacparty;

  @NonNull
  public final ImageView imgalleykart;

  @NonNull
  public final ImageView imghamali;

  @NonNull
  public final ImageView imgholine;

  @NonNull
  public final ImageView imghotel;

  @NonNull
  public final ImageView imgvrlMech;

  @NonNull
  public final LinearLayout lnlbottom;

  @NonNull
  public final LinearLayout lnlmiddle2;

  /**
   * Not found by id: bind assigns the root view itself here, so myappsl2 and getRoot() are the
   * same object for every instance.
   */
  @NonNull
  public final RelativeLayout myappsl2;

  @NonNull
  public final ImageView roplant;

  @NonNull
  public final TextView txtBranchDetails;

  @NonNull
  public final TextView txtCashBook;

  @NonNull
  public final TextView txtEPFDetails;

  @NonNull
  public final TextView txtImageToPDF;

  @NonNull
  public final TextView txtUploadImage;

  @NonNull
  public final TextView vehNearBy;

  /**
   * Private, so bind is the only way to get an instance; it receives views that bind has already
   * checked for null and only stores them.
   */
  private Myapps2Binding(@NonNull RelativeLayout rootView, @NonNull TextView Attendance,
      @NonNull Button btnDownloadBranch, @NonNull Button btnDownloadFiltVeh,
      @NonNull Button btnDownloadVeh, @NonNull EditText edtSearch, @NonNull ImageView ftl,
      @NonNull ImageView gpsmap, @NonNull ImageView imgacparty, @NonNull ImageView imgalleykart,
      @NonNull ImageView imghamali, @NonNull ImageView imgholine, @NonNull ImageView imghotel,
      @NonNull ImageView imgvrlMech, @NonNull LinearLayout lnlbottom,
      @NonNull LinearLayout lnlmiddle2, @NonNull RelativeLayout myappsl2, @NonNull ImageView roplant,
      @NonNull TextView txtBranchDetails, @NonNull TextView txtCashBook,
      @NonNull TextView txtEPFDetails, @NonNull TextView txtImageToPDF,
      @NonNull TextView txtUploadImage, @NonNull TextView vehNearBy) {
    this.rootView = rootView;
    this.Attendance = Attendance;
    this.btnDownloadBranch = btnDownloadBranch;
    this.btnDownloadFiltVeh = btnDownloadFiltVeh;
    this.btnDownloadVeh = btnDownloadVeh;
    this.edtSearch = edtSearch;
    this.ftl = ftl;
    this.gpsmap = gpsmap;
    this.imgacparty = imgacparty;
    this.imgalleykart = imgalleykart;
    this.imghamali = imghamali;
    this.imgholine = imgholine;
    this.imghotel = imghotel;
    this.imgvrlMech = imgvrlMech;
    this.lnlbottom = lnlbottom;
    this.lnlmiddle2 = lnlmiddle2;
    this.myappsl2 = myappsl2;
    this.roplant = roplant;
    this.txtBranchDetails = txtBranchDetails;
    this.txtCashBook = txtCashBook;
    this.txtEPFDetails = txtEPFDetails;
    this.txtImageToPDF = txtImageToPDF;
    this.txtUploadImage = txtUploadImage;
    this.vehNearBy = vehNearBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * hierarchy itself, and the root gets no layout params derived from a parent.
   */
  @NonNull
  public static Myapps2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params can be built from it;
   * attaching is done by addView afterwards. When attachToParent is true, parent must be non-null,
   * or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static Myapps2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.myapps2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a RelativeLayout holding every
   * required id; a missing child ends in an exception rather than a null field, so no field of a
   * returned instance is null.
   */
  @NonNull
  public static Myapps2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so when a lookup returns null and the break leaves
    // the block, id still names the failing view. Example: if Attendance and btnDownloadBranch
    // exist but btnDownloadFiltVeh does not, the third step breaks with id =
    // R.id.btnDownloadFiltVeh, and no later lookup runs.
    missingId: {
      id = R.id.Attendance;
      TextView Attendance = ViewBindings.findChildViewById(rootView, id);
      if (Attendance == null) {
        break missingId;
      }

      id = R.id.btnDownloadBranch;
      Button btnDownloadBranch = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadBranch == null) {
        break missingId;
      }

      id = R.id.btnDownloadFiltVeh;
      Button btnDownloadFiltVeh = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFiltVeh == null) {
        break missingId;
      }

      id = R.id.btnDownloadVeh;
      Button btnDownloadVeh = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadVeh == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ftl;
      ImageView ftl = ViewBindings.findChildViewById(rootView, id);
      if (ftl == null) {
        break missingId;
      }

      id = R.id.gpsmap;
      ImageView gpsmap = ViewBindings.findChildViewById(rootView, id);
      if (gpsmap == null) {
        break missingId;
      }

      id = R.id.imgacparty;
      ImageView imgacparty = ViewBindings.findChildViewById(rootView, id);
      if (imgacparty == null) {
        break missingId;
      }

      id = R.id.imgalleykart;
      ImageView imgalleykart = ViewBindings.findChildViewById(rootView, id);
      if (imgalleykart == null) {
        break missingId;
      }

      id = R.id.imghamali;
      ImageView imghamali = ViewBindings.findChildViewById(rootView, id);
      if (imghamali == null) {
        break missingId;
      }

      id = R.id.imgholine;
      ImageView imgholine = ViewBindings.findChildViewById(rootView, id);
      if (imgholine == null) {
        break missingId;
      }

      id = R.id.imghotel;
      ImageView imghotel = ViewBindings.findChildViewById(rootView, id);
      if (imghotel == null) {
        break missingId;
      }

      id = R.id.imgvrlMech;
      ImageView imgvrlMech = ViewBindings.findChildViewById(rootView, id);
      if (imgvrlMech == null) {
        break missingId;
      }

      id = R.id.lnlbottom;
      LinearLayout lnlbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnlbottom == null) {
        break missingId;
      }

      id = R.id.lnlmiddle2;
      LinearLayout lnlmiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (lnlmiddle2 == null) {
        break missingId;
      }

      // The root is taken by cast, not by search. If it is not a RelativeLayout, this throws
      // ClassCastException instead of the missing-id error, and it does so only after the fifteen
      // lookups before it have succeeded.
      RelativeLayout myappsl2 = (RelativeLayout) rootView;

      id = R.id.roplant;
      ImageView roplant = ViewBindings.findChildViewById(rootView, id);
      if (roplant == null) {
        break missingId;
      }

      id = R.id.txtBranchDetails;
      TextView txtBranchDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchDetails == null) {
        break missingId;
      }

      id = R.id.txtCashBook;
      TextView txtCashBook = ViewBindings.findChildViewById(rootView, id);
      if (txtCashBook == null) {
        break missingId;
      }

      id = R.id.txtEPFDetails;
      TextView txtEPFDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtEPFDetails == null) {
        break missingId;
      }

      id = R.id.txtImageToPDF;
      TextView txtImageToPDF = ViewBindings.findChildViewById(rootView, id);
      if (txtImageToPDF == null) {
        break missingId;
      }

      id = R.id.txtUploadImage;
      TextView txtUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadImage == null) {
        break missingId;
      }

      id = R.id.vehNearBy;
      TextView vehNearBy = ViewBindings.findChildViewById(rootView, id);
      if (vehNearBy == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; rootView is passed both as the root
      // and as myappsl2.
      return new Myapps2Binding((RelativeLayout) rootView, Attendance, btnDownloadBranch,
          btnDownloadFiltVeh, btnDownloadVeh, edtSearch, ftl, gpsmap, imgacparty, imgalleykart,
          imghamali, imgholine, imghotel, imgvrlMech, lnlbottom, lnlmiddle2, myappsl2, roplant,
          txtBranchDetails, txtCashBook, txtEPFDetails, txtImageToPDF, txtUploadImage, vehNearBy);
    }
    // getResourceName turns the numeric id back into its package:id/entry name, so the message
    // names the view, for example one ending in id/edtSearch when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
