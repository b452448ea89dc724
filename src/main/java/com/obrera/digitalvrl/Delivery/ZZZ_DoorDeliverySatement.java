/*
 * Shows a door-delivery statement grid for a chosen branch and date, fetched from the server. Once
 * the layout is inflated, onActivityCreated finds the widgets through the host activity, decides
 * from the user's roles whether the branch fields can be edited, and wires up a date picker and a
 * display button. The button posts the branch id, date and employee id through
 * WatchVolleyResponse. Its callbacks show and close a progress dialog, then turn the reply into
 * either an info alert or a TableRowColFreezeLayout placed in loutDDSS.
 */
package com.obrera.digitalvrl.Delivery;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ZZZ_DoorDeliverySatement extends Fragment
{
	LinearLayout llyout;	
	DateFormat fmtDateAndTime;
	EditText edtBookDate,edtBookId,edtBranchName;
	Calendar myCalendar;
	DatePickerDialog.OnDateSetListener dateSetListener;
	Button btnDisplay;
	TextView txtBranch;
    
    PopupWindow pw;
    String ReturnValue,URLMsg,BranchName;
    ProgressDialog progressDialog;


    PopupWindow popwindow;
    ListView lstvw;
    LinearLayout loutDDSS, mLayout;
    GlobalFunctions GF;
    String progressMessage;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) 
	{
	    
		// The inflated view is not kept. onActivityCreated later finds its widgets with
		// getActivity().findViewById, so those lookups work only once this layout is attached to
		// the activity.
		return inflater.inflate(R.layout.dly_ddss, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		edtBookDate = (EditText) getActivity().findViewById(R.id.edtdate);
		edtBookId = (EditText) getActivity().findViewById(R.id.edtBookId);
		edtBranchName=(EditText) getActivity().findViewById(R.id.edtBranch);
		btnDisplay = (Button) getActivity().findViewById(R.id.dspBookData);
		txtBranch=(TextView) getActivity().findViewById(R.id.txtBranchName);
        loutDDSS=(LinearLayout) getActivity().findViewById(R.id.loutddss);

        // GF is the application object cast to GlobalFunctions. It supplies the role flags, the
        // user's branch and employee ids, and the parts of the server address.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The branch fields can be edited only when SUser is 1 or 3, MISApp is 1 or 500,
        // AuditorApp is 1, or the employee category parses to 6. Both branches fill in the user's
        // own branch id, so a user with locked fields always queries that branch.
        if ((GF.getSUser() ==1 ) || (GF.getSUser() ==3) || (GF.getMISApp()== 1)
                || (GF.getMISApp()==500) || (GF.getAuditorApp()==1) || (Integer.valueOf(GF.getEmpCategory())==6))
        {
            edtBranchName.setEnabled(true);
            edtBookId.setEnabled(true);
            edtBookId.setText(String.valueOf(GF.getUserBranchId()));
        }
        else
        {
            edtBranchName.setEnabled(false);
            edtBookId.setEnabled(false);
            edtBookId.setText(String.valueOf(GF.getUserBranchId()));
        }

		myCalendar = Calendar.getInstance();
		// Locale.US keeps the digits ASCII on any device. The pattern always yields ten
		// characters: two-digit day, two-digit month and four-digit year joined by dashes.
		fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

		dateSetListener = new DatePickerDialog.OnDateSetListener()
		{

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) 
			{
				// DatePicker passes a zero-based month, which matches Calendar.MONTH, so it is
				// stored unchanged. myCalendar keeps the chosen date, so the next picker opens on
				// it.
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);				
				edtBookDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
				
			}
		};

		edtBookDate.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{				
				InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);

				// /hide the  keyboard 
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);				
				
				new DatePickerDialog(getActivity(),dateSetListener, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		
		btnDisplay.setOnClickListener(new View.OnClickListener() {				
			
			@Override
			public void onClick(View arg0) 
			{
				String URLMsg;

				// A date written by the picker is ten characters and passes the length check. If
				// the date is shorter or the branch id is empty, the click does nothing and shows
				// no message.
				if ((edtBookDate.getText().length() > 7) && (edtBookId.getText().length() > 0))
				{
					URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
					progressMessage = "Loading DDSS Details";

					Map<String, String> loginParams = new HashMap<String, String>();
					loginParams.put("App", "Booking");
					loginParams.put("CASE","DDSS");
					loginParams.put("BRANCHID",edtBookId.getText().toString());
					loginParams.put("TRDATE",edtBookDate.getText().toString());
					loginParams.put("EMPID",GF.getEmpId().toString());
					// ABC carries a new random number on every click, so no two requests send an
					// identical set of parameters.
					loginParams.put("ABC", String.valueOf(Math.random()));

					// The callbacks are attached before createRequet, and sendRequestText then
					// sends the request. preSendndRequestText runs first, followed by either the
					// success callback or the exception callback.
					WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(loginParams)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog=new ProgressDialog(getActivity());
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setIndeterminate(true);
                                    // The dialog cannot be cancelled, so the screen stays blocked
                                    // until one of the two callbacks closes it.
                                    progressDialog.setCancelable(false);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText MrText) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    String ReturnValue = MrText.getResponseText();
                                    // Anything from the first DOCTYPE on is cut off; a DOCTYPE at
                                    // index 0 is left in place because doctypePos > 0 is required.
                                    int doctypePos = ReturnValue.indexOf("<!DOCTYPE");
                                    if ((doctypePos > 0)) {
                                        ReturnValue = ReturnValue.substring(0, doctypePos);
                                    }
                                    // Pairs of blank lines are removed, and the cleaned reply is
                                    // stored in the ReturnValue field, which the parsing below
                                    // then shortens.
                                    ZZZ_DoorDeliverySatement.this.ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    String lAlertMsg[] = {""};
                                    lAlertMsg[0] = "";
                                    // A reply that begins with "#" is shown as it stands in an
                                    // info alert, and no grid is built.
                                    if ((ZZZ_DoorDeliverySatement.this.ReturnValue.startsWith("#")))
                                    {
                                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", ZZZ_DoorDeliverySatement.this.ReturnValue,true);
                                    }
                                    else
                                    {
                                        try {
                                            if (ZZZ_DoorDeliverySatement.this.ReturnValue.length() > 0) {
                                                // The reply has the form header~rows. The text
                                                // before the first tilde is a comma-separated list
                                                // of column ids, and the rest goes to the grid
                                                // unchanged. For "A,B,C~data", ColId is
                                                // {"A","B","C"} and ReturnValue becomes "data". With
                                                // no tilde, indexOf returns -1, substring throws,
                                                // and the catch shows a toast.
                                                int tildeIndex = ZZZ_DoorDeliverySatement.this.ReturnValue.indexOf("~");
                                                String ColId[] = ZZZ_DoorDeliverySatement.this.ReturnValue.substring(0, tildeIndex).split(",");
                                                ZZZ_DoorDeliverySatement.this.ReturnValue = ZZZ_DoorDeliverySatement.this.ReturnValue.substring(tildeIndex + 1);
                                                // Old content is cleared first, so each display
                                                // shows a single grid.
                                                loutDDSS.removeAllViews();
                                                loutDDSS.addView(new TableRowColFreezeLayout(getActivity(), ColId,ZZZ_DoorDeliverySatement.this.ReturnValue, 0, "#CEECF5", "DDSS"));
                                                loutDDSS.setVisibility(View.VISIBLE);
                                            }
                                        } catch (Exception e) {
                                            // The "" + prefix turns a null exception message into
                                            // the text "null" rather than failing.
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                    // When the request fails, the dialog is closed but no message
                                    // appears, and any earlier grid stays on screen.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            })
							.createRequet().sendRequestText();

				}
			}
			});
		
	}

}
