/*
 * Fetches a state-wise halting list from the server once the host activity is created and renders
 * it as a table of six-column rows. onActivityCreated sends the request through
 * WatchVolleyResponse with a callback; the callback shows a progress dialog before sending and
 * dismisses it at the end of the success handler. On success, a "#"-prefixed reply is shown in an
 * alert, while any other reply is cut into "~"-terminated rows. Each row goes to
 * addDetailRowToTable along with the first two column values of the row before it, so repeated
 * values can be blanked. The screen is held in portrait while the fragment is resumed.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class StatewiseHaulting extends Fragment {
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    /**
     * Holds the raw response text, which the parsing loop shortens one row at a time until it is
     * empty.
     */
    String ReturnValue  = "";
    TableLayout TBLSTATEHAULTING;
    /**
     * Font sizes from dimension resources, converted to dp by dividing pixels by density; for
     * example, 24px at density 1.5 gives 16.
     */
    int dp,smalldp,smallestdp;
    String  progressMessage;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.tpt_state_haultinglist, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looks the table up through the activity, which works here because onActivityCreated runs
        // after the fragment's inflated view is attached.
        TBLSTATEHAULTING = getActivity().findViewById(R.id.TBLSTATEVEHLIST);
        // Casting the application context only succeeds when the app's Application class is
        // GlobalFunctions.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / metrics.density);
        smalldp = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / metrics.density);
        smallestdp = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / metrics.density);

        progressMessage = "Loading Statewise Halting List ...";
        // Combines the scheme, host and path prefix held on the application object into the
        // endpoint URL.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        Map<String, String> params = new HashMap<>();
        params.put("App", "JobShop");
        params.put("CASE", "STATEWISEHAULTINGLIST");
        params.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random value, so no two requests carry identical parameters.
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    public void preSendndRequestText() {
                        // The dialog cannot be cancelled, so the user stays blocked until the
                        // success handler dismisses it.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();

                    }

                    public void onExceptionOccured(Exception ex) {

                    }

                    public void onServerRespondsWithSuccess(MResultText obj) {
                        String[] arrDetailRow;
                        ReturnValue = obj.getResponseText();
                        arrDetailRow = new String[1];
                        arrDetailRow[0] = "";
                        int rowcount = 0;
                        // Drop any HTML page appended after the data
                        int pos = ReturnValue.indexOf("<!DOCTYPE");
                        // The check is pos > 0 rather than >= 0, so a reply that starts with
                        // "<!DOCTYPE" is left untouched.
                        if (pos > 0) {
                            ReturnValue = ReturnValue.substring(0, pos);
                        }

                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // Empties the table before refilling it, so a repeated load does not
                        // append to earlier rows; every child is assumed to be a TableRow.
                        while (TBLSTATEHAULTING.getChildCount() > 0) {
                            TableRow childReletive = (TableRow) TBLSTATEHAULTING.getChildAt(0);
                            TBLSTATEHAULTING.removeView(childReletive);
                        }
                        // A leading "#" marks a message from the server instead of data
                        if (ReturnValue.startsWith("#")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(ReturnValue)
                                    .setTitle("Info")
                                    .setCancelable(false)
                                    .setIcon(R.drawable.digitalvrl)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            String ColOldVal01 = "";
                            String ColOldVal02 = "";
                            try {
                                // Rows end with "~", columns are separated by "$" or ","
                                while (ReturnValue.length() > 0) {
                                    // Each row must end with "~". If trailing text has none,
                                    // indexOf returns -1, substring throws, and the catch shows
                                    // the message as a toast while keeping the rows already added.
                                    int posRowEnd = ReturnValue.indexOf("~");
                                    String NextValue = ReturnValue.substring(0, posRowEnd);
                                    NextValue = NextValue.replace("$", ",");
                                    // For example, "Bihar$Patna,3,0,7,2~" becomes
                                    // "Bihar,Patna,3,0,7,2" and splits into six fields, which is
                                    // exactly what addDetailRowToTable reads (indices 0 to 5).
                                    // Fewer fields throw and end the parsing.
                                    arrDetailRow = NextValue.split(",");
                                    // The previous row's first two values go in as ColName1 and
                                    // ColName2 and the current ones as ColVal1 and ColVal2. For
                                    // the first row both previous values are "".
                                    addDetailRowToTable(5, arrDetailRow, rowcount, ColOldVal01, arrDetailRow[0].toString(), ColOldVal02, arrDetailRow[1].toString());
                                    ColOldVal01 = arrDetailRow[0].toString();
                                    ColOldVal02 = arrDetailRow[1].toString();
                                    // Skips past the "~" so the next pass begins at the following
                                    // row.
                                    ReturnValue = ReturnValue.substring(posRowEnd + 1);
                                    rowcount = rowcount + 1;
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                })
                .createRequet()
                .sendRequestText();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Forces portrait while visible; onPause hands orientation back to the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Builds one TableRow with ColCount + 1 cells and appends it to the table. Row 0 is treated as
     * the header and shows its text as is on a light green background. Later rows tint columns 3
     * and 5 and blank repeated or "0" values. A row whose first cell shows a value gets grey
     * rounded backgrounds across all its cells.
     */
    public void addDetailRowToTable(int ColCount, String[] arrDetailRow, int RowCount,String ColName1,String ColVal1,String ColName2,String ColVal2) {
        View viewRow = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        final TableRow Row = (TableRow) viewRow.findViewById(R.id.rowdefault);
        GradientDrawable gd1 = null;
        GradientDrawable gd2 = null;
        GradientDrawable gd3 = null;
        GradientDrawable gd4 = null;
        GradientDrawable gd5 = null;
        boolean firstCellStyled = false;
        // The bound is inclusive, so passing 5 produces six cells, i = 0 through 5.
        for (int i = 0; i <= ColCount; i++) {
            View viewCol = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            final TextView TV = (TextView) viewCol.findViewById(R.id.txtdefault);
            TV.setTextColor(Color.parseColor("#000000"));
            TV.setPadding(10, 10, 20, 10);
            TV.setTextSize(smalldp);
            TV.setGravity(Gravity.LEFT);
            TV.setBackgroundColor(Color.parseColor("#d7f1d0"));
            if (RowCount == 0) {
                TV.setText(arrDetailRow[i].toString());
            } else {
                if (i == 3 || i == 5) {
                    TV.setBackgroundColor(Color.parseColor("#ebf5eb"));
                }else{
                    TV.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                // Values repeated from the previous row in the first two columns are left blank
                if (ColName1.equals(ColVal1) && i == 0) {
                    TV.setText("");
                } else if (ColName2.equals(ColVal2) && i == 1) {
                    TV.setText("");
                } else if (arrDetailRow[i].toString().equals("0")) {
                    TV.setText("");
                } else {
                    // A visible first-column value marks the start of a new group. Cell 0 gets a
                    // rounded grey background, and the flag makes cells 1 to 5 use gd1 to gd5, one
                    // separate drawable per cell.
                    if (i == 0) {
                        TV.setTextColor(Color.parseColor("#276b94"));
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(Color.parseColor("#dce2dc"));
                        gradientDrawable.setCornerRadius(5);
                        gradientDrawable.setStroke(2, Color.parseColor("#dce2dc"));
                        TV.setBackground(gradientDrawable);
                        firstCellStyled = true;
                        gd1 = new GradientDrawable();
                        gd1.setColor(Color.parseColor("#dce2dc"));
                        gd1.setCornerRadius(5);
                        gd1.setStroke(2, Color.parseColor("#dce2dc"));

                        gd2 = new GradientDrawable();
                        gd2.setColor(Color.parseColor("#dce2dc"));
                        gd2.setCornerRadius(5);
                        gd2.setStroke(2, Color.parseColor("#dce2dc"));

                        gd3 = new GradientDrawable();
                        gd3.setColor(Color.parseColor("#dce2dc"));
                        gd3.setCornerRadius(5);
                        gd3.setStroke(2, Color.parseColor("#dce2dc"));

                        gd4 = new GradientDrawable();
                        gd4.setColor(Color.parseColor("#dce2dc"));
                        gd4.setCornerRadius(5);
                        gd4.setStroke(2, Color.parseColor("#dce2dc"));

                        gd5 = new GradientDrawable();
                        gd5.setColor(Color.parseColor("#dce2dc"));
                        gd5.setCornerRadius(5);
                        gd5.setStroke(2, Color.parseColor("#dce2dc"));
                    }else if (i == 1) {
                        TV.setTextColor(Color.parseColor("#28725e"));
                    }
                    TV.setText(arrDetailRow[i].toString());
                }
            }
            // Runs for every later cell in a group-start row, including cells blanked as "0", and
            // replaces the column 3 and 5 tint. The header row never sets the flag because its
            // branch skips this styling.
            if (firstCellStyled == true && i!=0) {
                if (i == 1) {
                    TV.setBackground(gd1);
                } else if (i == 2) {
                    TV.setBackground(gd2);
                } else if (i == 3) {
                    TV.setBackground(gd3);
                } else if (i == 4) {
                    TV.setBackground(gd4);
                } else if (i == 5) {
                    TV.setBackground(gd5);
                }
            }
            // Adds the inflated cell root to the row; cells appear in loop order, so text index i
            // lands in column i.
            Row.addView(viewCol);
        }
        TBLSTATEHAULTING.addView(Row);
    }

}
