package com.obrera.digitalvrl;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The images loaded for one branch's asset type (IT/Branch_Asset's other-stock rows open it with
 * BRANCHID and REPTYPE). The reply's rows are listed; a row's IMAGEPATH cell opens the image in
 * ShowImageView.
 */
public class ImagesByBranch extends AppCompatActivity {
    /**
     * Only set as the intent's action for ShowImageView. The value is used as a label.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String ReturnValue, progressMessage;
    EditText edtBranchId;
    TextView txtreptype;
    Button btnShow;
    TableLayout TBLBRANCHImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_bybranch);
        GF = (GlobalFunctions) getApplicationContext();
        edtBranchId = (EditText) findViewById(R.id.edtBranchId);
        txtreptype = (TextView) findViewById(R.id.txtreptype);
        btnShow = (Button) findViewById(R.id.btnShow);
        TBLBRANCHImages = (TableLayout) findViewById(R.id.TBLBRANCHImages);
        Intent in = getIntent();
        edtBranchId.setText(in.getStringExtra("BRANCHID"));
        txtreptype.setText(in.getStringExtra("REPTYPE"));

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a branch id no request is sent.
                if (edtBranchId.getText().length() == 0) {
                    new AlertDialogManager().showAlertDialog(ImagesByBranch.this, "Info", "Enter Branch Id !!!", true);
                    return;
                }
                progressMessage = "pl wait ... Loading Images .";
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp_IT.aspx";
                Map<String, String> params = new HashMap<>();
                params.put("App", "IT");
                params.put("CASE", "BRANCH_IMAGES");
                params.put("BRANCHID", edtBranchId.getText().toString());
                params.put("REPTYPE", txtreptype.getText().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A random number makes every request's parameters differ from the last.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(ImagesByBranch.this).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(ImagesByBranch.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        // progressDialog is always set here, because preSendndRequestText runs
                        // before any reply.
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        ReturnValue = resultText.getResponseText();
                        // Page markup after the data is cut off. With ind > 0 a reply that begins
                        // with "<!DOCTYPE" is kept whole.
                        int ind = ReturnValue.indexOf("<!DOCTYPE");
                        if (ind > 0) ReturnValue = ReturnValue.substring(0, ind);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // Cleared before both branches, so a '#' message leaves the table empty.
                        TBLBRANCHImages.removeAllViews();
                        // A reply starting with '#' is a message and is shown whole, '#' included.
                        if (ReturnValue.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(ImagesByBranch.this, "Info", ReturnValue, true);
                        } else {
                            AddImageRows(ImagesByBranch.this, TBLBRANCHImages, ReturnValue);
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                    }
                }).createRequet().sendRequestText();
            }
        });
        // When the caller passed a branch id, the images load at once without a tap.
        if (edtBranchId.getText().length() > 0) btnShow.performClick();
    }

    /**
     * Adds the reply's rows ('~' ends a row, ',' separates fields, the first row is the heading) to
     * the table; a non-empty cell under the IMAGEPATH heading opens ShowImageView with that URL.
     */
    static void AddImageRows(final AppCompatActivity activity, TableLayout table, String text) {
        // getDimension gives pixels and setTextSize takes sp, so the pixel size is divided by
        // density. For example, 24 px at density 2 gives 12.
        int SmallFont = (int) (activity.getResources().getDimension(R.dimen.Text_SmallFont) / activity.getResources().getDisplayMetrics().density);
        String[] Header = {""};
        int irow = 0;
        // Text after the last '~' is ignored, and a reply with no '~' adds no rows.
        while (text.indexOf("~") >= 0) {
            int ret = text.indexOf("~");
            // split drops trailing empty strings, so a row ending in empty fields gets fewer
            // cells.
            String[] fields = text.substring(0, ret).split(",");
            // Later rows keep this header, which gives every row's IMAGEPATH column.
            if (irow == 0) Header = fields;
            // Is -1 when no heading is IMAGEPATH. Then no cell opens an image.
            int imageCol = Arrays.asList(Header).indexOf("IMAGEPATH");
            TableRow row = new TableRow(activity);
            for (int i = 0; i < fields.length; i++) {
                TextView t = new TextView(activity);
                t.setPadding(10, 10, 20, 10);
                t.setGravity(Gravity.LEFT);
                t.setTextSize(SmallFont);
                t.setTextColor(Color.parseColor("#363636"));
                // Even columns are shaded. Heading cells override both colour and background
                // below.
                if (i % 2 == 0) t.setBackgroundColor(Color.parseColor("#e9faea"));
                t.setText(fields[i]);
                if (irow == 0) {
                    t.setTextColor(Color.WHITE);
                    t.setBackgroundColor(Color.parseColor("#363636"));
                } else if (i == imageCol && fields[i].length() > 2) {
                    t.setTextColor(Color.RED);
                    // A final copy, so each listener keeps its own row's URL.
                    final String Imageurl = fields[i];
                    t.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, ShowImageView.class);
                            intent.setAction(SHOW_DIALOG_ACTION);
                            intent.putExtra("Imageurl", Imageurl);
                            intent.putExtra("details", ".");
                            activity.startActivity(intent);
                        }
                    });
                }
                row.addView(t);
            }
            table.addView(row);
            // Advances past this row's '~'. Without it the loop would never end.
            text = text.substring(ret + 1);
            irow++;
        }
    }
}
