/*
 * Builds a two-page car-carrier booking form in a ViewPager, fills branch and vehicle suggestions
 * from RepetativeClass lookups, pulls invoice data for an e-way bill number from a remote API, and
 * posts the finished booking to the server. onActivityCreated finds the fields it can reach at
 * once and wires the date picker, the branch suggestions and the vehicle-number popup. The
 * page-scroll listener later finds the remaining fields and binds the two buttons. Both requests
 * go through WatchVolleyResponse, show the shared progressDialog before sending and parse
 * plain-text replies. Fields such as ReturnValue, Arr and myCalendar are shared across these
 * callbacks, so each lookup overwrites the previous one.
 */
package com.obrera.digitalvrl.CarCarrier;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CarCarrierBooking extends Fragment {
	private ViewPager viewPager;
	private MyCarViewPagerAdapter myViewPagerAdapter;
	/**
	 * Page layouts in display order; MyCarViewPagerAdapter inflates one per position and reports
	 * its length as the page count.
	 */
	private int[] layouts;

	RepetativeClass CarCarrClass;
	/**
	 * ReturnValue holds the raw comma-separated reply of the latest RepetativeClass lookup;
	 * strVehicles is consumed entry by entry while the vehicle list is built.
	 */
	String ReturnValue = "", strVehicles = "";
	/**
	 * Split form of ReturnValue, reused by both the branch load and the vehicle lookup.
	 */
	String[] Arr;
	PopupWindow popwindow;
	AutoCompleteTextView txtVehNo;
	AutoCompleteTextView edtFrom, edtTo;
	EditText edtVehNo, edtLRNO, edtconsignee, edtInvoiceNo, edtInvoiceDT,
			edtEWayBillNo, edtcars;
	ListView lstvw;
	TextView txtDate;

	/*-----------------------Global Functions class--------------------*/
	GlobalFunctions GF;

	String ProgressMessage;
	ProgressDialog progressDialog;
	/**
	 * Keeps the last picked date so the picker reopens on it rather than on today.
	 */
	Calendar myCalendar;
	DateFormat fmtDateAndTime;
	DatePickerDialog.OnDateSetListener d;
	LinearLayout llyout;
	String[] ReturnString;
	Button btnEWayBill, btnSave;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only the pager host is inflated here; the booking pages themselves come from the
		// adapter.
		View view = inflater
				.inflate(R.layout.bkg_carcarrier, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up through the activity because the pager pages are added to the
		// activity's view tree, not to this fragment's returned view alone.
		viewPager = (ViewPager) getActivity().findViewById(R.id.view_pager);
		edtVehNo = (EditText) getActivity().findViewById(R.id.edtVehNo);
		txtVehNo = (AutoCompleteTextView) getActivity().findViewById(
				R.id.txtvehno);
		txtDate = (TextView) getActivity().findViewById(R.id.txtDate);
		edtFrom = (AutoCompleteTextView) getActivity().findViewById(
				R.id.edtfrom);
		edtTo = (AutoCompleteTextView) getActivity().findViewById(R.id.edtto);
		edtLRNO = (EditText) getActivity().findViewById(R.id.edtLRNO);
		edtcars = (EditText) getActivity().findViewById(R.id.edtcars);
		/*-----------------Global Function Class ---------------------*/
		GF = (GlobalFunctions) (getActivity().getApplicationContext());

		/*-----------------Allow network calls on the main thread ---------------------*/
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		/**
		 * layouts of the booking pages
		 */
		layouts = new int[] { R.layout.bkg_car_primarybooking,
				R.layout.bkg_car_secondarybooking, };

		// Setting the adapter makes the pager inflate the pages, so the adapter's views exist only
		// after this point.
		myViewPagerAdapter = new MyCarViewPagerAdapter();
		viewPager.setAdapter(myViewPagerAdapter);
		viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
		myCalendar = Calendar.getInstance();
		// Formats as day-month-year with two-digit day and month, so a picked date is always ten
		// characters, which the save check relies on (length above 5).
		fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		d = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// DatePicker months are zero-based like Calendar.MONTH, so the value is stored
				// unchanged and the formatter prints it one-based.
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				txtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
			}
		};

		txtDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyboard is hidden first so it does not cover the picker dialog.
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				new DatePickerDialog(getActivity(), d,
						myCalendar.get(Calendar.YEAR),
						myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		/*------ Load Branchlist------------------*/
		CarCarrClass = new RepetativeClass();
		// The reply is a comma-separated branch list; an empty reply splits into a single empty
		// element, which the check below treats as no branches downloaded.
		ReturnValue = CarCarrClass.ALLBKGDLYBranch(getActivity());
		Arr = ReturnValue.split(",");

		if (Arr[0].equals("")) {
			Toast.makeText(getActivity(),
					"Download Branchlist , then try this option",
					Toast.LENGTH_LONG).show();
		} else {
			ArrayAdapter<String> MyAdap;
			List<String> items = Arrays.asList(Arr);
			MyAdap = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, android.R.id.text1,
					items);

			// Both route fields share one adapter, so From and To offer the same branch names.
			edtFrom.setAdapter(MyAdap);
			edtTo.setAdapter(MyAdap);
			edtFrom.setThreshold(0);
			edtTo.setThreshold(0);
			Toast.makeText(getActivity(), "Loaded Branch List",
					Toast.LENGTH_LONG).show();
		}
		/*-----------------------List View Loading --------------------*/
		edtVehNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Runs only when the field loses focus with at least two characters typed, so a
				// partial number is not sent on every keystroke.
				if ((edtVehNo.getText().length() >= 2) && (!hasFocus)) {

					txtVehNo.setText("");
					// The reply is split on commas: index 0 is a single matched number, index 1 a
					// list of candidates; a second part longer than five characters is taken as a
					// real list.
					ReturnValue = CarCarrClass.getvehno(edtVehNo.getText()
							.toString(), getActivity());
					Arr = ReturnValue.split(",");
					if ((Arr[1].toString().length() > 5)) {
						strVehicles = Arr[1].toString();
						lstvw = new ListView(getActivity());
						List<String> colorsList = new ArrayList<String>();
						int LenthOfList = 0, Position = 0;
						colorsList.clear();
						// The popup takes almost the whole screen, 100 pixels smaller each way,
						// and is focusable so the list inside receives touches.
						popwindow = new PopupWindow(llyout,
								GF.getScreenwidth() - 100,
								GF.getScreenHeight() - 100, true);
						llyout = new LinearLayout(getActivity());

						// Each entry has the form number$detail and must end with "~", since the
						// loop cuts at the next "~" until nothing is left.
						while (strVehicles.length() > 0) {
							LenthOfList = strVehicles.indexOf("~");
							String Topic = strVehicles
									.substring(0, LenthOfList);
							Position = Topic.indexOf("$");
							// Entries are inserted at the front, so the list shows them in
							// reverse: "AB1$X~CD2$Y~" gives rows "CD2 -Y" then "AB1 -X".
							colorsList.add(0, Topic.substring(0, Position)
									+ " -" + Topic.substring(Position + 1));
							strVehicles = strVehicles
									.substring(LenthOfList + 1);
						}
						ArrayAdapter<String> adapter = new ListViewCustomAdapter(
								getActivity(), R.layout.job_spinneritem,
								colorsList);

						lstvw.setAdapter(adapter);
						lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));

						lstvw.setHeaderDividersEnabled(true);
						lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> a, View v,
									int position, long id) {
								// Rows are built as "number -detail", so the text before the last
								// " -" is the vehicle number, kept whole when it contains "-".
								String strbranch = lstvw.getItemAtPosition(
										position).toString();
								txtVehNo.setText(strbranch.substring(0, strbranch.lastIndexOf(" -")).trim());
								popwindow.dismiss();
							}
						});
						// Converts the header dimension from pixels back to a dp figure, since
						// setTextSize treats the number as scaled units; 24 px at density 1.5
						// gives 16.
						int textSize = (int) (getResources().getDimension(
								R.dimen.Text_HeaderFont) / getResources()
								.getDisplayMetrics().density);
						llyout.setLayoutParams(new LinearLayout.LayoutParams(GF
								.getScreenwidth(), GF.getScreenHeight()));
						llyout.setOrientation(LinearLayout.VERTICAL);
						TextView MyHeading = new TextView(getActivity());
						MyHeading.setText("SELECT VEHICLE");
						MyHeading.setTextSize(textSize);
						MyHeading.setPadding(20, 20, 10, 20);
						MyHeading.setTypeface(null, Typeface.BOLD);
						MyHeading.setBackgroundColor(Color.parseColor("#ffffff"));
						// A two-pixel-high coloured strip placed between heading and list as a
						// divider.
						TextView Sep1 = new TextView(getActivity());
						Sep1.setBackgroundColor(Color.parseColor("#001a09"));
						Sep1.setTextSize(textSize);
						Sep1.setPadding(20, 20, 10, 20);
						Sep1.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(),
								2));
						llyout.addView(MyHeading);
						llyout.addView(Sep1);
						llyout.addView(lstvw);
						popwindow.setContentView(llyout);
						// Shown centred in the window that holds txtVehNo; the 10, 10 offsets
						// nudge it from the centre.
						popwindow.showAtLocation(txtVehNo, Gravity.CENTER, 10,
								10);
					} else
						txtVehNo.setText(Arr[0].toString());
				}
			}
		});
	}

	/**
	 * viewpager change listener
	 */
	ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {

		}

		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {
			// While page 0 is showing, the pager keeps the neighbouring page inflated, so the
			// second page's fields can be found here; this runs on every scroll callback and
			// rebinds the listeners each time, replacing the earlier ones.
			if (position == 0) {
				// Any failure while binding, such as a view not yet attached, is ignored, so
				// binding is tried again on the next scroll callback.
				try {
					edtInvoiceNo = (EditText) getActivity().findViewById(
							R.id.edtInvoiceNo);
					edtInvoiceDT = (EditText) getActivity().findViewById(
							R.id.edtInvoiceDT);
					edtEWayBillNo = (EditText) getActivity().findViewById(
							R.id.edtEWayBillNo);
					edtconsignee = (EditText) getActivity().findViewById(
							R.id.edtconsignee);
					btnEWayBill = (Button) getActivity().findViewById(
							R.id.btnEWayBill);
					btnSave = (Button) getActivity().findViewById(R.id.btnSave);

					// Looks up an e-way bill and copies its invoice number, invoice date and
					// consignee into the form.
					btnEWayBill.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Numbers shorter than twelve characters are not sent.
							if (edtEWayBillNo.getText().length() >= 12) {
								ProgressMessage = "pl wait..... Loading.";

								Map<String, String> params = new HashMap<String, String>();

								params.put("SOU", "digitalvrl");
								params.put("AMODE", "L");
								params.put("AMETHOD", "get_eway_bill_details");
								// F_SEP and L_SEP name the field and record separators the reply
								// is parsed with below.
								params.put("F_SEP", "!!!");
								params.put("L_SEP", "~");
								params.put("EWAYBILLNO", edtEWayBillNo.getText()
										.toString());
								params.put("IMEINO", GF.getIMEINo().toString());
								// A random value so that no two requests carry identical
								// parameters.
								params.put("ABC", String.valueOf(Math.random()));

								WatchVolleyResponse.with(getActivity())
										.toUrl("https://www.logistics-api.example/ewaybillapi/ewaybill_api_v2.aspx")
										.withParams(params)
										.setCallBackText(
												new WatchVolleyResponse.ResponseText() {
													@Override
													public void preSendndRequestText() {
														progressDialog = new ProgressDialog(
																getActivity());
														progressDialog
																.setIndeterminate(true);
														progressDialog
																.setCancelable(false);
														progressDialog
																.setIcon(R.drawable.digitalvrl);
														progressDialog
																.setTitle(R.string.app_name);
														progressDialog
																.setMessage(ProgressMessage);
														progressDialog.show();
													}

													@Override
													public void onServerRespondsWithSuccess(
															MResultText result) {

														String Response = result
																.getResponseText();
														progressDialog
																.dismiss();
														// The invoice fields are enabled on any successful
														// reply, even when the lookup itself reports an
														// error.
														edtInvoiceNo
																.setEnabled(true);
														edtInvoiceDT
																.setEnabled(true);

														// Cuts off any HTML page appended after the text
														// reply; m > 0 keeps a reply that starts with the
														// doctype whole.
														int m = Response
																.indexOf("<!DOCTYPE");
														if (m > 0) {
															Response = Response
																	.substring(
																			0,
																			m);
														}

														// A reply that does not start with "1" is shown to
														// the user as it is.
														if (!Response
																.startsWith("1")) {
															AlertDialogManager alert = new AlertDialogManager();
															alert.showAlertDialog(
																	getActivity(),
																	"Info",
																	Response,
																	true);
														} else {
															// The text is cut from the first "~" onward, and
															// fields are then split on "!!!"; field 1 must equal
															// "1".
															Response = Response
																	.substring(Response
																			.indexOf('~'));
															ReturnString = Response
																	.split("!!!");
															// At least twelve fields are needed because index 11
															// holds the consignee; indexes 4 and 5 hold the
															// invoice number and date.
															if (ReturnString.length > 11
																	&& ReturnString[1]
																	.equals("1")) {
																edtInvoiceNo
																		.setText(ReturnString[4]
																				.toString());
																edtInvoiceDT
																		.setText(ReturnString[5]
																				.toString());
																edtconsignee
																		.setText(ReturnString[11]
																				.toString());
															}
														}
													}

													@Override
													public void onExceptionOccured(
															Exception e) {

													}
												}).createRequet()
										.sendRequestText();
							}
						}
					});
					btnSave.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Date, vehicle, e-way bill, invoice, both branches and LR number must
							// be filled; car count and consignee may be empty.
							if (txtDate.getText().length() > 5
									&& txtVehNo.getText().length() > 0
									&& edtEWayBillNo.getText().length() > 0
									&& edtInvoiceNo.getText().length() > 0
									&& edtFrom.getText().length() > 0
									&& edtTo.getText().length() > 0
									&& edtLRNO.getText().length() > 0) {
								// The server address is assembled from the scheme and host held in
								// GlobalFunctions plus the booking page path.
								String Url = GF.Serverhttp
										+ GF.ServerIp
										+ "/vrl/Accounts/MobileApp-Booking.aspx";
								ProgressMessage = "pl wait..... Loading.";

								Map<String, String> params = new HashMap<String, String>();

								params.put("App", "Booking");
								params.put("CASE", "BKG_CARCARRIER");
								params.put("BRANCHID",
										String.valueOf(GF.getUserBranchId()));
								params.put("EMPID", GF.getEmpId().toString());
								params.put("BKDATE", txtDate.getText()
										.toString());
								params.put("VEHNO", txtVehNo.getText()
										.toString());
								params.put("TFROM", edtFrom.getText()
										.toString());
								params.put("TTO", edtTo.getText().toString());
								params.put("CARS", edtcars.getText().toString());
								params.put("CONSIGNEE", edtconsignee.getText()
										.toString());
								params.put("INVNO", edtInvoiceNo.getText()
										.toString());
								params.put("INVDT", edtInvoiceDT.getText()
										.toString());
								params.put("EWAY", edtEWayBillNo.getText()
										.toString());
								params.put("LRNO", edtLRNO.getText().toString());
								params.put("IMEINO", GF.getIMEINo().toString());
								params.put("ABC", String.valueOf(Math.random()));

								WatchVolleyResponse.with(getActivity()).toUrl(Url)
										.withParams(params)
										.setCallBackText(
												new WatchVolleyResponse.ResponseText() {
													@Override
													public void preSendndRequestText() {
														progressDialog = new ProgressDialog(
																getActivity());
														progressDialog
																.setIndeterminate(true);
														progressDialog
																.setCancelable(false);
														progressDialog
																.setIcon(R.drawable.digitalvrl);
														progressDialog
																.setTitle(R.string.app_name);
														progressDialog
																.setMessage(ProgressMessage);
														progressDialog.show();
													}

													@Override
													public void onServerRespondsWithSuccess(
															MResultText result) {

														String Response = result
																.getResponseText();
														int m = Response
																.indexOf("<!DOCTYPE");
														if (m > 0) {
															Response = Response
																	.substring(
																			0,
																			m);
														}
														// Blank-line pairs are removed before the reply is
														// shown.
														Response = Response
																.replace(
																		"\r\n\r\n",
																		"");
														// A reply starting with "#" is shown briefly as a
														// toast and leaves the form as typed, so the user
														// can correct and resend; anything else opens an
														// alert.
														if (Response
																.startsWith("#")) {
															Toast.makeText(
																	getActivity(),
																	Response,
																	Toast.LENGTH_LONG)
																	.show();
														} else {
															AlertDialogManager alert = new AlertDialogManager();
															alert.showAlertDialog(
																	getActivity(),
																	"Info",
																	Response,
																	true);
														}

														// The form is cleared only for replies not starting
														// with "#", ready for the next booking.
														if (!Response
																.startsWith("#")) {
															txtDate.setText("");
															txtVehNo.setText("");
															edtconsignee
																	.setText("");
															edtEWayBillNo
																	.setText("");
															edtFrom.setText("");
															edtTo.setText("");
															// LR number is reset to "0" rather than emptied, so
															// it still counts as filled for the next save check.
															edtLRNO.setText("0");
															edtInvoiceDT
																	.setText("");
															edtInvoiceNo
																	.setText("");
															edtVehNo.setText("");
															edtcars.setText("");
														}
														// The dialog is dismissed after the reply is
														// handled, on both branches.
														progressDialog.dismiss();
													}

													@Override
													public void onExceptionOccured(
															Exception e) {

													}
												}).createRequet()
										.sendRequestText();
							}
						}
					});
				} catch (Exception e) {
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	/**
	 * Adapter with method to initiate screens
	 */
	private class MyCarViewPagerAdapter extends PagerAdapter {
		private LayoutInflater layoutInflater;

		public MyCarViewPagerAdapter() {
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflates the layout for this position, attaches it to the pager and returns the view
			// itself as the page key.
			layoutInflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(layouts[position], container,
					false);
			container.addView(view);
			return view;
		}

		@Override
		public int getCount() {
			return layouts.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Pages are keyed by their own view, so identity comparison is enough.
			return view == obj;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Detaches the page view the pager no longer keeps; it is inflated again when the page
			// returns.
			container.removeView((View) object);
		}
	}

}
