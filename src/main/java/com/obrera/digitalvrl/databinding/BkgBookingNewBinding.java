/*
 * Holds typed references to the views of the bkg_booking_new layout, so callers reach them as
 * fields instead of looking each one up. Either inflate overload inflates that layout and hands
 * the root to bind. Only bind looks up the 45 child views by id; it throws an exception naming the
 * first one it cannot find, and otherwise builds the object through the private constructor.
 * Because only bind constructs instances, every public field is set once and is non-null, and
 * getRoot returns the same root that bind was given. Nothing is shared between calls: each inflate
 * or bind makes a new, independent object.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Implements ViewBinding, whose one required member here is getRoot. The public fields carry the
 * layout's views, typed to the exact widget classes the lookups in bind expect, so reading text,
 * setting listeners or setting adapters needs no cast at the call site.
 */
public final class BkgBookingNewBinding implements ViewBinding {
    /**
     * The view handed to bind, stored as a LinearLayout after the cast in bind's constructor call;
     * no id lookup is made for it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every view field below, this one is final and public so callers read it directly. It is
     * non-null only because bind leaves before construction when its lookup fails, not because of
     * any check in the constructor.
     */
    @NonNull
    public final RadioGroup RGP;

    @NonNull
    public final TableLayout TBLEwayBills;

    @NonNull
    public final Button btnAddEway;

    @NonNull
    public final Button btnEWayBill;

    @NonNull
    public final Button btnSaveBooking;

    @NonNull
    public final Button btnShowCode;

    @NonNull
    public final CheckBox chckLoadBranch;

    @NonNull
    public final CheckBox chkSelfgc;

    @NonNull
    public final EditText edtAWGT;

    @NonNull
    public final EditText edtAcCode;

    @NonNull
    public final EditText edtCHWGT;

    @NonNull
    public final EditText edtCONM;

    @NonNull
    public final EditText edtDeclaredVal;

    @NonNull
    public final EditText edtEWayBillNo;

    @NonNull
    public final EditText edtInvValue;

    @NonNull
    public final EditText edtInvoiceDT;

    @NonNull
    public final EditText edtInvoiceNo;

    @NonNull
    public final EditText edtKilometer;

    @NonNull
    public final EditText edtLRNO;

    @NonNull
    public final EditText edtMobileNo;

    @NonNull
    public final EditText edtNOA;

    @NonNull
    public final EditText edtNaration;

    @NonNull
    public final EditText edtSelfNo;

    @NonNull
    public final ImageView imgfindeway;

    @NonNull
    public final RelativeLayout loutEWay;

    @NonNull
    public final LinearLayout loutLock;

    @NonNull
    public final LinearLayout loutNoEway;

    @NonNull
    public final LinearLayout loutconee;

    @NonNull
    public final LinearLayout loutconegst;

    @NonNull
    public final Spinner spnrMode;

    @NonNull
    public final Spinner spnrPacking;

    @NonNull
    public final Spinner spnrRemarks;

    /**
     * The three AutoCompleteTextView fields (this one, txtCommodity and txtConsignee) expose that
     * class's adapter and dropdown methods without casting. If the layout declares a plain
     * EditText or TextView under the same id, bind fails with ClassCastException, not with the
     * missing-view message.
     */
    @NonNull
    public final AutoCompleteTextView txtCNEEBranch;

    /**
     * Declared as EditText while the other txt fields are TextView or AutoCompleteTextView, so the
     * layout's view with this id must be an EditText or a subclass for bind to succeed.
     */
    @NonNull
    public final EditText txtCNEEGSTNo;

    @NonNull
    public final AutoCompleteTextView txtCommodity;

    @NonNull
    public final AutoCompleteTextView txtConsignee;

    @NonNull
    public final TextView txtConsignor;

    @NonNull
    public final TextView txtGSTNo;

    @NonNull
    public final TextView txtSegment;

    @NonNull
    public final TextView txtbkgfrom;

    @NonNull
    public final TextView txtcmdyid;

    @NonNull
    public final TextView txtewayconegst;

