/*
 * Gives typed access to the views of the bkg_booking layout, so callers can use them without their
 * own lookups. Callers start with one of the inflate methods, which inflate R.layout.bkg_booking
 * and pass the new root to bind, or they call bind directly with a root they already hold. bind
 * looks up 45 child views by id in a fixed order and casts each to its widget type. It stops at
 * the first view that is absent and throws a NullPointerException naming that id. Only when every
 * lookup succeeds does it call the private constructor, so every instance holds non-null
 * references for its whole life.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot.
 * Instances never change, because every field is final and is set once in the constructor.
 */
public final class BkgBookingBinding implements ViewBinding {
    /**
     * TableLayout found under R.id.TBLEwayBills. Like every public field, it is never null once
     * the object exists, because bind returns no binding while any lookup gives null.
     */
    public final TableLayout TBLEwayBills;
    /**
     * The four buttons are held as fields only. This class attaches no listeners, so whoever holds
     * the binding sets any click handling.
     */
    public final Button btnAddEway;
    public final Button btnEWayBill;
    public final Button btnSaveBooking;
    public final Button btnShowCode;
    /**
     * The check boxes are typed CheckBox, so callers can read isChecked and set listeners without
     * a cast. Their initial state comes from the layout, not from this class.
     */
    public final CheckBox chckLoadBranch;
    public final CheckBox chkAddEwayBills;
    public final CheckBox chkSelfgc;
    /**
     * The EditText fields from edtAWGT to edtSelfNo are in the order bind looks them up. That
     * order decides which id is reported when more than one view is absent, since the first gap
     * ends the search.
     */
    public final EditText edtAWGT;
    public final EditText edtAcCode;
    public final EditText edtCHWGT;
    public final EditText edtCONM;
    public final EditText edtDeclaredVal;
    public final EditText edtEWayBillNo;
    public final EditText edtInvValue;
    public final EditText edtInvoiceDT;
    public final EditText edtInvoiceNo;
    public final EditText edtKilometer;
    public final EditText edtLRNO;
    public final EditText edtMobileNo;
    public final EditText edtNOA;
    public final EditText edtNaration;
    public final EditText edtSelfNo;
    /**
     * imgfindeway is the only ImageView. bind casts it to ImageView, so a view of another type
     * under that id fails with a ClassCastException, not with the missing-view error.
     */
    public final ImageView imgfindeway;
    /**
     * loutEWay is typed RelativeLayout, while the other lout fields are LinearLayout. Each field
     * type must match the element in the layout, or the cast in bind throws.
     */
    public final RelativeLayout loutEWay;
    public final LinearLayout loutLock;
    public final LinearLayout loutNoEway;
    public final LinearLayout loutconee;
    public final LinearLayout loutconegst;
    /**
     * Root of the inflated layout, private and reached only through getRoot. bind casts the view
     * it receives to LinearLayout, so a root of any other type fails at that cast.
     */
    private final LinearLayout rootView;
    /**
     * The spinners are exposed without any adapter set by this class. Their entries depend on what
     * the layout or the caller supplies.
     */
    public final Spinner spnrMode;
    public final Spinner spnrPacking;
    public final Spinner spnrRemarks;
    /**
     * txtCNEEBranch, txtCommodity and txtConsignee are typed AutoCompleteTextView. The narrower
     * type gives callers setAdapter and the threshold methods without a cast.
     */
    public final AutoCompleteTextView txtCNEEBranch;
    /**
     * txtCNEEGSTNo is declared EditText even though its name begins with txt. bind casts it to
     * EditText, so the layout element must be an EditText or a subclass of it.
     */
    public final EditText txtCNEEGSTNo;
    public final AutoCompleteTextView txtCommodity;
    public final AutoCompleteTextView txtConsignee;
    /**
     * The fields from txtConsignor to txtewayconsignor are plain TextView. Because EditText and
     * AutoCompleteTextView extend TextView, these casts would also accept those widgets if the
     * layout used them.
     */
    public final TextView txtConsignor;
    public final TextView txtGSTNo;
    public final TextView txtSegment;
    public final TextView txtbkgfrom;
    public final TextView txtcmdyid;
    public final TextView txtewayconegst;
    public final TextView txtewaycongst;
    public final TextView txtewayconsignee;
    public final TextView txtewayconsignor;

