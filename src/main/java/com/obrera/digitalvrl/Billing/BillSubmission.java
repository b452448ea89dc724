/*
 * Lets the user pick a billing center, month and year, then lists the bill submission records for
 * that choice in a table. On start it asks the server for the billing center list and fills the
 * center spinner. It fills the year spinner with the current and two previous years and the month
 * spinner with two-digit months, then preselects the current month and year. Pressing the display
 * button sends the chosen values and the device IMEI to the same server page, clears the table and
 * adds one row per returned record. Both requests share the progressDialog and progressMessage
 * fields, and replies starting with "#" are shown as messages instead of being parsed.
 */
package com.obrera.digitalvrl.Billing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillSubmission extends Fragment {
	GlobalFunctions GF;
	Spinner spnrBillAt, spnrMonth, spnrYear;

	Button btnDisplay;
	TableLayout TBLBILLSUBM;
    /**
     * ReturnValue holds the latest details reply. progressMessage is set just before each request
     * and read when that request's progress dialog is built.
     */
    String        ReturnValue="",progressMessage = "";
	/**
	 * Reset to 0 by the billing center callback; the details callback counts rows in its own local
	 * variable.
	 */
	int i = 0;
	ProgressDialog progressDialog;
	/**
	 * Builds each table row for the details reply.
	 */
	RepetativeClass RClass = new RepetativeClass();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		// Only inflates the layout; the views are looked up through the activity in
		// onActivityCreated, so the layout must be attached by then.
		View v = inflater.inflate(R.layout.bill_submission, container, false);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The application context must be a GlobalFunctions instance; it supplies the server
		// address parts and the IMEI used below.
		GF = (GlobalFunctions) getActivity().getApplicationContext();
		spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
		spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
		btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
		TBLBILLSUBM = (TableLayout) getActivity().findViewById(R.id.TBLBILLSUBM);

		spnrBillAt = (Spinner) getActivity().findViewById(R.id.spnrBillAt);

		// Both requests go to this page and are told apart by the CASE parameter.
		String servlet = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
		progressMessage = "pl wait..... Loading Billing Centers.";
		try {

            // Load the list of billing centers
            Map<String, String> ValuesList = new HashMap<>();
            ValuesList.put("App","AcParty");
            ValuesList.put("CASE", "BILLING_CENTERS");
            // A fresh random number is added, so two otherwise identical requests still carry
            // different parameters.
            ValuesList.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())
                    .withParams(ValuesList)
                    .toUrl(servlet)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // The dialog cannot be cancelled, so it stays on screen until the
                            // success callback dismisses it.
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText response) {
                            String ReturnValue = response.getResponseText();

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Cuts the reply at "<!DOCTYPE", so "A,B<!DOCTYPE html>..." becomes
                            // "A,B". Because the test is Ind > 0, a reply that starts with the
                            // marker is kept whole.
                            int Ind = ReturnValue.indexOf("<!DOCTYPE");
                            if (Ind > 0)
                                ReturnValue = ReturnValue.substring(0, Ind);

                            i = 0;
                            // Removes every blank-line pair "\r\n\r\n" before the reply is tested
                            // or split.
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            if (ReturnValue.startsWith("#")) {
                                Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                            } else {
                                try {
                                    // Each comma-separated value becomes one spinner entry, in
                                    // reply order. For example, "SELECT BILLINGAT,X,Y" gives three
                                    // entries, and the first is the one the display button refuses
                                    // to act on.
                                    List<String> elephantList = Arrays.asList(ReturnValue.split(","));
                                    ArrayAdapter<String> ArrTanks = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, elephantList);
                                    ArrTanks.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                    spnrBillAt.setAdapter(ArrTanks);
                                } catch (Exception Ex) {
                                    Toast.makeText(getActivity(), "" + Ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                        }
                    })
                    .createRequet()
                    .sendRequestText();


		} catch (Exception ex) {
			// Shown only if building or sending the request throws here; server failures arrive
			// through the callbacks instead.
			Toast.makeText(getActivity(), "TRY AFTER SOME TIME !!! " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
		}

		spnrBillAt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is drawn red and every other entry dark gray. getChildAt(0) is the
				// view the spinner currently shows.
				if (position == 0) {
					((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
				} else {
					((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
				}
				((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);

			}

			public void onNothingSelected(AdapterView<?> arg0) {
				return;
			}
		});


		// For a current year Y the entries are Y-2, Y-1 and Y, in that order, as strings.
		List<String> elephantList = new ArrayList<String>();
		elephantList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2));
		elephantList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
		elephantList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

		ArrayAdapter<String> ArrTanks = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, elephantList);
		ArrTanks.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(ArrTanks);

		// The two-digit strings must match the padded month built below, or getPosition will not
		// find it.
		List<String> Arr = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
		ArrayAdapter<String> ArrMonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Arr);
		ArrMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(ArrMonth);
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so the value is turned into a one-based month below.
		int Imon = c.get(Calendar.MONTH);
		spnrYear.setSelection(ArrTanks.getPosition(String.valueOf(year)));
		String sMonth;
		// Pads single digits to match the list. MONTH 2 gives "03"; MONTH 10 gives "11".
		if (Imon < 9)
			sMonth = "0" + String.valueOf(Imon + 1);
		else
			sMonth = String.valueOf(Imon + 1);
		spnrMonth.setSelection(ArrMonth.getPosition(String.valueOf(sMonth)));

		btnDisplay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// No request is sent while the entry "SELECT BILLINGAT" is selected.
				if (!spnrBillAt.getSelectedItem().toString().equals("SELECT BILLINGAT")) {
					progressMessage = "Loading Bill Submission Details. " + spnrBillAt.getSelectedItem().toString();
					String servlet = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";

					try {
						// Load the bill submission details for the selected center and month
                        Map<String, String> ValuesList = new HashMap<>();
                        ValuesList.put("App","AcParty");
                        ValuesList.put("CASE", "ACPARTYSUBMISSION-BILLAT");
                        // The month and year are sent exactly as the spinner strings, for example
                        // "03" and the four-digit year.
                        ValuesList.put("BILLAT", spnrBillAt.getSelectedItem().toString());
                        ValuesList.put("MONTH", spnrMonth.getSelectedItem().toString());
                        ValuesList.put("YEAR", spnrYear.getSelectedItem().toString());
                        // The IMEI from GlobalFunctions goes with the request alongside the chosen
                        // center and period.
                        ValuesList.put("IMEINo", GF.getIMEINo().toString());
                        ValuesList.put("ABC", String.valueOf(Math.random()));

                        WatchVolleyResponse.with(getActivity())
                                .toUrl(servlet)
                                .withParams(ValuesList)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        progressDialog = new ProgressDialog(getActivity());
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(progressMessage);
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText response) {
                                        ReturnValue = response.getResponseText();

                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        // Replaced by each record's split fields inside the loop
                                        // below.
                                        String[] fields = {""};


                                        int Ind = ReturnValue.indexOf("<!DOCTYPE");
                                        if (Ind > 0)
                                            ReturnValue = ReturnValue.substring(0, Ind);

                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                        // Removes the first row repeatedly until the table is
                                        // empty, so results from an earlier press never mix with
                                        // the new ones. The cast expects every child to be a
                                        // TableRow.
                                        int child = TBLBILLSUBM.getChildCount();
                                        while (child >= 1) {
                                            TableRow tr = (TableRow) TBLBILLSUBM.getChildAt(0);
                                            TBLBILLSUBM.removeView(tr);
                                            child = TBLBILLSUBM.getChildCount();

                                        }
                                        // A reply starting with "#" is shown in an alert with an
                                        // OK button, and the table stays empty.
                                        if (ReturnValue.startsWith("#")) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setMessage(ReturnValue)
                                                    .setTitle("Info")
                                                    .setCancelable(false)
                                                    .setIcon(R.drawable.digitalvrl)
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                            builder.create().show();
                                        } else {
                                            // This local i shadows the field and numbers the rows
                                            // from 0.
                                            int i = 0;
                                            String abc = "";
                                            try {
                                                // Records end with "~" and fields are split on ",".
                                                // For example, "H1,H2~a,b~" adds two rows with
                                                // indexes 0 and 1, then the text is empty and the
                                                // loop stops. If the remaining text has no "~",
                                                // indexOf returns -1 and substring throws. That
                                                // exception is caught below and shown as a toast,
                                                // and the rows already added stay in the table.
                                                while (ReturnValue.length() > 0) {
                                                    int ind = ReturnValue.indexOf("~");
                                                    abc = ReturnValue.substring(0, ind);
                                                    fields = abc.split(",");
                                                    // Passes the field array, its length, the row index,
                                                    // the tag "BILLSUMBIT" and the color to RClass, and
                                                    // adds the returned view to the table.
                                                    TBLBILLSUBM.addView(RClass.addDetailRowToTable(fields, fields.length, i, getActivity(), "BILLSUMBIT", "#F2F5A9"));

                                                    // Drops the handled record and its "~" so the next
                                                    // pass starts at the following record.
                                                    ReturnValue = ReturnValue.substring(ind + 1);
                                                    i++;
                                                }
                                                // The total shown is the row count minus one. For
                                                // example, three rows report 2, and zero rows report
                                                // 0.
                                                int Tot = i;
                                                if (i > 0)
                                                    Tot = i - 1;

                                                AlertDialogManager alert = new AlertDialogManager();
                                                alert.showAlertDialog(getActivity(), "Info", "Total Entries. " + String.valueOf(Tot), true);
                                            } catch (Exception Ex) {
                                                // Shows the message of any parsing or row-building
                                                // exception; earlier rows are left in place.
                                                Toast.makeText(getActivity(), "" + Ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception ex) {

                                    }
                                })
                                .createRequet()
                                .sendRequestText();

					} catch (Exception ex) {
						// Shown if building the details request throws, for example when a spinner
						// has no selected item.
						Toast.makeText(getActivity(), "PL FILL ALL THE VALUES !!! " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	}
}
