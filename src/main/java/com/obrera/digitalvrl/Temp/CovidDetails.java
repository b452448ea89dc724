/*
 * Runs one screen with two panels: a vaccination-session search by postal PIN and a
 * vaccination-certificate download. For the search, JsonTask GETs the public calendar endpoint for
 * today's date and turns each returned center into a card and a sessions table inside
 * loutvac_details. For the certificate, the mobile number is POSTed to generateOTP and the
 * stripped reply is kept in txtotpreturn. The SHA-256 hex of the OTP (typed, or filled from an
 * "otp" local broadcast) is merged with that reply and POSTed to confirmOTP, and the raw reply is
 * kept in txtfinaltoken. OpenPDF then sends its "token" as a bearer header and saves and opens the
 * PDF, so the steps must run in order: mobile, then OTP, then download.
 */
package com.obrera.digitalvrl.Temp;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.NetworkOnMainThreadException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExecutivesHelper.ViewPDF;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MapsMarkerActivity;
import com.obrera.digitalvrl.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CovidDetails extends AppCompatActivity {
    ViewPDF pdfvw = new ViewPDF();
    GlobalFunctions GF;
    /**
     * Progress dialog owned by OpenPDF: created in its onPreExecute and dismissed in
     * onPostExecute.
     */
    ProgressDialog progressDialog;
    TextView txtDate;
    String progressMessage = "";
    /**
     * Captured once when the activity is constructed, so every PIN search and the displayed date
     * use the day the screen was opened, not the day of the click.
     */
    Date date = new Date();
    ScrollView scrlltop;
    /**
     * Shared by the displayed date and the date query parameter, so the API receives the same
     * dd-MM-yyyy text the user sees.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
    LinearLayout loutvac_header,loutvac_details,loutcert_details,loutVaccine,loutCertificate;
    HorizontalScrollView loutHor;
    TableLayout TBLVaccData;
    EditText edtPinCode,edtOTP,edtMobileNo,edtBenid;
    Button btnShowDetails,btnMOBILE,btnOTP,btnDWNLD;
    /**
     * Progress dialog owned by JsonTask; it is a field so that onPostExecute can dismiss the
     * instance onPreExecute showed.
     */
    ProgressDialog pd;
    /**
     * These two views also carry state between the certificate steps: txtotpreturn holds the
     * stripped generateOTP reply and txtfinaltoken holds the raw confirmOTP reply. The download
     * button checks both for text.
     */
    TextView txtotpreturn,txtfinaltoken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covid_details);
        loutVaccine = findViewById(R.id.loutVaccine);
        loutCertificate = findViewById(R.id.loutCertificate);
        loutvac_details = findViewById(R.id.loutvac_details);
        loutvac_header = findViewById(R.id.loutvac_header);
        loutcert_details = findViewById(R.id.loutcert_details);
        scrlltop = findViewById(R.id.scrlTop);
        txtDate = findViewById(R.id.txtDate);
        edtPinCode = findViewById(R.id.edtPinCode);
        btnShowDetails = findViewById(R.id.btnShowDetails);
        txtotpreturn = findViewById(R.id.txtotpreturn);
        btnDWNLD = findViewById(R.id.btnDWNLD);
        edtBenid = findViewById(R.id.edtBenId);
        edtOTP = findViewById(R.id.edtOTP);
        edtMobileNo = findViewById(R.id.edtMobileNo);
        btnOTP = findViewById(R.id.btnOTP);
        btnMOBILE = findViewById(R.id.btnMOBILE);
        txtfinaltoken = findViewById(R.id.txtfinaltoken);
        // Casting the application context needs the app's Application class to be GlobalFunctions;
        // otherwise this line throws ClassCastException during onCreate.
        GF = (GlobalFunctions) getApplicationContext();
        // Registers the OTP receiver straight away, so an SMS broadcast that arrives before the
        // first onResume still fills the OTP field.
        registerReciever();
        txtDate.setText(formatter.format(date).toString());
        // Shows the session-search panel and hides the certificate panel; the two click handlers
        // below are mirror images of each other.
        loutVaccine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loutvac_header.setVisibility(View.VISIBLE);
                loutvac_details.setVisibility(View.VISIBLE);
                loutcert_details.setVisibility(View.GONE);
            }
        });
        // Opens the certificate panel and shows the three-step instructions each time it is
        // tapped.
        loutCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loutvac_header.setVisibility(View.GONE);
                loutvac_details.setVisibility(View.GONE);
                loutcert_details.setVisibility(View.VISIBLE);
                new AlertDialogManager().showAlertDialog(CovidDetails.this, "Info", "BENEFICIARY ID IS A MUST. \npl find your beneficiary id from sms received when vaccinated / from Aarogya Setu App. \n" +
                        "1. Enter your Mobile No \n" +
                        "  and Click Verify.\n" +
                        "2. Validate Mobileno with \n" +
                        "  the OTP received. \n" +
                        "3. Enter Beneficiary Id And \n" +
                        "  Download Certificate.", true, R.mipmap.vaccine);
            }
        });

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input shorter than six characters is ignored with no message; longer input is
                // still sent as typed.
                if (edtPinCode.getText().length()>=6) {
                    // Clears earlier cards and tables first, because onPostExecute only appends
                    // views and results from repeated searches would pile up.
                    loutvac_details.removeAllViews();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtPinCode.getWindowToken(), 0);
                    // The PIN text is appended without URL encoding, and the date uses the same
                    // formatter as the on-screen date.
                    new JsonTask().execute("https://cdn-api.co-vin.in/api/v2/appointment/sessions/public/calendarByPin?pincode="+edtPinCode.getText().toString()+"&date="+formatter.format(date));
                }
            }
        });
        btnMOBILE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a number of exactly ten characters is sent; any other length shows an alert
                // instead.
                if (edtMobileNo.getText().length()==10){
                    // The JSON body is built by string concatenation, giving
                    // {"mobile":"<digits>"}.
                    String jsonInputString="{\"mobile\":\""+edtMobileNo.getText().toString()+"\"}";
                    new AsyncTask<String, String, String>() {
                        @Override
                        protected String doInBackground(String... strings) {
                            try {
                                return makePostRequest("https://cdn-api.co-vin.in/api/v2/auth/public/generateOTP", jsonInputString, CovidDetails.this);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // On an IOException the task returns an empty string, so txtotpreturn
                            // ends up empty and the download check at the button will refuse.
                            return "";
                        }

                        @Override
                        protected void onPostExecute(String s) {
                            super.onPostExecute(s);
                            // keep only the inner part of the reply so it can be merged into the confirm request
                            txtotpreturn.setText(s.toString().replace("{","").replace("}",""));
                        }
                    }.execute("");

                }else{
                    new AlertDialogManager().showAlertDialog(CovidDetails.this, "Info", "Enter Valid Mobile No", true, R.mipmap.vaccine);
                }
            }
        });
        // Second step. It relies on txtotpreturn already holding the generateOTP reply, because
        // that text is spliced into this request body.
        btnOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty OTP field does nothing.
                if (edtOTP.getText().length()>0) {
                    // Builds the confirm body by joining the hashed OTP with the stored reply
                    // fragment. For example, a reply {"k":"v"} was stored as "k":"v", so the body
                    // becomes {"otp":"<sha256 hex of the OTP>","k":"v"}.
                    String jsonInputString = "{\"otp\":\""+DigestUtils.sha256Hex(edtOTP.getText().toString())+"\","+txtotpreturn.getText().toString()+"}";
                    new AsyncTask<String, String, String>() {
                        @Override
                        protected String doInBackground(String... strings) {
                            try {
                                return makePostRequest("https://cdn-api.co-vin.in/api/v2/auth/public/confirmOTP", jsonInputString, CovidDetails.this);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Failure yields an empty string, which onPostExecute still writes to
                            // txtfinaltoken before showing the prompt.
                            return "";
                        }

                        @Override
                        protected void onPostExecute(String s) {
                            super.onPostExecute(s);
                            // Stores the whole confirmOTP reply as text; OpenPDF later parses it
                            // as JSON and reads its "token" member.
                            txtfinaltoken.setText(s.toString());
                            new AlertDialogManager().showAlertDialog(CovidDetails.this, "Info", "Enter Beneficiary Id and Download Certificate", true, R.mipmap.vaccine);
                        }
                    }.execute("");
                }
            }
        });
        btnDWNLD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three checks are needed: a beneficiary id, a confirm reply, and an
                // OTP-request reply. Any empty one shows the instruction alert instead.
                if (edtBenid.getText().length()>0 && txtfinaltoken.getText().length()>0 && txtotpreturn.getText().length()>0){
                    new OpenPDF().execute("https://cdn-api.co-vin.in/api/v2/registration/certificate/public/download?beneficiary_reference_id="+edtBenid.getText().toString());
                }else{
                    new AlertDialogManager().showAlertDialog(CovidDetails.this, "Info", "Validate Mobile OTP First , Then Enter Beneficiary Id and Download Certificate", true, R.mipmap.vaccine);
                }
            }
        });

    }
    /**
     * Sends payload as a UTF-8 JSON POST and returns the reply lines joined without separators.
     * Failures while opening, connecting or writing propagate as IOException. Failures while
     * reading the reply are printed and give back whatever was read so far, possibly "". It blocks
     * on the network, so callers run it from doInBackground.
     */
    public static String makePostRequest(String stringUrl, String payload,Context ct) throws IOException {
        String line;
        StringBuffer jsonString = new StringBuffer();
        URL url = new URL(stringUrl);
        HttpURLConnection uc = (HttpURLConnection) url.openConnection();
        uc.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        uc.setRequestMethod("POST");
        uc.setDoInput(true);
        uc.setDoOutput(true);
        // Redirects are not followed, so a 3xx reply is read as is rather than chased.
        uc.setInstanceFollowRedirects(false);
        uc.connect();
        // The whole payload is written and the writer closed before the reply is read, which
        // completes the request body.
        OutputStreamWriter writer = new OutputStreamWriter(uc.getOutputStream(), "UTF-8");
        writer.write(payload);
        writer.close();
        // This catch covers only the reading of the reply; for example, a non-success status that
        // makes getInputStream throw ends here, and the method returns an empty string.
        try{
            BufferedReader br = new BufferedReader(new InputStreamReader(uc.getInputStream()));
            while ((line = br.readLine()) != null) {
                jsonString.append(line);
            }
            br.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        uc.disconnect();
        return jsonString.toString();
    }

    /**
     * Listens for local broadcasts with the "otp" action and copies the digits of the SMS text in
     * the "message" extra into the OTP field.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared ignoring case, though the filters used for registration only
            // match "otp" exactly.
            if (intent.getAction().equalsIgnoreCase("otp")) {
                // pull the digits of the OTP out of the SMS text
                String message = intent.getStringExtra("message").replaceAll("3 minutes","").replaceAll("[^0-9]", "");
                // Example: "Your OTP is 482913, valid for 3 minutes" loses "3 minutes" first, so
                // that digit is not glued on, and leaves "482913".
                edtOTP.setText(message);
            }
        }
    };

    @Override
    public void onResume() {
        // Registered before super.onResume and unregistered in onPause, so the receiver is only
        // active while the screen is in the foreground after the first pause.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("otp"));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Called from onCreate so the receiver is active before the first onResume.
     */
    public void registerReciever()
    {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("otp"));
    }
    /**
     * Downloads the calendar JSON for one PIN and date in the background, then builds one card per
     * center, plus a sessions table when the center has sessions, into loutvac_details on the UI
     * thread.
     */
    private class JsonTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown non-cancelable, so the user cannot touch the screen until onPostExecute
            // dismisses it.
            pd = new ProgressDialog(CovidDetails.this);
            pd.setMessage("Please wait");
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                // A plain GET with default settings; the response is read only through
                // getInputStream.
                connection.connect();

                InputStream stream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuffer buffer = new StringBuffer();
                String line = "";

                while ((line = reader.readLine()) != null) {
                    // Keeps line breaks and logs each line, which helps when the parse in
                    // onPostExecute fails.
                    buffer.append(line+"\n");
                    Log.d("Response: ", "> " + line);

                }
                return buffer.toString();

            }catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only after an exception, so onPostExecute then receives null and its parsing
            // fails inside the surrounding try.
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed before parsing so the dialog closes even when the result cannot be used.
            if (pd.isShowing()){
                pd.dismiss();
            }
            float ft = getResources().getDimension(R.dimen.Text_NormalSize);
            float fs = getResources().getDisplayMetrics().density;
            LinearLayout.LayoutParams layoutparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weighted variant used by the name, place and date rows.
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,0.5F);
            try{
                // Converts the text-size dimension from pixels back to density-independent units,
                // because setTextSize(int) reads its argument as scaled pixels. For example, 24 px
                // at density 2.0 gives 12.
                int sft = (int) (ft/fs);
                JSONTokener jsonTokener = new JSONTokener(result);
                JSONObject jsonObject = new JSONObject(jsonTokener);
                // A reply without a "centers" array throws here, and the outer catch stops the
                // whole rendering.
                JSONArray arry_centers = (JSONArray) jsonObject.get("centers");
                // An empty array shows the "not found" alert instead of cards.
                if (arry_centers.length() > 0) {
                    for (int i = 0; arry_centers.length() > i; i++) {
                        // Each element is re-parsed from its text form; every key read below is
                        // required, and a missing one ends rendering of this and later centers.
                        JSONObject childJSONObject = new JSONObject(arry_centers.get(i).toString());
                        String name = childJSONObject.getString("name");
                        String address = childJSONObject.getString("address");
                        String state_name = childJSONObject.getString("state_name");
                        String district_name = childJSONObject.getString("district_name");
                        String block_name = childJSONObject.getString("block_name");
                        final String lat = childJSONObject.getString("lat");
                        final String lng = childJSONObject.getString("long");
                        String from = childJSONObject.getString("from");
                        String to = childJSONObject.getString("to");
                        String fee_type = childJSONObject.getString("fee_type");
                        String sessions = childJSONObject.getString("sessions");
                        LinearLayout ll_header = new LinearLayout(CovidDetails.this);
                        ll_header.setOrientation(LinearLayout.VERTICAL);
                        ll_header.setPadding(10, 10, 10, 30);
                        ll_header.setBackgroundColor(Color.parseColor("#fffacd"));
                        ll_header.setLayoutParams(layoutparams1);
                        TextView txtName = new TextView(CovidDetails.this);
                        // Numbering is 1-based, for example "* 1 . <name>" for the first center.
                        txtName.setText("* "  + (i + 1) + " . " + name);
                        txtName.setLayoutParams(layoutparams);
                        txtName.setTextSize(sft);
                        txtName.setBackgroundColor(Color.parseColor("#4682b4"));
                        txtName.setTextColor(Color.parseColor("#FFFFFF"));
                        txtName.setPadding(10, 20, 10, 20);
                        TextView txtAddress = new TextView(CovidDetails.this);
                        txtAddress.setText("ADDRESS . " + address);
                        txtName.setLayoutParams(layoutparams);
                        txtAddress.setTextSize(sft);
                        txtAddress.setTextColor(Color.parseColor("#000000"));
                        txtAddress.setPadding(10, 10, 10, 10);
                        TextView txtPlace = new TextView(CovidDetails.this);
                        txtPlace.setText("PLACE . " + district_name + " ["+block_name+"], " + state_name);
                        txtPlace.setLayoutParams(layoutparams);
                        txtPlace.setTextSize(sft);
                        txtPlace.setTextColor(Color.parseColor("#000000"));
                        txtPlace.setPadding(10, 10, 10, 10);
                        TextView txtDate = new TextView(CovidDetails.this);
                        txtDate.setText("FROM . " + from+" TO . "+to);
                        txtDate.setLayoutParams(layoutparams);
                        txtDate.setTextSize(sft);
                        txtDate.setTextColor(Color.parseColor("#000000"));
                        txtDate.setPadding(10, 10, 10, 10);
                        TextView txtFeeType = new TextView(CovidDetails.this);
                        txtFeeType.setText("FEE TYPE . " + fee_type.toUpperCase());
                        // Table-row params are used here although the parent is a LinearLayout.
                        txtFeeType.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                        txtFeeType.setTextSize(sft);
                        txtFeeType.setTextColor(Color.parseColor("#000000"));
                        txtFeeType.setPadding(10, 10, 10, 10);

                        // The lineView TextViews hold no text; each is a 5-pixel tall colored
                        // strip used as a separator between rows.
                        TextView lineView1 = new TextView(CovidDetails.this);
                        lineView1.setBackgroundColor(Color.parseColor("#d8e4bc"));
                        lineView1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, 5));

                        TextView lineView2 = new TextView(CovidDetails.this);
                        lineView2.setBackgroundColor(Color.parseColor("#d8e4bc"));
                        lineView2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, 5));

                        TextView lineView3 = new TextView(CovidDetails.this);
                        lineView3.setBackgroundColor(Color.parseColor("#d8e4bc"));
                        lineView3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, 5));

                        ll_header.addView(txtName);
                        ll_header.addView(txtAddress);
                        ll_header.addView(lineView1);
                        ll_header.addView(txtPlace);
                        ll_header.addView(lineView2);
                        ll_header.addView(txtDate);
                        ll_header.addView(lineView3);
                        ll_header.addView(txtFeeType);
                        // Fee details are read only for centers whose fee type is PAID in any
                        // case; other centers are not expected to carry "vaccine_fees".
                        if (fee_type.toUpperCase().equals("PAID")){
                            String vaccine_fees = childJSONObject.getString("vaccine_fees");
                            JSONTokener jsonTokener1 = new JSONTokener(vaccine_fees);
                            JSONArray jsonarry1 = new JSONArray(jsonTokener1);
                            if (jsonarry1.length()>0){
                                String AmtDetail="";
                                // Joins every entry as "<vaccine> Rs.<fee>" with commas. For
                                // example, two entries with fees 780 and 1410 give "A Rs.780,B
                                // Rs.1410".
                                for (int j = 0; jsonarry1.length()>j; j++){
                                    JSONObject json11 = new JSONObject(jsonarry1.get(j).toString());
                                    String Vaccine = json11.getString("vaccine");
                                    String AmtPaid = json11.getString("fee");
                                    if (AmtDetail.length()>0){
                                        AmtDetail=AmtDetail+","+Vaccine+" Rs."+AmtPaid;
                                    }else{
                                        AmtDetail=Vaccine+" Rs."+AmtPaid;
                                    }
                                }
                                TextView txtFareAmt = new TextView(CovidDetails.this);
                                txtFareAmt.setText("FEE . "+AmtDetail);
                                txtFareAmt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                txtFareAmt.setTextSize(sft);
                                txtFareAmt.setTextColor(Color.parseColor("#0000AA"));
                                txtFareAmt.setPadding(10, 10, 10, 10);

                                TextView lineView4 = new TextView(CovidDetails.this);
                                lineView4.setBackgroundColor(Color.parseColor("#d8e4bc"));
                                lineView4.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, 5));

                                ll_header.addView(lineView4);
                                ll_header.addView(txtFareAmt);
                            }
                        }

                        // Horizontal row holding a label, a tappable map icon and a trailing
                        // label.
                        LinearLayout ll_header0 = new LinearLayout(CovidDetails.this);
                        ll_header0.setLayoutParams(layoutparams1);
                        ll_header0.setOrientation(LinearLayout.HORIZONTAL);
                        TextView txtloc1 = new TextView(CovidDetails.this);
                        txtloc1.setText("GPS LOCATION. ");
                        txtloc1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                        txtloc1.setTextSize(sft);
                        txtloc1.setTextColor(Color.parseColor("#0000AA"));
                        txtloc1.setPadding(10, 10, 10, 10);
                        ImageView imgview = new ImageView(CovidDetails.this);
                        imgview.setImageResource(R.mipmap.osmap);
                        imgview.setLayoutParams(new TableRow.LayoutParams(100, 100));
                        // lat and lng are final so this listener can capture them.
                        imgview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = new Intent(CovidDetails.this, MapsMarkerActivity.class);
                                // Appends ".0000" to the text from the reply, so "12" is passed as
                                // "12.0000".
                                intent2.putExtra("lat",lat+".0000");
                                intent2.putExtra("lng",lng+".0000");
                                // The remaining extras are fixed values, with VehType set to
                                // COVID_HOSPITAL for the map screen.
                                intent2.putExtra("PDFrom",".");
                                intent2.putExtra("PDTo",".");
                                intent2.putExtra("FromLoc","0");
                                intent2.putExtra("ToLoc","0");
                                intent2.putExtra("VehNo",".");
                                intent2.putExtra("Model",".");
                                intent2.putExtra("VehFrom",".");
                                intent2.putExtra("VehTo",".");
                                intent2.putExtra("GPSTIME",".");
                                intent2.putExtra("PDNO","0");
                                intent2.putExtra("VehType","COVID_HOSPITAL");
                                intent2.putExtra("VehSpeed","0");
                                startActivity(intent2);
                            }
                        });

                        TextView txtAproxm = new TextView(CovidDetails.this);
                        txtAproxm.setText(" APPROXIMATE. ");
                        txtAproxm.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                        txtAproxm.setTextSize(sft);
                        txtAproxm.setTextColor(Color.parseColor("#0000AA"));
                        txtAproxm.setPadding(10, 10, 10, 10);
                        ll_header0.addView(txtloc1);
                        ll_header0.addView(imgview);
                        ll_header0.addView(txtAproxm);
                        TextView lineView5 = new TextView(CovidDetails.this);
                        lineView5.setBackgroundColor(Color.parseColor("#d8e4bc"));
                        lineView5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, 5));
                        ll_header.addView(lineView5);
                        ll_header.addView(ll_header0);
                        // The card is added before its sessions table, so each table appears
                        // directly under its center.
                        loutvac_details.addView(ll_header,layoutparams1);
                        // "sessions" was read as text and is parsed again here; an empty array
                        // adds no table for this center.
                        JSONTokener jsonTokener1 = new JSONTokener(sessions);
                        JSONArray jsonarry1 = new JSONArray(jsonTokener1);
                        if (jsonarry1.length()>0) {
                            // The table is wrapped in a horizontal scroll view so its five columns
                            // can exceed the screen width.
                            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(CovidDetails.this);
                            horizontalScrollView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                            TableLayout tableLayout = new TableLayout(CovidDetails.this);
                            tableLayout.setDividerDrawable(getResources().getDrawable(R.drawable.devider_list));
                            tableLayout.setShowDividers(TableLayout.SHOW_DIVIDER_MIDDLE);
                            tableLayout.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT));
                            // Header row; its five columns set the order used by every session row
                            // below.
                            TableRow row = new TableRow(CovidDetails.this);
                            row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                            row.setPadding(10, 10, 10, 10);

                            TextView txtDate1 = new TextView(CovidDetails.this);
                            txtDate1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            txtDate1.setPadding(10, 10, 10, 10);
                            txtDate1.setText("DATE");
                            txtDate1.setBackgroundColor(Color.parseColor("#363636"));
                            txtDate1.setTextColor(Color.parseColor("#FFFFFF"));
                            txtDate1.setTextSize(sft);

                            TextView txtVaccine1 = new TextView(CovidDetails.this);
                            txtVaccine1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            txtVaccine1.setPadding(10, 10, 10, 10);
                            txtVaccine1.setText("VACCINE");
                            txtVaccine1.setBackgroundColor(Color.parseColor("#363636"));
                            txtVaccine1.setTextColor(Color.parseColor("#FFFFFF"));
                            txtVaccine1.setTextSize(sft);

                            TextView txtAgeLmt = new TextView(CovidDetails.this);
                            txtAgeLmt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            txtAgeLmt.setPadding(10, 10, 10, 10);
                            txtAgeLmt.setText("MIN.AGE");
                            txtAgeLmt.setBackgroundColor(Color.parseColor("#363636"));
                            txtAgeLmt.setTextColor(Color.parseColor("#FFFFFF"));
                            txtAgeLmt.setTextSize(sft);

                            TextView txtSow = new TextView(CovidDetails.this);
                            txtSow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                            txtSow.setPadding(10, 10, 10, 10);
                            txtSow.setText("AVAIL_QTY[1st#2nd]");
                            txtSow.setBackgroundColor(Color.parseColor("#363636"));
                            txtSow.setTextColor(Color.parseColor("#FFFFFF"));
                            txtSow.setTextSize(sft);

                            TextView txtTimeSlots1 = new TextView(CovidDetails.this);
                            txtTimeSlots1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                            txtTimeSlots1.setPadding(10, 10, 10, 10);
                            txtTimeSlots1.setText("TIME SLOTS");
                            txtTimeSlots1.setBackgroundColor(Color.parseColor("#363636"));
                            txtTimeSlots1.setTextColor(Color.parseColor("#FFFFFF"));
                            txtTimeSlots1.setTextSize(sft);

                            row.addView(txtDate1);
                            row.addView(txtVaccine1);
                            row.addView(txtAgeLmt);
                            row.addView(txtSow);
                            row.addView(txtTimeSlots1);
                            tableLayout.addView(row);
                            // One row per session, with columns in the same order as the header
                            // row.
                            for (int j = 0; jsonarry1.length()>j; j++){
                                JSONObject json11 = new JSONObject(jsonarry1.get(j).toString());
                                final String date_vaccad = json11.getString("date");
                                final String available_capacity = json11.getString("available_capacity");
                                final String min_age_limit = json11.getString("min_age_limit");
                                final String vaccine = json11.getString("vaccine");
                                final String available_capacity_dose1 = json11.getString("available_capacity_dose1");
                                final String available_capacity_dose2 = json11.getString("available_capacity_dose2");
                                String slots = json11.getString("slots");
                                TableRow row11 = new TableRow(CovidDetails.this);
                                row11.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                row11.setPadding(10, 10, 10, 10);

                                TextView txtDate11 = new TextView(CovidDetails.this);
                                txtDate11.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                txtDate11.setPadding(10, 10, 10, 10);
                                txtDate11.setText(date_vaccad);
                                txtDate11.setTextSize(sft);

                                TextView txtVaccine11 = new TextView(CovidDetails.this);
                                txtVaccine11.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                txtVaccine11.setPadding(10, 10, 10, 10);
                                txtVaccine11.setText(vaccine);
                                txtVaccine11.setTextSize(sft);

                                TextView txtAgeLmt1 = new TextView(CovidDetails.this);
                                txtAgeLmt1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                txtAgeLmt1.setPadding(10, 10, 10, 10);
                                txtAgeLmt1.setText(min_age_limit+"+");
                                txtAgeLmt1.setTextSize(sft);

                                final TextView txtSow1 = new TextView(CovidDetails.this);
                                txtSow1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                txtSow1.setPadding(10, 10, 10, 10);
                                // Capacity above zero is shown in a different color. A value that
                                // does not parse as an int throws NumberFormatException, which the
                                // outer catch takes, ending rendering.
                                if (Integer.valueOf(available_capacity)>0){
                                    txtSow1.setTextColor(Color.parseColor("#FF0000"));
                                }
                                // Shows the total followed by the dose-1 and dose-2 counts, for
                                // example "10 [6#4] ".
                                txtSow1.setText(available_capacity+" ["+available_capacity_dose1+"#"+available_capacity_dose2+"] ");;
                                txtSow1.setTextSize(sft);

                                final TextView txtTimeSlots11 = new TextView(CovidDetails.this);
                                txtTimeSlots11.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                txtTimeSlots11.setPadding(10, 10, 10, 10);
                                // "slots" is the JSON array text as received, shown unformatted.
                                txtTimeSlots11.setText(slots+"");;
                                txtTimeSlots11.setTextSize(sft);

                                row11.addView(txtDate11);
                                row11.addView(txtVaccine11);
                                row11.addView(txtAgeLmt1);
                                row11.addView(txtSow1);
                                row11.addView(txtTimeSlots11);

                                tableLayout.addView(row11);
                                Log.e("slots",slots);
                            }
                            horizontalScrollView.addView(tableLayout);
                            loutvac_details.addView(horizontalScrollView);
                        }
                    }
                }else{
                    new AlertDialogManager().showAlertDialog(CovidDetails.this, "Info", "VACCINE DETAILS NOT FOUND !!!", true, R.mipmap.vaccine);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Downloads the certificate PDF with the confirmOTP token, saves it under
     * Downloads/CertDownloads, and opens it in a PDF viewer. A null result means nothing is
     * opened.
     */
    private class OpenPDF extends AsyncTask<String, String, File> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(CovidDetails.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setIcon(R.drawable.digitalvrl);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage("pl wait. Loading PDF File !!!");
            progressDialog.show();
        }

        @Override
        protected File doInBackground(String... strings) {
            Date date = new Date();
            // A per-second timestamp makes each saved file name distinct, in the form
            // Covid<yyyy-MM-dd HH-mm-ss>.pdf.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
            try {
                File file = null;
                // The URL is rebuilt from edtBenid here, reading the view from the background
                // thread.
                String strURL = "https://cdn-api.co-vin.in/api/v2/registration/certificate/public/download?beneficiary_reference_id="+edtBenid.getText().toString();
                URL url = new URL(strURL);
                // Parses the stored confirm reply; if it is not JSON or has no "token", the
                // JSONException below ends the task with null.
                JSONObject json11 = new JSONObject(txtfinaltoken.getText().toString());
                String jsv = json11.getString("token");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                // Sends the token as a bearer credential, trimmed of surrounding whitespace.
                httpURLConnection.setRequestProperty("Authorization", "Bearer " + jsv.trim().toString());
                httpURLConnection.setRequestProperty("Content-Type", "application/pdf");
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                // Only status 200 is treated as a PDF; any other status falls through to logging
                // the body, and the file stays null.
                if (httpURLConnection.getResponseCode() == 200) {
                    Log.e("REPLY","PDF");
                    try {
                        String PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
                        File folder = new File(PATH, "CertDownloads");
                        // mkdir's result is ignored; if the folder cannot be made, the stream
                        // opened below throws and the inner catch reports it.
                        folder.mkdir();
                        String fileName = "Covid"+format.format(date)+".pdf";
                        file = new File(folder, fileName);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        FileOutputStream fos = new FileOutputStream(file);
                        InputStream is = httpURLConnection.getInputStream();
                        byte[] buffer = new byte[1024];
                        int len1 = 0;
                        // Copies the body in 1024-byte chunks until read returns zero or less.
                        while ((len1 = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, len1);
                        }
                        fos.close();

                    } catch (Exception e) {
                        String message = e.getMessage() != null ? e.getMessage() : e.toString();
                        // The alert must be posted with runOnUiThread because this code runs on
                        // the background thread.
                        runOnUiThread(() -> new AlertDialogManager().showAlertDialog(CovidDetails.this, "Info", message, true, R.mipmap.vaccine));
                        // Clearing the file makes onPostExecute skip opening a partly written or
                        // missing PDF.
                        file=null;
                    }
                }else{
                    // Non-200 replies are read as text and only printed; the user sees no message
                    // here.
                    Log.e("REPLY","JSON");
                    BufferedReader br = new BufferedReader(new InputStreamReader((httpURLConnection.getInputStream())));
                    StringBuilder sb = new StringBuilder();
                    String output;
                    while ((output = br.readLine()) != null) {
                        sb.append(output);
                    }
                    br.close();
                    System.out.println("Response:-" + sb.toString());

                }
                return file;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NetworkOnMainThreadException e){
                new AlertDialogManager().showAlertDialog(CovidDetails.this, "Info", e.getMessage().toString(), true, R.mipmap.vaccine);
                e.printStackTrace();
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // Dismissed before anything else so the dialog closes on both success and failure.
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            if (file != null) {
                // getUriForFile needs a FileProvider registered with the app's package name as its
                // authority and a path setting that covers the Downloads folder; otherwise it
                // throws.
                Uri uripath = FileProvider.getUriForFile(CovidDetails.this,
                        getApplicationContext().getPackageName(), file);
                Log.e("create pdf uri path==>", uripath + "");
                try {
                    Intent pdfintent = new Intent(Intent.ACTION_VIEW);
                    pdfintent.setDataAndType(uripath, "application/pdf");
                    pdfintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The viewer gets read access only through this grant on the content URI.
                    pdfintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(pdfintent);
                    // The activity is closed after handing the PDF to the viewer, and also when no
                    // viewer exists.
                    finish();
                } catch (ActivityNotFoundException ex) {

                    Toast.makeText(getApplicationContext(), "There is no any PDF Viewer", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }
}
