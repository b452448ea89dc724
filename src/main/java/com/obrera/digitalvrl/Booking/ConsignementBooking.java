package com.obrera.digitalvrl.Booking;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.databinding.BkgBookingNewBinding;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Books a consignment at the user's branch: an LR number from the GC range allotted to the branch
 * (ALLOT GC), the consignor by its a/c code, a consignee of a delivery branch, the goods, and the
 * e-way bills of its invoices, saved to the booking page.
 */
public class ConsignementBooking extends Fragment {
    /**
     * The form's views, set in onCreateView before onActivityCreated reads them.
     */
    BkgBookingNewBinding binding;
    GlobalFunctions GF;
    RepetativeClass RClass;
    String ProgressMessage;
    /**
     * Fields of the last e-way bill lookup, split on "!!!".
     */
    String[] ReturnString;
    ProgressDialog progressDialog;
    PopupWindow popupWindow;
    TableLayout TBLDET;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BkgBookingNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        RClass = new RepetativeClass();
        // The "booking from" branch is the one held in GF.
        binding.txtbkgfrom.setText(GF.getBKGBranch());

        // BookingActivity reads the branch's range into GF; with none allotted the form stays shut.
        if (GF.getGCFrom() == 0) {
            // Hiding this layout keeps the form shut when the GC range starts at 0.
            binding.loutLock.setVisibility(View.GONE);
            new AlertDialogManager().showAlertDialog(getActivity(), "Info", "GC Not Allotted for your Branch. Allot GC, then try this Option", true);
        }

