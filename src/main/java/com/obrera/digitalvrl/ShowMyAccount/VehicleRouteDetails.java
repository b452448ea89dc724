/*
 * Fetches one page of vehicle route records for a driver from the server and shows them as rows of
 * a table, followed by a total row. Clicking Display hides the keyboard and sends the page number
 * and driver id through WatchVolleyResponse. A progress dialog is shown before sending and
 * dismissed after the reply is handled. The text reply is cut into '~'-ended records of
 * '$'-separated fields, and each record becomes a clickable row. Clicking a row opens a route map
 * URL built from the row's hidden cells. The fields GPS2Time and OldTime carry each record's last
 * field forward to the next row.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Views are bound in onActivityCreated, and all network work starts from the Display button
 * listener set up there.
 */
public class VehicleRouteDetails extends Fragment {
    /**
     * Unparsed remainder of the server reply; each pass of the parse loop cuts one record off its
     * front until it is empty.
     */
    String ReturnValue;
    /**
     * Created in preSendndRequestText and dismissed at the end of the success handler; it is set
     * as not cancelable, so the user cannot close it.
     */
    ProgressDialog progressDialog;
    /**
     * Set just before the request is built and read when the dialog is created in
     * preSendndRequestText.
     */
    String progressMessage;
    EditText edPage;
    Button btnDisplpay;
    TableLayout TBLRoute;
    /**
     * Last field of the most recently parsed record. It starts empty, so the first row ever built
     * gets an empty previous-time cell.
     */
    String GPS2Time="";
    /**
     * Copy of GPS2Time taken before the next record overwrites it, so it holds the previous
     * record's last field. Neither field is reset when another page is requested, so the first row
     * of a later page gets the last field of the earlier page's final record.
     */
    String OldTime="";
    /**
     * Application object that supplies the server address parts, the selected driver id and the
     * super-user flag.
     */
    GlobalFunctions GF;
    private PopupWindow pw;
    WebView WV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views inside it are looked up later in onActivityCreated.
        return inflater.inflate(R.layout.sma_vehroute_detail,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity rather than the fragment's root view; this works
        // because the inflated layout is attached to the activity by the time onActivityCreated
        // runs.
        edPage = (EditText)this.getActivity().findViewById(R.id.edtPageNo);
        btnDisplpay = (Button) this.getActivity().findViewById(R.id.btnDSP);
        TBLRoute = (TableLayout)  this.getActivity().findViewById(R.id.TBLVehRoute);

        // Casts the application context, so the app's Application class must be GlobalFunctions or
        // this throws ClassCastException.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        btnDisplpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // With an empty page field the click does nothing at all: no request is sent and
                // no message is shown.
                if(edPage.getText().length()>0) {
                    // Hides the soft keyboard through whichever view has focus; if nothing has
                    // focus there is no window token to use, so this step is skipped.
                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    progressMessage = "Requesting Vehicle Route Details...";

                    // The endpoint is put together from GF's scheme, server address and path
                    // prefix, followed by a fixed page path.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    String sDrvId = GF.getDSPDriverId().toString();
                    // When the super-user flag is 1, the fixed driver id "1" is sent in place of
                    // the driver chosen in GF.
                    if (GF.getSUser() == 1)
                        sDrvId = "1";

                    Map<String, String> params = new HashMap<>();
                    params.put("App", "JobShop");
                    params.put("CASE", "VEHROUTE");
                    params.put("PAGENO", edPage.getText().toString());
                    params.put("DRVID", sDrvId);
                    // A fresh random number makes the parameter set differ on every click, even
                    // for the same page and driver.
                    params.put("ABC", String.valueOf(Math.random()));

                    // The builder chain sets the URL, parameters and callbacks, then createRequet
                    // builds the request and sendRequestText sends it.
                    WatchVolleyResponse.with(getActivity()).toUrl(url)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog is built here rather than in onActivityCreated,
                                    // so every request gets a new dialog. Because it cannot be
                                    // cancelled, only the dismiss at the end of the success
                                    // handler closes it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    if (getActivity() == null) return; // the screen was left or rotated meanwhile
                                    ReturnValue = resultText.getResponseText();
                                    // Running sums over every record on this page, shown in the
                                    // total row.
                                    Double TotalKM=0.0,TotalFuel=0.0;
                                    // Cuts the reply at an embedded HTML page. This happens only
                                    // when "<!DOCTYPE" occurs after position 0. For
                                    // "a$…$g~<!DOCTYPE html>…", only "a$…$g~" is kept. A reply
                                    // without it (-1), or one that starts with it (0), is left
                                    // whole.
                                    int StrLastInd = ReturnValue.indexOf("<!DOCTYPE");
                                    if(StrLastInd>0)
                                        ReturnValue = ReturnValue.substring(0,StrLastInd);
                                    // Strips every blank-line CRLF pair so that it does not end up
                                    // inside the first or last record's fields.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n","");

                                    // Keeps child 0, the row that comes from the layout, and
                                    // removes every row left from an earlier result. The index
                                    // stays 1 because the children shift down after each removal.
                                    while (TBLRoute.getChildCount() > 1) {
                                        TableRow row = (TableRow) TBLRoute.getChildAt(1);
                                        TBLRoute.removeView(row);
                                    }

                                    // Lets the single cell of the total separator line span four
                                    // columns.
                                    TableRow.LayoutParams param1 = new TableRow.LayoutParams();
                                    param1.span = 4;

                                    // Turns each dimension from pixels back into
                                    // density-independent units before it is passed to
                                    // setTextSize, which reads plain numbers as sp. For example,
                                    // 24 px at density 2.0 gives 12.
                                    int HD_header = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) /getResources().getDisplayMetrics().density);
                                    int HD_Normal = (int) (getResources().getDimension(R.dimen.Text_SmallFont) /getResources().getDisplayMetrics().density);
                                    int HD_Small = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) /getResources().getDisplayMetrics().density);

                                    // Starts at 1 and gains one per fully handled record. It stays
                                    // at 1 when no record completes, and that suppresses the total
                                    // row.
                                    int iRow = 1;
                                    // An empty reply, or one starting with "#", counts as no data.
                                    // The reply itself is appended to the toast, so any server
                                    // message after "#" is shown to the user.
                                    if (ReturnValue.startsWith("#") || ReturnValue.equals("")) {
                                        Toast.makeText(getActivity(), "NO DATA FOUND / " + ReturnValue.toString()+ " !!!", Toast.LENGTH_LONG).show();
                                    } else {
                                        DecimalFormat.getInstance().setMaximumFractionDigits(2);

                                        // Any exception while parsing stops the loop and its
                                        // message is shown as a toast. This includes a record with
                                        // fewer than eight '$' signs, text left over with no '~',
                                        // or a non-numeric amount. Rows added before the failure
                                        // stay on screen, but the total row is skipped.
                                        try {
                                            while (ReturnValue.length() > 0) {
                                                // Must run before GPS2Time is reassigned below;
                                                // otherwise the previous record's last field would
                                                // be lost.
                                                OldTime=GPS2Time;

                                                // If text remains but holds no '~', for example
                                                // trailing whitespace, this is -1 and the substring
                                                // below throws, which ends parsing through the
                                                // catch.
                                                StrLastInd = ReturnValue.indexOf("~");

                                                // Each record ends with '~' and holds '$'-separated fields; the last field takes the rest
                                                String record = ReturnValue.substring(0, StrLastInd);
                                                // Example record "A$B$C$12.5$3$D$E$F$G~" splits into
                                                // dateTimeOut A, dateTimeIn B, startPlace C, kms
                                                // 12.5, fuel 3, endPlace D, vRNo E, then F, and
                                                // GPS2Time G.
                                                int sep = record.indexOf("$");
                                                String dateTimeOut = record.substring(0, sep);
                                                String rest = record.substring(sep + 1);
                                                sep = rest.indexOf("$");
                                                String dateTimeIn = rest.substring(0, sep);
                                                rest = rest.substring(sep + 1);
                                                sep = rest.indexOf("$");
                                                String startPlace = rest.substring(0, sep);
                                                rest = rest.substring(sep + 1);
                                                sep = rest.indexOf("$");
                                                String kms = rest.substring(0, sep);
                                                rest = rest.substring(sep + 1);
                                                sep = rest.indexOf("$");
                                                String fuel = rest.substring(0, sep);
                                                rest = rest.substring(sep + 1);
                                                sep = rest.indexOf("$");
                                                String endPlace = rest.substring(0, sep);
                                                rest = rest.substring(sep + 1);
                                                sep = rest.indexOf("$");
                                                String vRNo = rest.substring(0, sep);
                                                rest = rest.substring(sep + 1);
                                                sep = rest.indexOf("$");
                                                // field 7 is not shown
                                                rest.substring(0, sep);
                                                // Takes everything after the eighth '$', so any
                                                // further '$' signs stay inside this field.
                                                GPS2Time = rest.substring(sep + 1);

                                                TableRow tr1 = new TableRow(getActivity().getBaseContext());
                                                // The row is 80 px high and takes the table's own
                                                // layout width.
                                                tr1.setLayoutParams(new TableLayout.LayoutParams(TBLRoute.getLayoutParams().width, 80));
                                                tr1.setPadding(10, 0, 10, 0);
                                                tr1.setBackgroundColor(Color.parseColor("#f6f9f6"));
                                                tr1.setGravity(Gravity.CENTER_VERTICAL);

                                                TextView tvDate = new TextView(getActivity().getBaseContext());
                                                tvDate.setPadding(10, 5, 20, 5);
                                                tvDate.setTextColor(Color.parseColor("#0000FF"));
                                                tvDate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvDate.setTextSize(HD_Normal);

                                                TextView tvVR = new TextView(getActivity().getBaseContext());
                                                tvVR.setTextColor(Color.parseColor("#006666"));
                                                tvVR.setPadding(10,10,20,10);
                                                tvVR.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvVR.setTextSize(HD_Normal);

                                                TextView tvKM = new TextView(getActivity().getBaseContext());
                                                tvKM.setTextColor(Color.parseColor("#000000"));
                                                tvKM.setPadding(10,10,20,10);
                                                tvKM.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvKM.setTextSize(HD_Small);

                                                TextView tvFuel = new TextView(getActivity().getBaseContext());
                                                tvFuel.setTextColor(Color.parseColor("#000000"));
                                                tvFuel.setPadding(10,10,20,10);
                                                tvFuel.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvFuel.setTextSize(HD_Small);

                                                TextView tvSsFrom = new TextView(getActivity().getBaseContext());
                                                tvSsFrom.setTextColor(Color.parseColor("#000000"));
                                                tvSsFrom.setPadding(10, 10, 20, 10);
                                                tvSsFrom.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvSsFrom.setTextSize(HD_Small);

                                                TextView tvSsTo = new TextView(getActivity().getBaseContext());
                                                tvSsTo.setTextColor(Color.parseColor("#000000"));
                                                tvSsTo.setPadding(10, 10, 20, 10);
                                                tvSsTo.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvSsTo.setTextSize(HD_Small);

                                                TextView tvSsInTo = new TextView(getActivity().getBaseContext());
                                                tvSsInTo.setTextColor(Color.parseColor("#000000"));
                                                tvSsInTo.setPadding(10, 10, 20, 10);
                                                tvSsInTo.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvSsInTo.setTextSize(HD_Small);

                                                TextView tvOldTime = new TextView(getActivity().getBaseContext());
                                                tvOldTime.setTextColor(Color.parseColor("#000000"));
                                                tvOldTime.setPadding(10, 10, 20, 10);
                                                // A 0×0 size keeps this cell and the next one off
                                                // screen. They only carry the current and previous
                                                // last fields for the row's click handler.
                                                tvOldTime.setLayoutParams(new TableRow.LayoutParams(0, 0));
                                                tvOldTime.setTextSize(HD_Small);

                                                TextView tvOldTime1 = new TextView(getActivity().getBaseContext());
                                                tvOldTime1.setTextColor(Color.parseColor("#000000"));
                                                tvOldTime1.setPadding(10, 10, 20, 10);
                                                tvOldTime1.setLayoutParams(new TableRow.LayoutParams(0, 0));
                                                tvOldTime1.setTextSize(HD_Small);

                                                // On screen the columns read dateTimeOut,
                                                // dateTimeIn, kms, fuel, startPlace, endPlace, vRNo,
                                                // followed by the two hidden cells.
                                                tvDate.setText(dateTimeOut);
                                                tvVR.setText(dateTimeIn);
                                                tvKM.setText(kms);
                                                tvFuel.setText(fuel);
                                                tvSsFrom.setText(startPlace);
                                                tvSsTo.setText(endPlace);
                                                tvSsInTo.setText(vRNo);
                                                // Child 7 gets this record's last field and child 8
                                                // gets the previous record's.
                                                tvOldTime.setText(GPS2Time);
                                                tvOldTime1.setText(OldTime);

                                                // The order of these addView calls fixes the child
                                                // indices that the click handler reads: 2 is kms, 7
                                                // is the current last field, 8 is the previous one.
                                                tr1.addView(tvDate);
                                                tr1.addView(tvVR);
                                                tr1.addView(tvKM);
                                                tr1.addView(tvFuel);
                                                tr1.addView(tvSsFrom);
                                                tr1.addView(tvSsTo);
                                                tr1.addView(tvSsInTo);
                                                tr1.addView(tvOldTime);
                                                tr1.addView(tvOldTime1);

                                                tr1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The page number is read when the row is clicked,
                                                        // not when it was built. If the field was edited
                                                        // after loading, the URL carries the new value.
                                                        String Pageno = edPage.getText().toString();
                                                        TableRow tb = (TableRow) v;

                                                        // The map's "out" value comes from the previous
                                                        // record's last field and "in" from this record's,
                                                        // so each row maps the span between two consecutive
                                                        // records.
                                                        TextView tvFrom = (TextView) tb.getChildAt(8);
                                                        TextView tvTo = (TextView) tb.getChildAt(7);
                                                        TextView tvVehKm = (TextView) tb.getChildAt(2);

                                                        // Spaces in the out and in values become '*' (for
                                                        // example "10 30" becomes "10*30"). No other
                                                        // encoding is applied, and kms is sent exactly as it
                                                        // was displayed.
                                                        String sURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/VTS/GPS_RouteMap.aspx?pagenumber=" + Pageno + "&out=" + tvFrom.getText().toString().replace(" ", "*") + "&in=" + tvTo.getText().toString().replace(" ", "*") + "&km=" + tvVehKm.getText().toString();
                                                        try {
                                                            // First tries to open the URL in Chrome through its
                                                            // explicit launcher component. If that activity is
                                                            // not installed, the catch falls back to ACTION_VIEW
                                                            // for any app that can handle the URL. A failure
                                                            // there is not caught.
                                                            Intent intent = new Intent(Intent.ACTION_MAIN);
                                                            intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                                                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                                            intent.setData(Uri.parse(sURL));
                                                            startActivity(intent);
                                                        } catch (ActivityNotFoundException ex) {
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sURL));
                                                            startActivity(intent);
                                                        }
                                                    }
                                                });

                                                // A 2 px separator row follows each data row, so the
                                                // table gains two children per record.
                                                TableRow trSepLine = new TableRow(getActivity().getBaseContext());
                                                trSepLine.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                                TextView tvSepLine = new TextView(getActivity().getBaseContext());
                                                tvSepLine.setTextColor(Color.parseColor("#f0f5f5"));
                                                tvSepLine.setHeight(2);
                                                trSepLine.addView(tvSepLine);

                                                // The row is added before its kms and fuel values
                                                // are parsed, so a record with a non-numeric amount
                                                // is still shown even though parsing stops right
                                                // after it.
                                                TBLRoute.addView(tr1);
                                                TBLRoute.addView(trSepLine);
                                                // Every record shown is added to the totals.
                                                // Double.valueOf throws on a non-numeric kms or
                                                // fuel value, which ends parsing through the catch.
                                                TotalKM=TotalKM+Double.valueOf(kms);
                                                TotalFuel=TotalFuel+Double.valueOf(fuel);

                                                // Counts only records that got through the sum step
                                                // without throwing.
                                                iRow = iRow + 1;

                                                // Moves past the '~'. The loop ends only when the
                                                // text is used up exactly, which means the reply
                                                // must end with '~'.
                                                ReturnValue = ReturnValue.substring(StrLastInd + 1);
                                            }
                                            // Reached only when the loop ends without throwing,
                                            // because any exception jumps past this block to the
                                            // catch.
                                            if (iRow > 1) {
                                                // Separator line before the total. Its single cell
                                                // uses param1 so it spans four columns.
                                                TableRow tr1 = new TableRow(getActivity().getBaseContext());
                                                tr1.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                                TextView tvLine = new TextView(getActivity().getBaseContext());
                                                tvLine.setTextColor(Color.parseColor("#f0f5f5"));
                                                tvLine.setHeight(2);
                                                tr1.addView(tvLine,param1);
                                                TBLRoute.addView(tr1);

                                                TableRow tr2 = new TableRow(getActivity().getBaseContext());
                                                tr2.setLayoutParams(new TableLayout.LayoutParams(TBLRoute.getLayoutParams().width, 80));
                                                tr2.setPadding(10, 0, 10, 0);
                                                tr2.setBackgroundColor(Color.parseColor("#f6f9f6"));
                                                tr2.setGravity(Gravity.CENTER_VERTICAL);

                                                TextView tvAcName = new TextView(getActivity().getBaseContext());
                                                tvAcName.setPadding(10, 5, 20, 5);
                                                tvAcName.setTextColor(Color.parseColor("#0000FF"));
                                                tvAcName.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvAcName.setTextSize(HD_Normal);

                                                TextView tvAcId = new TextView(getActivity().getBaseContext());
                                                tvAcId.setTextColor(Color.parseColor("#006666"));
                                                tvAcId.setPadding(10,10,20,10);
                                                tvAcId.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvAcId.setTextSize(HD_header);

                                                TextView tvAcKms = new TextView(getActivity().getBaseContext());
                                                tvAcKms.setTextColor(Color.parseColor("#000000"));
                                                tvAcKms.setPadding(10,10,20,10);
                                                tvAcKms.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvAcKms.setTextSize(HD_Normal);

                                                TextView tvAcFuel= new TextView(getActivity().getBaseContext());
                                                tvAcFuel.setTextColor(Color.parseColor("#000000"));
                                                tvAcFuel.setPadding(10,10,20,10);
                                                tvAcFuel.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvAcFuel.setTextSize(HD_Normal);

                                                TextView tvBlank1 = new TextView(getActivity().getBaseContext());
                                                tvBlank1.setTextColor(Color.parseColor("#000000"));
                                                tvBlank1.setPadding(10,10,20,10);
                                                tvBlank1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvBlank1.setTextSize(HD_Small);

                                                TextView tvBlank2 = new TextView(getActivity().getBaseContext());
                                                tvBlank2.setTextColor(Color.parseColor("#000000"));
                                                tvBlank2.setPadding(10,10,20,10);
                                                tvBlank2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                tvBlank2.setTextSize(HD_Small);

                                                tvAcName.setText("");
                                                // "TOTAL" sits in the second column and the sums in
                                                // the third and fourth, lined up under the kms and
                                                // fuel columns of the data rows. The doubles print
                                                // through string concatenation; for example, kms of
                                                // 12.5 and 25 give "37.5 KM".
                                                tvAcId.setText("TOTAL");
                                                tvAcKms.setText(TotalKM+ " KM");
                                                tvAcFuel.setText(TotalFuel+ " KM");
                                                tvBlank1.setText("");
                                                tvBlank2.setText("");

                                                tr2.addView(tvAcName);
                                                tr2.addView(tvAcId);
                                                tr2.addView(tvAcKms);
                                                tr2.addView(tvAcFuel);
                                                tr2.addView(tvBlank1);
                                                tr2.addView(tvBlank2);

                                                TBLRoute.addView(tr2);
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }

                                    }
                                    // This runs after the no-data toast, after a normal parse and
                                    // after the catch alike, so the dialog closes on every path
                                    // that gets past the early return.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }
            }

        });

    }
}
