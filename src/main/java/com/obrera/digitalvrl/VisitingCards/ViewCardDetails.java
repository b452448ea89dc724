package com.obrera.digitalvrl.VisitingCards;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.databinding.VcardViewcarddetailsBinding;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the saved visiting cards that match a search (by company, person or remarks); each card
 * is a block of rows in TableSLT below its caption row, and tapping a card opens its image.
 */
public class ViewCardDetails extends AppCompatActivity {
    GlobalFunctions GF;
    VcardViewcarddetailsBinding binding;
    ProgressDialog progressDialog;
    String progressMessage = "";
    /**
     * The selected text is sent as SEARCHBY, so these strings are part of the request.
     */
    String[] SearchBy = {"COMPANY", "PERSON", "REMARKS"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VcardViewcarddetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GF = (GlobalFunctions) getApplicationContext();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinneritem, SearchBy);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        binding.spnrsrchby.setAdapter(adapter);

        binding.btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressMessage = "pl wait ... Loading Visiting Cards .";
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                Map<String, String> params = new HashMap<>();
                params.put("App", "EmpDetails");
                params.put("CASE", "VCARD_LIST");
                params.put("EMPID", GF.getMastEmpId().toString());
                params.put("SEARCHBY", binding.spnrsrchby.getSelectedItem().toString());
                params.put("SEARCHKEY", binding.edtSearchK.getText().toString().trim());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random number is added to each request, so no two requests carry
                // identical parameters.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(ViewCardDetails.this)
                        .toUrl(url)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                progressDialog = new ProgressDialog(ViewCardDetails.this);
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText responsetext) {
                                String ServerText = responsetext.getResponseText();
                                int inn = ServerText.indexOf("<!DOCTYPE");
                                if (inn > 0)
                                    ServerText = ServerText.substring(0, inn);
                                ServerText = ServerText.replace("\r\n\r\n", "");

                                // The caption row stays; every card block below it goes.
                                while (binding.TableSLT.getChildCount() > 1) {
                                    binding.TableSLT.removeViewAt(1);
                                }
                                // A "#" reply is a message. The table is already cleared, so old
                                // cards do not stay under it.
                                if (!ServerText.startsWith("#")) {
                                    try {
                                        // rows end with "~": company,person,remarks,reported by,date,image file
                                        while (ServerText.length() > 0) {
                                            // Every row must end with "~". A last row without it
                                            // makes substring throw, and the catch shows a toast
                                            // while the cards added so far stay listed. Example:
                                            // "CO,P,R,E,D,f.jpg~" adds one card whose image is
                                            // f.jpg.
                                            int pos = ServerText.indexOf("~");
                                            String[] parts = ServerText.substring(0, pos).split(",");
                                            addCard(parts);
                                            ServerText = ServerText.substring(pos + 1);
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(ViewCardDetails.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    AlertDialogManager AL = new AlertDialogManager();
                                    AL.showAlertDialog(ViewCardDetails.this, "Info", ServerText, true);
                                }
                                // The dialog is dismissed only after the table is rebuilt, so it
                                // stays up while the rows are built.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception exception) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }).createRequet().sendRequestText();
            }
        });
    }

    /** One card: company and person, remarks, who saved it and when, and a line. */
    private void addCard(String[] card) {
        // The image is optional. A row with fewer than six fields, or a blank sixth field, gives a
        // card whose taps do nothing.
        final String image = card.length > 5 ? card[5].trim() : "";
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (image.length() > 0) {
                    Intent intent = new Intent(ViewCardDetails.this, ViewImage.class);
                    intent.putExtra("URLD", "http://images.example/imageupload/VCARDS/" + image);
                    startActivity(intent);
                }
            }
        };
        // card[0] always exists because split returns at least one element, so an empty row "~"
        // gives a card headed " - ". All three text rows share one listener, so tapping any of
        // them opens the card's image.
        addRow(card[0] + " - " + (card.length > 1 ? card[1] : ""), Color.parseColor("#0D47A1"), true, open);
        addRow("Remarks : " + (card.length > 2 ? card[2] : ""), Color.parseColor("#363636"), false, open);
        addRow("Reported : " + (card.length > 3 ? card[3] : "") + "  " + (card.length > 4 ? card[4] : ""),
                Color.parseColor("#363636"), false, open);
        // This separator has no click listener; its empty text and grey background draw it as a
        // line between cards.
        addRow("", Color.parseColor("#363636"), false, null).setBackgroundColor(Color.parseColor("#BDBDBD"));
    }

    private TableRow addRow(String text, int color, boolean bold, View.OnClickListener click) {
        TableRow row = new TableRow(this);
        TextView txt = new TextView(this);
        txt.setText(text);
        txt.setTextColor(color);
        // Padding and minimum height are in pixels.
        txt.setPadding(10, 6, 10, 6);
        if (bold) txt.setTypeface(null, Typeface.BOLD);
        row.addView(txt);
        if (click != null) row.setOnClickListener(click);
        // Only the blank separator row gets the 2-pixel minimum height.
        if (text.length() == 0) row.setMinimumHeight(2);
        binding.TableSLT.addView(row);
        return row;
    }
}
