/*
 * Shows staff load for a transport name chosen from a spinner, with a popup of further details for
 * a tapped value. The spinner is filled from the comma-separated string RepetativeClass.TPTList
 * returns. The Display button posts case TPT_ALLSTAFF_LOAD and rebuilds TBLTPTSTAFF from "~"-ended
 * comma records, always 13 columns wide, and stores record 0 in HeaderColumn. In a data row,
 * tapping a non-empty cell after the first opens a popup that posts TPT_STAFF_LOAD with that
 * column's header as MDATE and the row's cell 12 as ENTBY, then fills TBLDET with 10-column rows.
 * The fields ReturnValue, progressDialog, TBLDET and pw are shared by these steps and are
 * overwritten by each new request or popup.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TPT_StaffLoad extends Fragment {

  String ReturnValue;
  Spinner spnrTPTName;
  TextView txtMessage;
  TableLayout TBLTPTSTAFF, TBLDET;
  RepetativeClass TPTClass;
  GlobalFunctions GF;
  Button btnDisplay;
  String[] Arr;
  String ProgressMessage;
  ProgressDialog progressDialog;
  /**
   * Sized to match the fixed 13 columns of the main table; it holds the header record of the
   * latest reply and gives the popup its MDATE.
   */
  String[] HeaderColumn = new String[13];

  String progressMessage;
  /**
   * The most recent popup; the cancel button listener dismisses whatever this refers to at the
   * time of the click.
   */
  PopupWindow pw;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tpt_staffload_factor, container, false);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    spnrTPTName = getActivity().findViewById(R.id.spnrTPTName);
    btnDisplay = getActivity().findViewById(R.id.btnDisplay);
    TBLTPTSTAFF = (TableLayout) getActivity().findViewById(R.id.TBLTPTSTAFF);
    txtMessage = getActivity().findViewById(R.id.txtMessage);
    GF = (GlobalFunctions) getActivity().getApplicationContext();

    //SET TPT LIST
    TPTClass = new RepetativeClass();
    // TPTList yields one comma-separated string, and each part becomes a spinner item; an empty
    // string gives a single empty item.
    ReturnValue = TPTClass.TPTList(getActivity());
    Arr = ReturnValue.split(",");
    List<String> tptlist = Arrays.asList(Arr);
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, tptlist);
    spnrTPTName.setAdapter(adapter);

    // Permits every operation, including disk and network access, on the main thread without a
    // StrictMode policy violation, for the rest of the process.
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    StrictMode.setThreadPolicy(policy);


    btnDisplay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This request uses a fixed "/vrl" path segment, while the popup request builds its path
        // from GF.ServerPrefix.
        String url = GF.Serverhttp + GF.ServerIp + "/vrl/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";
        // Tells the user that the value cells are clickable; the text is set on each click, before
        // the reply arrives.
        txtMessage.setText("CLICK ON TONNAGE, TO VIEW DAY WISE DETAILS.");

        Map<String, String> params = new HashMap<>();
        params.put("App", "JobShop");
        params.put("CASE", "TPT_ALLSTAFF_LOAD");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("TPT", spnrTPTName.getSelectedItem().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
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
          public void onServerRespondsWithSuccess(MResultText data) {
            String response = data.getResponseText();
            // Cuts off an HTML page after the data, but only when the marker is not at index 0.
            int idx = response.indexOf("<!DOCTYPE");
            if (idx > 0) {
              response = response.substring(0, idx);
            }
            response = response.replace("\r\n\r\n", "");
            // A reply starting with "#" is shown in an alert, and the old table stays in place.
            if (!response.startsWith("#")) {
              //remove all rows
              while (TBLTPTSTAFF.getChildCount() >= 1) {
                TableRow row = (TableRow) TBLTPTSTAFF.getChildAt(0);
                TBLTPTSTAFF.removeView(row);
              }
              if (response.startsWith("#")) {
                Toast.makeText(getActivity(), response, Toast.LENGTH_LONG).show();
              } else {
                String[] DData = {""};
                if (response.startsWith("#")) {
                  AlertDialogManager alert = new AlertDialogManager();
                  alert.showAlertDialog(getActivity(),"Info",response, true);
                } else {
                  int rno = 0;
                  try {
                    // Each pass takes the text up to the next "~", splits it on commas, adds a row
                    // and drops the used part; text left without a "~" throws, and the toast
                    // reports it while the rows already added stay.
                    while (response.length() > 0) {
                      int toval = response.indexOf("~");
                      String row = response.substring(0, toval);
                      DData = row.split(",");
                      // The width is always 13 whatever the split gives, so a record with fewer
                      // fields throws inside addDetailRowToTable and ends the parse there; split
                      // also drops trailing empty fields, so "A,B,," yields two fields.
                      addDetailRowToTable(DData, 13, rno);
                      response = response.substring(toval + 1);
                      rno++;
                    }
                  } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                  }
                }
              }
            } else {
              AlertDialogManager alert = new AlertDialogManager();
              alert.showAlertDialog(getActivity(), "Info",response, true);
            }
            if (progressDialog.isShowing())
              progressDialog.dismiss();
          }

          @Override
          public void onExceptionOccured(Exception e) {

          }
        }).createRequet().sendRequestText();
      }
    });

  }

  /*
     * Adds one row of the String Array data to the staff load table; row 0 is the header
     */
  public void addDetailRowToTable(String[] Job, int CNT, int rno) {

    // Converts the dimension's pixel size back to density-independent units for setTextSize, which
    // treats the value as sp; a 14dp dimension at density 2 gives 28px and then 14, and the int
    // cast turns 10.5 into 10.
    float textSize;
    int DisplayPixels;
    Resources res;
    res = getResources();

    textSize = res.getDimension(R.dimen.Text_SmallFont);
    float scale = res.getDisplayMetrics().density;
    DisplayPixels = (int) (textSize / scale);

    LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The row layout is inflated with no parent, and its TableRow is the view added to the table.
    View v1 = vi.inflate(R.layout.rowview, null); // NULL We are passing the particular row xml from the layout xml
    TableRow row = (TableRow) v1.findViewById(R.id.rowdefault);

    // Record 0 is taken as the header; its cells are kept so that later rows' click listeners can
    // look up the column title.
    if (rno == 0) {
      for (int i = 0; i < CNT; i++) {
        HeaderColumn[i] = Job[i].toString();
      }
    }

    for (int c = 0; c < CNT; c++) {
      LayoutInflater vi2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View v2 = vi2.inflate(R.layout.txtview, null);
      TextView tv = (TextView) v2.findViewById(R.id.txtdefault);
      tv.setPadding(10, 10, 20, 10);

      // A final copy of the column index, so that each listener keeps its own column.
      final int columnIndex = c;
      // The header row has a dark background and white text; data rows are white, and their
      // even-indexed cells (0, 2, 4…) are tinted.
      if (rno == 0) {
        row.setBackgroundColor(Color.parseColor("#363636"));
        tv.setTextColor(Color.parseColor("#FFFFFF"));
      } else {
        row.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tv.setTextColor(Color.parseColor("#363636"));
        if (c % 2 == 0) tv.setBackgroundColor(Color.parseColor("#e9faea"));
      }
      // The first column is left-aligned and holds the row label; the other columns are
      // right-aligned values.
      if (c == 0) {
        tv.setGravity(Gravity.LEFT);
      } else {
        tv.setGravity(Gravity.RIGHT);
        String VVAlue = Job[c].toString();
        // Only data rows with a non-empty value get a listener, so header cells and blank values
        // do nothing when tapped.
        if (rno > 0) {
          if (!VVAlue.toString().equals("")) {
            tv.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Passes the column's header, the row label, the tapped value and cell 12 of the
                // row; cell 12 always exists because the row was built 13 cells wide.
                initiatePopupWindow(HeaderColumn[columnIndex].toString(), Job[0].toString(), Job[columnIndex].toString(),Job[12].toString());
              }
            });
          }
        }
      }
      tv.setTextSize(DisplayPixels);
      tv.setText(Job[c]);
      row.addView(v2);
    }
    // Rows are appended, so the table keeps the order of the records in the reply.
    TBLTPTSTAFF.addView(row);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Portrait is held while the fragment is resumed, and onPause hands orientation back to the
    // full sensor.
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  public void onPause() {
    super.onPause();
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
  }

  private View.OnClickListener cancelButtonClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      pw.dismiss();
    }
  };

  /**
   * Any exception in setting up the popup is only printed; the user sees no message, and the
   * cancel button may then have no listener.
   */
  private void initiatePopupWindow(String Mdate, String FacName, String TonVal, String staffName){
    try {
      //We need to get the instance of the LayoutInflater
      LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // The popup layout is inflated and, when the activity has a view with that id, attached to
      // it as the parent.
      View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
      // The popup is 50px narrower and 200px shorter than the screen size stored in
      // GlobalFunctions, and it is focusable.
      pw = new PopupWindow(layout, GF.getScreenwidth()- 50, GF.getScreenHeight() - 200, true);
      pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
      TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
      // TBLDET now points at this popup's table, which is where addPopupRowToTable adds its rows.
      TBLDET=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);

      txtMessage.setVisibility(View.GONE);
      Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);

      Resources res;
      res = getResources();
      float HeaderfontSize;
      HeaderfontSize = res.getDimension(R.dimen.Text_HeaderFont);
      float scale = res.getDisplayMetrics().density;
      HeaderfontSize = HeaderfontSize / scale;



      float textSize;
      int DisplayPixels;
      res = getResources();

      textSize = res.getDimension(R.dimen.Text_SmallFont);
     scale = res.getDisplayMetrics().density;
      DisplayPixels = (int) (textSize / scale);

     // The first title row shows the row label from the tapped row in blue, spanning 10 columns to
     // match the popup's data rows.
     TableRow rowHead = new TableRow(getActivity().getBaseContext());
      rowHead.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
      rowHead.setPadding(10,0,10,0);
      rowHead.setGravity(Gravity.CENTER_VERTICAL);
      TextView HDRCaption = new TextView(getActivity().getBaseContext());
      HDRCaption.setPadding(10, 20, 20, 20);
      HDRCaption.setTextColor(Color.parseColor("#0000FF"));
      HDRCaption.setGravity(Gravity.LEFT);
      HDRCaption.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
      HDRCaption.setTextSize(DisplayPixels);
      HDRCaption.setText(FacName);
      TableRow.LayoutParams params = (TableRow.LayoutParams) HDRCaption.getLayoutParams();
      params.span = 10;
      HDRCaption.setLayoutParams(params);
      rowHead.addView(HDRCaption);
      TBLDET.addView(rowHead);

      // The second title row shows the tapped column's header after "FOR THE MONTH".
      rowHead = new TableRow(getActivity().getBaseContext());
      rowHead.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
      rowHead.setPadding(10,0,10,0);
      rowHead.setGravity(Gravity.CENTER_VERTICAL);
      HDRCaption = new TextView(getActivity().getBaseContext());
      HDRCaption.setPadding(10, 5, 20, 5);
      HDRCaption.setTextColor(Color.parseColor("#000000"));
      HDRCaption.setGravity(Gravity.LEFT);
      HDRCaption.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
      HDRCaption.setTextSize(DisplayPixels);
      HDRCaption.setText("FOR THE MONTH "+Mdate);
      params = (TableRow.LayoutParams) HDRCaption.getLayoutParams();
      params.span = 10;
      HDRCaption.setLayoutParams(params);
      rowHead.addView(HDRCaption);
      TBLDET.addView(rowHead);

      progressMessage = "Loading "+ FacName +" Details...";

      String url =  GF.Serverhttp + GF.ServerIp + "/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";


      Map<String, String> params1 = new HashMap<>();
      params1.put("App", "JobShop");
      params1.put("CASE", "TPT_STAFF_LOAD");
      // ENTBY takes the value of cell 12 of the tapped row; the spinner item selected now is sent
      // as TPT.
      params1.put("ENTBY", staffName);
      params1.put("TPT", spnrTPTName.getSelectedItem().toString());
      params1.put("MDATE", Mdate);
      params1.put("EMPID", GF.getEmpId().toString());
      params1.put("IMEINO", GF.getIMEINo().toString());
      params1.put("ABC", String.valueOf(Math.random()));

      // The request is queued after the two title rows are added, so the data rows appear below
      // them; it reuses the shared progressDialog field.
      WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params1).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
        public void onServerRespondsWithSuccess(MResultText data) {
          ReturnValue = data.getResponseText();
          int idx = ReturnValue.indexOf("<!DOCTYPE");
          if (idx > 0) {
            ReturnValue = ReturnValue.substring(0, idx);
          }
          ReturnValue = ReturnValue.replace("\r\n\r\n", "");
          // A reply starting with "#" goes to an alert, and the popup then shows only its title
          // rows.
          if (!ReturnValue.startsWith("#")) {
            if (ReturnValue.startsWith("#")) {
              AlertDialogManager alert = new AlertDialogManager();
              alert.showAlertDialog(getActivity(), "Info",ReturnValue, true);
            } else {
              String[] DData = {""};
              //Create Rows
              int rno = 0;
              try {
                // The same "~"/comma parsing as the main table, but each row is fixed at 10
                // columns, and record 0 is styled as the header.
                while (ReturnValue.length() > 0) {
                  int toval = ReturnValue.indexOf("~");
                  String row = ReturnValue.substring(0, toval);
                  DData = row.split(",");
                  addPopupRowToTable(DData, 10, rno);
                  ReturnValue = ReturnValue.substring(toval + 1);
                  rno++;
                }
              } catch (Exception e) {
                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
              }
            }
          } else {
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(getActivity(), "Info",ReturnValue, true);
          }
          if (progressDialog.isShowing())
            progressDialog.dismiss();
        }

        @Override
        public void onExceptionOccured(Exception e) {

        }
      }).createRequet().sendRequestText();
      //Attach OnClickListener to the cancel button.
      cancelButton.setOnClickListener(cancelButtonClickListener);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds one popup row with the same styling as the main table but without storing a header or
   * adding click listeners; Job must have at least CNT entries, or the caller's catch reports the
   * exception.
   */
  public void addPopupRowToTable(String[] Job, int CNT, int rno) {

    float textSize;
    int DisplayPixels;
    Resources res;
    res = getResources();

    textSize = res.getDimension(R.dimen.Text_SmallFont);
    float scale = res.getDisplayMetrics().density;
    DisplayPixels = (int) (textSize / scale);

    LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View v1 = vi.inflate(R.layout.rowview, null); // NULL We are passing the particular row xml from the layout xml
    TableRow row = (TableRow) v1.findViewById(R.id.rowdefault);

    for (int c = 0; c < CNT; c++) {
      LayoutInflater vi2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View v2 = vi2.inflate(R.layout.txtview, null);
      TextView tv = (TextView) v2.findViewById(R.id.txtdefault);
      tv.setPadding(10, 10, 20, 10);

      if (rno == 0) {
        row.setBackgroundColor(Color.parseColor("#363636"));
        tv.setTextColor(Color.parseColor("#FFFFFF"));
      } else {
        row.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tv.setTextColor(Color.parseColor("#363636"));
        if (c % 2 == 0) tv.setBackgroundColor(Color.parseColor("#e9faea"));
      }
      if (c == 0) {
        tv.setGravity(Gravity.LEFT);
      } else {
        tv.setGravity(Gravity.RIGHT);
        String VVAlue = Job[c].toString();
      }
      tv.setTextSize(DisplayPixels);
      tv.setText(Job[c]);
      row.addView(v2);
    }
    // Appends to the table of the most recently opened popup.
    TBLDET.addView(row);
  }

}
