/*
 * Shows the chat-master table as a scrolling list of contact rows and keeps the list growing from
 * the background poller. onCreate fills a search box with phone contacts and registers a
 * local-broadcast receiver. It then builds one row per table entry with LoadLayout, tracking the
 * highest ID in previd, and starts CheckTotalSummary from that ID. The receiver splits each record
 * the poller broadcasts and appends it as another row. Picking a contact in the search box or
 * tapping a row calls LoadData, which pauses polling and shows a ChatDetails fragment; when the
 * back stack empties again, a new poller resumes from previd.
 */
package com.obrera.digitalvrl.AllVRLChat;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.ui.AppBarConfiguration;

import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VRLChat extends AppCompatActivity  {
    GlobalFunctions GF;
    String ReturnValue;
    String progressMessage;
    SQLiteDatabase db;
    ScrollView scrollvw;
    private AppBarConfiguration mAppBarConfiguration;
    LinearLayout loutvrlchat;
    /**
     * Search-box entries, each "display name,number" taken from the phone's contacts.
     */
    final List<String> name1 = new ArrayList<>();
    final List<String> phno1 = new ArrayList<>();
    /**
     * Highest chat-master ID shown so far. The poller is started from it and sends only rows above
     * it.
     */
    long previd = 0;
    /**
     * ID of the row most recently added; previd keeps the maximum of these.
     */
    long maxid = 0;
    AutoCompleteTextView txtChatName;
    /**
     * Replaced by a new instance each time the list returns from the back stack. Setting prcstop
     * on the current instance stops polling.
     */
    CheckTotalSummary RClass = new CheckTotalSummary(VRLChat.this);

    /**
     * Receives one name~mobile~new~id~empid record per new row from the poller and adds it to the
     * list.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager delivers on the main thread, so LoadLayout can add views here
            // even though the poller runs on a worker thread.
            Bundle bundle = intent.getExtras();
            try {
                String Value = bundle.getString(CheckTotalSummary.BRDATA_KEY);
                String BroadCastKey = bundle.getString("VRL_CHAT");
                if (Value.contains("~")) {
                    ReturnValue = Value;
                    String[] Data = ReturnValue.split("~");
                    // A NEW or EMPID that is null in the table arrives as the text "null", which
                    // Integer.valueOf rejects. That exception, or a record with fewer than five
                    // fields, ends in the catch below and its message is shown as a Toast.
                    if (Data.length > 0) {
                        // The last argument is the row's EMPID (Data[4]), as onCreate passes it;
                        // LoadLayout uses it to choose the avatar.
                        LoadLayout(Integer.valueOf(Data[2]), Data[0].toString(), Data[1].toString(), Data[4].toString());
                        // Example: with previd 15, a record with ID 17 sets previd to 17, so a
                        // poller restarted later asks for ID > 17.
                        maxid = Long.valueOf(Data[3]);
                        if (previd < maxid) {
                            previd = maxid;
                        }
                    }
                }
            }catch(Exception e){
                Toast.makeText(VRLChat.this,e.getMessage().toString(),Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vrlchat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        txtChatName = findViewById(R.id.edtsearch);
        loutvrlchat = findViewById(R.id.loutvrlchat);
        scrollvw = findViewById(R.id.scrollvw);
        GF = (GlobalFunctions) getApplicationContext();
        loutvrlchat.setBackgroundColor(Color.parseColor("#58ACFA"));
        loutvrlchat.setPadding(10,10,10,10);
        getContacts(getContentResolver());
        registerReciever();
       try{
           GF = GlobalFunctions.getInstance();
           SQLDBConnect objDbCon = new SQLDBConnect(VRLChat.this);
           db = objDbCon.getWritableDatabase();
           db.beginTransaction();
           try {
               // Rows are ordered by NEW descending, not by ID, so previd is found by comparing
               // each row's ID rather than by taking the last one.
               String query = "Select CNTNAME,MOBILENO,EMPID,NEW,ID From " + GF.getVRLChatMaster() + " Order By NEW DESC";
               Cursor crs = db.rawQuery(query,null);
               if(crs.getCount() != 0) {
                    crs.moveToFirst();
                   do {
                       ReturnValue = crs.getString(crs.getColumnIndex("CNTNAME")) + "~" + crs.getString(crs.getColumnIndex("MOBILENO")) + "~" + crs.getString(crs.getColumnIndex("NEW")) + "~" + crs.getLong(crs.getColumnIndex("ID"));
                       LoadLayout(crs.getInt(crs.getColumnIndex("NEW")), crs.getString(crs.getColumnIndex("CNTNAME")),crs.getString(crs.getColumnIndex("MOBILENO")),crs.getString(crs.getColumnIndex("EMPID")));
                       // The ID is read as text and parsed into a Long.
                       maxid = Long.valueOf(crs.getString(crs.getColumnIndex("ID")));
                        if (previd < maxid) {
                           previd = maxid;
                       }
                }while(crs.moveToNext());
                    // Polling starts only when the table had at least one row. With an empty table
                    // it first starts when the back stack listener runs.
                    RClass.CheckNewSummary(previd, VRLChat.this, false);
               }
               crs.close();
               db.setTransactionSuccessful();
           }  catch(SQLiteException e){
               Toast.makeText(VRLChat.this, e.getMessage(), Toast.LENGTH_LONG).show();
           }finally {
               db.endTransaction();
           }
           db.close();
       }catch(SQLiteException e){
           Toast.makeText(VRLChat.this, e.getMessage(), Toast.LENGTH_LONG).show();
       }

        // Dropdown text is "name,number", so [0] is the name and [1] the number. A name that
        // contains a comma shifts the split, and [1] then holds part of the name.
        txtChatName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                String[] NameNumber = txtChatName.getText().toString().split(",");
                txtChatName.setText(NameNumber[0].toString());
                LoadData(NameNumber[0].toString(), NameNumber[1].toString());

            }
        });
        txtChatName.setDropDownBackgroundResource(R.color.white);
        // Fires on both push and pop. Only an empty back stack, after the chat fragment is popped,
        // re-registers the receiver that LoadData removed and starts a fresh poller from previd.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    registerReciever();
                    // A new instance starts with prcstop false, so its loop runs.
                    RClass = new CheckTotalSummary(VRLChat.this);
                    RClass.CheckNewSummary(previd, VRLChat.this, false);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.vrlchat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        return true;
    }

    public void getContacts(ContentResolver cr) {

        // If READ_CONTACTS is missing, the permission is requested and no adapter is set in this
        // call, so the search box offers no entries.
        if(checkLocationPermission()) {
            final Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    null, null, null);
            while (cursor.moveToNext()) {
                String name = (cursor.getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                String phone = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                Log.e( "DETAILS: ", name + " " + phone);
                name1.add(name + "," + phone);
           }
            cursor.close();
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, name1);
            txtChatName.setAdapter(adapter);
            adapter.setNotifyOnChange(true);
        }
    }
    private static final int REQUEST_CODE_PERMISSION = 2;

    /**
     * Returns true only if READ_CONTACTS is granted; otherwise it asks for the permission with
     * REQUEST_CODE_PERMISSION and returns false.
     */
    public boolean checkLocationPermission()
    {
        final String permission = Manifest.permission.READ_CONTACTS;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE_PERMISSION);

            return false;
        } else {

            return true;
        }

    }
    /**
     * Listens for CheckTotalSummary.BRINT_KEY. LoadData unregisters the receiver and the back
     * stack listener registers it again, so these calls alternate.
     */
    public void registerReciever() {
        LocalBroadcastManager.getInstance(this).registerReceiver((mMessageReceiver),
                new IntentFilter(CheckTotalSummary.BRINT_KEY)
        );
    }

    public void onDestroy() {
        // The poller finds the flag after its current sleep of up to 15 seconds and then stops its
        // thread.
        RClass.prcstop = true;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
    public void onPause() {
        super.onPause();
    }
    public void onStop() {
        super.onStop();
    }

    public void onBackPressed() {
        // If a chat fragment is on the back stack, super pops it and the back stack listener then
        // starts a fresh poller; otherwise the activity closes with polling stopped.
        RClass.prcstop = true;
        super.onBackPressed();

    }

    /**
     * Stops polling and unregisters the receiver before the chat fragment replaces the list.
     * The back stack listener set in onCreate restarts both when the list returns.
     */
    private void LoadData (String  chtname, String mobno){
        RClass.prcstop = true;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        FragmentManager fm = getSupportFragmentManager();
        Fragment f1 = new ChatDetails();
        Bundle bn = new Bundle();
        bn.putString("chatnm",chtname);
        bn.putString("mobile",mobno);
        f1.setArguments(bn);
        // Adding to the back stack makes Back return to this list, and that return is what
        // triggers the restart in onBackStackChanged.
        fm.beginTransaction().replace(R.id.content_frameVRLChat,f1).addToBackStack("chat").commit();
    }


    /**
     * Builds one row (avatar, unread marker, name, number and a thin separator) and appends it at
     * the bottom of loutvrlchat. x is the NEW count. empid must parse as an integer, or
     * NumberFormatException is thrown; only values above 0 load an image, and other values leave
     * the circle empty.
     */
    private  void LoadLayout(int x,String nm,String mb1 , String empid){
        LinearLayout l1 = new LinearLayout(this);
        l1.setOrientation(LinearLayout.HORIZONTAL);

         LinearLayout l2 = new LinearLayout(this);
         l2.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View currinf=inflater.inflate(R.layout.txtview,null);

        CircleImageView imgvw = new CircleImageView(this);

        TextView htxtValue = currinf.findViewById(R.id.txtdefault);
        final TextView htxtViewName = new TextView(this);
        final TextView htxtViewMobile = new TextView(this);
        String Url1;
        if(Integer.valueOf(empid) > 0){
            Url1 = "http://media.example/breakdown/uploads/EMP-" + empid + ".png";
            Picasso.get()
                     .load(Url1)
                     .resize(180, 180)
                     .into(imgvw);
        }

        imgvw.setPadding(10,20,10,20);
        if(x > 0) {
            SpannableStringBuilder spanTxt;
            // x > 0 guarantees at least four characters, so both span ends stay in range. Example:
            // x = 7 gives "•  7", where the bold span covers the bullet at index 0 and the italic
            // span covers indices 2–4, the second space and the 7. For x = 12 the italic span ends
            // before the 2.
            spanTxt = new SpannableStringBuilder("•  " + String.valueOf(x));
            StyleSpan iss = new StyleSpan(android.graphics.Typeface.BOLD);
            StyleSpan iss1 = new StyleSpan(android.graphics.Typeface.ITALIC);
            spanTxt.setSpan(iss,0,1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanTxt.setSpan(iss1,2,4,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            htxtValue.setText(spanTxt);
            htxtValue.setTextColor(Color.parseColor("#FF0000"));
        } else{
            String spanTxt = "";
            htxtValue.setText(spanTxt);
            htxtValue.setTextColor(Color.parseColor("#FF0000"));
        }
       htxtValue.setGravity(Gravity.LEFT);
       htxtValue.setPadding(20,0,0,0);

        htxtViewName.setGravity(Gravity.LEFT);
        htxtViewName.setTextColor(Color.parseColor("#0000AA"));
        htxtViewName.setText(nm);
        htxtViewName.setPadding(20,0,0,0);

        htxtViewMobile.setGravity(Gravity.LEFT);
        htxtViewMobile.setTextColor(Color.parseColor("#0000AA"));
        htxtViewMobile.setText(mb1);
        htxtViewMobile.setPadding(20,0,0,0);
        l2.addView(htxtValue);
        l2.addView(htxtViewName);
        l2.addView(htxtViewMobile);
        // imgvw has not been laid out yet, so getWidth() returns 0 here. The separator width is
        // therefore the screen width minus 50 (for example 1030 for a width of 1080), and its
        // height is 2 px.
        LinearLayout.LayoutParams txtparams = new LinearLayout.LayoutParams(GF.getScreenwidth() - (imgvw.getWidth() + 50),2, 0.5f);
        TextView txtLine = new TextView(this);
        txtLine.setPadding(10,10,10,10);
        txtLine.setBackgroundColor(Color.parseColor("#F2F2F2"));
        txtLine.setLayoutParams(txtparams);
        if(x > 0) {
            txtLine.setText("•  " + String.valueOf(x));
            txtLine.setTextColor(Color.parseColor("#FF0000"));
        }
        l2.addView(txtLine);

        imgvw.setPadding(10,10, 10, 10);
        l1.addView(imgvw);
        l1.addView(l2);
        // Tapping the text column opens the chat using the name and number this row displays.
        l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadData(htxtViewName.getText().toString(), htxtViewMobile.getText().toString());
            }});

        loutvrlchat.addView(l1);

        // Scroll down automatically while adding new chat message
        scrollvw.post(new Runnable(){
            public void run(){
                scrollvw.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }
}
