/*
 * Keeps direct references to the views of the loginpage layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each of the seventeen required child views by id and, only if all are present, passes them
 * with the LinearLayout root to the private constructor. A missing view stops the lookup at once
 * and raises a NullPointerException naming that view's id resource, so a returned binding always
 * has every field set.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.Header;
import com.obrera.digitalvrl.R;

/**
 * Immutable: every field is final and set once, by the private constructor, which only bind calls.
 */
public final class LoginpageBinding implements ViewBinding {
    @NonNull
    public final DigitalClock DCServerTime;
    @NonNull
    public final RelativeLayout LayoutHeader;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final CheckBox chcksavepwd;
    @NonNull
    public final TextInputEditText edtEmpId;
    @NonNull
    public final TextInputEditText edtEmpPasswd;
    @NonNull
    public final TextInputLayout etPasswordLayout;
    @NonNull
    public final Header header;
    @NonNull
    public final TextView idLogType;
    @NonNull
    public final ImageView imgForgot;
    @NonNull
    public final ImageView imgvrl;
    @NonNull
    public final TextView mobilemodel;
    @NonNull
    public final TextView mobileno;
    @NonNull
    public final ScrollView scrlvw;
    @NonNull
    public final ImageView serverip;
    @NonNull
    public final TextView textServerTime;
    @NonNull
    public final TextView ver;
    /**
     * The view that bind received, cast to LinearLayout; getRoot hands it back unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    private LoginpageBinding(@NonNull LinearLayout rootView, @NonNull DigitalClock DCServerTime,
            @NonNull RelativeLayout LayoutHeader, @NonNull Button btnLogin,
            @NonNull CheckBox chcksavepwd, @NonNull TextInputEditText edtEmpId,
            @NonNull TextInputEditText edtEmpPasswd, @NonNull TextInputLayout etPasswordLayout,
            @NonNull Header header, @NonNull TextView idLogType, @NonNull ImageView imgForgot,
            @NonNull ImageView imgvrl, @NonNull TextView mobilemodel, @NonNull TextView mobileno,
            @NonNull ScrollView scrlvw, @NonNull ImageView serverip,
            @NonNull TextView textServerTime, @NonNull TextView ver) {
        this.rootView = rootView;
        this.DCServerTime = DCServerTime;
        this.LayoutHeader = LayoutHeader;
        this.btnLogin = btnLogin;
        this.chcksavepwd = chcksavepwd;
        this.edtEmpId = edtEmpId;
        this.edtEmpPasswd = edtEmpPasswd;
        this.etPasswordLayout = etPasswordLayout;
        this.header = header;
        this.idLogType = idLogType;
        this.imgForgot = imgForgot;
        this.imgvrl = imgvrl;
        this.mobilemodel = mobilemodel;
        this.mobileno = mobileno;
        this.scrlvw = scrlvw;
        this.serverip = serverip;
        this.textServerTime = textServerTime;
        this.ver = ver;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, the type bind casts the root to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no layout params from one and is not attached, so the caller
     * must add it to a hierarchy itself.
     */
    @NonNull
    public static LoginpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginpageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply layout params
        // while the inflater still returns the layout's own root. With true it would return parent
        // instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.loginpage, parent, false);
        // attachToParent may be true only with a non-null parent, since addView is called on
        // parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry these ids, not only one from inflate, but the view
     * itself must be a LinearLayout because it is cast once all lookups succeed.
     */
    @NonNull
    public static LoginpageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // The labelled block lets each failed lookup jump straight to the error code after it,
        // with id still holding the id that was just searched for.
        missingId:
        {
            // Lookups run in this fixed order, so when several views are missing only the earliest
            // is named; with both btnLogin and ver absent, the message names btnLogin.
            id = R.id.DCServerTime;
            DigitalClock DCServerTime = ViewBindings.findChildViewById(rootView, id);
            if (DCServerTime == null) {
                break missingId;
            }
            id = R.id.LayoutHeader;
            RelativeLayout LayoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (LayoutHeader == null) {
                break missingId;
            }
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }
            id = R.id.chcksavepwd;
            CheckBox chcksavepwd = ViewBindings.findChildViewById(rootView, id);
            if (chcksavepwd == null) {
                break missingId;
            }
            id = R.id.edtEmpId;
            TextInputEditText edtEmpId = ViewBindings.findChildViewById(rootView, id);
            if (edtEmpId == null) {
                break missingId;
            }
            id = R.id.edtEmpPasswd;
            TextInputEditText edtEmpPasswd = ViewBindings.findChildViewById(rootView, id);
            if (edtEmpPasswd == null) {
                break missingId;
            }
            id = R.id.etPasswordLayout;
            TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordLayout == null) {
                break missingId;
            }
            id = R.id.header;
            Header header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.idLogType;
            TextView idLogType = ViewBindings.findChildViewById(rootView, id);
            if (idLogType == null) {
                break missingId;
            }
            id = R.id.imgForgot;
            ImageView imgForgot = ViewBindings.findChildViewById(rootView, id);
            if (imgForgot == null) {
                break missingId;
            }
            id = R.id.imgvrl;
            ImageView imgvrl = ViewBindings.findChildViewById(rootView, id);
            if (imgvrl == null) {
                break missingId;
            }
            id = R.id.mobilemodel;
            TextView mobilemodel = ViewBindings.findChildViewById(rootView, id);
            if (mobilemodel == null) {
                break missingId;
            }
            id = R.id.mobileno;
            TextView mobileno = ViewBindings.findChildViewById(rootView, id);
            if (mobileno == null) {
                break missingId;
            }
            id = R.id.scrlvw;
            ScrollView scrlvw = ViewBindings.findChildViewById(rootView, id);
            if (scrlvw == null) {
                break missingId;
            }
            id = R.id.serverip;
            ImageView serverip = ViewBindings.findChildViewById(rootView, id);
            if (serverip == null) {
                break missingId;
            }
            id = R.id.textServerTime;
            TextView textServerTime = ViewBindings.findChildViewById(rootView, id);
            if (textServerTime == null) {
                break missingId;
            }
            id = R.id.ver;
            TextView ver = ViewBindings.findChildViewById(rootView, id);
            if (ver == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view; a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new LoginpageBinding((LinearLayout) rootView, DCServerTime, LayoutHeader, btnLogin,
                    chcksavepwd, edtEmpId, edtEmpPasswd, etPasswordLayout, header, idLogType, imgForgot,
                    imgvrl, mobilemodel, mobileno, scrlvw, serverip, textServerTime, ver);
        }
        // Reached only through a break, so id is the one whose lookup returned null.
        String missingId;
        // getResourceName turns the int into its package:type/entry form; a missing btnLogin gives
        // a name ending in id/btnLogin, which reads better in a crash log than the raw int.
        missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId));
    }
}