    @NonNull
    public final TextView txtewaycongst;

    @NonNull
    public final TextView txtewayconsignee;

    @NonNull
    public final TextView txtewayconsignor;

    /**
     * Private, so bind is the only way to create an instance. Parameters follow field declaration
     * order, which is also the order of bind's lookups and of its constructor call. Adding or
     * removing a view means changing the field, parameter, assignment, lookup and call together,
     * or arguments of the same type can silently land in the wrong field.
     */
    private BkgBookingNewBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGP,
            @NonNull TableLayout TBLEwayBills, @NonNull Button btnAddEway, @NonNull Button btnEWayBill,
            @NonNull Button btnSaveBooking, @NonNull Button btnShowCode, @NonNull CheckBox chckLoadBranch,
            @NonNull CheckBox chkSelfgc, @NonNull EditText edtAWGT, @NonNull EditText edtAcCode,
            @NonNull EditText edtCHWGT, @NonNull EditText edtCONM, @NonNull EditText edtDeclaredVal,
            @NonNull EditText edtEWayBillNo, @NonNull EditText edtInvValue, @NonNull EditText edtInvoiceDT,
            @NonNull EditText edtInvoiceNo, @NonNull EditText edtKilometer, @NonNull EditText edtLRNO,
            @NonNull EditText edtMobileNo, @NonNull EditText edtNOA, @NonNull EditText edtNaration,
            @NonNull EditText edtSelfNo, @NonNull ImageView imgfindeway, @NonNull RelativeLayout loutEWay,
            @NonNull LinearLayout loutLock, @NonNull LinearLayout loutNoEway, @NonNull LinearLayout loutconee,
            @NonNull LinearLayout loutconegst, @NonNull Spinner spnrMode, @NonNull Spinner spnrPacking,
            @NonNull Spinner spnrRemarks, @NonNull AutoCompleteTextView txtCNEEBranch,
            @NonNull EditText txtCNEEGSTNo, @NonNull AutoCompleteTextView txtCommodity,
            @NonNull AutoCompleteTextView txtConsignee, @NonNull TextView txtConsignor, @NonNull TextView txtGSTNo,
            @NonNull TextView txtSegment, @NonNull TextView txtbkgfrom, @NonNull TextView txtcmdyid,
            @NonNull TextView txtewayconegst, @NonNull TextView txtewaycongst, @NonNull TextView txtewayconsignee,
            @NonNull TextView txtewayconsignor) {
        // Plain assignments with no null checks: the @NonNull annotations are only hints, and the
        // guarantee comes entirely from bind.
        this.rootView = rootView;
        this.RGP = RGP;
        this.TBLEwayBills = TBLEwayBills;
        this.btnAddEway = btnAddEway;
        this.btnEWayBill = btnEWayBill;
        this.btnSaveBooking = btnSaveBooking;
        this.btnShowCode = btnShowCode;
        this.chckLoadBranch = chckLoadBranch;
        this.chkSelfgc = chkSelfgc;
        this.edtAWGT = edtAWGT;
        this.edtAcCode = edtAcCode;
        this.edtCHWGT = edtCHWGT;
        this.edtCONM = edtCONM;
        this.edtDeclaredVal = edtDeclaredVal;
        this.edtEWayBillNo = edtEWayBillNo;
        this.edtInvValue = edtInvValue;
        this.edtInvoiceDT = edtInvoiceDT;
        this.edtInvoiceNo = edtInvoiceNo;
        this.edtKilometer = edtKilometer;
        this.edtLRNO = edtLRNO;
        this.edtMobileNo = edtMobileNo;
        this.edtNOA = edtNOA;
        this.edtNaration = edtNaration;
        this.edtSelfNo = edtSelfNo;
        this.imgfindeway = imgfindeway;
        this.loutEWay = loutEWay;
        this.loutLock = loutLock;
        this.loutNoEway = loutNoEway;
        this.loutconee = loutconee;
        this.loutconegst = loutconegst;
        this.spnrMode = spnrMode;
        this.spnrPacking = spnrPacking;
        this.spnrRemarks = spnrRemarks;
        this.txtCNEEBranch = txtCNEEBranch;
        this.txtCNEEGSTNo = txtCNEEGSTNo;
        this.txtCommodity = txtCommodity;
        this.txtConsignee = txtConsignee;
        this.txtConsignor = txtConsignor;
        this.txtGSTNo = txtGSTNo;
        this.txtSegment = txtSegment;
        this.txtbkgfrom = txtbkgfrom;
        this.txtcmdyid = txtcmdyid;
        this.txtewayconegst = txtewayconegst;
        this.txtewaycongst = txtewaycongst;
        this.txtewayconsignee = txtewayconsignee;
        this.txtewayconsignor = txtewayconsignor;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the view bind received. It may already sit inside a parent if inflate was called
        // with attachToParent true.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Without a parent the inflater builds no layout
     * parameters for the root, so any container it is later added to applies its own defaults.
     */
    @NonNull
    public static BkgBookingNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it; the returned binding's
     * root is the inflated view, not parent.
     */
    @NonNull
    public static BkgBookingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own root rather than parent. A
        // non-null parent still lets the inflater build the root's layout parameters from the
        // layout's attributes for that container type.
        View root = inflater.inflate(R.layout.bkg_booking_new, parent, false);
        // Attaching is done here instead. If attachToParent is true while parent is null,
        // parent.addView throws NullPointerException, so parent must be non-null whenever
        // attaching is asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing view throws while the root is already
        // inside parent.
        return bind(root);
    }

    /**
     * Works on a root that already exists and returns a binding over it without inflating
     * anything.
     */
    @NonNull
    public static BkgBookingNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step assigns id before its lookup, so a break always leaves id naming the view that
        // failed. Example: if RGP and TBLEwayBills are found but btnAddEway is not, id is
        // R.id.btnAddEway at the break, the remaining 42 lookups are skipped, and the exception
        // names btnAddEway's resource.
        missingId: {
            id = R.id.RGP;
            // findChildViewById is generic, so the result is cast to the declared local type at
            // this assignment. A view of another class under this id throws ClassCastException
            // here rather than reaching the missing-id path.
            RadioGroup RGP = ViewBindings.findChildViewById(rootView, id);
            if (RGP == null) {
                break missingId;
            }

            id = R.id.TBLEwayBills;
            TableLayout TBLEwayBills = ViewBindings.findChildViewById(rootView, id);
            if (TBLEwayBills == null) {
                break missingId;
            }

            id = R.id.btnAddEway;
            Button btnAddEway = ViewBindings.findChildViewById(rootView, id);
            if (btnAddEway == null) {
                break missingId;
            }

            id = R.id.btnEWayBill;
            Button btnEWayBill = ViewBindings.findChildViewById(rootView, id);
            if (btnEWayBill == null) {
                break missingId;
            }

            id = R.id.btnSaveBooking;
            Button btnSaveBooking = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveBooking == null) {
                break missingId;
            }

            id = R.id.btnShowCode;
            Button btnShowCode = ViewBindings.findChildViewById(rootView, id);
            if (btnShowCode == null) {
                break missingId;
            }

            id = R.id.chckLoadBranch;
            CheckBox chckLoadBranch = ViewBindings.findChildViewById(rootView, id);
            if (chckLoadBranch == null) {
                break missingId;
            }

            id = R.id.chkSelfgc;
            CheckBox chkSelfgc = ViewBindings.findChildViewById(rootView, id);
            if (chkSelfgc == null) {
                break missingId;
            }

            id = R.id.edtAWGT;
            EditText edtAWGT = ViewBindings.findChildViewById(rootView, id);
            if (edtAWGT == null) {
                break missingId;
            }

            id = R.id.edtAcCode;
            EditText edtAcCode = ViewBindings.findChildViewById(rootView, id);
            if (edtAcCode == null) {
                break missingId;
            }

            id = R.id.edtCHWGT;
            EditText edtCHWGT = ViewBindings.findChildViewById(rootView, id);
            if (edtCHWGT == null) {
                break missingId;
            }

            id = R.id.edtCONM;
            EditText edtCONM = ViewBindings.findChildViewById(rootView, id);
            if (edtCONM == null) {
                break missingId;
            }

            id = R.id.edtDeclaredVal;
            EditText edtDeclaredVal = ViewBindings.findChildViewById(rootView, id);
            if (edtDeclaredVal == null) {
                break missingId;
            }

            id = R.id.edtEWayBillNo;
            EditText edtEWayBillNo = ViewBindings.findChildViewById(rootView, id);
            if (edtEWayBillNo == null) {
                break missingId;
            }

            id = R.id.edtInvValue;
            EditText edtInvValue = ViewBindings.findChildViewById(rootView, id);
            if (edtInvValue == null) {
                break missingId;
            }

            id = R.id.edtInvoiceDT;
            EditText edtInvoiceDT = ViewBindings.findChildViewById(rootView, id);
            if (edtInvoiceDT == null) {
                break missingId;
            }

            id = R.id.edtInvoiceNo;
            EditText edtInvoiceNo = ViewBindings.findChildViewById(rootView, id);
            if (edtInvoiceNo == null) {
                break missingId;
            }

            id = R.id.edtKilometer;
            EditText edtKilometer = ViewBindings.findChildViewById(rootView, id);
            if (edtKilometer == null) {
                break missingId;
            }

            id = R.id.edtLRNO;
            EditText edtLRNO = ViewBindings.findChildViewById(rootView, id);
            if (edtLRNO == null) {
                break missingId;
            }

            id = R.id.edtMobileNo;
            EditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (edtMobileNo == null) {
                break missingId;
            }

            id = R.id.edtNOA;
            EditText edtNOA = ViewBindings.findChildViewById(rootView, id);
            if (edtNOA == null) {
                break missingId;
            }

            id = R.id.edtNaration;
            EditText edtNaration = ViewBindings.findChildViewById(rootView, id);
            if (edtNaration == null) {
                break missingId;
            }

            id = R.id.edtSelfNo;
            EditText edtSelfNo = ViewBindings.findChildViewById(rootView, id);
            if (edtSelfNo == null) {
                break missingId;
            }

            id = R.id.imgfindeway;
            ImageView imgfindeway = ViewBindings.findChildViewById(rootView, id);
            if (imgfindeway == null) {
                break missingId;
            }

            // loutEWay is looked up as a RelativeLayout while the other lout views are
            // LinearLayouts, so the layout must keep those exact classes or subclasses.
            id = R.id.loutEWay;
            RelativeLayout loutEWay = ViewBindings.findChildViewById(rootView, id);
            if (loutEWay == null) {
                break missingId;
            }

            id = R.id.loutLock;
            LinearLayout loutLock = ViewBindings.findChildViewById(rootView, id);
            if (loutLock == null) {
                break missingId;
            }

            id = R.id.loutNoEway;
            LinearLayout loutNoEway = ViewBindings.findChildViewById(rootView, id);
            if (loutNoEway == null) {
                break missingId;
            }

            id = R.id.loutconee;
            LinearLayout loutconee = ViewBindings.findChildViewById(rootView, id);
            if (loutconee == null) {
                break missingId;
            }

            id = R.id.loutconegst;
            LinearLayout loutconegst = ViewBindings.findChildViewById(rootView, id);
            if (loutconegst == null) {
                break missingId;
            }

            id = R.id.spnrMode;
            Spinner spnrMode = ViewBindings.findChildViewById(rootView, id);
            if (spnrMode == null) {
                break missingId;
            }

            id = R.id.spnrPacking;
            Spinner spnrPacking = ViewBindings.findChildViewById(rootView, id);
            if (spnrPacking == null) {
                break missingId;
            }

            id = R.id.spnrRemarks;
            Spinner spnrRemarks = ViewBindings.findChildViewById(rootView, id);
            if (spnrRemarks == null) {
                break missingId;
            }

            id = R.id.txtCNEEBranch;
            AutoCompleteTextView txtCNEEBranch = ViewBindings.findChildViewById(rootView, id);
            if (txtCNEEBranch == null) {
                break missingId;
            }

            id = R.id.txtCNEEGSTNo;
            EditText txtCNEEGSTNo = ViewBindings.findChildViewById(rootView, id);
            if (txtCNEEGSTNo == null) {
                break missingId;
            }

            id = R.id.txtCommodity;
            AutoCompleteTextView txtCommodity = ViewBindings.findChildViewById(rootView, id);
            if (txtCommodity == null) {
                break missingId;
            }

            id = R.id.txtConsignee;
            AutoCompleteTextView txtConsignee = ViewBindings.findChildViewById(rootView, id);
            if (txtConsignee == null) {
                break missingId;
            }

            // From here on the txt lookups use plain TextView, which an EditText or any other
            // TextView subclass under these ids also satisfies, so they are looser than the
            // EditText lookups above.
            id = R.id.txtConsignor;
            TextView txtConsignor = ViewBindings.findChildViewById(rootView, id);
            if (txtConsignor == null) {
                break missingId;
            }

            id = R.id.txtGSTNo;
            TextView txtGSTNo = ViewBindings.findChildViewById(rootView, id);
            if (txtGSTNo == null) {
                break missingId;
            }

            id = R.id.txtSegment;
            TextView txtSegment = ViewBindings.findChildViewById(rootView, id);
            if (txtSegment == null) {
                break missingId;
            }

            id = R.id.txtbkgfrom;
            TextView txtbkgfrom = ViewBindings.findChildViewById(rootView, id);
            if (txtbkgfrom == null) {
                break missingId;
            }

            id = R.id.txtcmdyid;
            TextView txtcmdyid = ViewBindings.findChildViewById(rootView, id);
            if (txtcmdyid == null) {
                break missingId;
            }

            id = R.id.txtewayconegst;
            TextView txtewayconegst = ViewBindings.findChildViewById(rootView, id);
            if (txtewayconegst == null) {
                break missingId;
            }

            id = R.id.txtewaycongst;
            TextView txtewaycongst = ViewBindings.findChildViewById(rootView, id);
            if (txtewaycongst == null) {
                break missingId;
            }

            id = R.id.txtewayconsignee;
            TextView txtewayconsignee = ViewBindings.findChildViewById(rootView, id);
            if (txtewayconsignee == null) {
                break missingId;
            }

            // The last of the 45 lookups. Reaching the return below means every one succeeded; a
            // view added to the layout is not checked until a lookup for it is added here.
            id = R.id.txtewayconsignor;
            TextView txtewayconsignor = ViewBindings.findChildViewById(rootView, id);
            if (txtewayconsignor == null) {
                break missingId;
            }

            // Only now is rootView cast to LinearLayout, so a root of another class fails with
            // ClassCastException after all lookups pass. Arguments must stay in constructor
            // parameter order because many share a type.
            return new BkgBookingNewBinding((LinearLayout) rootView, RGP, TBLEwayBills, btnAddEway, btnEWayBill,
                    btnSaveBooking, btnShowCode, chckLoadBranch, chkSelfgc, edtAWGT, edtAcCode, edtCHWGT, edtCONM,
                    edtDeclaredVal, edtEWayBillNo, edtInvValue, edtInvoiceDT, edtInvoiceNo, edtKilometer, edtLRNO,
                    edtMobileNo, edtNOA, edtNaration, edtSelfNo, imgfindeway, loutEWay, loutLock, loutNoEway, loutconee,
                    loutconegst, spnrMode, spnrPacking, spnrRemarks, txtCNEEBranch, txtCNEEGSTNo, txtCommodity,
                    txtConsignee, txtConsignor, txtGSTNo, txtSegment, txtbkgfrom, txtcmdyid, txtewayconegst,
                    txtewaycongst, txtewayconsignee, txtewayconsignor);
        }
        // Turns the integer id into its full resource name, of the form package:id/entry, so the
        // message identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so bind's @NonNull return holds; callers of either
        // inflate overload see the same exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
