/*
 * Lets a user link a toll plaza to a route between two branches and view the plazas already linked
 * to that route. Branch names come from a locally stored comma-separated list loaded into two
 * autocomplete fields. Each entry ends in "-id", and only that trailing id is sent to the server.
 * Leaving the plaza search box after typing at least three characters asks the server for matching
 * plazas, which either fills the plaza field directly or opens a popup list whose pick sets
 * PlazaId. Saving posts the plaza, both branch ids and the chosen route, and a successful save
 * reruns FindRouteData so the table shows the updated route. All three requests go to the same
 * server page, differ by their CASE parameter, and share the progressDialog and progressMessage
 * fields.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TollPlaza extends Fragment {

	/**
	 * Shared by all three requests: each pre-send callback replaces it with a new dialog, and the
	 * matching success callback dismisses it if it is still showing.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set just before each request is built, so the pre-send callback shows the text for that
	 * request.
	 */
	String progressMessage;
	GlobalFunctions GF;
	RepetativeClass BranchClass = new RepetativeClass();
	String[] Arr;
	/**
	 * First holds the downloaded branch list, then the cleaned plaza search reply; the multi-match
	 * parse below shortens it piece by piece until it is empty.
	 */
	String ReturnValue;
	AutoCompleteTextView txtrFrom, txtrTo, txtplaza;
	Button btnSaveDtls, btnShowDetails;
	EditText edtplazafnd;
	TableLayout TBLROUTEDTLS;
	/**
	 * The branch ids are parsed from the trailing "-id" of the branch text. PlazaId stays null
	 * until a row is picked from the plaza popup, and it is set back to null when the server
	 * returns a single plain match, so the save check rejects that case.
	 */
	Integer FromBranchId, ToBranchId, PlazaId;
	Spinner spnrRoute;
	LinearLayout loutbottom;
	/**
	 * The popup, its layout and its list are rebuilt on each multi-match reply; lstvw is a field
	 * so the item click handler can read the picked row.
	 */
	PopupWindow popwindow;
	LinearLayout llyout;
	ListView lstvw;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// Inflated without attaching; the fragment manager adds the returned view to the container
		// itself.
		return inflater.inflate(R.layout.vts_routewise_tollplaza, container,
				false);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Views are looked up through the activity here because the fragment's layout is attached
		// by the time onActivityCreated runs.
		txtrFrom = (AutoCompleteTextView) getActivity().findViewById(
				R.id.txtrfrom);
		txtrTo = (AutoCompleteTextView) getActivity()
				.findViewById(R.id.txtrto);
		txtplaza = (AutoCompleteTextView) getActivity().findViewById(
				R.id.txtplaza);
		edtplazafnd = (EditText) getActivity().findViewById(R.id.edtplazafnd);

		TBLROUTEDTLS = (TableLayout) getActivity().findViewById(
				R.id.TBLROUTEDTLS);

		btnSaveDtls = (Button) getActivity().findViewById(R.id.btnSaveDtls);

		spnrRoute = (Spinner) getActivity().findViewById(R.id.spnrRouteNo);

		btnShowDetails = (Button) getActivity()
				.findViewById(R.id.btnShowDetails);
		loutbottom = (LinearLayout) getActivity().findViewById(R.id.loutbottom);

		// The application object supplies the server address parts, the screen size, the employee
		// id and the device id used by every request.
		GF = (GlobalFunctions) this.getActivity().getApplicationContext();
		// A permit-all thread policy turns off StrictMode's checks for this thread, including its
		// check for network access on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// An empty stored list splits into a single empty element, so Arr[0] being empty means no
		// branches have been downloaded and both fields stay without suggestions.
		ReturnValue = BranchClass.ALLBKGDLYBranch(getActivity());
		Arr = ReturnValue.split(",");
		if (Arr[0].equals("")) {
			Toast.makeText(getActivity(),
					"Download Branchlist , then try this option",
					Toast.LENGTH_LONG).show();
		} else {
			// One adapter serves both the From and To fields, so they offer the same branch
			// entries.
			List<String> wordList = Arrays.asList(Arr);
			ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1,
					android.R.id.text1, wordList);
			txtrFrom.setAdapter(adapter);
			// Android applies a threshold of 1 to values of 0 or below, so suggestions appear
			// after the first typed character.
			txtrFrom.setThreshold(0);

			txtrTo.setAdapter(adapter);
			txtrTo.setThreshold(0);

			Toast.makeText(getActivity(), "Loaded Branch List",
					Toast.LENGTH_LONG).show();
		}

		btnShowDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Removes every row after index 0, keeping the header row and discarding results
				// from an earlier search.
				while (TBLROUTEDTLS.getChildCount() >= 2) {
					TableRow row = (TableRow) TBLROUTEDTLS.getChildAt(1);
					TBLROUTEDTLS.removeView(row);
				}

				// The results panel is shown here; the spinner and the focus listeners below hide
				// it again, so results are not left on screen beside changed inputs.
				loutbottom.setVisibility(View.VISIBLE);
				// Branch entries are expected in the form "name-id". The id after the last "-" is
				// parsed and must be positive before the route search is sent.
				if (txtrFrom.getText().length() > 0
						&& txtrTo.getText().length() > 2) {
					// For example, "Pune-12" splits into ["Pune","12"] and "North-Hub-7" splits
					// into three parts whose last part is 7. Text without a "-" gives one part,
					// and nothing is sent.
					String[] FromTxt = txtrFrom.getText().toString().split("-");
					String[] ToTxt = txtrTo.getText().toString().split("-");
					if (FromTxt.length > 1 && ToTxt.length > 1) {
						try {
							FromBranchId = Integer.valueOf(FromTxt[FromTxt.length - 1].trim());
							ToBranchId = Integer.valueOf(ToTxt[ToTxt.length - 1].trim());
						} catch (NumberFormatException e) {
							// A trailing part that is not a number ends the click without a
							// message or a request.
							return;
						}
						if (txtrFrom.getText().length() > 2
								&& txtrTo.getText().length() > 2
								&& FromBranchId > 0 && ToBranchId > 0) {
							// The spinner item text must parse as an integer, because it is passed
							// on as the route number.
							FindRouteData(
									FromBranchId,
									ToBranchId,
									Integer.valueOf(spnrRoute
											.getSelectedItem().toString()));
						}
					}
				}
			}
		});

		spnrRoute
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Any route change hides the results panel until Show Details is pressed
						// again.
						loutbottom.setVisibility(View.GONE);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		txtrFrom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Runs on both gaining and losing focus, so touching either branch field hides the
				// current results.
				loutbottom.setVisibility(View.GONE);
			}
		});

		txtrTo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				loutbottom.setVisibility(View.GONE);
			}
		});

		edtplazafnd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The search runs only when the box loses focus and holds at least three
				// characters.
				if (edtplazafnd.getText().length() > 2) {
					if (!hasFocus) {
						// code to execute when EditText loses focus
						txtplaza.setText("");
						progressMessage = "Fetching Plaza Details ....";
						String Url;
						// The URL is built from the server parts held by the application object;
						// the save and route searches use the same page.
						Url = GF.Serverhttp + GF.ServerIp + "/"
								+ GF.ServerPrefix
								+ "/Accounts/MobileApp-Job.aspx";
						Map<String, String> URLParameters = new HashMap<String, String>();
						URLParameters.put("App", "JobShop");
						URLParameters.put("CASE", "FINDTOLLPLAZA");
						URLParameters.put("PLAZANAME", edtplazafnd.getText()
								.toString());
						URLParameters.put("EMPID", GF.getEmpId().toString());
						URLParameters.put("IMEINO", GF.getIMEINo().toString());
						// A random number adds a parameter that differs on every request.
						URLParameters.put("ABC", String.valueOf(Math.random()));

						WatchVolleyResponse
								.with(getActivity())
								.toUrl(Url)
								.withParams(URLParameters)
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
														.setMessage(progressMessage);
												progressDialog.show();
											}

											@Override
											public void onServerRespondsWithSuccess(
													MResultText resultParsed) {
												if (progressDialog.isShowing()) {
													progressDialog.dismiss();
												}

												String Message = resultParsed
														.getResponseText();
												txtplaza.setText("");
												// The reply is cut at the first "<!DOCTYPE" when one
												// follows the payload. A reply that starts with it
												// is kept whole, because the index is then 0. Double
												// blank lines are then removed.
												int startIndex = Message
														.indexOf("<!DOCTYPE");
												if (startIndex > 0) {
													Message = Message
															.substring(0,
																	startIndex);
												}

												Message = Message.replace(
														"\r\n\r\n", "");

												ReturnValue = Message;

												// A leading "#" marks a server message, which is
												// shown as a toast and leaves the plaza field empty.
												if (ReturnValue.startsWith("#")) {
													txtplaza.setText("");
													Toast.makeText(
															getActivity(),
															ReturnValue,
															Toast.LENGTH_LONG)
															.show();
												} else {
													// A reply without a trailing "~" is taken as a
													// single plaza name and placed straight in the
													// field.
													if (!ReturnValue
															.endsWith("~")) {
														PlazaId = null;
														txtplaza
																.setText(ReturnValue);
													} else {

														// A list reply of five characters or fewer counts as
														// no match and opens the info dialog instead of the
														// popup.
														if (ReturnValue
																.length() > 5) {

															lstvw = new ListView(
																	getActivity());
															List<String> lstList = new ArrayList<String>();
															int width = GF
																	.getScreenwidth();
															int height = GF
																	.getScreenHeight();
															// The popup is 100 px narrower and shorter than the
															// screen and is focusable, so it receives touches
															// and keys while it is open; its content is set
															// further down.
															popwindow = new PopupWindow(
																	llyout,
																	width - 100,
																	height - 100,
																	true);
															llyout = new LinearLayout(
																	getActivity());
															// Each record has the form name$id~. For example,
															// "Alpha$3~Beta$9~" gives "Alpha -3" and then "Beta
															// -9". Because each record is inserted at index 0,
															// the list shows "Beta -9" first. The reply ends
															// with "~", so every remaining piece still contains
															// one.
															while (ReturnValue
																	.length() > 0) {
																int EndIndex = ReturnValue
																		.indexOf("~");
																String SubItem = ReturnValue
																		.substring(
																				0,
																				EndIndex);
																int firstIndex = SubItem
																		.indexOf("$");
																lstList.add(
																		0,
																		SubItem.substring(
																				0,
																				firstIndex)
																				+ " -"
																				+ SubItem
																						.substring(firstIndex + 1));
																ReturnValue = ReturnValue
																		.substring(EndIndex + 1);
															}

															// Rows use the job_spinneritem layout through the
															// shared custom adapter, which receives the built
															// name/id strings.
															lstvw.setAdapter(new ListViewCustomAdapter(
																	getActivity(),
																	R.layout.job_spinneritem,
																	lstList));

															lstvw.setBackgroundColor(Color
																	.parseColor("#d9f2d9"));
															lstvw.setHeaderDividersEnabled(true);
															lstvw
																	.setOnItemClickListener(new AdapterView.OnItemClickListener() {
																		@Override
																		public void onItemClick(
																				AdapterView<?> parent,
																				View view,
																				int position,
																				long id) {
																			// The row text was built as name + " -" + id, so
																			// splitting on the last "-" gives the name in [0]
																			// and the id in [1], even when the name itself
																			// holds a "-".
																			String[] PlazaDetails = lstvw
																					.getItemAtPosition(
																							position)
																					.toString()
																					.split(
																							"-(?=[^-]*$)");
																			// For "Beta -9" this gives PlazaId 9 and the plaza
																			// field text "Beta". The popup then closes.
																			PlazaId = Integer
																					.valueOf(PlazaDetails[1]
																							.trim());
																			txtplaza
																					.setText(PlazaDetails[0]
																							.trim());
																			popwindow
																					.dismiss();
																		}
																	});
															// The header dimension in pixels is divided by the
															// screen density to get the size value passed to
															// setTextSize. For example, 24 px at density 2 gives
															// 12.
															float fontSize = getResources()
																	.getDimension(
																			R.dimen.Text_HeaderFont);
															float pixels = fontSize
																	/ getResources()
																			.getDisplayMetrics().density;
															// The inner layout is given the full screen size;
															// the popup window bounds what is visible.
															LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(
																	GF
																			.getScreenwidth(),
																	GF
																			.getScreenHeight());
															llyout
																	.setLayoutParams(vp);
															llyout
																	.setOrientation(LinearLayout.VERTICAL);
															TextView txtview = new TextView(
																	getActivity());
															txtview
																	.setText("SELECT PLAZA NAME");
															txtview
																	.setTextSize((int) pixels);
															txtview
																	.setPadding(
																			20,
																			20,
																			10,
																			20);
															txtview.setTypeface(
																	null,
																	Typeface.BOLD);
															txtview
																	.setBackgroundColor(Color
																			.parseColor("#ffffff"));
															// This second view has no text; its 2-pixel-high
															// layout params make it a dark bar between the title
															// and the list.
															TextView txtview2 = new TextView(
																	getActivity());
															txtview2
																	.setBackgroundColor(Color
																			.parseColor("#001a09"));
															txtview2.setTextSize(
																	(int) pixels);
															txtview2
																	.setPadding(
																			20,
																			20,
																			10,
																			20);

															txtview2
																	.setLayoutParams(new LinearLayout.LayoutParams(
																			llyout
																					.getWidth(),
																			2));

															llyout
																	.addView(txtview);
															llyout
																	.addView(txtview2);
															llyout
																	.addView(lstvw);

															popwindow
																	.setContentView(llyout);

															// The popup is placed at the center of the window
															// that holds txtplaza, shifted by 10 px on each
															// axis.
															popwindow
																	.showAtLocation(
																			txtplaza,
																			Gravity.CENTER,
																			10,
																			10);

														} else {
															AlertDialog.Builder builder = new AlertDialog.Builder(
																	getActivity());
															// Not cancelable, so only OK closes the dialog.
															builder
																	.setMessage(
																			"No Plaza Name Available on this text")
																	.setTitle(
																			"Info")
																	.setCancelable(
																			false)
																	.setIcon(
																			R.drawable.digitalvrl)

																	.setPositiveButton(
																			"OK",
																			new DialogInterface.OnClickListener() {
																				public void onClick(
																						final DialogInterface dialog,
																						final int which) {
																					dialog
																							.cancel();
																				}
																			});
															AlertDialog alert = builder
																	.create();
															alert.show();
														}

													}
												}
												// The keyboard is hidden after every successful
												// reply, whether it held an error, a single name or
												// a list.
												InputMethodManager imm = (InputMethodManager) getActivity()
														.getSystemService(
																Service.INPUT_METHOD_SERVICE);
												imm
														.hideSoftInputFromWindow(
																edtplazafnd
																		.getWindowToken(),
																0);

											}

											@Override
											public void onExceptionOccured(
													Exception exception) {
												// Request failures only show the exception message;
												// the plaza field keeps whatever the handler had
												// already set.
												Toast.makeText(
														getActivity(),
														exception.getMessage()
																.toString(),
														Toast.LENGTH_LONG)
														.show();
											}
										}).createRequet().sendRequestText();
					}

				}
			}
		});

		btnSaveDtls.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The ids are read again from the current text at save time. A missing "-" or a
				// non-numeric tail gives 0, which the check below rejects.
				String[] FromTxt = txtrFrom.getText().toString().split("-");
				String[] ToTxt = txtrTo.getText().toString().split("-");
				try {
					FromBranchId = FromTxt.length > 1 ? Integer.valueOf(FromTxt[FromTxt.length - 1].trim()) : 0;
					ToBranchId = ToTxt.length > 1 ? Integer.valueOf(ToTxt[ToTxt.length - 1].trim()) : 0;
				} catch (NumberFormatException e) {
					FromBranchId = ToBranchId = 0;
				}

				// Saving needs plaza and branch texts longer than two characters, a PlazaId picked
				// from the popup, and both branch ids positive; otherwise only the info alert is
				// shown.
				if (txtplaza.getText().length() <= 2
						|| txtrFrom.getText().length() <= 2
						|| txtrTo.getText().length() <= 2 || PlazaId == null || PlazaId <= 0
						|| FromBranchId <= 0 || ToBranchId <= 0) {
					AlertDialogManager alert = new AlertDialogManager();
					alert
							.showAlertDialog(getActivity(), "Info",
									"pl Fil all the values...", true);
				} else {

					progressMessage = "Save Plaza Details ....";
					String Url;
					Url = GF.Serverhttp + GF.ServerIp + "/"
							+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
					Map<String, String> URLParameters = new HashMap<String, String>();
					URLParameters.put("App", "JobShop");
					URLParameters.put("CASE", "ADDROUTETOLLPLAZA");
					// PlazaId is known to be non-null and positive here because the check above
					// passed.
					URLParameters.put("PLAZAID", PlazaId.toString());
					URLParameters.put("FROMBRANCH", FromBranchId.toString());
					URLParameters.put("TOBRANCH", ToBranchId.toString());
					// Sent as the raw spinner text, while the route search parses the same text to
					// an integer first.
					URLParameters.put("ROUTE", spnrRoute.getSelectedItem()
							.toString());
					URLParameters.put("EMPID", GF.getEmpId().toString());
					URLParameters.put("IMEINO", GF.getIMEINo().toString());
					URLParameters.put("ABC", String.valueOf(Math.random()));

					WatchVolleyResponse
							.with(getActivity())
							.toUrl(Url)
							.withParams(URLParameters)
							.setCallBackText(
									new WatchVolleyResponse.ResponseText() {

										@Override
										public void preSendndRequestText() {
											progressDialog = new ProgressDialog(
													getActivity());
											progressDialog
													.setIndeterminate(true);
											progressDialog.setCancelable(false);
											progressDialog
													.setIcon(R.drawable.digitalvrl);
											progressDialog
													.setTitle(R.string.app_name);
											progressDialog
													.setMessage(progressMessage);
											progressDialog.show();
										}

										@Override
										public void onServerRespondsWithSuccess(
												MResultText resultParsed) {
											if (progressDialog.isShowing()) {
												progressDialog.dismiss();
											}

											String Message = resultParsed
													.getResponseText();
											int startIndex = Message
													.indexOf("<!DOCTYPE");
											if (startIndex > 0) {
												Message = Message.substring(0,
														startIndex);
											}

											Message = Message.replace(
													"\r\n\r\n", "");

											// The cleaned server reply is shown in every case;
											// only a reply without a leading "#" counts as a
											// successful save.
											Toast.makeText(getActivity(),
													Message, Toast.LENGTH_LONG)
													.show();

											if (!Message.startsWith("#")) {
												// After a successful save, the plaza inputs are
												// cleared and the route table is reloaded for the
												// same branches and route, so the new plaza appears
												// in it.
												txtplaza.setText("");
												edtplazafnd.setText("");
												String[] FromTxt = txtrFrom
														.getText().toString()
														.split("-");
												String[] ToTxt = txtrTo
														.getText().toString()
														.split("-");
												FromBranchId = Integer
														.valueOf(FromTxt[FromTxt.length - 1]
																.trim());
												ToBranchId = Integer
														.valueOf(ToTxt[ToTxt.length - 1]
																.trim());
												FindRouteData(
														FromBranchId,
														ToBranchId,
														Integer.valueOf(spnrRoute
																.getSelectedItem()
																.toString()));

											}

										}

										@Override
										public void onExceptionOccured(
												Exception exception) {
											Toast
													.makeText(
															getActivity(),
															exception
																	.getMessage()
																	.toString(),
															Toast.LENGTH_LONG)
													.show();
										}
									}).createRequet().sendRequestText();
				}

			}
		});

	}

	/**
	 * Sends the route search for two branch ids and a route number, then fills TBLROUTEDTLS from
	 * the reply. Each "~"-terminated record is split on "," into one table row of 13 cells. Called
	 * by Show Details and after a successful save; it always returns null.
	 */
	private Void FindRouteData(int FBranchId, int TBranchId,
			int RouteNo) {

		progressMessage = "Searching Plaza Details ....";
		String Url;
		Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
				+ "/Accounts/MobileApp-Job.aspx";
		Map<String, String> URLParameters = new HashMap<String, String>();
		URLParameters.put("App", "JobShop");
		URLParameters.put("CASE", "SEARCHROUTETOLLPLAZA");
		URLParameters.put("FROMBRANCH", String.valueOf(FBranchId));
		URLParameters.put("TOBRANCH", String.valueOf(TBranchId));
		URLParameters.put("ROUTENO", String.valueOf(RouteNo));
		URLParameters.put("EMPID", GF.getEmpId().toString());
		URLParameters.put("IMEINO", GF.getIMEINo().toString());
		URLParameters.put("ABC", String.valueOf(Math.random()));

		WatchVolleyResponse
				.with(getActivity())
				.toUrl(Url)
				.withParams(URLParameters)
				.setCallBackText(
						new WatchVolleyResponse.ResponseText() {

							@Override
							public void preSendndRequestText() {
								progressDialog = new ProgressDialog(
										getActivity());
								progressDialog.setIndeterminate(true);
								progressDialog.setCancelable(false);
								progressDialog.setIcon(R.drawable.digitalvrl);
								progressDialog.setTitle(R.string.app_name);
								progressDialog.setMessage(progressMessage);
								progressDialog.show();
							}

							@Override
							public void onServerRespondsWithSuccess(
									MResultText resultParsed) {
								if (progressDialog.isShowing()) {
									progressDialog.dismiss();
								}
								String Srvy = resultParsed.getResponseText();
								int startIndex = Srvy.indexOf("<!DOCTYPE");
								if (startIndex > 0) {
									Srvy = Srvy.substring(0, startIndex);
								}
								Srvy = Srvy.replace("\r\n\r\n", "");

								// The table is cleared again when the reply arrives, so rows are
								// not added twice if another search finished in between.
								while (TBLROUTEDTLS.getChildCount() >= 2) {
									TableRow row = (TableRow) TBLROUTEDTLS
											.getChildAt(1);
									TBLROUTEDTLS.removeView(row);
								}
								// Logs the cleaned reply at error level under the tag "Message :
								// ".
								Log.e("Message : ", Srvy);
								// A reply with a leading "#" leaves the table showing only its
								// header.
								if (!Srvy.startsWith("#")) {

									String SubItem;

									try {
										// Each record must hold at least 13 comma-separated fields
										// and end with "~". A short record or an unterminated tail
										// throws, which the catch below shows as a toast; rows
										// added before that point stay in the table.
										while (Srvy.length() > 0) {
											int EndIndex = Srvy.indexOf("~");
											SubItem = Srvy
													.substring(0, EndIndex);
											String[] SrvyData = SubItem
													.split(",");

											// Only the first 13 fields of a record are shown; any
											// extra fields are ignored.
											addDetailRowToTable(SrvyData, 13);
											Srvy = Srvy.substring(EndIndex + 1);
										}

										InputMethodManager imm = (InputMethodManager) getActivity()
												.getSystemService(
														Service.INPUT_METHOD_SERVICE);
										imm.hideSoftInputFromWindow(txtrTo
												.getWindowToken(), 0);

									} catch (Exception e) {
										Toast.makeText(getActivity(),
												"" + e.getMessage(),
												Toast.LENGTH_LONG).show();
									}

								}

							}

							@Override
							public void onExceptionOccured(Exception exception) {
								Toast
										.makeText(getActivity(),
												exception.getMessage()
														.toString(),
												Toast.LENGTH_LONG).show();
							}
						}).createRequet().sendRequestText();

		return null;
	}

	/**
	 * Inflates a new rowview layout for each call and fills its TableRow with ColumnCount cells
	 * taken from the txtview layout, in field order. Fields must hold at least ColumnCount
	 * entries. The finished row is appended below the existing rows of TBLROUTEDTLS.
	 */
	public void addDetailRowToTable(final String[] Fields,
			final int ColumnCount) {
		float fontSize = getResources().getDimension(R.dimen.Text_SmallFont);
		// Converts the small-font dimension from pixels to a size value by dividing by the
		// density, and drops the fraction because of the int cast.
		int pixels = (int) (fontSize / getResources().getDisplayMetrics().density);

		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.rowview, null);

		// Each call inflates its own rowview, so every call adds a different TableRow object to
		// the table.
		TableRow tr = (TableRow) view.findViewById(R.id.rowdefault);
		for (int i = 0; i < ColumnCount; i++) {
			inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.txtview, null);

			TextView CellTextView = (TextView) view
					.findViewById(R.id.txtdefault);
			CellTextView.setPadding(10, 10, 20, 10);
			CellTextView.setTextColor(Color.parseColor("#363636"));
			CellTextView.setGravity(Gravity.LEFT);
			// Columns 0, 2, 4 and so on get a light green tint, while odd columns keep the
			// layout's default background, which gives striped columns.
			if (i % 2 == 0) {
				CellTextView.setBackgroundColor(Color.parseColor("#e9faea"));
			}
			tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
			CellTextView.setTextSize(pixels);
			CellTextView.setText(Fields[i].toString());
			tr.addView(view);
		}
		// The padding is set once, after all cells have been added.
		tr.setPadding(10, 10, 10, 10);
		TBLROUTEDTLS.addView(tr);
	}

}
