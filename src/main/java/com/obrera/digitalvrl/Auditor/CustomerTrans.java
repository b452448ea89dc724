/*
 * Shows a month's customer transaction rows for one GST number and city, fetched from the server
 * and laid out as table rows. When the host activity is created, the fragment wires its views,
 * fills the state, month and year pickers, and presets month and year to today. Picking a state
 * posts a city-list request, and the comma-separated reply becomes the city autocomplete
 * suggestions. Pressing Display checks the inputs, posts the customer query and turns each
 * '~'-terminated record in the reply into a row through addDetailRowToTable. Both replies pass
 * through the shared ReturnValue field, and the screen is held in portrait while resumed.
 */
package com.obrera.digitalvrl.Auditor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.HttpsTrustManager;
import com.obrera.digitalvrl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment with no arguments: all its state comes from the views and from the application object
 * read in onActivityCreated.
 */
public class CustomerTrans extends Fragment {

   /**
    * Month and year spinners hold only the string lists built in onActivityCreated, so their
    * selected items are never null once that method has run.
    */
   Spinner spnrState, spnrMonth,spnrYear;
   AutoCompleteTextView txtCity;
   /**
    * TBLCUST receives one TableRow per record from the customer query and is emptied before each
    * new reply is drawn.
    */
   TableLayout TBLCUST, TBLDET;
   EditText edtGSTNo ;
   Button btnDisplay;
   TextView txtlabel;

