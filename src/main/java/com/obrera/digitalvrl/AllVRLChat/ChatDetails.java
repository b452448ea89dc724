/*
 * Shows one chat conversation and sends new messages for it, keeping a local SQLite copy of the
 * chat. When the activity is created, the stored rows for the chat name are read and turned into
 * tilde-separated records with nine fields: sender, message, date, sent flag, received, ID, read
 * time, image path, local flag. Each record goes to LoadDetailLayout, and the rows are then marked
 * read. Typed text and picked media are posted to the server through WatchVolleyResponse and
 * stored locally through RClass.addchat. A local broadcast receiver appends incoming records in
 * the same format and updates maxid.
 */
package com.obrera.digitalvrl.AllVRLChat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExoMainActivity;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ChatDetails extends Fragment {
    /**
     * ReturnValue is shared scratch space: the history loop, both server callbacks and the
     * broadcast receiver all overwrite it.
     */
    String progressMessage, ReturnValue;
    SQLiteDatabase db;
    GlobalFunctions GF;
    FloatingActionButton fab;
    /**
     * Holds the ID of the last record rendered. History rows come ordered by TRDATE, so this is
     * the last row's ID and not a computed maximum. It is passed to CheckNewMessage once the
     * history has loaded.
     */
    long maxid = 0;
    /**
     * Receives both the new-message check and the local addchat inserts, and onDetach sets its
     * prcstop field.
     */
    CheckNewVRLChatMessage RClass = new CheckNewVRLChatMessage(getActivity());
    TextView txtChatName, txtMobileNo;
    ImageButton imgsend, imgattach;
    EditText edtSend;
    LinearLayout loutvrlchat;
    String chatName = "", chatMobile = "";
    ScrollView scrollvw;
    /**
     * Set as the action on the intents that open the image and video viewers.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both argument keys are expected: chatName is later tested with length(), so it must not
        // be null.
        chatName = getArguments().getString("chatnm");
        chatMobile = getArguments().getString("mobile");
        View view = inflater.inflate(R.layout.vrlchat_details, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These views are looked up through the host activity, which finds them once this
        // fragment's inflated view has been attached.
        txtChatName = (TextView) getActivity().findViewById(R.id.edtChatName);
        txtMobileNo = (TextView) getActivity().findViewById(R.id.txtMobileNo);
        imgattach = (ImageButton) getActivity().findViewById(R.id.attachimg);
        edtSend = (EditText) getActivity().findViewById(R.id.edtSend);
        imgsend = (ImageButton) getActivity().findViewById(R.id.imgsend);
        loutvrlchat = (LinearLayout) getActivity().findViewById(R.id.loutvrlchatdtls);
        scrollvw = (ScrollView) getActivity().findViewById(R.id.scrollvwdtls);
        fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // The receiver is registered here and removed in both onDestroy and onDetach.
        registerReciever();
        txtChatName.setText(chatName);
        txtMobileNo.setText(chatMobile);
        // History is loaded only when a chat name was passed in; the listeners below are set up
        // either way.
        if(chatName.length()>0){
            try  {
                GF = GlobalFunctions.getInstance();
                SQLDBConnect dbconnect = new SQLDBConnect(getActivity());
                db = dbconnect.getWritableDatabase();
                // The read and both updates share one transaction. endTransaction in the finally
                // block commits only if setTransactionSuccessful was reached, so an SQLite error
                // rolls back the read-marking.
                db.beginTransaction();
                try {
                    // Selects messages from the last five days plus any unread message regardless
                    // of age, oldest first.
                    String SELECT_QUERY ="Select CNTNAME,MESSAGE,IMAGE,TRDATE,READON,SENT,RECEIVED,ID,READON,LOCAL From "+GF.getVRLChatTrans()
                            +" where CNTNAME = ? and (Trdate  >= date('now', '-5 day') or READON is null) Order By TRDATE";
                    Cursor cursor = db.rawQuery(SELECT_QUERY, new String[]{txtChatName.getText().toString()});
                    if(cursor.getCount() !=0){
                        cursor.moveToFirst();
                        do {
                            // SENT equal to "1" marks a message this user sent, so the sender
                            // field shows GF.getEmpName() instead of CNTNAME. NULL columns come
                            // back as null and concatenate as the text "null". Every record
                            // therefore keeps nine fields, for example
                            // "name~Hi~d~1~0~42~null~null~0".
                            if(cursor.getString(cursor.getColumnIndex("SENT")).equals("1")) {
                                ReturnValue = GF.getEmpName() + "~" + cursor.getString(cursor.getColumnIndex("MESSAGE"))
                                        + "~" +cursor.getString(cursor.getColumnIndex("TRDATE")) + "~" +  cursor.getString(cursor.getColumnIndex("SENT"))
                                        + "~" + cursor.getString(cursor.getColumnIndex("RECEIVED")) + "~" + cursor.getLong(cursor.getColumnIndex("ID"))+
                                        "~"+cursor.getString(cursor.getColumnIndex("READON")) + "~" + cursor.getString(cursor.getColumnIndex("IMAGE")) + "~" + cursor.getLong(cursor.getColumnIndex("LOCAL"));
                            } else {
                                // An incoming row shows the contact's CNTNAME as its sender; the
                                // other eight fields are the same as for a sent row.
                                ReturnValue =  cursor.getString(cursor.getColumnIndex("CNTNAME")) + "~"+cursor.getString(cursor.getColumnIndex("MESSAGE")) + "~" +
                                        cursor.getString(cursor.getColumnIndex("TRDATE")) + "~" +  cursor.getString(cursor.getColumnIndex("SENT")) + "~" + cursor.getString(cursor.getColumnIndex("RECEIVED"))
                                        + "~" + cursor.getLong(cursor.getColumnIndex("ID")) + "~"+cursor.getString(cursor.getColumnIndex("READON")) + "~" + cursor.getString(cursor.getColumnIndex("IMAGE")) + "~" + cursor.getLong(cursor.getColumnIndex("LOCAL"));
                            }
                            Log.e("data :",ReturnValue);
                            String[] receiveData = ReturnValue.split("~");
                            // A message of exactly "^" marks a media entry, which is drawn with
                            // mode 0 (image or video). Any other text uses mode 1.
                            if(cursor.getString(cursor.getColumnIndex("MESSAGE")).equals("^")){
                                LoadDetailLayout(receiveData,0);
                            } else {
                                LoadDetailLayout(receiveData,1);
                            }
                            // Field 5 is the row ID. Each row overwrites maxid, so the last row
                            // read wins.
                            maxid =  Long.valueOf(receiveData[5]);
                        }
                        while(cursor.moveToNext());
                    }
                    cursor.close();
                    // Only after rendering are the still-unread rows given a local read time. The
                    // master row's NEW flag is then cleared for this contact.
                    String UPDATE_QUERY = "Update "+GF.getVRLChatTrans() +" set READON = datetime('now','localtime') where CNTNAME = ? and READON is null";
                    db.execSQL(UPDATE_QUERY, new Object[]{txtChatName.getText().toString()});
                    UPDATE_QUERY = "Update "+GF.getVRLChatMaster() +" set NEW = 0 where CNTNAME = ?";
                    db.execSQL(UPDATE_QUERY, new Object[]{txtChatName.getText().toString()});
                    db.setTransactionSuccessful();
                    // The new-message check runs inside the try, after success is marked but
                    // before the transaction ends. It starts from the ID of the last shown
                    // message.
                    RClass.CheckNewMessage(txtChatName.getText().toString(),maxid,GF.ServerIp,GF.Serverhttp,"0",getActivity(),false);
                } catch (SQLiteException sE) {
                    // Read or update failures appear only as a toast. The transaction then ends
                    // without being marked successful.
                    Toast.makeText(getActivity(), sE.getMessage(), Toast.LENGTH_LONG).show();
                } finally {
                    db.endTransaction();
                }
                // The connection is closed only after the transaction has ended in the finally
                // block.
                db.close();
            } catch (SQLiteException sE) {
                Toast.makeText(getActivity(), sE.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        edtSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // typingStarted becomes true as soon as the box holds non-blank text, and false
                // again once it is cleared or left with only spaces.
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().trim().length() >=1) {
                    typingStarted = true;
                } else if (editable.toString().trim().length() == 0 && typingStarted) {
                    typingStarted = false;
                }
            }
        });
        // Sending happens only when the box is non-empty; whitespace-only text still passes this
        // length check.
        imgsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(edtSend.getText().length()>0) {
                    // The button stays disabled until the success callback re-enables it, which
                    // blocks double sends while a request is pending.
                    imgsend.setEnabled(false);
                    String MAIN_URL = GF.Serverhttp + GF.ServerIp + "/"+GF.ServerPrefix+"/Accounts/MobileApp-Booking.aspx";
                    progressMessage = "pl wait. loading details ....";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "Booking");
                    params.put("CASE", "VRLCHAT_ENTRY");
                    // Strips the "+91" prefix, dashes, parentheses and spaces from the shown
                    // number. For example "+91 (12) 345-67" becomes "1234567".
                    params.put("MOBILENO", txtMobileNo.getText().toString().replace("+91","").replaceAll("-","").replace("(","").replace(")","").replace(" ",""));
                    // Single quotes are dropped and every "&" becomes "and". For example "Tom's &
                    // Jerry" is sent as "Toms and Jerry".
                    params.put("CHATTEXT", edtSend.getText().toString().replaceAll("'","").replaceAll("&","and"));
                    params.put("EMPID", GF.getEmpId().toString());
                    // ABC carries a fresh random value, so no two requests have identical
                    // parameters.
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(MAIN_URL).withParams(params).
                            setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    Toast.makeText(getActivity(), "pl wait. uploading data ...", Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    ReturnValue = resultText.getResponseText();
                                    // Any HTML page appended after the reply text is cut off from
                                    // "<!DOCTYPE" onward. A reply that starts with it (pos 0) is
                                    // kept whole.
                                    int pos = ReturnValue.indexOf("<!DOCTYPE");
                                    if (pos > 0) {
                                        ReturnValue = ReturnValue.substring(0, pos);
                                    }
                                    // Removes every blank-line pair "\r\n\r\n" before the reply is
                                    // split on commas.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // A successful reply starts with "SENT." and must have at
                                    // least three comma fields. Field 2 is stored as the message
                                    // date, so "SENT.,a,b" stores "b".
                                    String[] receiveData = ReturnValue.split(",");
                                    if (!receiveData[0].equals("SENT.")) {
                                        new AlertDialogManager().showAlertDialog(getActivity(), "Info",
                                                ReturnValue, true);
                                    } else {
                                        // addchat reads edtSend before the box is cleared below.
                                        // Moving the clear above this call would store an empty
                                        // message.
                                        RClass.addchat(getActivity(), txtChatName.getText().toString(), txtMobileNo.getText().toString(), edtSend.getText().toString(),receiveData[2].toString(),
                                       1,0,1,0);
                                    }
                                    // The keyboard is hidden, the box cleared and the button
                                    // re-enabled for both success and error replies.
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtSend.getWindowToken(), 0);
                                    edtSend.setText("");
                                    imgsend.setEnabled(true);
                                }
                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is offered only when both a chat name and a mobile number are shown.
                if (txtChatName.getText().length() > 0 && txtMobileNo.getText().length() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Clear All Data")
                            .setTitle("Info")
                            .setCancelable(false)
                            .setIcon(R.drawable.digitalvrl)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    SQLDBConnect dbconnect = new SQLDBConnect(getActivity());
                                    db = dbconnect.getWritableDatabase();
                                    db.beginTransaction();
                                    try {
                                        // All message rows for the contact and then its master row
                                        // are deleted in one transaction.
                                        String DELETE_QUERY = "Delete from " + GF.getVRLChatTrans() + " where CNTNAME = ?";
                                        db.execSQL(DELETE_QUERY, new Object[]{txtChatName.getText().toString()});
                                        DELETE_QUERY = "Delete from " + GF.getVRLChatMaster() + " where CNTNAME = ?";
                                        db.execSQL(DELETE_QUERY, new Object[]{txtChatName.getText().toString()});
                                        db.setTransactionSuccessful();
                                        // The on-screen bubbles are removed only after both
                                        // deletes have run without error.
                                        loutvrlchat.removeAllViewsInLayout();
                                    } catch (SQLiteException sE) {
                                        Toast.makeText(getActivity(), sE.getMessage(), Toast.LENGTH_LONG).show();
                                    }  finally {
                                        db.endTransaction();
                                    }
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        imgattach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadImage();
            }
        });


    }

    int imgcalled = 1;
    /**
     * These are request codes for startActivityForResult; SELECT_VIDEO (3) is declared further
     * down.
     */
    Integer REQUEST_CAMERA = 1, SELECT_FILE = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return nothing and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            Uri tempUri = null;
            Bitmap photo = null;
            if (requestCode == REQUEST_CAMERA) {
                // The camera intent supplies only a small bitmap in the "data" extra.
                photo = (Bitmap) data.getExtras().get("data");
                // The bitmap is inserted into MediaStore to get a URI. getImageUri returns null if
                // the insert fails, and then tempUri stays null and no cursor is queried.
                tempUri = getImageUri(getActivity(), photo);
            } else if (requestCode == SELECT_FILE) {
                tempUri = data.getData();
            } else if(requestCode ==SELECT_VIDEO){
                System.out.println("SELECT_VIDEO");
                tempUri =data.getData();
            } else {
                tempUri = null;
            }
            // The file path is resolved through the MediaStore DATA column so the bitmap can be
            // decoded from disk. The same path is stored locally by addchat. Without a path the
            // camera thumbnail is used as is, a gallery pick is read through its content URI,
            // and the URI's text is stored instead.
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            Cursor cursor = tempUri == null ? null : getActivity().getContentResolver().query(tempUri,
                    filePathColumn, null, null, null);
            String imagepath = GlobalFunctions.readPath(cursor, filePathColumn[0]);
            Bitmap bm = imagepath != null ? BitmapFactory.decodeFile(imagepath) : photo;
            if (imagepath == null) {
                if (requestCode == SELECT_FILE) {
                    bm = GlobalFunctions.readPicture(getActivity().getContentResolver(), tempUri);
                }
                imagepath = String.valueOf(tempUri);
            }
            SelectedBitMap1 = bm;
            // A picture that could not be read is not sent.
            if (bm == null && requestCode != SELECT_VIDEO) return;
            String imagestr = "";
            // Pictures are re-encoded as full-quality JPEG and Base64 with flag 0, the DEFAULT
            // option, which adds line breaks.
            if (requestCode!=SELECT_VIDEO) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_arr = stream.toByteArray();
                imagestr = Base64.encodeToString(byte_arr, 0);
                String[] details1 = new String[1];
                details1[0] = "";
                ImageView imgvw = new ImageView(getActivity());
                imgvw.setImageURI(tempUri);
            } else {
                SimpleExoPlayerView vw = new SimpleExoPlayerView(getActivity());
                // For a video no bytes are uploaded; "." is sent as the IMAGEVW value.
                imagestr  = ".";
            }
            if (imagestr.length() > 0) {
                imgattach.setEnabled(false);
                String MAIN_URL = GF.Serverhttp + GF.ServerIp + "/"+GF.ServerPrefix+"/Accounts/MobileApp-Booking.aspx";
                progressMessage = "pl wait. loading details ....";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "Booking");
                // This case differs from the text send by carrying the IMAGEVW payload alongside
                // the message.
                params.put("CASE", "VRLCHAT_ENTRY_ALL");
                params.put("MOBILENO", txtMobileNo.getText().toString().replace("+91","").replace("-","").replace("(","").replace(")","").replace(" ",""));
                // "^" is the same marker that makes the history loop and the receiver render an
                // entry as media.
                params.put("CHATTEXT", "^");
                params.put("IMAGEVW", imagestr);
                params.put("EMPID", GF.getEmpId().toString());
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).toUrl(MAIN_URL).withParams(params).
                        setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                Toast.makeText(getActivity(), "pl wait. uploading data ...", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText resultText) {
                                ReturnValue = resultText.getResponseText();
                                int pos = ReturnValue.indexOf("<!DOCTYPE");
                                if (pos > 0) {
                                    ReturnValue = ReturnValue.substring(0, pos);
                                }
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                String[] receiveData = ReturnValue.split(",");
                                // Unlike the text send, a success reply here adds nothing locally;
                                // the addchat at the end of this method does that.
                                if (!receiveData[0].equals("SENT.")) {
                                    new AlertDialogManager().showAlertDialog(getActivity(), "Info",
                                            ReturnValue, true);
                                }
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(edtSend.getWindowToken(), 0);
                                edtSend.setText("");
                                imgsend.setEnabled(true);
                                imgattach.setEnabled(true);
                            }
                            @Override
                            public void onExceptionOccured(Exception e) {

                            }
                        }).createRequet().sendRequestText();
            }
            // The local record is stored however the server replies, with the file path or URI
            // text as its message and "0" as its date. Its last four flags are 1,0,0,1, where the
            // text send passes 1,0,1,0.
            RClass.addchat(getActivity(), txtChatName.getText().toString(), txtMobileNo.getText().toString(), imagepath,
                    "0",1,0,0,1);
        }
    }

    Bitmap SelectedBitMap1 = null;
    MediaStore.Video videofile = null;
    Boolean typingStarted = false;
    /**
     * Handles "VRL_CHAT" broadcasts whose STRING_CHAT extra holds a record in the same nine-field
     * tilde layout as the history rows.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle message = intent.getExtras();
            try {
                // Missing extras or a short record throw here and are reported only as a toast.
                String result = message.getString("STRING_CHAT");
                message.getString("VRL_CHAT");
                // Text without a "~" is ignored.
                if(result.contains("~")) {
                    ReturnValue = result;
                    String[] receiveData = ReturnValue.split("~");
                    if (receiveData.length > 0) {
                        // Field 1 is the message text; "^" selects media mode, as in the history
                        // loop.
                        if(receiveData[1].toString().equals("^")){
                            LoadDetailLayout(receiveData,0);
                        } else {
                            LoadDetailLayout(receiveData,1);
                        }
                        // Each incoming record moves maxid to its own ID.
                        maxid =  Long.valueOf(receiveData[5]);
                    }
                }
            } catch (Exception ex) {
                Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Only local broadcasts with the action "VRL_CHAT" reach mMessageReceiver.
     */
    public void registerReciever() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("VRL_CHAT"));

    }
    @Override
    public void onDestroy() {
        // The receiver is unregistered here as well as in onDetach.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        // prcstop is set on RClass before the receiver is removed.
        RClass.prcstop = true;
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDetach();
    }

    /**
     * Appends one message to loutvrlchat and scrolls to the bottom. Mode 1 adds a text bubble;
     * mode 0 adds an image or video thumbnail. Both modes follow it with a small "By. sender-date"
     * line.
     */
    private void LoadDetailLayout(String[] receiveData,int imgortxt){
        LayoutInflater inflaterlh = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String path = "";
        // Fields used in this method: 0 sender, 1 text, 2 date, 3 sent flag, and for media 7 path
        // and 8 local flag.
        if(imgortxt==1) {
            View lhtxtvw = inflaterlh.inflate(R.layout.txtview, null);
            TextView txtName = (TextView) lhtxtvw.findViewById(R.id.txtdefault);
            txtName.setText(receiveData[1].toString());
            Drawable myDrawabled = this.getResources().getDrawable(R.drawable.shadow_background);
            txtName.setBackground(myDrawabled);
            // The same layout is inflated a second time to get a separate TextView for the time
            // line. Neither view has a parent, so both can be added directly to loutvrlchat.
            lhtxtvw = inflaterlh.inflate(R.layout.txtview, null);
            TextView txtTime = (TextView) lhtxtvw.findViewById(R.id.txtdefault);
            // For example sender "Asha" and date "d1" produce "By. Asha-d1".
            txtTime.setText("By. " + receiveData[0].toString() + "-" + receiveData[2].toString());
            txtTime.setWidth(GF.getScreenwidth());
            txtTime.setBackgroundColor(Color.parseColor("#F4F7ED"));
            txtTime.setTextSize(8);
            // A sent flag of "1" puts the bubble on the right in blue; anything else puts it on
            // the left in green.
            if (receiveData[3].equals("1")) {
                txtName.setGravity(Gravity.RIGHT);
                txtTime.setGravity(Gravity.RIGHT);
                txtName.setTextColor(Color.parseColor("#0000AA"));
            } else {
                txtName.setGravity(Gravity.LEFT);
                txtTime.setGravity(Gravity.LEFT);
                txtName.setTextColor(Color.parseColor("#00AA00"));
            }
            loutvrlchat.addView(txtName);
            loutvrlchat.addView(txtTime);
        } else {
            // For media entries field 7 is the stored path or URI text and field 8 says whether it
            // is a local file.
            path = receiveData[7].toString();
            // Field 8 must be an integer. History rows always supply one, because LOCAL is read
            // with getLong.
            int lcl = Integer.valueOf(receiveData[8].toString());
            final ImageView imgvw = new ImageView(getActivity());
            // Only paths ending in ".mp4" are treated as video. Their thumbnail is built from the
            // path itself.
            if(path.endsWith(".mp4")){
                new File(path);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // createVideoThumbnail returns null if the file cannot be read, and the ImageView
                // is then left empty.
                Bitmap bm = ThumbnailUtils.createVideoThumbnail(path,MediaStore.Video.Thumbnails.MINI_KIND);
                imgvw.setImageBitmap(bm);
                final String filepath = path;
                imgvw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ExoMainActivity.class);
                        intent.setAction(SHOW_DIALOG_ACTION);
                        intent.putExtra("newurl", filepath);
                        intent.putExtra("case", "vrl chat");
                        // The player activity is told the path, a fixed case label and whether the
                        // file is local.
                        intent.putExtra("local",lcl);
                        startActivity(intent);
                    }
                });
            } else {
                String disppath = "";
                // A local flag of 1 loads the file from the device. Any other value appends the
                // path's text to a fixed web address and loads it remotely. Both are resized to
                // 500x500.
                if(lcl==1) {
                    File bmapfile = new File(path);
                    Uri uri = Uri.fromFile(bmapfile);
                    Picasso.get().load(uri).placeholder(R.drawable.loading).resize(500,500).into(imgvw);
                    disppath = path;
                } else {
                    path = "http://media-host.example/imageupload/APP/" + new File(path);
                    Picasso.get().load(path).placeholder(R.drawable.loading).resize(500,500).into(imgvw);
                    disppath = path;
                }
                final String finalDispimage = disppath;
                imgvw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(getActivity(), ShowImageView.class);
                        intent.setAction(SHOW_DIALOG_ACTION);
                        intent.putExtra("Imageurl", finalDispimage);
                        intent.putExtra("details", ".");
                        startActivity(intent);
                    }
                });

            }
            // The image, like the text bubble, is appended below everything already in
            // loutvrlchat.
            loutvrlchat.addView(imgvw);
            View lhtxtvw = inflaterlh.inflate(R.layout.txtview, null);
            TextView txtTime = (TextView) lhtxtvw.findViewById(R.id.txtdefault);
            txtTime.setText("By. " + receiveData[0].toString() + "-" + receiveData[2].toString());
            txtTime.setWidth(GF.getScreenwidth());
            txtTime.setBackgroundColor(Color.parseColor("#F4F7ED"));
            txtTime.setTextSize(8);

            // For media the whole container's gravity is changed, and that also moves every
            // message already in it, not just this one.
            if (receiveData[3].equals("1")) {
                txtTime.setGravity(Gravity.RIGHT);
                loutvrlchat.setHorizontalGravity(Gravity.RIGHT);
                loutvrlchat.setGravity(Gravity.RIGHT);
            } else {
                txtTime.setGravity(Gravity.LEFT);
                loutvrlchat.setHorizontalGravity(Gravity.LEFT);
                loutvrlchat.setGravity(Gravity.LEFT);
            }
            loutvrlchat.addView(txtTime);
        }
        // The scroll is posted so it runs after the new views have been laid out; scrolling right
        // away would stop short of them.
        scrollvw.post(new Runnable() {
            @Override
            public void run() {
                scrollvw.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Returns the MediaStore content URI of the newly inserted image. It returns null when
     * insertImage returns null.
     */
    public Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }
    /**
     * The picker is offered only when the CAMERA permission is already granted, even for the
     * gallery and video options. Otherwise an info dialog asks the user to grant it.
     */
    private void LoadImage(){
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            final CharSequence[] items = {"Camera", "Gallery", "Video", "Cancel"};
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Camera")) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } else if (items[item].equals("Gallery")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, SELECT_FILE);
                    } else if (items[item].equals("Video")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("video/*");
                        startActivityForResult(intent, SELECT_VIDEO);
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        } else {
            new AlertDialogManager().showAlertDialog(getActivity(), "Info",
                    "Camera Permission is not allowed for this app. please go to app settings and allow permission.", true);
        }
    }
    // This is for getting exact path of Video
    public String getPath(Uri contentUri) {
        // Reads the first column of the URI's row and keeps the text after its last ":" as the
        // video ID. For example "video:57" gives "57". That ID is then looked up in MediaStore's
        // video table for its DATA path.
        String videoPath = null;
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        String document_id = cursor.getString(0);
        // Text without a ":" is kept whole, because lastIndexOf returns -1 and substring starts at
        // 0.
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        cursor.close();
        cursor = getActivity().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Video.Media._ID + " = ? ", new String[] { document_id }, null);
        cursor.moveToFirst();
        videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        cursor.close();
        return videoPath;
    }
    private static final int SELECT_VIDEO = 3;
    MediaSource mVideoSource;
    /**
     * Builds an ExoPlayer source that fetches the URI over HTTP with a fixed user-agent string and
     * the default extractors.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return new ExtractorMediaSource(uri,
                new DefaultHttpDataSourceFactory("exoplayer-codelab"),
                new DefaultExtractorsFactory(), null, null);
    }
}
