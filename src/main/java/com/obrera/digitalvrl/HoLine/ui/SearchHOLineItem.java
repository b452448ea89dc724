/*
 * Fragment that searches head-office line items on the server and shows the results as rows in a
 * table. A click sends the chosen column and the typed key to the server's booking page. The text
 * reply is split into rows, and the first row is kept in Header. addDetailRowToTable then looks up
 * the ID, CLOSEDON, BRANCH and IMAGE1–3 columns by name through Header. Rows whose CLOSEDON value
 * is empty get a radio button that opens a chat fragment and a checkbox that starts the close
 * screen.
 */
package com.obrera.digitalvrl.HoLine.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SearchHOLineItem extends Fragment {

    GlobalFunctions GF;
    Button btnShowDetails;
    Spinner spnrSearchOn;
    EditText edtSearchKey;
    ProgressDialog progressDialog;
    /**
     * progressMessage is read by the progress dialog when the request starts, and ReturnValue
     * holds the reply text while it is consumed row by row.
     */
    String progressMessage = "", ReturnValue = "";
    TableLayout TBLHOLINE;
    /**
     * Action string set on the intent that opens ShowImageView from an image cell.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    /**
     * Column names from the first reply row; every later row is read by looking up its column
     * positions here, so it must be set before any data row is drawn.
     */
    String[] Header = {""};

    public SearchHOLineItem() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_holine_search, container, false);
    }

    /**
     * Binds the views from the activity layout and wires the search button; a click before this
     * runs would find no listener.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        btnShowDetails = getActivity().findViewById(R.id.btnShowdetails);
        spnrSearchOn = getActivity().findViewById(R.id.spnrSearchOn);
        edtSearchKey = getActivity().findViewById(R.id.edtSearchKey);
        TBLHOLINE = getActivity().findViewById(R.id.TBLHOLINE);

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty search key sends no request and leaves the table as it is.
                if (edtSearchKey.getText().length() > 0) {
                    String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                    progressMessage = "pl wait. searching details ....";
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("App", "Booking");
                    params.put("CASE", "SEARCH_HOLINE");
                    // The spinner's selected text is sent as the column name, so its entries must
                    // match what the server accepts as COLNAME.
                    params.put("COLNAME", spnrSearchOn.getSelectedItem().toString());
                    params.put("COLVALUE", edtSearchKey.getText().toString());
                    params.put("EMPID", GF.getMastEmpId().toString());
                    // A fresh random number gives each request a different parameter set, even
                    // when the same search is repeated.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(URL)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // A new non-cancelable dialog is built for each request and
                                    // shown until the success callback dismisses it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText mResultText) {
                                    ReturnValue = mResultText.getResponseText();
                                    // Anything from "<!DOCTYPE" onward is cut off, but only when
                                    // some text comes before it, so page markup after the data is
                                    // dropped.
                                    int i = ReturnValue.indexOf("<!DOCTYPE");
                                    if (i > 0)
                                        ReturnValue = ReturnValue.substring(0, i);
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Clears the previous results by removing child 0 until no
                                    // child is left; each child is cast to TableRow.
                                    while (TBLHOLINE.getChildCount() >= 1) {
                                        TableRow row = (TableRow) TBLHOLINE.getChildAt(0);
                                        TBLHOLINE.removeView(row);
                                    }

                                    // A reply that starts with "#" is a message for the user, not
                                    // data, and is shown in an info alert.
                                    if (!ReturnValue.startsWith("#")) {

                                        String[] rowData = {""};
                                        int rownum = 0;
                                        String[] thisRow = {""};
                                        try {
                                            // Rows are separated by "~", columns by ","; the first row is the header
                                            while (ReturnValue.length() > 0) {
                                                int idx = ReturnValue.indexOf("~");

                                                // Each row, the last one included, must end with
                                                // "~". Without it indexOf gives -1, substring
                                                // throws, and the catch shows the error in a toast.
                                                // Example: "ID,CLOSEDON,BRANCH~5,,MAIN~" gives the
                                                // header [ID, CLOSEDON, BRANCH] and then the row [5,
                                                // "", MAIN].
                                                thisRow = ReturnValue.substring(0, idx).split(",");
                                                if (rownum == 0) {
                                                    // Header is assigned before the header row is drawn
                                                    // because addDetailRowToTable reads Header[j] for
                                                    // that row too.
                                                    Header = thisRow;
                                                }
                                                addDetailRowToTable(thisRow, thisRow.length, rownum, TBLHOLINE, "1", "#e9faea");
                                                ReturnValue = ReturnValue.substring(idx + 1);
                                                rownum = rownum + 1;
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info",
                                                ReturnValue, true);
                                    }
                                    // The dialog is dismissed and the keyboard hidden only after
                                    // the table or the alert has been built.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtSearchKey.getWindowToken(), 0);
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }

            }
        });
    }

    /**
     * Builds one TableRow from dataArr and adds it to table. rowheader 0 marks the dark header
     * row, and any other value marks a data row. size sets how many cells are drawn, and isSelect
     * is not read. For data rows, the CLOSEDON lookup in Header must find a column that dataArr
     * holds.
     */
    public void addDetailRowToTable(final String[] dataArr, int size, int rowheader, TableLayout table, String isSelect, String colorcode) {


        float myfontsize = getResources().getDimension(R.dimen.Text_SmallFont);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // getDimension returns pixels, and dividing by density gives the value passed to
        // setTextSize. For example, 24px at density 2.0 gives 12.
        int fontSize = (int) (myfontsize / metrics.density);
        TableRow tbrow;
        tbrow = (TableRow) ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);


        for (int j = 0; j < size; j++) {
            // In an open data row (empty CLOSEDON), the first cell is a radio button, so that
            // cell's value is not shown as text.
            if (rowheader != 0 && j == 0 && dataArr[Arrays.asList(Header).indexOf("CLOSEDON")].equals("")) {
                View rbview = ((LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.radiobuttonview, null);
                tbrow.setGravity(Gravity.CENTER_VERTICAL);
                RadioButton tv = (RadioButton) rbview.findViewById(R.id.rbtbox);
                tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Any change to the radio button adds a HOLineChat fragment into
                        // nav_host_holine, with this row's ID value as "chatid".
                        HOLineChat mHOL = new HOLineChat();
                        Bundle bundle = new Bundle();
                        bundle.putString("chatid", dataArr[Arrays.asList(Header).indexOf("ID")].toString());
                        mHOL.setArguments(bundle);
                        getFragmentManager().beginTransaction().add(R.id.nav_host_holine, mHOL).commit();
                    }
                });
                tbrow.addView(rbview);

            } else {
                View tv_view = ((LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
                TextView tv = (TextView) tv_view.findViewById(R.id.txtdefault);
                tv.setPadding(10, 10, 20, 10);
                // Columns 1 and 2 are right-aligned and the rest left-aligned; the text colour is
                // the same for both.
                if (j == 1 || j == 2) {
                    tv.setTextColor(Color.parseColor("#363636"));
                    tv.setGravity(Gravity.RIGHT);
                } else {
                    tv.setTextColor(Color.parseColor("#363636"));
                    tv.setGravity(Gravity.LEFT);
                }
                // Even-numbered cells of data rows get the passed colour, which is "#e9faea" from
                // the search callback, to stripe the columns.
                if (j % 2 == 0 && rowheader != 0)
                    tv.setBackgroundColor(Color.parseColor(colorcode));

                // Header cells get white, centred text on a dark row. Data rows keep a white row
                // background, so the striped cells stand out.
                if (rowheader == 0) {
                    tbrow.setBackgroundColor(Color.parseColor("#363636"));
                    tv.setTextColor(Color.parseColor("#FFFFFF"));
                    tv.setTextSize(fontSize);
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(String.valueOf(dataArr[j].toString()));
                } else {
                    tbrow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv.setTextSize(fontSize);
                }
                // A cell under IMAGE1, IMAGE2 or IMAGE3 whose value is longer than two characters
                // becomes a red bold link that opens the image. Shorter values, such as blanks,
                // are shown as plain text.
                if ((Header[j].equals("IMAGE1") || Header[j].equals("IMAGE2") || Header[j].equals("IMAGE3")) && (rowheader != 0) && (dataArr[j].toString().length() > 2)) {
                    tv.setClickable(true);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // The cell value is appended to a fixed image folder path to form the URL
                    // handed to ShowImageView.
                    final String imagepath = "http://images.example/imageupload/HOLINE/" + dataArr[j].toString();
                    String text = "<font color=#FF0000><b>" + dataArr[j].toString() + "</b></font>";
                    // The flag-taking fromHtml overload exists only from Android N on; older
                    // versions use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tv.setText(Html.fromHtml(text));
                    }
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent vi = new Intent(getActivity(), ShowImageView.class);
                            vi.setAction(SHOW_DIALOG_ACTION);
                            vi.putExtra("Imageurl", imagepath);
                            vi.putExtra("details", ".");
                            startActivity(vi);
                        }
                    });
                } else
                    tv.setText(String.valueOf(dataArr[j].toString()));
                tbrow.addView(tv_view);
            }
        }


        // Open rows get a trailing checkbox cell as well, under the same empty-CLOSEDON rule as
        // the radio button.
        if (rowheader != 0 && dataArr[Arrays.asList(Header).indexOf("CLOSEDON")].equals("")) {
            View cb = ((LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.checkboxview, null);
            tbrow.setGravity(Gravity.CENTER_VERTICAL);
            CheckBox tv = (CheckBox) cb.findViewById(R.id.chkbox);
            tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Any change to the checkbox toasts the row's ID and starts
                    // ClosePendingHOItems with this row's ID as "chatid" and its BRANCH value as
                    // "brch".
                    Toast.makeText(getActivity(), dataArr[Arrays.asList(Header).indexOf("ID")].toString(), Toast.LENGTH_LONG).show();

                    Intent vi = new Intent(getActivity(), ClosePendingHOItems.class);
                    vi.putExtra("chatid", dataArr[Arrays.asList(Header).indexOf("ID")].toString());
                    vi.putExtra("brch", dataArr[Arrays.asList(Header).indexOf("BRANCH")].toString());

                    startActivity(vi);
                }
            });
            cb.setBackgroundColor(Color.parseColor("#D6EAF8"));
            tbrow.addView(cb);
        }


        // Padding is set last, after all the cells have been added, and then the row is appended
        // at the end of the table, so rows appear in reply order.
        tbrow.setPadding(10, 10, 10, 10);
        table.addView(tbrow);

    }
}