    /**
     * Private, so bind is the only way to create an instance. It stores the references as given
     * and checks nothing; it relies on bind to have rejected every null before the call.
     */
    private BkgBookingBinding(LinearLayout rootView, TableLayout TBLEwayBills, Button btnAddEway, Button btnEWayBill, Button btnSaveBooking, Button btnShowCode, CheckBox chckLoadBranch, CheckBox chkAddEwayBills, CheckBox chkSelfgc, EditText edtAWGT, EditText edtAcCode, EditText edtCHWGT, EditText edtCONM, EditText edtDeclaredVal, EditText edtEWayBillNo, EditText edtInvValue, EditText edtInvoiceDT, EditText edtInvoiceNo, EditText edtKilometer, EditText edtLRNO, EditText edtMobileNo, EditText edtNOA, EditText edtNaration, EditText edtSelfNo, ImageView imgfindeway, RelativeLayout loutEWay, LinearLayout loutLock, LinearLayout loutNoEway, LinearLayout loutconee, LinearLayout loutconegst, Spinner spnrMode, Spinner spnrPacking, Spinner spnrRemarks, AutoCompleteTextView txtCNEEBranch, EditText txtCNEEGSTNo, AutoCompleteTextView txtCommodity, AutoCompleteTextView txtConsignee, TextView txtConsignor, TextView txtGSTNo, TextView txtSegment, TextView txtbkgfrom, TextView txtcmdyid, TextView txtewayconegst, TextView txtewaycongst, TextView txtewayconsignee, TextView txtewayconsignor) {
        // The parameter list here and the argument list in bind are positional, and both follow
        // the field order. Reordering one without the other would put same-typed views, such as
        // two EditTexts, into the wrong fields with no compile error.
        this.rootView = rootView;
        this.TBLEwayBills = TBLEwayBills;
        this.btnAddEway = btnAddEway;
        this.btnEWayBill = btnEWayBill;
        this.btnSaveBooking = btnSaveBooking;
        this.btnShowCode = btnShowCode;
        this.chckLoadBranch = chckLoadBranch;
        this.chkAddEwayBills = chkAddEwayBills;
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

    /**
     * Satisfies ViewBinding with a covariant return type, so callers get a LinearLayout instead of
     * a plain View without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        // rootView is set once in the constructor from bind's argument. This returns that same
        // view on every call: the one passed to bind or the one inflate created.
        return this.rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching. With no parent, LayoutInflater
     * cannot turn the root's layout_ attributes into layout params at inflation time, so the
     * caller must add getRoot() to a container later.
     */
    public static BkgBookingBinding inflate(LayoutInflater inflater) {
        // Delegates to the three-argument form. Because attachToParent is false, the null parent
        // is never used for addView.
        return inflate(inflater, null, false);
    }

    /**
     * Use attachToParent true only when the parent should hold the view immediately. With false,
     * the parent may be null and is used only during inflation, and the caller adds getRoot()
     * itself.
     */
    public static BkgBookingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. When LayoutInflater attaches, it
        // returns the parent rather than the new view, and bind needs the layout's own root.
        // Passing the parent still lets the inflater build layout params for the root from the
        // parent's type.
        View root = inflater.inflate(R.layout.bkg_booking, parent, false);
        // Adding the view by hand has the same end result as inflating with attachToRoot true,
        // while root still points at the inflated layout.
        if (attachToParent) {
            // Called on the parent that was passed in. A null parent with attachToParent true
            // throws NullPointerException here, before any binding happens.
            parent.addView(root);
        }
        // Binding runs after the view is attached. If a required id is missing, the exception
        // comes after the view has already been added to the parent.
        return bind(root);
    }

