/*
 * Shows one HO line chat and lets the user send messages to it. Activating a chat ID posts
 * SEARCH_HOLINE_CHATDETAILS and rebuilds the message list from a "~"-separated table reply whose
 * first row names the columns. It also sets the send button according to whether the chat is
 * closed, records the newest message ID in maxid, and starts a CheckNewChatMessage poller from
 * that ID. Messages from the poller arrive as local broadcasts on "CHAT_INTENT", and
 * mMessageReceiver appends them. Sending posts HOLINE_CHAT_ENTRY; on a "SENT.,<id>" reply it
 * appends the user's own message and stores the returned ID in maxid and in the poller's NewMaxId.
 */
package com.obrera.digitalvrl.HoLine.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HOLineChat extends Fragment  {

    GlobalFunctions GF;
    LinearLayout loutmiddle;
    ScrollView scrollvw;
    Button btnSend,btnChatActivate;
    EditText edtSendText,edtChatId,edtChatOwner;
    /**
     * "." is the default meaning no arguments were given; onCreateView replaces it with the
     * "chatid" argument, or "0" when that key is absent.
     */
    String val=".";
    ProgressDialog progressDialog;
    String progressMessage = "";
    String ReturnValue ="";
    /**
     * ID of the newest chat message known here. It is sent as MAXID on activation, updated from
     * LASTID or the send reply, and passed to the poller.
     */
    public long maxid=0;
    /**
     * Poller for new messages. It is replaced by a fresh instance whenever a chat is activated
     * again after the first start.
     */
    CheckNewChatMessage RClass = new CheckNewChatMessage(getActivity());
    /**
     * Becomes true after the first poller start, so that later activations stop the previous
     * poller before starting a new one.
     */
    boolean checkerStarted = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
         // The arguments are read before the views exist; onActivityCreated later copies val into
         // the chat ID field.
         Bundle b= this.getArguments();
         if (b!=null){
             val=b.getString("chatid","0");
         }

        return  inflater.inflate(R.layout.fragment_holine_chat, container, false);

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up through the hosting activity, which finds them in this
        // fragment's layout once the layout is attached.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        btnSend=(Button)getActivity().findViewById(R.id.btnSend);
        btnChatActivate=(Button)getActivity().findViewById(R.id.btnChatActivate);
        edtSendText=(EditText)getActivity().findViewById(R.id.edtSendText);
        edtChatId=(EditText)getActivity().findViewById(R.id.edtChatId);
        loutmiddle=(LinearLayout)getActivity().findViewById(R.id.loutmiddle);
        edtChatOwner=(EditText)getActivity().findViewById(R.id.edtChatOwner);
        scrollvw=(ScrollView)getActivity().findViewById(R.id.scrollvw);

        // The chat ID field is pre-filled only when val no longer holds its "." default.
        if (val!=".") {
            edtChatId.setText(val);
        }

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text is ignored. The send button is disabled while the request is in
                // flight, and the success handler enables it again.
                if (edtSendText.getText().length()>0) {
                    btnSend.setEnabled(false);
                    String POST_RESULTSHEET_SEARCH_URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                    progressMessage = "pl wait. loading details ....";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "Booking");
                    params.put("CASE", "HOLINE_CHAT_ENTRY");
                    // The chat ID is taken from the field as it stands, so it should already hold
                    // the activated chat.
                    params.put("CHATID", edtChatId.getText().toString());
                    params.put("CHATTEXT", edtSendText.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(POST_RESULTSHEET_SEARCH_URL)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText _oResultText) {
                                    ReturnValue = _oResultText.getResponseText();
                                    int ilocbot = ReturnValue.indexOf("<!DOCTYPE");
                                    if (ilocbot > 0) {
                                        ReturnValue = ReturnValue.substring(0, ilocbot);
                                    }

                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // The reply is expected to look like "SENT.,<newId>". For
                                    // example, "SENT.,57" splits into ["SENT.", "57"], the typed
                                    // text is appended, and maxid becomes 57.
                                    String[] arr = ReturnValue.split(",");
                                    if (arr[0].equals("SENT.")) {
                                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View convertView = layoutInflater.inflate(R.layout.txtview, null);
                                        TextView txtView = (TextView) convertView.findViewById(R.id.txtdefault);
                                        txtView.setText(edtSendText.getText().toString());
                                        // The user's own message is right-aligned and blue,
                                        // matching how the history shows messages whose ENTBY
                                        // equals this employee.
                                        txtView.setGravity(Gravity.RIGHT);
                                        txtView.setTextColor(Color.parseColor("#0000AA"));
                                        loutmiddle.addView(txtView);
                                        edtSendText.setText("");
                                        maxid=Long.valueOf(arr[1].toString());
                                        // The poller is given the new ID through its NewMaxId
                                        // field, keeping it in step with the message just sent.
                                        RClass.NewMaxId=maxid;
                                        edtSendText.setText("");
                                                // Scrolling is posted so that it runs after the
                                                // newly added view has been laid out; otherwise the
                                                // last line could stay hidden.
                                                scrollvw.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    scrollvw.fullScroll(ScrollView.FOCUS_DOWN);
                                                }
                                            });
                                    } else {
                                        // Any reply other than "SENT." is shown to the user as it
                                        // stands.
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                    }
                                    // On either outcome the keyboard is hidden and sending is
                                    // allowed again.
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtSendText.getWindowToken(), 0);
                                    btnSend.setEnabled(true);
                                }

                                @Override
                                public void onExceptionOccured(Exception _oException) {
                                }
                            }).createRequet().sendRequestText();
                }
            }
        });

        btnChatActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               try {
                    // The chat ID must be non-empty and parse as a positive integer. Non-numeric
                    // text throws NumberFormatException, which the outer catch reports as a toast.
                    if (edtChatId.getText().length()>0 && Integer.parseInt(edtChatId.getText().toString())>0) {
                        String POST_RESULTSHEET_SEARCH_URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                        progressMessage = "pl wait. loading details ....";
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("App", "Booking");
                        params.put("CASE", "SEARCH_HOLINE_CHATDETAILS");
                        params.put("CHATID", edtChatId.getText().toString());
                        // The current maxid is sent with the request; it is 0 until a reply or a
                        // send has set it.
                        params.put("MAXID", String.valueOf(maxid));
                        params.put("EMPID", GF.getEmpId().toString());
                        params.put("ABC", String.valueOf(Math.random()));

                        WatchVolleyResponse.with(getActivity())
                                .toUrl(POST_RESULTSHEET_SEARCH_URL)
                                .withParams(params)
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

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText _oResultText) {
                                        ReturnValue = _oResultText.getResponseText();
                                        int ilocbot = ReturnValue.indexOf("<!DOCTYPE");
                                        if (ilocbot > 0) {
                                            ReturnValue = ReturnValue.substring(0, ilocbot);
                                        }

                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                        // Placeholder for the column names until the header row is
                                        // read.
                                        String[] colname = {""};
                                        // The list is cleared because the reply rebuilds the whole
                                        // visible history.
                                        loutmiddle.removeAllViewsInLayout();
                                        // A reply starting with "#" is an error and is only shown
                                        // in a dialog; the list stays empty.
                                        if (!(ReturnValue.startsWith("#"))) {
                                            int icol = 0;
                                            try {
                                                String chattext = "";
                                                String Owner = "";
                                                String Branch = "";
                                                String ENTBY = "";
                                                String ENTDATE = "";
                                                String EntName = "";
                                                int CLOSEDBY = 0;
                                                String LASTID = "";
                                                // Rows are separated by "~"; the first row holds the column names
                                                while (ReturnValue.length() > 0) {
                                                    // Each row, including the last, must end with "~",
                                                    // and values must not contain ":" or "~" because
                                                    // both are separators. For example,
                                                    // "CLOSEDBY:CHATTEXT:ENTBY~0:hello:12~" first sets
                                                    // colname to [CLOSEDBY, CHATTEXT, ENTBY] and then
                                                    // reads the row [0, hello, 12].
                                                    int i = ReturnValue.indexOf("~");
                                                    String txt = ReturnValue.substring(0, i);
                                                    String[] arr = txt.split(":");
                                                    if (icol == 0) {
                                                        colname = arr;
                                                    } else {

                                                        // Each value is found by the position of its column
                                                        // name in the header row, so column order in the
                                                        // reply may vary. Every named column must be
                                                        // present, and CLOSEDBY must be an integer.
                                                        CLOSEDBY = Integer.valueOf(arr[Arrays.asList(colname).indexOf("CLOSEDBY")].toString());
                                                        chattext = arr[Arrays.asList(colname).indexOf("CHATTEXT")].toString();
                                                        Owner = arr[Arrays.asList(colname).indexOf("OWNER")].toString();
                                                        ENTBY = arr[Arrays.asList(colname).indexOf("ENTBY")].toString();
                                                        ENTDATE = arr[Arrays.asList(colname).indexOf("ENTDATE")].toString();
                                                        LASTID = arr[Arrays.asList(colname).indexOf("LASTID")].toString();
                                                        EntName = arr[Arrays.asList(colname).indexOf("ENTNAME")].toString();
                                                        Branch = arr[Arrays.asList(colname).indexOf("BRANCH")].toString();
                                                        // CLOSEDBY 0 means the chat is open: sending is
                                                        // enabled and the chat ID is locked. Any other value
                                                        // disables sending with the label "CHAT CLOSED" and
                                                        // unlocks the ID so another chat can be loaded. The
                                                        // check runs for each row, so the last row decides.
                                                        if (CLOSEDBY == 0) {
                                                            btnSend.setEnabled(true);
                                                            btnSend.setText("SEND");
                                                            btnSend.setEnabled(true);
                                                            edtChatId.setEnabled(false);
                                                        } else {
                                                            btnSend.setEnabled(false);
                                                            btnSend.setText("CHAT CLOSED");
                                                            btnSend.setEnabled(false);
                                                            edtChatId.setEnabled(true);

                                                        }
                                                        // An empty LASTID is treated as "0" so that parsing
                                                        // does not fail; after the loop, maxid holds the
                                                        // last row's LASTID.
                                                        if (LASTID == null || LASTID.equals("")) {
                                                            LASTID = "0";
                                                        }
                                                        maxid = Long.valueOf(LASTID).longValue();

                                                        // The owner and branch line is set only while the
                                                        // field is empty, so it keeps its first value across
                                                        // later activations.
                                                        if (edtChatOwner.getText().length() == 0) {
                                                            edtChatOwner.setText(Owner + " - " + Branch);
                                                        }
                                                        // A row with an empty ENTBY adds no message views
                                                        // but still updates the send state and maxid.
                                                        if (ENTBY.length() > 0) {
                                                            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                            View convertView = layoutInflater.inflate(R.layout.txtview, null);
                                                            TextView txtView = (TextView) convertView.findViewById(R.id.txtdefault);
                                                            txtView.setText(chattext);

                                                            // Each message gets a second, caption view showing
                                                            // the sender name and entry date in a small font on
                                                            // a light background, stretched to the screen width.
                                                            View convertView1 = layoutInflater.inflate(R.layout.txtview, null);
                                                            TextView txtView1 = (TextView) convertView1.findViewById(R.id.txtdefault);
                                                            txtView1.setText("By. " + EntName + "-" + ENTDATE);
                                                            txtView1.setWidth(GF.getScreenwidth());
                                                            txtView1.setBackgroundColor(Color.parseColor("#F4F7ED"));
                                                            txtView1.setTextSize(8);

                                                            // Messages entered by the current employee are
                                                            // right-aligned with blue text; all others are
                                                            // left-aligned with green text.
                                                            if (ENTBY.equals(GF.getEmpId().toString())) {
                                                                txtView.setGravity(Gravity.RIGHT);
                                                                txtView1.setGravity(Gravity.RIGHT);
                                                                txtView.setTextColor(Color.parseColor("#0000AA"));
                                                            } else {
                                                                txtView.setGravity(Gravity.LEFT);
                                                                txtView1.setGravity(Gravity.LEFT);
                                                                txtView.setTextColor(Color.parseColor("#00AA00"));
                                                            }
                                                            loutmiddle.addView(txtView);
                                                            loutmiddle.addView(txtView1);
                                                            scrollvw.post(new Runnable() {
                                                                              @Override
                                                                              public void run() {
                                                                                  scrollvw.fullScroll(ScrollView.FOCUS_DOWN);
                                                                              }
                                                                          }



                                                            );
                                                        }
                                                    }
                                                    // The processed row and its "~" are dropped. icol
                                                    // counts the rows, so only the first row is treated
                                                    // as the header.
                                                    ReturnValue = ReturnValue.substring(i + 1);
                                                    icol++;
                                                }
                                                // The receiver is registered only after a successful
                                                // load, so broadcast messages are appended after the
                                                // rebuilt history.
                                                registerReciever();
                                                // On a repeat activation, the running poller is told
                                                // to stop through prcstop and a new instance takes
                                                // its place before starting.
                                                if (checkerStarted) {
                                                    RClass.prcstop=true;
                                                    RClass = new CheckNewChatMessage(getActivity());
                                                }
                                                checkerStarted = true;
                                                // The poller starts from the chat ID and the maxid
                                                // just read, along with the server address, scheme
                                                // and employee ID.
                                                RClass.CheckNewMessage(Long.valueOf(edtChatId.getText().toString()),maxid,
                                                        GF.ServerIp,GF.Serverhttp,GF.getEmpId(),getActivity(),false
                                                );

                                            } catch (Exception e) {
                                                // Any failure while parsing or starting the poller
                                                // is shown as a toast; the progress dialog is still
                                                // dismissed below.
                                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }

                                        } else {
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                        }
                                        // Runs on both the success and error paths, so the dialog
                                        // opened before sending always closes once a reply
                                        // arrives.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(edtChatId.getWindowToken(), 0);

                                    }

                                    @Override
                                    public void onExceptionOccured(Exception _oException) {
                                        // On a transport exception, only the dialog is closed; no
                                        // message is shown.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }

                                    }
                                }).createRequet().sendRequestText();
                    }
                } catch (Exception e)
                {
                    // This catch covers an invalid chat ID and any failure while building the
                    // request.
                    Toast.makeText(getActivity(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
                }

            }
        });



    }

    /**
     * Appends one message that was pushed by broadcast. The "STRING_CHAT" extra is a ":"-separated
     * row read by fixed position: 1 is the text, 3 is the entering employee, 4 is the date, and 6
     * is the name. A row with fewer than seven fields throws, and the exception is shown as a
     * toast.
     */
    private  BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b=intent.getExtras();
            try {
                String GotString = b.getString("STRING_CHAT");
                // Strings without ":" are ignored, so no views are added for them.
                if (GotString.contains(":")) {
                    ReturnValue = GotString;
                    String[] arr = ReturnValue.split(":");
                    if (arr.length > 0) {
                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View convertView = layoutInflater.inflate(R.layout.txtview, null);
                        TextView txtView = (TextView) convertView.findViewById(R.id.txtdefault);
                        txtView.setText(arr[1].toString());

                        View convertView1 = layoutInflater.inflate(R.layout.txtview, null);
                        TextView txtView1 = (TextView) convertView1.findViewById(R.id.txtdefault);
                        txtView1.setText("By. " + arr[6].toString() + "-" + arr[4].toString());
                        txtView1.setWidth(GF.getScreenwidth());
                        txtView1.setBackgroundColor(Color.parseColor("#F4F7ED"));
                        txtView1.setTextSize(8);

                        // The same ownership rule as the loaded history decides the alignment and
                        // colour.
                        if (arr[3].toString().equals(GF.getEmpId().toString())) {
                            txtView.setGravity(Gravity.RIGHT);
                            txtView1.setGravity(Gravity.RIGHT);
                            txtView.setTextColor(Color.parseColor("#0000AA"));
                        } else {
                            txtView.setGravity(Gravity.LEFT);
                            txtView1.setGravity(Gravity.LEFT);
                            txtView.setTextColor(Color.parseColor("#00AA00"));
                        }
                        loutmiddle.addView(txtView);
                        loutmiddle.addView(txtView1);
                        scrollvw.post(new Runnable() {
                                          @Override
                                          public void run() {
                                              scrollvw.fullScroll(ScrollView.FOCUS_DOWN);
                                          }
                                      }
                        );
                    }
                }
            } catch (Exception e)
            {
                Toast.makeText(getActivity(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Unregistering first makes sure repeated activations leave exactly one registration of the
     * receiver for "CHAT_INTENT".
     */
    public void registerReciever()
    {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("CHAT_INTENT"));

    }
    @Override
    public void onDestroy() {
        // Stops broadcast delivery so that no views are added after the fragment is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
         super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDetach() {
        // Detaching stops the poller through prcstop and unregisters the receiver, ending both
        // sources of new messages.
        RClass.prcstop=true;
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDetach();
    }

}
