/*
 * Shows a vehicle kilometre-run report in a fragment. Pressing the display button posts a request
 * to the server page and fills a table from the reply, and tapping a data cell fetches a
 * per-model, per-month breakdown into a popup. Both replies use the same text format: rows end in
 * "~" and cells are split on ",". A reply starting with "#" is shown as an alert instead of being
 * parsed. The main table's first row is kept as the header so later cell taps can look up their
 * column's title, and the progress dialog, popup and parse scratch fields are shared by both
 * request flows.
 */
package com.obrera.digitalvrl;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.util.HashMap;
import java.util.Map;

public class ZZVehicleKMRUN extends Fragment {

	Button btnDisplay;
	TableLayout TBLVEHKMRUN,TBLDET;
	ProgressDialog progressDialog;
	String ProgressMessage;
	GlobalFunctions GF;
	RepetativeClass RClass = new RepetativeClass();
	/**
	 * LRow, toval and DDays are scratch values overwritten on every pass of both parsing loops;
	 * they carry nothing between replies.
	 */
	String LRow = "";
	String BranchValue = "";
	int toval = 0;
	String DDays[] = { "" };
	/**
	 * Holds the cells of row 0 of the main table once a reply is parsed; before that it holds one
	 * empty string.
	 */
	String HeaderRow[] = { "" };
	/**
	 * The popup opened most recently by VEHMODEL_ONCLICK; the cancel listener dismisses whichever
	 * popup this field holds when pressed.
	 */
	PopupWindow pw;
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
		public void onClick(View v) {
			pw.dismiss();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.vts_vehkmrun, container,
				false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up through the activity rather than the inflated root, so this relies
		// on the fragment's layout already being attached, which holds once onActivityCreated
		// runs.
		btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
		TBLVEHKMRUN = (TableLayout) getActivity().findViewById(
				R.id.TBLMonthDetails);
		GF = (GlobalFunctions) getActivity().getApplicationContext();
		btnDisplay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = GF.Serverhttp + GF.ServerIp + "/"
						+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
				ProgressMessage = "pl wait..... Loading.";
				Map<String, String> map = new HashMap<String, String>();
				map.put("App", "JobShop");
				map.put("CASE", "VEH_KMRUN");
				// The summary request sends WSMODEL with empty month and model; the detail request
				// fills those from the tapped cell but otherwise uses the same endpoint and keys.
				map.put("REPORTON", "WSMODEL");
				map.put("MONTH", "");
				map.put("MODEL", "");
				map.put("EMPID", GF.getEmpId().toString());
				map.put("IMEINO", GF.getIMEINo().toString());
				// A fresh random number on each press, so no two requests carry identical
				// parameters.
				map.put("ABC", String.valueOf(Math.random()));
				WatchVolleyResponse.with(getActivity()).toUrl(url)
						.withParams(map)
						.setCallBackText(new ResponseText() {

							@Override
							public void preSendndRequestText() {
								// A new dialog replaces the field on each request; it cannot be
								// cancelled, so it stays until the success callback dismisses it.
								progressDialog = new ProgressDialog(
										getActivity());
								progressDialog.setIndeterminate(true);
								progressDialog.setCancelable(false);
								progressDialog.setIcon(R.drawable.digitalvrl);
								progressDialog.setTitle(R.string.app_name);
								progressDialog.setMessage(ProgressMessage);
								progressDialog.show();
							}

							@Override
							public void onServerRespondsWithSuccess(
									MResultText resultText) {
								progressDialog.dismiss();
								try {
									String Response = resultText
											.getResponseText();
									// Everything from the first "<!DOCTYPE" on is dropped when it
									// appears after at least one character of data.
									int index = Response.indexOf("<!DOCTYPE");
									if (index > 0)
										Response = Response.substring(0, index);
									// Removes every double line break anywhere in the reply before
									// it is split.
									Response = Response.replace("\r\n\r\n", "");
									// Clears the table before filling it, so repeated presses do
									// not stack results; removing child 0 until none remain takes
									// out every row.
									while (TBLVEHKMRUN.getChildCount() >= 1) {
										TableRow row = (TableRow) TBLVEHKMRUN
												.getChildAt(0);
										TBLVEHKMRUN.removeView(row);
									}
									// A leading "#" marks a server message rather than data; it is
									// shown in an alert, and the table stays empty because it was
									// cleared above.
									if (Response.startsWith("#")) {
										AlertDialogManager alert = new AlertDialogManager();
										alert.showAlertDialog(getActivity(),
												"info", Response.toString(),
												true);
									} else {
										if (Response.startsWith("#")) {
											Toast.makeText(getActivity(),
													Response, Toast.LENGTH_LONG);
										} else {
											try {
												int Rowcnt = 0;
												// rows are separated by "~", columns by ","
												while (Response.length() > 0) {
													// For "Model,Jan,Feb~A,10,12~", the first pass takes
													// "Model,Jan,Feb" as row 0 and the second takes
													// "A,10,12" as row 1, leaving an empty remainder
													// that ends the loop. Text after the last "~" makes
													// indexOf return -1, so substring throws and the
													// catch below shows the message.
													toval = Response.indexOf("~");

													LRow = Response.substring(
															0, toval);
													DDays = LRow.split(",");
													// The column count is the cell count of that line,
													// so rows may differ in width.
													TBLVEHKMRUN
															.addView(addDetailRowToTable(
																	DDays,
																	DDays.length,
																	Rowcnt,
																	getActivity(),
																	"WSMODELKMRUN",
																	"#E0ECF8"));
													Response = Response
															.substring(toval + 1);
													Rowcnt++;
												}
											} catch (Exception rowerror) {
												Toast.makeText(
														getActivity(),
														""
																+ rowerror
																		.getMessage(),
														Toast.LENGTH_LONG)
														.show();
											}
										}
									}

								} catch (Exception ex) {
									progressDialog.dismiss();
								}
							}

							@Override
							public void onExceptionOccured(Exception exception) {

							}
						}).createRequet().sendRequestText();
			}
		});

	}

	/**
	 * Builds one table row from a line's cells, styling row 0 as a dark header and later rows as
	 * white data rows. It uses rownum both for styling and to record the header that cell taps
	 * read back.
	 */
	public TableRow addDetailRowToTable(String Job[], int columns,
			final int rownum, final Context context, String branch_name,
			String color) {

		float Text_Header = context.getResources().getDimension(
				R.dimen.Text_HeaderFont);
		// Converts the dimension from pixels back to a density-independent number for setTextSize;
		// for example, 24 px at density 2.0 gives 12.
		int Text_HeaderSize = (int) (Text_Header / context.getResources()
				.getDisplayMetrics().density);
		float Text_SMH = context.getResources().getDimension(
				R.dimen.Text_SmallFont);
		int Text_SMHSize = (int) (Text_SMH / context.getResources()
				.getDisplayMetrics().density);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.rowview, null);
		TableRow tbrow = (TableRow) view.findViewById(R.id.rowdefault);
		GF = GlobalFunctions.getInstance();
		// Row 0 is stored so taps on later rows can read their column's title; the parse loop
		// always builds row 0 before any data row exists.
		if (rownum == 0)
			HeaderRow = Job;

		for (int i = 0; i < columns; i++) {
			// Copied to a final local so the click listener below captures this column's index
			// rather than the loop variable.
			final int j = i;
			LayoutInflater inflater2 = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view2 = inflater2.inflate(R.layout.txtview, null);
			final TextView showTxt = (TextView) view2
					.findViewById(R.id.txtdefault);
			showTxt.setPadding(10, 10, 20, 10);
			showTxt.setTextColor(Color.parseColor("#363636"));
			showTxt.setGravity(Gravity.LEFT);
			// Data rows shade even-numbered columns (0, 2, 4…) with the given colour; odd columns
			// keep the row's white background.
			if (j % 2 == 0) {
				if (rownum != 0)
					showTxt.setBackgroundColor(Color.parseColor(color));
			}

			if (rownum == 0) {
				tbrow.setBackgroundColor(Color.parseColor("#363636"));
				showTxt.setTextColor(Color.parseColor("#FFFFFF"));
				showTxt.setTextSize(Text_SMHSize);
			} else {
				tbrow.setBackgroundColor(Color.parseColor("#FFFFFF"));
				showTxt.setTextSize(Text_SMHSize);
			}

			// Every cell gets a listener, but only data-row cells in column 2 or later act. With
			// header "Model,Total,Jan,Feb", tapping column 2 of row "A,10,4,6" requests model "A"
			// for month "Jan".
			showTxt.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					// data cells (not header row, from third column on) open the month details
					if (rownum != 0)
						if (j >= 2) {
							String ModelName = Job[0].toString();
							String ColHeader = HeaderRow[j].toString();
							VEHMODEL_ONCLICK("VEHDATA", ModelName, ColHeader,
									context);
						}
				}
			});

			// The first column stays left-aligned; all others are right-aligned.
			if (j != 0)
				showTxt.setGravity(Gravity.RIGHT);

			showTxt.setText(Job[j].toString());
			tbrow.addView(view2);

		}
		tbrow.setPadding(10, 10, 10, 10);
		return tbrow;
	}

	/**
	 * Requests the breakdown for one model and month and shows it in a popup. The popup and its
	 * two title rows are built before the reply is checked, so a "#" message arrives with the
	 * popup already open.
	 */
	private void VEHMODEL_ONCLICK(String REPON, String ModelName,
			String ColHeader, final Context cntxt) {
		String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
				+ "/Accounts/MobileApp-Job.aspx";
		ProgressMessage = "pl wait..... Loading.";
		Map<String, String> map = new HashMap<String, String>();
		map.put("App", "JobShop");
		map.put("CASE", "VEH_KMRUN");
		map.put("REPORTON", REPON);
		map.put("MONTH", ColHeader);
		map.put("MODEL", ModelName);
		map.put("EMPID", GF.getEmpId().toString());
		map.put("IMEINO", GF.getIMEINo().toString());
		map.put("ABC", String.valueOf(Math.random()));
		WatchVolleyResponse.with(cntxt).toUrl(url).withParams(map)
				.setCallBackText(new ResponseText() {

					@Override
					public void preSendndRequestText() {
						progressDialog = new ProgressDialog(cntxt);
						progressDialog.setIndeterminate(true);
						progressDialog.setCancelable(false);
						progressDialog.setIcon(R.drawable.digitalvrl);
						progressDialog.setTitle(R.string.app_name);
						progressDialog.setMessage(ProgressMessage);
						progressDialog.show();
					}

					@Override
					public void onServerRespondsWithSuccess(
							MResultText resultText) {
						progressDialog.dismiss();
						try {
							String Response = resultText.getResponseText();
							int index = Response.indexOf("<!DOCTYPE");
							if (index > 0)
								Response = Response.substring(0, index);
							Response = Response.replace("\r\n\r\n", "");

							// popup window
							try {
								LayoutInflater layoutInflater = (LayoutInflater) cntxt
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
								final View popupView = layoutInflater
										.inflate(R.layout.popup_tblwindow,
												(ViewGroup) getActivity()
														.findViewById(
																R.id.rltblpopwindow));
								// The popup is 50 px narrower and 200 px shorter than the screen
								// and is focusable, so it takes touch and back-key input while
								// shown.
								pw = new PopupWindow(popupView,
										GF.getScreenwidth() - 50,
										GF.getScreenHeight() - 200, true);
								pw.showAtLocation(popupView, Gravity.CENTER, 10,
										10);
								TextView TxtmsgTitle = (TextView) popupView
										.findViewById(R.id.txtMessage);
								// Detail rows below are added to this table, so the popup must be
								// built first; each tap creates a fresh popup and table.
								TBLDET = (TableLayout) popupView
										.findViewById(R.id.TBLDARDETAILS);
								TxtmsgTitle.setVisibility(View.GONE);

								Button cancel_button = (Button) popupView
										.findViewById(R.id.end_data_send_button);

								float Text_Header = getResources()
										.getDimension(R.dimen.Text_HeaderFont);
								int Text_HeaderSize = (int) (Text_Header / getResources()
										.getDisplayMetrics().density);
								float Text_SMH = getResources().getDimension(
										R.dimen.Text_SmallFont);
								float density = getResources()
										.getDisplayMetrics().density;
								TableRow rowData = new TableRow(getActivity()
										.getBaseContext());
								rowData.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
								rowData.setPadding(10, 0, 10, 0);
								rowData.setGravity(Gravity.CENTER_VERTICAL);

								final TextView showTxt = new TextView(
										getActivity().getBaseContext());
								showTxt.setPadding(10, 20, 20, 20);
								showTxt.setTextColor(Color.parseColor("#0000FF"));
								showTxt.setGravity(Gravity.LEFT);
								TableRow.LayoutParams params = new TableRow.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT);

								showTxt.setLayoutParams(params);

								showTxt.setTextSize(Text_HeaderSize);
								showTxt.setText("ModelName : " + ModelName);
								TableRow.LayoutParams params2 = (TableRow.LayoutParams) showTxt
										.getLayoutParams();
								// Spanning four columns lets the title cell stretch across the
								// detail columns instead of widening only the first one.
								params2.span = 4;
								showTxt.setLayoutParams(params2);

								rowData.addView(showTxt);
								TBLDET.addView(rowData);

								// start for month
								TableRow rowData1 = new TableRow(getActivity()
										.getBaseContext());
								rowData1.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
								rowData1.setPadding(10, 0, 10, 0);
								rowData1.setGravity(Gravity.CENTER_VERTICAL);

								final TextView showTxt2 = new TextView(
										getActivity().getBaseContext());
								showTxt2.setPadding(10, 20, 20, 20);
								showTxt2.setTextColor(Color.parseColor("#0000FF"));
								showTxt2.setGravity(Gravity.LEFT);
								TableRow.LayoutParams params3 = new TableRow.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT);
								showTxt2.setLayoutParams(params3);
								showTxt2.setTextSize(Text_HeaderSize);
								showTxt2.setText("Month : " + ColHeader);

								TableRow.LayoutParams params4 = (TableRow.LayoutParams) showTxt2
										.getLayoutParams();
								params4.span = 4;
								showTxt2.setLayoutParams(params4);

								rowData1.addView(showTxt2);
								TBLDET.addView(rowData1);

								// Closing goes through the pw field, which was set above to this
								// popup before the listener could be pressed.
								cancel_button
										.setOnClickListener(cancel_button_click_listener);

							} catch (Exception e) {
								e.printStackTrace();
							}

							/* Table Details */
							if (Response.startsWith("#")) {
								AlertDialogManager alert = new AlertDialogManager();
								alert.showAlertDialog(cntxt, "info",
										Response.toString(), true);
							} else {
								if (Response.startsWith("#")) {
									Toast.makeText(cntxt, Response,
											Toast.LENGTH_LONG);
								} else {
									try {
										int Rowcnt = 0;
										while (Response.length() > 0) {
											// Uses the same "~" and "," format as the summary. The
											// column count passed is the second cell plus two, so
											// "May,3,5,7,9,11" passes 5; a non-numeric second cell
											// throws and is reported by the catch below.
											toval = Response.indexOf("~");

											LRow = Response.substring(0, toval);
											DDays = LRow.split(",");
											// second column holds the number of visible day columns
											TBLDET.addView(RClass
													.addDetailRowToTableHideColumn(
															DDays,
															Integer.valueOf(
																	DDays[1].toString())
																	.intValue() + 2,
															Rowcnt,
															getActivity(),
															"VEHKMRUN",
															"#E0ECF8", 1));
											Response = Response
													.substring(toval + 1);
											Rowcnt++;
										}
									} catch (Exception rowerror) {
										Toast.makeText(getActivity(),
												"" + rowerror.getMessage(),
												Toast.LENGTH_LONG).show();
									}
								}
							}

						} catch (Exception ex) {
							// Any other failure while handling the reply only dismisses the dialog
							// again, with no message shown.
							progressDialog.dismiss();
						}
					}

					@Override
					public void onExceptionOccured(Exception exception) {

					}
				}).createRequet().sendRequestText();
	}

}
