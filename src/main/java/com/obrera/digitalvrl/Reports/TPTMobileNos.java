/*
 * Downloads a JSON list of staff records in the background, shows the distinct TPT names in a
 * list, and on a tap opens a popup table of the name, designation and mobile number of everyone
 * under that TPT. JsonTask fetches the text, and onPostExecute cuts it into one JSON string per
 * record, stores them in Arr and fills tptList for the ListView. initiatePopupWindow parses Arr
 * again on every tap and hands each matching record to addDetailRowToTable, which appends rows to
 * TBLDET. A tap made before data arrives finds only the initial empty string in Arr; parsing it
 * throws, so only the title and header rows appear.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TPTMobileNos extends Fragment {
    /**
     * Fetched once per onActivityCreated; the response must be a JSON array of flat objects for
     * the string splitting in onPostExecute to yield one object per piece.
     */
    static final String URL = "http://tptdirectory.example/data/alltpt.json";

    // JSON Nodes
    private static final String TAG_TPTNAME = "TPTNAME";
    private static final String TAG_NAME = "NAME";
    private static final String TAG_DESIGN = "DESIGNATION";
    private static final String TAG_MOBILE = "MOBILENO";

    ListView lstDefault;
    /**
     * Table inside the current popup; it is reassigned on each initiatePopupWindow call and
     * written by addDetailRowToTable, so rows always go to the most recently opened popup.
     */
    TableLayout TBLDET;
    GlobalFunctions GF;
    List<String> tptList = new ArrayList<>();
    ProgressDialog progressDialog;
    ProgressDialog pd;
    /**
     * One raw JSON object string per record, written by onPostExecute and read by
     * initiatePopupWindow; it starts as a single empty string.
     */
    String[] Arr = new String[]{""};
    String progressMessage = "";
    RepetativeClass Rclass = new RepetativeClass();
    /**
     * Latest popup, dismissed by cancel_button_click_listener.
     */
    PopupWindow pw;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tpt_mobilenos, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lstDefault = (ListView) getActivity().findViewById(R.id.lstview);
        GF = ((GlobalFunctions) getActivity().getApplicationContext());

        // The list has no items until onPostExecute sets the adapter, so the click listener below
        // can only fire after the download has been handled.
        new JsonTask().execute(URL);
        lstDefault.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is a TPT name from tptList, used as the filter key in the popup.
                initiatePopupWindow(parent.getItemAtPosition(position).toString());
            }
        });
    }

    private void initiatePopupWindow(final String tptName) {
        LayoutInflater inflater;
        try {
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));

            // The popup is 50px narrower and 200px shorter than the screen size reported by GF,
            // and it is focusable, so it takes input until dismissed.
            pw = new PopupWindow(popupView, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(popupView, Gravity.CENTER, 10, 10);
            TextView txttitle = (TextView) popupView.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) popupView.findViewById(R.id.TBLDARDETAILS);
            txttitle.setVisibility(View.GONE);
            Button okBtn = (Button) popupView.findViewById(R.id.end_data_send_button);

            float headerfontSize = getResources().getDimension(R.dimen.Text_HeaderFont);
            final float scale = getResources().getDisplayMetrics().density;
            // Converts the pixel dimension back to density-independent units because setTextSize
            // treats a plain number as sp; e.g. 28px at density 2.0 gives 14.
            int smallfontSize = (int) ((getResources().getDimension(R.dimen.Text_SmallFont)) / getResources().getDisplayMetrics().density);

            TableRow Trrow = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams lp_table = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            Trrow.setLayoutParams(lp_table);
            Trrow.setPadding(10, 0, 10, 0);
            Trrow.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtdistvalue = new TextView(getActivity().getBaseContext());
            txtdistvalue.setPadding(10, 20, 20, 20);
            txtdistvalue.setTextColor(Color.parseColor("#0000FF"));
            txtdistvalue.setGravity(Gravity.LEFT);


            TableRow.LayoutParams lp_data = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            txtdistvalue.setLayoutParams(lp_data);
            txtdistvalue.setTextSize(smallfontSize);
            txtdistvalue.setText("* TPT NAME . " + tptName);
            TableRow.LayoutParams lp = (TableRow.LayoutParams) txtdistvalue.getLayoutParams();
            // Spanning up to 10 columns lets the title cell stretch across the three data columns
            // below instead of widening only the first one.
            lp.span = 10;
            txtdistvalue.setLayoutParams(lp);

            Trrow.addView(txtdistvalue);
            TBLDET.addView(Trrow);
            String[] TableCols = new String[1];
            TableCols[0] = "";
            try {
                String[] TableHeight = new String[]{"EMPNAME", "DESIGNATION", "MOBILENO"};
                // Format 0 renders this as the dark header row.
                addDetailRowToTable(TableHeight, 3, 0);

                // Every record is parsed again on each tap; a malformed record throws and ends the
                // loop, keeping the rows added before it.
                for (int i = 0; i < Arr.length; i++) {

                    JSONObject c = new JSONObject(Arr[i].toString());
                    String tpt = c.getString(TAG_TPTNAME);
                    String name = c.getString(TAG_NAME);
                    String designation = c.getString(TAG_DESIGN);
                    String mobile = c.getString(TAG_MOBILE);
                    // Exact, case-sensitive match against the tapped name; matching records appear
                    // in download order.
                    if (tpt.equals(tptName)) {
                        addDetailRowToTable(new String[]{name, designation, mobile}, 3, 1);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            okBtn.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {

            pw.dismiss();
        }
    };

    /**
     * Builds one TableRow of cols text cells and appends it to TBLDET, so TableColumns must hold
     * at least cols entries. Format 0 styles a header with a dark row and white text; any other
     * value styles a data row with the even-index columns tinted. The third cell becomes a dial
     * link when its text is at least 10 characters long.
     */
    public void addDetailRowToTable(String[] TableColumns, int cols, final int format) {
        int smallfontSize = (int) ((getResources().getDimension(R.dimen.Text_SmallFont)) / getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the row only joins a layout through TBLDET.addView at the
        // end.
        View rowView = inflater.inflate(R.layout.rowview, null, false);
        TableRow rw = (TableRow) rowView.findViewById(R.id.rowdefault);

        for (int i = 0; i < cols; i++) {

            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = inflater.inflate(R.layout.txtview, null);
            TextView val = (TextView) vi.findViewById(R.id.txtdefault);
            val.setPadding(10, 10, 20, 10);
            if (format == 0) {
                rw.setBackgroundColor(Color.parseColor("#363636"));
                val.setTextColor(Color.parseColor("#FFFFFF"));
                val.setGravity(Gravity.LEFT);
                val.setTextSize(smallfontSize);
                val.setText(TableColumns[i].toString());
            } else {
                val.setTextColor(Color.parseColor("#363636"));
                val.setGravity(Gravity.LEFT);
                if (i % 2 == 0) {
                    val.setBackgroundColor(Color.parseColor("#e9faea"));
                    val.setGravity(Gravity.LEFT);
                }
                val.setTextSize(smallfontSize);
                val.setText(TableColumns[i].toString());
            }
            // The check also runs for the header row, but "MOBILENO" has 8 characters, so it stays
            // plain text.
            if (i == 2) {
                if (TableColumns[i].toString().length() >= 10) {
                    final int finalI = i;
                    val.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // Opens the dialer with the number filled in rather than placing the
                            // call; "+91" is put before the trimmed text.
                            intent.setData(Uri.parse("tel:+91" + TableColumns[finalI].toString().trim()));
                            startActivity(intent);
                        }
                    });
                }
            }
            rw.addView(vi);
        }
        TBLDET.addView(rw);
    }

    private class JsonTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the screen stays blocked until onPostExecute dismisses it.
            pd = new ProgressDialog(getActivity());
            pd.setMessage("Please wait");
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Reads the whole response line by line, adding "\n" back after each line; a URL or
            // I/O error is printed and the method returns null instead.
            HttpURLConnection connections = null;
            URL url;
            BufferedReader reader = null;
            try {
                url = new URL(params[0]);
                connections = (HttpURLConnection) url.openConnection();
                connections.connect();

                InputStream stream = connections.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuffer buffer = new StringBuffer();
                String line = "";

                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);

                }

                return buffer.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            } finally {

                // The finally block runs on success and on failure, so the connection and reader
                // are always released before a value is returned.
                if (connections != null) {
                    connections.disconnect();
                }
                try {

                    if (reader != null) {
                        reader.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The fragment may have been detached during the download; without an activity there
            // is nothing to inflate or fill, and the dialog is left as it is.
            if (getActivity() == null) {
                return;
            }
            if (pd.isShowing()) {
                pd.dismiss();
            }
            // nothing was downloaded
            if (result == null) {
                return;
            }
            String separated;
            // Keeps only the text before an HTML document that follows the JSON; an index of 0 or
            // -1 leaves the whole text.
            int index = result.indexOf("<!DOCTYPE");
            if (index > 0) {
                separated = result.substring(0, index);
            } else {
                separated = result;
            }

            // Flattens the array into one string per object. Blank lines, newlines and all square
            // brackets are removed, and each "}," becomes "}!", so [{...},{...}] splits into two
            // object strings. Any "[", "]" or "!" inside a value is removed or split as well, so
            // values must not contain them.
            String amt = separated.replace("\r\n\r\n", "").replace("\n", "").replace("[", "").replace("]", "").replace("},", "}!");

            Arr = amt.split("!");


            String previousTpt = "";
            try {

                for (int i = 0; i < Arr.length; i++) {

                    JSONObject c = new JSONObject(Arr[i].toString());
                    String tpt = c.getString(TAG_TPTNAME);
                    String name = c.getString(TAG_NAME);
                    String designation = c.getString(TAG_DESIGN);
                    String mobile = c.getString(TAG_MOBILE);
                    // Adds a name only when it differs from the one just seen, so duplicates are
                    // dropped only when records are grouped: A, A, B, A yields A, B, A. Empty
                    // names are always added.
                    if (tpt.equals("") || !tpt.equals(previousTpt)) {
                        // add the TPT name when it differs from the previous one
                        tptList.add(tpt);
                        previousTpt = tpt;
                    }
                }
            } catch (JSONException e) {
                // A malformed record stops the scan, but the names gathered before it are still
                // shown.
                e.printStackTrace();
            }


            // Each list row shows a TPT name through toString, and that same string is passed to
            // initiatePopupWindow on a tap.
            final ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                    android.R.layout.simple_list_item_1, android.R.id.text1, tptList);
            lstDefault.setAdapter(adapter);
        }
    }


}