        binding.RGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // rb is null when the group is cleared, and then the segment text is left as it
                // was.
                if (rb != null)
                    binding.txtSegment.setText(rb.getText());
            }
        });

        binding.chkSelfgc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The self number can be typed only while self GC is checked. Unchecking clears it
                // because SELFNO is always sent.
                binding.edtSelfNo.setEnabled(isChecked);
                if (!isChecked)
                    binding.edtSelfNo.setText("");
            }
        });

        /*------ Lists kept in the booking tables: "name#id" commodities, packings, remarks ------*/
        String[] Arr = RClass.COMODITY_List(getActivity()).split(",");
        if (Arr[0].equals("")) {
            Toast.makeText(getActivity(), "Download Comodity List , then try this Option...", Toast.LENGTH_LONG).show();
        } else {
            binding.txtCommodity.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, Arrays.asList(Arr)));
            // Suggestions appear from the first typed character.
            binding.txtCommodity.setThreshold(1);
        }
        binding.txtCommodity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries look like "name#id". Picking one shows the name and keeps the id in
                // txtcmdyid for CMDYID. Passing false to setText keeps the dropdown from filtering
                // again.
                String[] items = binding.txtCommodity.getText().toString().split("#");
                binding.txtCommodity.setText(items[0], false);
                binding.txtcmdyid.setText(items[1]);
            }
        });
        // Each list is a comma list whose first item is a caption, which selected() sends as "".
        setSpinner(binding.spnrPacking, RClass.BKG_PACKING(getActivity()));
        setSpinner(binding.spnrRemarks, RClass.BKG_REMARKS(getActivity()));
        // The mode is sent by its first letter: P, T or A.
        setSpinner(binding.spnrMode, "MODE,PAID,TOPAY,ACCOUNT");

        binding.btnShowCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty a/c code sends nothing.
                if (binding.edtAcCode.getText().length() > 0) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "Booking");
                    params.put("CASE", "ACPARTYCODE");
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("ACCCODE", binding.edtAcCode.getText().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    sendRequest(params, new Reply() {
                        @Override
                        public void text(String Response) {
                            // Both fields are cleared first, so an error leaves the consignor
                            // empty and the save check refuses.
                            binding.txtConsignor.setText("");
                            binding.txtGSTNo.setText("");
                            if (Response.startsWith("#")) {
                                new AlertDialogManager().showAlertDialog(getActivity(), "Info", Response, true);
                            } else {
                                // name, then its GST number
                                String[] Data = Response.replace("~", "").split(",");
                                binding.txtConsignor.setText(Data[0]);
                                if (Data.length > 1)
                                    binding.txtGSTNo.setText(Data[1]);
                            }
                        }
                    });
                }
            }
        });

        /*------ Consignee: a delivery branch of the downloaded branch list, then its consignees ------*/
        binding.chckLoadBranch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking the box loads the branches; unchecking keeps the list already set.
                if (!isChecked)
                    return;
                String[] strArr = RClass.ALLDLYBranch(getActivity(), 1, 0).split(",");
                if (strArr[0].equals("")) {
                    Toast.makeText(getActivity(), "Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();
                } else {
                    binding.txtCNEEBranch.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, Arrays.asList(strArr)));
                    binding.txtCNEEBranch.setThreshold(1);
                    Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
                }
            }
        });
        binding.txtCNEEBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "name-id"
                String[] items = binding.txtCNEEBranch.getText().toString().split("-");
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "Booking");
                params.put("CASE", "CONSIGNEEBYBRANCH");
                params.put("EMPID", GF.getEmpId().toString());
                // The second part of the "name-id" entry is sent as the branch.
                params.put("BRANCHID", items[1]);
                params.put("IMEINO", GF.getIMEINo().toString());
                params.put("ABC", String.valueOf(Math.random()));
                sendRequest(params, new Reply() {
                    @Override
                    public void text(String msg) {
                        if (msg.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", msg, true);
                            return;
                        }
                        // rows end with "~", fields name$phone$branch$branchid; shown as "name-phone"
                        List<String> consignees = new ArrayList<String>();
                        // The loop ends when no "~" is left or when a row would be empty, with "~"
                        // at index 0.
                        while (msg.indexOf("~") > 0) {
                            String[] row = msg.substring(0, msg.indexOf("~")).split("\\$");
                            // Any "-" in the name becomes a space, so the split on the first "-"
                            // when picking separates name from phone. For example, "A-B$98$…"
                            // shows as "A B-98".
                            consignees.add(row[0].replace("-", " ") + "-" + row[1]);
                            msg = msg.substring(msg.indexOf("~") + 1);
                        }
                        binding.txtConsignee.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, consignees));
                        binding.txtConsignee.setThreshold(1);
                    }
                });
            }
        });
        binding.txtConsignee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Limit 2: the name, then everything after the first "-" as the mobile number.
                String[] items = binding.txtConsignee.getText().toString().split("-", 2);
                binding.txtConsignee.setText(items[0], false);
                binding.edtMobileNo.setText(items[1]);
            }
        });

        /*------ E-way bills: find one by number, add it to the table ------*/
        binding.imgfindeway.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An e-way bill number must have at least 12 characters before it is looked up.
                if (binding.edtEWayBillNo.getText().length() >= 12) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("SOU", "digitalvrl");
                    params.put("AMODE", "L");
                    params.put("AMETHOD", "get_eway_bill_details");
                    // The reply is parsed below with these same separators, "!!!" between fields
                    // and "~" between lines.
                    params.put("F_SEP", "!!!");
                    params.put("L_SEP", "~");
                    params.put("EWAYBILLNO", binding.edtEWayBillNo.getText().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    sendRequest("https://www.logistics-api.example/ewaybillapi/ewaybill_api_v2.aspx", params, new Reply() {
                        @Override
                        public void text(String Response) {
                            // A reply not starting with "1" is shown as it stands.
                            if (!Response.startsWith("1")) {
                                new AlertDialogManager().showAlertDialog(getActivity(), "Info", Response, true);
                                return;
                            }
                            // As GST/FindEWAYDetails: fields from the first "~", split on "!!!",
                            // field 1 "1" when found.
                            ReturnString = Response.substring(Response.indexOf('~')).split("!!!");
                            if (ReturnString.length > 15 && ReturnString[1].equals("1")) {
                                binding.edtInvoiceNo.setText(ReturnString[4]);
                                binding.edtInvoiceDT.setText(ReturnString[5]);
                                binding.txtewaycongst.setText(ReturnString[6]);
                                binding.txtewayconsignor.setText(ReturnString[7]);
                                binding.txtewayconegst.setText(ReturnString[10]);
                                binding.txtewayconsignee.setText(ReturnString[11]);
                                binding.edtKilometer.setText(ReturnString[15]);
                            } else if (ReturnString.length > 2) {
                                new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnString[2], true);
                            }
                        }
                    });
                }
            }
        });

        binding.btnAddEway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String EWay = binding.edtEWayBillNo.getText().toString().trim();
                // The same 12-character minimum as the lookup.
                if (EWay.length() < 12 || binding.edtInvoiceNo.getText().length() == 0 || binding.edtInvValue.getText().length() == 0) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Enter EWay Bill No, Invoice No and Value !!!", true);
                    return;
                }
                // row 0 is the caption
                for (int i = 1; i < binding.TBLEwayBills.getChildCount(); i++) {
                    // Duplicates are found by column 0, the e-way bill number.
                    if (EWay.equals(((TextView) ((TableRow) binding.TBLEwayBills.getChildAt(i)).getChildAt(0)).getText().toString())) {
                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", "EWay Bill " + EWay + " already added !!!", true);
                        return;
                    }
                }
                // Counter 1 gives data-row colours. Four columns: bill number, invoice number,
                // invoice date, value.
                addRowToTable(binding.TBLEwayBills, new String[]{EWay, binding.edtInvoiceNo.getText().toString(),
                        binding.edtInvoiceDT.getText().toString(), binding.edtInvValue.getText().toString()}, 4, 1);
                // Hides the no-e-way note once a row exists; clearForm shows it again.
                binding.loutNoEway.setVisibility(View.GONE);
                binding.edtEWayBillNo.setText("");
                binding.edtInvoiceNo.setText("");
                binding.edtInvoiceDT.setText("");
                binding.edtInvValue.setText("");
            }
        });

        // The e-way bills that the booking page holds for the LR number, as VIEW BOOKINGS shows them.
        binding.btnEWayBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.edtLRNO.getText().length() > 0)
                    showLREWayBills(binding.edtLRNO.getText().toString());
            }
        });

        binding.btnSaveBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-numeric or empty LR number counts as 0. Both bounds are inclusive: with a
                // range of 1001 to 1100, 1001 and 1100 pass and 1101 fails.
                int LRNo = number(binding.edtLRNO.getText().toString());
                if (LRNo < GF.getGCFrom() || LRNo > GF.getGCTo()) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info",
                            "LR No. not in the Allotted GC Range " + GF.getGCFrom() + " - " + GF.getGCTo() + " !!!", true);
                    return;
                }
                String[] Branch = binding.txtCNEEBranch.getText().toString().split("-");
                // Position 0 of the mode spinner is its caption, so a mode must be picked. The
                // count and both weights must be whole numbers above 0, so "12.5" counts as 0 and
                // fails. A self number is needed only when self GC is checked.
                if (binding.txtConsignor.getText().length() == 0 || Branch.length < 2
                        || binding.txtConsignee.getText().length() == 0 || binding.txtCommodity.getText().length() == 0
                        || binding.spnrMode.getSelectedItemPosition() == 0
                        || number(binding.edtNOA.getText().toString()) <= 0
                        || number(binding.edtAWGT.getText().toString()) <= 0
                        || number(binding.edtCHWGT.getText().toString()) <= 0
                        || (binding.chkSelfgc.isChecked() && binding.edtSelfNo.getText().length() == 0)) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Fill / Select the values Properly", true);
                    return;
                }
                // one "ewaybillno,invoiceno,invoicedate,value~" a row of the table
                String EWayBills = "";
                for (int i = 1; i < binding.TBLEwayBills.getChildCount(); i++) {
                    TableRow row = (TableRow) binding.TBLEwayBills.getChildAt(i);
                    for (int j = 0; j < 4; j++)
                        EWayBills = EWayBills + ((TextView) row.getChildAt(j)).getText().toString() + (j < 3 ? "," : "~");
                }

                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "Booking");
                params.put("CASE", "BKG_CONSIGNMENT");
                // The booking branch is the user's branch from GF, not a picked one.
                params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                params.put("EMPID", GF.getEmpId().toString());
                params.put("SEGMENT", binding.txtSegment.getText().toString());
                params.put("LRNO", String.valueOf(LRNo));
                params.put("SELFGC", binding.chkSelfgc.isChecked() ? "Y" : "N");
                params.put("SELFNO", binding.edtSelfNo.getText().toString());
                params.put("ACCODE", binding.edtAcCode.getText().toString());
                params.put("CONSIGNOR", binding.txtConsignor.getText().toString());
                params.put("CNORGST", binding.txtGSTNo.getText().toString());
                params.put("CNORMOBILE", binding.edtCONM.getText().toString());
                // The second part of the "name-id" consignee branch entry.
                params.put("DLYBRANCH", Branch[1]);
                params.put("CONSIGNEE", binding.txtConsignee.getText().toString());
                params.put("CNEEMOBILE", binding.edtMobileNo.getText().toString());
                params.put("CNEEGST", binding.txtCNEEGSTNo.getText().toString());
                params.put("CMDYID", binding.txtcmdyid.getText().toString());
                params.put("COMMODITY", binding.txtCommodity.getText().toString());
                params.put("PACKING", selected(binding.spnrPacking));
                // Only the first letter is sent: P, T or A. The mode check above guarantees a
                // picked item, so the substring has a letter to take.
                params.put("MODE", selected(binding.spnrMode).substring(0, 1));
                params.put("REMARKS", selected(binding.spnrRemarks));
                params.put("NOA", binding.edtNOA.getText().toString());
                params.put("ACTWGT", binding.edtAWGT.getText().toString());
                params.put("CHWGT", binding.edtCHWGT.getText().toString());
                params.put("DECLVALUE", binding.edtDeclaredVal.getText().toString());
                // These come from the entry fields, which adding an e-way bill clears. The added
                // bills go in EWAYBILLS.
                params.put("INVNO", binding.edtInvoiceNo.getText().toString());
                params.put("INVDT", binding.edtInvoiceDT.getText().toString());
                params.put("INVVALUE", binding.edtInvValue.getText().toString());
                params.put("EWAYBILLS", EWayBills);
                params.put("KM", binding.edtKilometer.getText().toString());
                params.put("NARRATION", binding.edtNaration.getText().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                params.put("ABC", String.valueOf(Math.random()));
                sendRequest(params, new Reply() {
                    @Override
                    public void text(String Response) {
                        // A "#" reply keeps the form for correction; any other clears it.
                        if (Response.startsWith("#")) {
                            Toast.makeText(getActivity(), Response, Toast.LENGTH_LONG).show();
                            return;
                        }
                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", Response, true);
                        clearForm();
                    }
                });
            }
        });
    }

    /** The form after a saved booking: the branch, segment and loaded lists stay. */
    void clearForm() {
        // txtCNEEBranch and txtSegment are not in this list, so they keep their values.
        TextView[] fields = {binding.edtLRNO, binding.edtSelfNo, binding.edtAcCode, binding.txtConsignor, binding.txtGSTNo,
                binding.edtCONM, binding.txtConsignee, binding.edtMobileNo, binding.txtCNEEGSTNo, binding.txtCommodity,
                binding.txtcmdyid, binding.edtNOA, binding.edtAWGT, binding.edtCHWGT, binding.edtDeclaredVal,
                binding.edtEWayBillNo, binding.txtewayconsignor, binding.txtewaycongst, binding.txtewayconsignee,
                binding.txtewayconegst, binding.edtInvoiceNo, binding.edtInvoiceDT, binding.edtInvValue,
                binding.edtKilometer, binding.edtNaration};
        for (TextView field : fields)
            field.setText("");
        binding.chkSelfgc.setChecked(false);
        binding.spnrPacking.setSelection(0);
        binding.spnrMode.setSelection(0);
        binding.spnrRemarks.setSelection(0);
        // Row 0, the caption, stays.
        while (binding.TBLEwayBills.getChildCount() > 1)
            binding.TBLEwayBills.removeViewAt(1);
        binding.loutNoEway.setVisibility(View.VISIBLE);
    }

    /**
     * Fills a spinner from a comma list, one item per part.
     */
    void setSpinner(Spinner spinner, String List) {
        spinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, List.split(",")));
    }

    /** The chosen item; the first one is the list's caption. */
    String selected(Spinner spinner) {
        return spinner.getSelectedItemPosition() > 0 ? spinner.getSelectedItem().toString() : "";
    }

    /**
     * For example, " 25 " gives 25, while "", "2.5" or a value beyond int range gives 0.
     */
    int number(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Gets the reply text without the page that follows it. */
    interface Reply {
        void text(String Response);
    }

    void sendRequest(Map<String, String> params, Reply reply) {
        sendRequest(GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx", params, reply);
    }

    void sendRequest(String url, Map<String, String> params, final Reply reply) {
        // Every request, the save included, shows this same message.
        ProgressMessage = "pl wait..... Loading.";
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(ProgressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText result) {
                String Response = result.getResponseText();
                progressDialog.dismiss();
                // Only the text before a following "<!DOCTYPE" page is passed on; at index 0 the
                // reply stays whole.
                int m = Response.indexOf("<!DOCTYPE");
                if (m > 0)
                    Response = Response.substring(0, m);
                reply.text(Response.replace("\r\n\r\n", ""));
            }

            @Override
            public void onExceptionOccured(Exception e) {
                // On failure the reply is never called, so the form and tables stay as they were.
                progressDialog.dismiss();
            }
        }).createRequet().sendRequestText();
    }

    /** One table row of TextViews; header rows are dark, as in VIEW BOOKINGS. */
    void addRowToTable(TableLayout table, String[] Data, int ColCount, int Counter) {
        // The dimension comes in pixels, and setTextSize takes sp. Dividing by the density turns,
        // for example, 21 px at density 1.5 into 14.
        int fontsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TableRow row0 = (TableRow) inflater.inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
        for (int j = 0; j < ColCount; j++) {
            TextView t1 = (TextView) inflater.inflate(R.layout.txtview, null).findViewById(R.id.txtdefault);
            t1.setPadding(10, 10, 20, 10);
            t1.setTextColor(Color.parseColor("#363636"));
            t1.setGravity(Gravity.LEFT);
            // Even columns are tinted; a header row, Counter 0, overrides both colours.
            if (j % 2 == 0)
                t1.setBackgroundColor(Color.parseColor("#e9faea"));
            if (Counter == 0) {
                t1.setBackgroundColor(Color.parseColor("#363636"));
                t1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            t1.setTextSize(fontsize);
            // Missing fields show blank and extra ones are dropped, so ColCount always fixes the
            // row width.
            t1.setText(j < Data.length ? Data[j] : "");
            row0.addView(t1);
        }
        table.addView(row0);
    }

    /** A popup of the LR's e-way bills (EWAYBILLVIEW): a caption row, then one row a bill. */
    void showLREWayBills(String lrNo) {
        View layout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
        // Sized from the screen GF holds. true makes the popup focusable, so it takes touches
        // until dismissed.
        popupWindow = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
        popupWindow.showAtLocation(layout, Gravity.CENTER, 10, 10);
        ((TextView) layout.findViewById(R.id.txtMessage)).setText("* EWAYBILL DETAILS OF LRNO : " + lrNo);
        TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
        ((Button) layout.findViewById(R.id.end_data_send_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "Booking");
        params.put("CASE", "EWAYBILLVIEW");
        params.put("LRNO", lrNo);
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        sendRequest(params, new Reply() {
            @Override
            public void text(String ReturnValue) {
                // An error closes the popup before showing the message.
                if (ReturnValue.startsWith("#")) {
                    popupWindow.dismiss();
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    return;
                }
                // Count 0 makes the first row the dark caption row.
                int arrayCount = 0;
                // Rows end with "~". The loop stops when none is left or a row would be empty, and
                // any text after the last "~" is not shown.
                while (ReturnValue.indexOf("~") > 0) {
                    int EndIndex = ReturnValue.indexOf("~");
                    addRowToTable(TBLDET, ReturnValue.substring(0, EndIndex).split(","), 8, arrayCount);
                    ReturnValue = ReturnValue.substring(EndIndex + 1);
                    arrayCount = arrayCount + 1;
                }
            }
        });
    }
}