    /**
     * Accepts a root inflated by the caller as well as one from inflate. The error path calls
     * getResources on rootView, and a root that is not a LinearLayout is rejected only at the
     * final cast.
     */
    public static BkgBookingBinding bind(View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.TBLEwayBills;
        // findChildViewById returns null when no view with this id is found under rootView.
        // Casting a null reference succeeds, so a missing view reaches the null check, while a
        // view of the wrong type throws ClassCastException right here.
        TableLayout TBLEwayBills = (TableLayout) ViewBindings.findChildViewById(rootView, R.id.TBLEwayBills);
        // Each lookup sits inside the success branch of the one before it. Any null skips every
        // later lookup, falls out of all the nested blocks and reaches the throw at the end, with
        // id still naming the view that failed.
        if (TBLEwayBills != null) {
            // id is reassigned before each lookup, not after, so it already holds the id being
            // searched for when that search fails. Example: if the first seven views are found and
            // chkSelfgc is absent, id equals R.id.chkSelfgc at the throw and the message names it.
            id = R.id.btnAddEway;
            Button btnAddEway = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAddEway);
            if (btnAddEway != null) {
                id = R.id.btnEWayBill;
                Button btnEWayBill = (Button) ViewBindings.findChildViewById(rootView, R.id.btnEWayBill);
                if (btnEWayBill != null) {
                    id = R.id.btnSaveBooking;
                    Button btnSaveBooking = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSaveBooking);
                    if (btnSaveBooking != null) {
                        id = R.id.btnShowCode;
                        Button btnShowCode = (Button) ViewBindings.findChildViewById(rootView, R.id.btnShowCode);
                        if (btnShowCode != null) {
                            id = R.id.chckLoadBranch;
                            CheckBox chckLoadBranch = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.chckLoadBranch);
                            if (chckLoadBranch != null) {
                                id = R.id.chkAddEwayBills;
                                CheckBox chkAddEwayBills = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.chkAddEwayBills);
                                if (chkAddEwayBills != null) {
                                    id = R.id.chkSelfgc;
                                    CheckBox chkSelfgc = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.chkSelfgc);
                                    if (chkSelfgc != null) {
                                        id = R.id.edtAWGT;
                                        // The run of EditText lookups starts here. All fifteen,
                                        // from edtAWGT to edtSelfNo, use the same cast and the
                                        // same null check, so any one of them missing ends binding
                                        // with its own id.
                                        EditText edtAWGT = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtAWGT);
                                        if (edtAWGT != null) {
                                            id = R.id.edtAcCode;
                                            EditText edtAcCode = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtAcCode);
                                            if (edtAcCode != null) {
                                                id = R.id.edtCHWGT;
                                                EditText edtCHWGT = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtCHWGT);
                                                if (edtCHWGT != null) {
                                                    id = R.id.edtCONM;
                                                    EditText edtCONM = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtCONM);
                                                    if (edtCONM != null) {
                                                        id = R.id.edtDeclaredVal;
                                                        EditText edtDeclaredVal = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtDeclaredVal);
                                                        if (edtDeclaredVal != null) {
                                                            id = R.id.edtEWayBillNo;
                                                            EditText edtEWayBillNo = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtEWayBillNo);
                                                            if (edtEWayBillNo != null) {
                                                                id = R.id.edtInvValue;
                                                                EditText edtInvValue = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtInvValue);
                                                                if (edtInvValue != null) {
                                                                    id = R.id.edtInvoiceDT;
                                                                    EditText edtInvoiceDT = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtInvoiceDT);
                                                                    if (edtInvoiceDT != null) {
                                                                        id = R.id.edtInvoiceNo;
                                                                        EditText edtInvoiceNo = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtInvoiceNo);
                                                                        if (edtInvoiceNo != null) {
                                                                            id = R.id.edtKilometer;
                                                                            EditText edtKilometer = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtKilometer);
                                                                            if (edtKilometer != null) {
                                                                                id = R.id.edtLRNO;
                                                                                EditText edtLRNO = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtLRNO);
                                                                                if (edtLRNO != null) {
                                                                                    id = R.id.edtMobileNo;
                                                                                    EditText edtMobileNo = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtMobileNo);
                                                                                    if (edtMobileNo != null) {
                                                                                        id = R.id.edtNOA;
                                                                                        EditText edtNOA = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtNOA);
                                                                                        if (edtNOA != null) {
                                                                                            id = R.id.edtNaration;
                                                                                            EditText edtNaration = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtNaration);
                                                                                            if (edtNaration != null) {
                                                                                                id = R.id.edtSelfNo;
                                                                                                EditText edtSelfNo = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtSelfNo);
                                                                                                if (edtSelfNo != null) {
                                                                                                    id = R.id.imgfindeway;
                                                                                                    ImageView imgfindeway = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgfindeway);
                                                                                                    if (imgfindeway != null) {
                                                                                                        id = R.id.loutEWay;
                                                                                                        // Cast to RelativeLayout, unlike the LinearLayout
                                                                                                        // casts that follow. If the layout changes this
                                                                                                        // element's type, this cast and the field type must
                                                                                                        // change together.
                                                                                                        RelativeLayout loutEWay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.loutEWay);
                                                                                                        if (loutEWay != null) {
                                                                                                            id = R.id.loutLock;
                                                                                                            // loutLock and the three containers after it are
                                                                                                            // looked up separately from rootView each time. A
                                                                                                            // container sitting inside another bound container
                                                                                                            // is still found by its own lookup.
                                                                                                            LinearLayout loutLock = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.loutLock);
                                                                                                            if (loutLock != null) {
                                                                                                                id = R.id.loutNoEway;
                                                                                                                LinearLayout loutNoEway = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.loutNoEway);
                                                                                                                if (loutNoEway != null) {
                                                                                                                    id = R.id.loutconee;
                                                                                                                    LinearLayout loutconee = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.loutconee);
                                                                                                                    if (loutconee != null) {
                                                                                                                        id = R.id.loutconegst;
                                                                                                                        LinearLayout loutconegst = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.loutconegst);
                                                                                                                        if (loutconegst != null) {
                                                                                                                            id = R.id.spnrMode;
                                                                                                                            // The spinners are fetched as they are. No selection
                                                                                                                            // or adapter is read or set during binding, so bind
                                                                                                                            // does not depend on spinner contents.
                                                                                                                            Spinner spnrMode = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spnrMode);
                                                                                                                            if (spnrMode != null) {
                                                                                                                                id = R.id.spnrPacking;
                                                                                                                                Spinner spnrPacking = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spnrPacking);
                                                                                                                                if (spnrPacking != null) {
                                                                                                                                    id = R.id.spnrRemarks;
                                                                                                                                    Spinner spnrRemarks = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spnrRemarks);
                                                                                                                                    if (spnrRemarks != null) {
                                                                                                                                        id = R.id.txtCNEEBranch;
                                                                                                                                        // The cast to AutoCompleteTextView needs that widget
                                                                                                                                        // or a subclass under this id. A plain EditText
                                                                                                                                        // there would throw ClassCastException, not the
                                                                                                                                        // missing-view exception.
                                                                                                                                        AutoCompleteTextView txtCNEEBranch = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.txtCNEEBranch);
                                                                                                                                        if (txtCNEEBranch != null) {
                                                                                                                                            id = R.id.txtCNEEGSTNo;
                                                                                                                                            // Although the name starts with txt, this lookup
                                                                                                                                            // casts to EditText, which matches the field type
                                                                                                                                            // declared above.
                                                                                                                                            EditText txtCNEEGSTNo = (EditText) ViewBindings.findChildViewById(rootView, R.id.txtCNEEGSTNo);
                                                                                                                                            if (txtCNEEGSTNo != null) {
                                                                                                                                                id = R.id.txtCommodity;
                                                                                                                                                AutoCompleteTextView txtCommodity = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.txtCommodity);
                                                                                                                                                if (txtCommodity != null) {
                                                                                                                                                    id = R.id.txtConsignee;
                                                                                                                                                    AutoCompleteTextView txtConsignee = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.txtConsignee);
                                                                                                                                                    if (txtConsignee != null) {
                                                                                                                                                        id = R.id.txtConsignor;
                                                                                                                                                        // From here to the end, every cast is to TextView,
                                                                                                                                                        // the widest widget type in this method, so any
                                                                                                                                                        // TextView subclass in the layout would pass.
                                                                                                                                                        TextView txtConsignor = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtConsignor);
                                                                                                                                                        if (txtConsignor != null) {
                                                                                                                                                            id = R.id.txtGSTNo;
                                                                                                                                                            TextView txtGSTNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtGSTNo);
                                                                                                                                                            if (txtGSTNo != null) {
                                                                                                                                                                id = R.id.txtSegment;
                                                                                                                                                                TextView txtSegment = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtSegment);
                                                                                                                                                                if (txtSegment != null) {
                                                                                                                                                                    id = R.id.txtbkgfrom;
                                                                                                                                                                    TextView txtbkgfrom = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtbkgfrom);
                                                                                                                                                                    if (txtbkgfrom != null) {
                                                                                                                                                                        id = R.id.txtcmdyid;
                                                                                                                                                                        TextView txtcmdyid = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtcmdyid);
                                                                                                                                                                        if (txtcmdyid != null) {
                                                                                                                                                                            id = R.id.txtewayconegst;
                                                                                                                                                                            TextView txtewayconegst = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtewayconegst);
                                                                                                                                                                            if (txtewayconegst != null) {
                                                                                                                                                                                id = R.id.txtewaycongst;
                                                                                                                                                                                TextView txtewaycongst = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtewaycongst);
                                                                                                                                                                                if (txtewaycongst != null) {
                                                                                                                                                                                    id = R.id.txtewayconsignee;
                                                                                                                                                                                    TextView txtewayconsignee = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtewayconsignee);
                                                                                                                                                                                    if (txtewayconsignee != null) {
                                                                                                                                                                                        id = R.id.txtewayconsignor;
                                                                                                                                                                                        TextView txtewayconsignor = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtewayconsignor);
                                                                                                                                                                                        // The innermost check is the only path that reaches
                                                                                                                                                                                        // the constructor. Failing any check above skips it
                                                                                                                                                                                        // and leads to the throw.
                                                                                                                                                                                        if (txtewayconsignor != null) {
                                                                                                                                                                                            // rootView is cast to LinearLayout only here, after
                                                                                                                                                                                            // all 45 lookups have succeeded. So a root of the
                                                                                                                                                                                            // wrong type surfaces as a ClassCastException only
                                                                                                                                                                                            // when every child is present. The arguments follow
                                                                                                                                                                                            // the constructor's parameter order exactly.
                                                                                                                                                                                            return new BkgBookingBinding((LinearLayout) rootView, TBLEwayBills, btnAddEway, btnEWayBill, btnSaveBooking, btnShowCode, chckLoadBranch, chkAddEwayBills, chkSelfgc, edtAWGT, edtAcCode, edtCHWGT, edtCONM, edtDeclaredVal, edtEWayBillNo, edtInvValue, edtInvoiceDT, edtInvoiceNo, edtKilometer, edtLRNO, edtMobileNo, edtNOA, edtNaration, edtSelfNo, imgfindeway, loutEWay, loutLock, loutNoEway, loutconee, loutconegst, spnrMode, spnrPacking, spnrRemarks, txtCNEEBranch, txtCNEEGSTNo, txtCommodity, txtConsignee, txtConsignor, txtGSTNo, txtSegment, txtbkgfrom, txtcmdyid, txtewayconegst, txtewaycongst, txtewayconsignee, txtewayconsignor);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id in id
        // into its resource name in the package:type/entry form, ending in something like
        // :id/edtLRNO, so the message shows which element the layout lacks. Every value id can
        // hold comes from R.id, so the name lookup has an entry to resolve.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