    /**
     * Holds the latest server reply while it is trimmed and split. Both response handlers
     * overwrite it, so its value is only meaningful inside the handler that last assigned it.
     */
    String ReturnValue, progressMessage;
    /**
     * The application object, cast so the fragment can read the server address parts, the state
     * list, the employee id and the device id.
     */
    GlobalFunctions GF;
    ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.audit_customer_trans, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity rather than the fragment's own root. This works
        // because the inflated layout is already in the activity's hierarchy when this callback
        // runs.
        spnrState = (Spinner) getActivity().findViewById(R.id.spnrState);
        txtCity = (AutoCompleteTextView) getActivity().findViewById(R.id.txtCity);
        TBLCUST = (TableLayout) getActivity().findViewById(R.id.TBLCUST);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner)getActivity().findViewById(R.id.spnrYear);
        btnDisplay = (Button)getActivity().findViewById(R.id.btnDisplay);
        edtGSTNo = (EditText)getActivity().findViewById(R.id.edtGSTNO);
        txtlabel = (TextView)getActivity().findViewById(R.id.txtBranchdetails);

        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The state list's first entry acts as the prompt, which is why position 0 is drawn in red
        // below.
        List<String> alstStateList1 = Arrays.asList(GF.getStateList());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, alstStateList1);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrState.setAdapter(dataAdapter);
        spnrState.setGravity(Gravity.LEFT);
        spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
                // Clearing the text and the adapter first keeps cities from the previous state
                // from being suggested while the new list loads.
                txtCity.setText("");
                txtCity.setAdapter(null);

                progressMessage = "Loading City List";
                // The address is rebuilt on every selection from the application's scheme, host
                // and prefix, so changes to those values take effect on the next request.
                final String serverUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";

                try {
                    if (GF.ServerIp == "server.example") {
                        HttpsTrustManager.allowAllSSL();
                    }

                    StringRequest jsonobj = new StringRequest(com.android.volley.Request.Method.POST, serverUrl, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ReturnValue = response;

                            // Cuts off any HTML page the server appends after the data. For
                            // "Pune,Nashik<!DOCTYPE html>", k is 11 and the reply becomes
                            // "Pune,Nashik". When k is 0 or -1, the reply is left unchanged.
                            int k = ReturnValue.indexOf("<!DOCTYPE");
                            if (k > 0)
                                ReturnValue = ReturnValue.substring(0, k);

                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            // Prepending the prompt makes it the first suggestion. For example,
                            // "Pune,Nashik" becomes the list [SELECT CITY, Pune, Nashik].
                            ReturnValue = "SELECT CITY," + ReturnValue;

                            String[] f = ReturnValue.split(",");
                            if (!f[0].equals("NONE")) {

                                List<String> _List = Arrays.asList(f);
                                ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, _List);
                                dataAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                txtCity.setAdapter(dataAdapter1);

                                Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            VolleyLog.d("LoginPage", "Error: " + error.getMessage());
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> postParams = new HashMap<>();
                            postParams.put("App", "EmpDetails");
                            postParams.put("CASE", "CITYLIST");
                            postParams.put("STATE", spnrState.getSelectedItem().toString());
                            postParams.put("IMEINo", GF.getIMEINo().toString());
                            // A random number is added so that every POST body differs, even for
                            // the same state.
                            postParams.put("ABC", String.valueOf(Math.random()));
                            return postParams;
                        }
                    };

                    // A new request queue is created on each selection rather than reusing one.
                    RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
                    requestQueue.add(jsonobj);
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), "TRY AFTER SOME TIME !!! " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        List<String> yearlist = new ArrayList<String>();
        // Only the previous year and the current year are offered. For example, in 2024 the
        // choices are "2023" and "2024".
        yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> yearadapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, yearlist);

        yearadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spnrYear.setAdapter(yearadapter);

        List<String> monthlist = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");

        ArrayAdapter<String> monthadapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, monthlist);
        monthadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthadapter);

        Calendar calendar = Calendar.getInstance();
       int intYear = calendar.get(Calendar.YEAR);
       // Calendar.MONTH is zero-based, so January is 0 and December is 11.
       int intMnth = calendar.get(Calendar.MONTH);

       spnrYear.setSelection(yearadapter.getPosition(String.valueOf(intYear)));
       String Mth;


       // Converts to the two-digit labels in monthlist. intMnth 2 gives "03" through the branch
       // below, and intMnth 10 gives "11" unchanged, so getPosition always finds a match.
       Mth=String.valueOf(intMnth+1);
       if (intMnth<9){
           Mth ="0" + String.valueOf(intMnth+1);
       }

      spnrMonth.setSelection(monthadapter.getPosition(String.valueOf(Mth)));

      btnDisplay.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

              // The request is sent only when the city has at least 3 characters, the year has at
              // least 4 and the GST number is exactly 15 characters. Otherwise the dialog in the
              // else branch asks for the missing values.
              if (txtCity.getText().length() > 2 && spnrMonth.getSelectedItem().toString().length() > 0 && spnrYear.getSelectedItem().toString().length()>3 && edtGSTNo.getText().length()==15) {

                  progressMessage = "Loading Customer Data";
                  final String serverUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx";
                  try {
                      if (GF.ServerIp == "server.example") {
                          HttpsTrustManager.allowAllSSL();
                      }
                      StringRequest jsonobj = new StringRequest(com.android.volley.Request.Method.POST, serverUrl, new Response.Listener<String>() {
                          @Override
                          public void onResponse(String response) {
                              // The reply can arrive after the fragment has left its activity.
                              // Returning here avoids building views or dialogs without a context.
                              if (getActivity() == null) return;
                              String[] f = {""};


                              ReturnValue = response;

                              int k = ReturnValue.indexOf("<!DOCTYPE");
                              if (k > 0)
                                  ReturnValue = ReturnValue.substring(0, k);

                              ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                              /*Remove the old loaded rows */
                              while (TBLCUST.getChildCount() > 0) {
                                  // Rows are always taken from index 0 because each removal shifts
                                  // the remaining rows down. Every child is assumed to be a
                                  // TableRow.
                                  TableRow tr = (TableRow) TBLCUST.getChildAt(0);
                                  TBLCUST.removeView(tr);
                              }

                              // The label shows the city as typed when the reply arrives, not as
                              // it was when the request was sent.
                              txtlabel.setText(txtCity.getText().toString());

                              // A reply starting with "#" is a message from the server, not data,
                              // so it is shown verbatim in a dialog and no rows are drawn.
                              if (ReturnValue.startsWith("#")) {

                                  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                  builder.setMessage(ReturnValue)
                                          .setTitle("Info")
                                          .setCancelable(false)
                                          .setIcon(R.drawable.digitalvrl)
                                          .setPositiveButton("OK",
                                                  new DialogInterface.OnClickListener() {
                                                      public void onClick(DialogInterface dialog, int id) {

                                                          dialog.cancel();
                                                      }
                                                  });
                                  AlertDialog alert = builder.create();
                                  alert.show();
                              } else {
                                  try {
                                      // Each record ends with "~" and holds comma-separated
                                      // fields. For example, "a,b,...~c,d,...~" yields two rows,
                                      // and the loop stops when nothing is left after the last
                                      // "~".
                                      while (ReturnValue.length() > 0) {
                                          k = ReturnValue.indexOf("~");
                                          // A leftover piece with no "~" makes k equal -1, and a
                                          // record with fewer than 14 fields overruns the array in
                                          // addDetailRowToTable. In both cases the exception ends
                                          // the loop and its message is shown by the catch below,
                                          // with earlier rows kept.
                                          f = ReturnValue.substring(0, k).split(",");
                                          addDetailRowToTable(f, 14);
                                          ReturnValue = ReturnValue.substring(k + 1);
                                      }
                                  } catch (Exception e) {

                                      Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                  }
                              }
                              // Hides the keyboard after every reply so the result table is not
                              // covered.
                              InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                              imm.hideSoftInputFromWindow(txtCity.getWindowToken(), 0);
                          }
                      }, new Response.ErrorListener() {
                          @Override
                          public void onErrorResponse(VolleyError error) {
                              VolleyLog.d("LoginPage", "Error: " + error.getMessage());
                          }
                      }) {
                          @Override
                          protected Map<String, String> getParams() {
                              Map<String, String> postParams = new HashMap<>();

                              postParams.put("App", "MIS");
                              postParams.put("CASE", "CUSTDETAILSGST");
                              // Like the state request, these values are read from the views when
                              // the body is built, not when Display was pressed.
                              postParams.put("CITY", txtCity.getText().toString());
                              postParams.put("MONTH", spnrMonth.getSelectedItem().toString());
                              postParams.put("YEAR", spnrYear.getSelectedItem().toString());
                              postParams.put("GSTNO", edtGSTNo.getText().toString());
                              postParams.put("EMPID", GF.getEmpId().toString());
                              postParams.put("IMEINo", GF.getIMEINo().toString());
                              postParams.put("ABC", String.valueOf(Math.random()));


                              return postParams;
                          }
                      };

                      RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
                      requestQueue.add(jsonobj);

                  } catch (Exception ex) {
                      Toast.makeText(getActivity(), "TRY AFTER SOME TIME !!! " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();

                  }
              } else {

                  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                  builder.setMessage("Complete all the values....! ")
                          .setTitle("Info")
                          .setIcon(R.drawable.digitalvrl)
                          .setCancelable(false)
                          .setPositiveButton("OK",
                                  new DialogInterface.OnClickListener() {
                                      public void onClick(DialogInterface dialog, int id) {

                                          dialog.cancel();
                                      }
                                  });
                  AlertDialog alert = builder.create();
                  alert.show();
              }
          }
      });

    }
    /**
     * Builds one TableRow from the first numCols entries of RowVal and appends it to TBLCUST.
     * RowVal must have at least 14 entries, because index 13 is always read as the row flag.
     */
    public void addDetailRowToTable(String[] RowVal, int numCols) {


        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts the font dimension from pixels back to a density-independent number for
        // setTextSize, which takes scaled pixels. For example, 24 px at density 2.0 gives 12.
        int RealSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / metrics.density);
        LayoutInflater rowViewinflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = rowViewinflater.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow) rowView.findViewById(R.id.rowdefault);

        boolean _flag = false;

        // When field 13 is "T", the whole row gets a highlight background, and the per-column
        // shading below is skipped for it.
        if (RowVal[13].toString().equals("T")) {
            tr.setBackgroundColor(Color.parseColor("#fcecc0"));
            _flag = true;
        }


        for (int i = 0; i < numCols; i++) {
            // Each cell is inflated from its own layout, with no parent, before being added to the
            // row.
            LayoutInflater txtViewinflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View txtView = txtViewinflater.inflate(R.layout.txtview, null);
            TextView txt = (TextView) txtView.findViewById(R.id.txtdefault);
            txt.setPadding(10, 10, 20, 10);

            // Both branches apply the same dark text colour and left alignment, so every cell
            // looks alike apart from its background.
            if ((i != 1 && i != 2) || _flag == true) {
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.LEFT);
            } else {
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.LEFT);
            }

            // Columns 0, 2 and 4 are shaded green only in rows without the "T" flag.
            if ((i == 0 || i == 2 || i==4) && _flag == false) {
                txt.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            txt.setTextSize(RealSize);
            // The loop runs up to numCols, so with 14 columns the flag field at index 13 is also
            // displayed as the last cell.
            txt.setText(RowVal[i].toString());
            tr.addView(txtView);
        }
        TBLCUST.addView(tr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the host activity in portrait while this screen is visible.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns the activity to sensor-driven rotation when the fragment is paused, undoing the
        // lock set in onResume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
