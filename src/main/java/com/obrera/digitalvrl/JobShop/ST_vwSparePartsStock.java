/*
 * A fragment for looking up spare-part stock in two server round trips. Pressing the display
 * button sends the typed part name with CASE PARTSLIST, parses the reply's "name$code~" records
 * into a popup list, and picking an item sends that part's code with CASE PARTSTOCK. The PARTSTOCK
 * reply's four-field records are then drawn as rows of TBLPARTSTOCK. Both request callbacks write
 * the shared ReturnValue and progressDialog fields, so each handler reads and cuts ReturnValue in
 * place. onActivityCreated must bind the views and GF before any click can work, and the screen is
 * locked to portrait only while the fragment is resumed.
 */
package com.obrera.digitalvrl.JobShop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ST_vwSparePartsStock extends Fragment {
    Button btnDisplayParts;
    EditText edtPartName;
    TextView txtPartName;
    /**
     * Raw reply text of the latest request, cut down record by record while it is parsed, so it is
     * empty once a parse loop finishes normally.
     */
    String ReturnValue;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String progressMessage;

    LinearLayout llyout;
    /**
     * Popup holding the part-name list; the item click listener dismisses it through this field.
     */
    PopupWindow popwindow;
    ArrayList<String> listItems = new ArrayList<String>();
    ListView lstvw;
    /**
     * Stock table whose first child is kept across searches, while every later row is rebuilt per
     * part.
     */
    TableLayout TBLPARTSTOCK;

    /**
     * Only inflates the layout; views are bound later in onActivityCreated.
     */
    @SuppressWarnings("NullableProblems")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View atvw = inflater.inflate(R.layout.st_partsstock,container, false);

        return atvw;
    }

    /**
     * Binds the views and installs the search button handler, so nothing here works before this
     * runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lookups go through getActivity().findViewById, so the ids are found anywhere in the
        // activity's view hierarchy, not only inside this fragment's layout.
        edtPartName = (EditText)getActivity().findViewById(R.id.edtPartName);
        txtPartName = (TextView)getActivity().findViewById(R.id.txtPartyName);
        btnDisplayParts = (Button)getActivity().findViewById(R.id.btnDisplayParts);
        TBLPARTSTOCK = (TableLayout)getActivity().findViewById(R.id.TBLPARTS);
        // The cast requires the application object to be a GlobalFunctions, which supplies the
        // server address parts and the screen size used below.
        GF = (GlobalFunctions)getActivity().getApplicationContext();

        btnDisplayParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A search needs at least six characters; shorter input is ignored silently, with
                // no request and no message.
                if(edtPartName.getText().length()>5)
                {
                    // The same endpoint serves both the part list and the stock lookup, and the
                    // CASE parameter selects the reply.
                    String urlNew = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> getParameters = new HashMap<String, String>();
                    getParameters.put("App", "JobShop");
                    getParameters.put("CASE", "PARTSLIST");
                    getParameters.put("PARTNM", edtPartName.getText().toString());
                    // A fresh random value on every call, so two identical searches still send
                    // different parameter sets.
                    getParameters.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(urlNew)
                            .withParams(getParameters)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {

                                @Override
                                public void preSendndRequestText() {
                                    // A new non-cancelable dialog is created per request and stays
                                    // up until the success handler dismisses it at its end.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @SuppressLint({"ShowToast", "SetTextI18n"})
                                @Override
                                public void onServerRespondsWithSuccess(MResultText response) {
                                    // The reply is stored in the shared field and then trimmed and
                                    // consumed in place.
                                    ReturnValue = response.getResponseText();
                                    Double balance = 0.00;

                                    // Cut off any HTML page that follows the data. A response that
                                    // starts with "<!DOCTYPE" leaves no data at all.
                                    int n = ReturnValue.indexOf("<!DOCTYPE");
                                    if (n >= 0) {
                                        ReturnValue = ReturnValue.substring(0, n);
                                    }

                                    // Removes every blank-line pair anywhere in the text, not only
                                    // at the end, so "A$P1~\r\n\r\n" becomes "A$P1~".
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    // Hides the soft keyboard left open by the name field before a
                                    // dialog or popup appears.
                                    View view = getActivity().getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }

                                    // A leading "#" is the server's no-data marker, and it
                                    // produces only the info dialog.
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage("No Data Found For this SPARTE PART....")
                                                .setTitle("Info")
                                                .setCancelable(false)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {

                                        // The list, popup and layout are built fresh for each
                                        // reply, replacing the ones from any earlier search.
                                        lstvw = new ListView(getActivity());
                                        List<String> itemList = new ArrayList<String>();
                                        // The popup is sized 100 pixels smaller than the screen
                                        // each way, and the true argument makes it focusable. Its
                                        // content is replaced by the new llyout at setContentView
                                        // below.
                                        popwindow = new PopupWindow(llyout, (GF.getScreenwidth() - 100),
                                                (GF.getScreenHeight() - 100), true);

                                        llyout = new LinearLayout(getActivity());
                                        String record = "";
                                        try {
                                        // Each pass consumes one "name$code~" record. If the last
                                        // record has no closing "~", indexOf returns -1 and
                                        // substring throws. The catch below then shows the message
                                        // as a toast, and the items already parsed are still
                                        // listed.
                                        while (ReturnValue.length() > 0) {
                                            int n1 = ReturnValue.indexOf("~");

                                            // A record without "$" also throws here and ends
                                            // parsing the same way.
                                            record = ReturnValue.substring(0, n1);
                                            n1 = record.indexOf("$");
                                            String PARTNM = record.substring(0, n1);
                                            record = record.substring(n1 + 1);
                                            String PARTCD = record;

                                            // Inserting at index 0 reverses the server order, so
                                            // "BOLT$P1~NUT$P2~" lists "NUT #P2" first, then "BOLT
                                            // #P1".
                                            itemList.add(0, PARTNM + " #" + PARTCD);
                                            n1 = ReturnValue.indexOf("~");
                                            ReturnValue = ReturnValue.substring(n1 + 1);
                                        }
                                        } catch (Exception ex) {
                                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }

                                        // Each row uses the job_spinneritem layout and shows one
                                        // "name #code" string.
                                        ListViewCustomAdapter adapter = new ListViewCustomAdapter(getActivity(),
                                                R.layout.job_spinneritem, itemList);
                                        lstvw.setAdapter(adapter);
                                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                        lstvw.setHeaderDividersEnabled(true);
                                        // Picking an item fills the name field, closes the popup
                                        // and starts the stock request for that item's code.
                                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                Object obj = lstvw.getItemAtPosition(position);
                                                // nameAndCode[0] is the part name and nameAndCode[1] is the part
                                                // code. A name that itself contains "#" would move
                                                // the code into a later element.
                                                String[] nameAndCode = obj.toString().split("#");

                                                txtPartName.setText(nameAndCode[0].trim());
                                                popwindow.dismiss();

                                                // A picked part with a name, however short, has
                                                // its stock requested by part code.
                                                if (txtPartName.getText().length() > 0)
                                                {
                                                    String urlNew = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                                                    ShowPartsStock(urlNew, nameAndCode[1].trim());
                                                }
                                            }
                                        });

                                        // The dimension comes back in pixels and is divided by
                                        // density to get a dp figure, which setTextSize then reads
                                        // as sp. For example, 36 px at density 2 gives 18, and the
                                        // int cast truncates any fraction.
                                        final int footerFontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont)
                                                / getResources().getDisplayMetrics().density);

                                        // The layout asks for the full screen size, but the popup
                                        // window, which is 100 pixels smaller each way, bounds
                                        // what is shown.
                                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(),
                                                GF.getScreenHeight()));
                                        llyout.setOrientation(LinearLayout.VERTICAL);

                                        TextView lbl1 = new TextView(getActivity());
                                        lbl1.setText("SELECT PART NAME");
                                        lbl1.setTextSize(footerFontSize);
                                        lbl1.setPadding(20, 20, 10, 20);
                                        lbl1.setTypeface(null, Typeface.BOLD);
                                        lbl1.setBackgroundColor(Color.parseColor("#ffffff"));

                                        // A 2-pixel-high dark strip that separates the heading
                                        // from the list.
                                        TextView lbl2 = new TextView(getActivity());
                                        lbl2.setBackgroundColor(Color.parseColor("#001a09"));
                                        lbl2.setTextSize(footerFontSize);
                                        lbl2.setPadding(20, 20, 10, 20);
                                        lbl2.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));

                                        llyout.addView(lbl1);
                                        llyout.addView(lbl2);
                                        llyout.addView(lstvw);
                                        popwindow.setContentView(llyout);
                                        // Centred over the part-name field's window, shifted by 10
                                        // pixels on each axis.
                                        popwindow.showAtLocation(txtPartName, Gravity.CENTER, 10, 10);

                                    }
                                    // Runs after both the no-data dialog and the list branch, so
                                    // the progress dialog closes in either case.
                                    if (progressDialog.isShowing()) progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }
            }
        });
    }

    /**
     * While paused the activity may rotate freely with the sensor, and onResume locks it back to
     * portrait.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Requests stock for one part code and rebuilds the stock table from the reply. It is called
     * only from the part-list item click with the trimmed code.
     */
    private void ShowPartsStock(String Url,final String partno ) {
        Map<String, String> getParameters = new HashMap<String, String>();
        getParameters.put("App", "JobShop");
        getParameters.put("CASE", "PARTSTOCK");
        getParameters.put("PARTCD",partno);
        getParameters.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
        .toUrl(Url)
        .withParams(getParameters)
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

            @SuppressLint("ShowToast")
            @Override
            public void onServerRespondsWithSuccess(MResultText response) {
                ReturnValue = response.getResponseText();
                Double balance = 0.00;

                // Unlike the part-list handler, this test uses n > 0, so a reply that starts with
                // "<!DOCTYPE" is kept whole rather than emptied.
                int n = ReturnValue.indexOf("<!DOCTYPE");
                if (n > 0) {
                    ReturnValue = ReturnValue.substring(0, n);
                }

                ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // The same leading "#" no-data marker leaves the current table rows untouched.
                if (ReturnValue.startsWith("#")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("No Data Found For this SPARTE PART....")
                            .setTitle("Info")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {

                    // Repeatedly removing the child at index 1 deletes every row after the first,
                    // so the first child stays while each new part's rows replace the previous
                    // ones.
                    while (TBLPARTSTOCK.getChildCount() > 1) {
                        TableRow row = (TableRow) TBLPARTSTOCK.getChildAt(1);
                        TBLPARTSTOCK.removeView(row);
                    }
                    String record = "";
                    // Pixel dimension divided by density, then truncated to int, and passed to
                    // setTextSize as sp, as in the part-list popup.
                    final int fontSize = (int) (getResources().getDimension(R.dimen.Text_NormalSize)
                            / getResources().getDisplayMetrics().density);
                    final float footerFontSize = getResources().getDimension(R.dimen.Text_SmallFont)
                            / getResources().getDisplayMetrics().density;
                    final float footerFontSize1 = getResources().getDimension(R.dimen.Text_SmallerFont)
                            / getResources().getDisplayMetrics().density;
                    try {

                        // Each pass consumes one "name$a$b$rest~" record and adds two table rows.
                        // After k records the table has 1 + 2k children. A missing "~" or "$"
                        // throws, which is caught below as a toast, and the rows added so far
                        // remain.
                        while (ReturnValue.length() > 0) {

                            int n1 = ReturnValue.indexOf("~");

                            record = ReturnValue.substring(0, n1);

                            n1 = record.indexOf("$");
                            String PARTNM = record.substring(0, n1);

                            record = record.substring(n1 + 1);
                            n1 = record.indexOf("$");
                            String QtyAddUp = record.substring(0, n1);

                            record = record.substring(n1 + 1);
                            n1 = record.indexOf("$");
                            String QtyAdjUp = record.substring(0, n1);
                            // The fourth field is everything after the third "$", including any
                            // further "$" characters.
                            String BillNoDetails = record.substring(n1 + 1);

                            TableRow row1 = new TableRow(getActivity().getBaseContext());
                            // Each data row is 80 pixels high and takes the table's own layout
                            // width.
                            row1.setLayoutParams(new TableLayout.LayoutParams(TBLPARTSTOCK.getLayoutParams().width, 80));
                            row1.setPadding(10, 0, 10, 0);
                            row1.setGravity(Gravity.CENTER_VERTICAL);

                            TextView ColPartName = new TextView(getActivity().getBaseContext());
                            ColPartName.setTextColor(Color.parseColor("#006666"));
                            ColPartName.setPadding(10, 5, 20, 5);
                            // This second setTextColor call wins, so part names show in blue.
                            ColPartName.setTextColor(Color.parseColor("#0000FF"));
                            ColPartName.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                            ColPartName.setTextSize(fontSize);

                            TextView ColPartQtyAddup = new TextView(getActivity().getBaseContext());
                            ColPartQtyAddup.setTextColor(Color.parseColor("#006666"));
                            ColPartQtyAddup.setPadding(10, 10, 20, 10);
                            ColPartQtyAddup.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                            ColPartQtyAddup.setTextSize(fontSize);

                            TextView ColPartQtyUsageup = new TextView(getActivity().getBaseContext());
                            ColPartQtyUsageup.setTextColor(Color.parseColor("#000000"));
                            ColPartQtyUsageup.setPadding(10, 10, 20, 10);
                            ColPartQtyUsageup.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                            ColPartQtyUsageup.setTextSize(fontSize);

                            TextView ColPartQtyAdjup = new TextView(getActivity().getBaseContext());
                            ColPartQtyAdjup.setTextColor(Color.parseColor("#000000"));
                            ColPartQtyAdjup.setPadding(10, 10, 20, 10);
                            ColPartQtyAdjup.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                            ColPartQtyAdjup.setTextSize(fontSize);

                            // Fields are not shown in reply order. For "BOLT$10$2$B-55~" the
                            // columns read BOLT, 2, B-55, 10, because the third field goes into
                            // the second column and the second field into the last.
                            ColPartName.setText(PARTNM);
                            ColPartQtyAddup.setText(QtyAdjUp);
                            ColPartQtyUsageup.setText(BillNoDetails);
                            ColPartQtyAdjup.setText(QtyAddUp);
                            row1.addView(ColPartName);
                            row1.addView(ColPartQtyAddup);
                            row1.addView(ColPartQtyUsageup);
                            row1.addView(ColPartQtyAdjup);

                            // A separator row whose only child is a 2-pixel-high view over a light
                            // background, added after every data row.
                            TableRow row11 = new TableRow(getActivity().getBaseContext());
                            row11.setBackgroundColor(Color.parseColor("#e0ebeb"));

                            TextView rowheader = new TextView(getActivity().getBaseContext());
                            rowheader.setTextColor(Color.parseColor("#f0f5f5"));
                            rowheader.setHeight(2);

                            row11.addView(rowheader);
                            TBLPARTSTOCK.addView(row1);
                            TBLPARTSTOCK.addView(row11);

                            // Drops the record just drawn, along with its "~", so the loop
                            // advances to the next record.
                            n1 = ReturnValue.indexOf("~");
                            ReturnValue = ReturnValue.substring(n1 + 1);
                        }

                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }//else

                // Closes the dialog opened in preSendndRequestText after either branch above.
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }

            @Override
            public void onExceptionOccured(Exception e) {

            }
            })
            .createRequet()
            .sendRequestText();
    }
}
