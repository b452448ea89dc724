/*
 * Runs the workshop screen: a navigation drawer whose items mostly swap a fragment into
 * content_frameJd, while four items start a text exchange with MobileApp-Job.aspx instead. Three
 * of those exchanges download job, supervisor and spare-part lists and upsert each received record
 * into a local SQLite table. The fourth posts every check-list row still marked UPLOADED=0 and
 * flags each row once the server confirms it. Before each exchange the menu handler sets
 * progressMessage, because the request's pre-send callback builds the shared progressDialog from
 * it; the success callback dismisses that dialog. Replies are plain text in which records end with
 * "~" and the fields inside a record are separated by "$".
 */
package com.obrera.digitalvrl.JobShop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own drawer listener, so onNavigationItemSelected receives every drawer click and
 * routes it either to a fragment replacement or to one of the private download and upload methods
 * below.
 */
public class JobShopActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
	/**
	 * Holds the character code of the first letter typed into the spare-parts prompt; it starts as
	 * the code of 'a' until the prompt's Download button overwrites it.
	 */
	int charvalue = 'a';
    GlobalFunctions GF;
	TextView txtTotalRec;
	/**
	 * ReturnValue is reassigned by each response callback and shortened one record at a time while
	 * that response is parsed. BRANCHID through ALLOTTEDBY hold the check-list row currently being
	 * read by the upload loop and are overwritten on every row.
	 */
	String ReturnValue,progressMessage,URLString,BRANCHID,VEHNO,SUPERVISOR,JOBCODELIST,DATE,ALLOTTEDBY;
	/**
	 * Keeps the upload query's cursor as a field, so the upload reply callbacks can still call
	 * getCount on it after the loop that queued them has finished.
	 */
	Cursor C1;
	 SQLDBConnect ConnectDB;
	 SQLiteDatabase db;
	/**
	 * One-based running number of the check-list row being queued, reset to 1 each time an upload
	 * is confirmed.
	 */
	int recordNo;
	/**
	 * Replaced by every pre-send callback, so after several requests the field refers only to the
	 * most recently created dialog.
	 */
	ProgressDialog progressDialog;
	Button btnSupJobs;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_shop);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		txtTotalRec = (TextView) findViewById(R.id.txtTotalRec);
		setSupportActionBar(toolbar);
		
		// The application object must be a GlobalFunctions instance; any other type makes this
		// cast throw ClassCastException. GF supplies the server address parts, the table names,
		// the user checks and the network check used throughout this class.
		this.GF = ((GlobalFunctions) getApplicationContext());
		
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is registered as the drawer listener so the toolbar icon follows the drawer
        // as it opens and closes; syncState then matches the icon to the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Job_MainMenu is the opening fragment, and the nav_vw_Reports item puts the same fragment
        // back in content_frameJd.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frameJd, new Job_MainMenu());
        transaction.commit();

	}

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is already closed does it fall
        // through to the default back handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.job_shop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed here with no action, so it never reaches the superclass
        // handler.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Passed unchanged to AlertDialogManager in the two branches that refuse access.
        Boolean status = true  ;

        FragmentTransaction transaction;
        if (id == R.id.nav_vehqclist) {
            // The only branch that also stores its fragment in GF.Jobfragment, where it remains
            // reachable through the application object after this method returns.
            GF.Jobfragment = new Job_QC_Check();
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, GF.Jobfragment);
            transaction.commit();
        } else if (id == R.id.nav_BusInspection) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_WorkDiary());
            transaction.commit();
        } else if(id == R.id.nav_ALFaultDiagnose) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_AL_Fault_Diagnose());
            transaction.commit();
        } else if(id == R.id.nav_VolvoFaultDiagnose) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_Volvo_Fault_Diagnose());
            transaction.commit();
        }else if(id == R.id.nav_OpenJobCard) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_Jobcard_Open());
            transaction.commit();
        } else if(id == R.id.nav_OtherJobdone) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_OtherJobdone_Entry());
            transaction.commit();
        }
        else if(id == R.id.nav_RadarStatus) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_Radar_Status());
            transaction.commit();
        }
        else if(id == R.id.nav_breakdown) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new BreakDown_Report());
            transaction.commit();
        }
        else if(id == R.id.nav_WorkshopVisits) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_Workshop_Visits());
            transaction.commit();
        }
        else if(id == R.id.nav_dashboard) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_Sup_DashBoard());
            transaction.commit();
        }
        else if(id == R.id.nav_IdleTime) {
            // Job_MechanicIdleTime opens only when getSUser returns 1 or 15; any other value shows
            // a modal alert whose single OK button just dismisses it.
            if (GF.getSUser() == 1 ||
                    GF.getSUser() == 15 ){
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frameJd, new Job_MechanicIdleTime());
                transaction.commit();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Sorry !!!.  You are not authorised to use this option !!!")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        }
        else if(id == R.id.nav_workallotment) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new WorkAllotment());
            transaction.commit();
        }
        else if(id == R.id.nav_vw_Reports) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_MainMenu());
            transaction.commit();
        }
        else if(id == R.id.nav_WS_Approvals) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_WSApprovals());
            transaction.commit();
        }
        else if(id == R.id.nav_WS_VehAttend) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_VehicleAttendance());
            transaction.commit();
        }
        else if(id == R.id.nav_WS_WorkDiary) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_vwWorkDiary());
            transaction.commit();
        }
        else if (id == R.id.nav_checklist || id == R.id.nav_vwchecklist || id == R.id.nav_jobdone
                || id == R.id.nav_vwsupjobdone || id == R.id.nav_washing) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, id == R.id.nav_checklist ? new Job_Checklist()
                    : id == R.id.nav_vwchecklist ? new Job_vwCheckList()
                    : id == R.id.nav_jobdone ? new Job_Jobdone_Entry()
                    : id == R.id.nav_vwsupjobdone ? new Job_vwSupJobdone() : new Job_WashingStatus());
            transaction.commit();
        } else if (id == R.id.nav_upload_checklist) {
            // progressMessage must be set before the call, because the upload request's pre-send
            // callback reads it when it builds its progress dialog.
            progressMessage = "pl wait. Uploading Check List....";
            UpLoadCHKData();
        }

        else if (id == R.id.nav_dwnld_joblist) {
            // Set before the download so the pre-send callback in JobsDownload can show this text.
            progressMessage = "pl wait. Downloading Job List....";
            JobsDownload();
        } else if (id == R.id.nav_dwnld_supervisors) {
            progressMessage = "pl wait. Downloading Supervisor List....";
            // The user's branch id is sent as the BRANCHID parameter. Each stored supervisor row,
            // however, takes its branch from the downloaded record itself.
            SupervisorDownload(String.valueOf(GF.getUserBranchId()));
        } else if (id == R.id.nav_dwnld_spareparts) {
            progressMessage = "pl wait. Downloading Spare Parts List....";
            // Unlike the other downloads, this item first asks for a starting letter and starts
            // the request only from the dialog's Download button, so the download begins after
            // this method has returned.
            try {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final EditText edittext = new EditText(this);
                edittext.setGravity(4);
                // With the capital-characters flag the keyboard offers upper-case letters. Only
                // the first character typed is used later.
                edittext.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                builder.setMessage("Enter First Character of Spareparts to download");
                builder.setTitle("Download Spare Parts");
                builder.setView(edittext);
                builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // nothing to download without a start character
                        if (edittext.getText().toString().isEmpty()) {
                            return;
                        }
                        // The dialog has to exist before CallSpareParts runs, because that method
                        // calls setMessage on progressDialog before it builds the request.
                        progressDialog = new ProgressDialog(JobShopActivity.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        // Only the first character counts. Typing "BRAKE" stores charvalue = 66,
                        // the code of 'B', and CallSpareParts turns 66 back into the string "B"
                        // for the STARTCHAR parameter.
                        Character c = edittext.getText().toString().charAt(0);
                        charvalue = (int) c;
                        CallSpareParts(charvalue);
                        progressDialog.show();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.show();
            } catch (Exception ex2) {
                // Anything thrown while the prompt is being built or shown is reported as a long
                // toast instead of leaving the handler.
                Toast.makeText(this, ex2.getMessage().toString(), Toast.LENGTH_LONG).show();
            }
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    } else if(id == R.id.nav_vehhaltinghistory) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_VehHaltHistory());
            transaction.commit();
} else if(id == R.id.nav_pendingforparts) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_PartsPending());
            transaction.commit();

    } else if (id == R.id.nav_secoutpending) {

        // Job_SecurityOut_Pending opens only when getSUser returns 21 or 1; otherwise an "Not
        // Authorised User" alert is shown through AlertDialogManager.
        if (GF.getSUser() == 21 || GF.getSUser() ==1 ) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new Job_SecurityOut_Pending());
            transaction.commit();
        } else {
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(JobShopActivity.this, "Info", "Not Authorised User", status);
        }


    } else if (id == R.id.nav_dontload) {

        // This check is the reverse of the one above: the only value refused is 21, and every
        // other user value opens DontLoadVehicle.
        if (GF.getSUser() != 21) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frameJd, new DontLoadVehicle());
            transaction.commit();
        } else {
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(JobShopActivity.this, "Info", "Not Authorised User", status);
        }
    }
        // Every branch ends here, so any drawer click closes the drawer. Returning true marks the
        // clicked item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

	private void JobsDownload() {
        // The endpoint is assembled from GF's scheme, server address and prefix fields; all four
        // exchanges in this class post to the same page and are told apart by the CASE parameter.
        String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
				+ "/Accounts/MobileApp-Job.aspx";
		// ABC carries a new Math.random value on every call. It is sent with the other parameters
		// and is not read again anywhere in this class.
		String ABC = String.valueOf(Math.random());
		Map<String, String> params = new HashMap<String, String>();
		params.put("App",		"JobShop");
		params.put("CASE",		"DWNLDJOB");
		params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
		params.put("ABC",		ABC);
		// The request is configured with a callback object and then created and sent. Its three
		// hooks run before sending, on a successful reply, and on a failure.
		WatchVolleyResponse.with(this).toUrl(Url).withParams(params).
				setCallBackText(new WatchVolleyResponse.ResponseText() {

                    @Override
                    public void preSendndRequestText() {
                        // The dialog cannot be cancelled, so it stays on screen until the success
                        // callback below dismisses it.
                        progressDialog = new ProgressDialog(JobShopActivity.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {
                        ReturnValue = result.getResponseText();
                        int position;
                        // Everything from the first "<!DOCTYPE" onward is cut off, leaving only
                        // the data in front of it. The test needs i > 0, so a reply that begins
                        // with "<!DOCTYPE" keeps its full text.
                        int i = ReturnValue.indexOf("<!DOCTYPE");
                        if (i > 0) {
                            ReturnValue = ReturnValue.substring(0, i);
                        }
                        // Every blank-line pair ("\r\n\r\n") is removed wherever it occurs, not
                        // just at the ends of the reply.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
						try {
							// Each pass handles one "~"-terminated record and then drops it from
							// ReturnValue. For "Oil change$12$N$300$150$45~" this gives JOBDES
							// "Oil change", JOBCODE 12, DONTPAY "N", HGVRATE "300", LCVRATE "150"
							// and JOBTIME "45".
							while (ReturnValue.length() > 0) {
								//Process One Job
                                position = ReturnValue.indexOf("~");
                                // When no "~" remains, indexOf returns -1 and substring throws.
                                // The outer catch then shows a toast instead of the success alert,
                                // while records already stored stay committed.
                                String record = ReturnValue.substring(0, position);
                                i = record.indexOf("$");
                                String JOBDES = record.substring(0, i);
                                record = record.substring(i + 1);
                                i = record.indexOf("$");
                                // A non-numeric job code throws NumberFormatException. The outer
                                // catch receives it, which ends the loop at that record.
                                int JOBCODE = Integer.valueOf(record.substring(0, i));
                                record = record.substring(i + 1);

                                i = record.indexOf("$");
                                String DONTPAY = record.substring(0, i);
                                record = record.substring(i + 1);

                                i = record.indexOf("$");
                                String HGVRATE = record.substring(0, i);
                                record = record.substring(i + 1);

                                i = record.indexOf("$");
                                String LCVRATE = record.substring(0, i);
                                record = record.substring(i + 1);
                                // JOBTIME is whatever follows the fifth "$", so any later "$"
                                // characters stay inside it.
                                String JOBTIME = record;
								try {
									// Each record opens its own connection and transaction and
									// closes them again, so every record is committed on its own.
									SQLDBConnect ConnectDB = new SQLDBConnect(JobShopActivity.this);
									db = ConnectDB.getWritableDatabase();
									db.beginTransaction();

									try {
										// A COUNT query always returns exactly one row. A count of
										// 0 leads to an insert, and any other count leads to an
										// update keyed on JOBCODE.
										Cursor C1 = db.rawQuery(
												"Select Count(JobCode) as TOTJobs From " + GF.getJobTable() + " where JobCode=?"
												, new String[]{String.valueOf(JOBCODE)});
										if (C1.getCount() != 0) {
											int Col2Idx = C1.getColumnIndex("TOTJobs");
											C1.moveToFirst();
											if (C1.getInt(Col2Idx) == 0) {
												db.execSQL("Insert into " + GF.getJobTable() +
												"( JOBDES,  JOBCODE,  DONTPAY,  HGVRATE,  LCVRATE,  JOBTIME) " +
												"values(?,?,?,?,?,?); ",
												new Object[]{JOBDES, JOBCODE, DONTPAY, HGVRATE, LCVRATE, JOBTIME});
											} else {
												db.execSQL("Update " + GF.getJobTable() + " set DONTPAY = ?"
												+ ", JobTime = ?, HGVRate = ?"
												+ ", LCVRate=?, JOBDES=? where  JOBCODE= ?",
												new Object[]{DONTPAY, JOBTIME, HGVRATE, LCVRATE, JOBDES, JOBCODE});
											} // of  if (C1.getInt(Col2Idx) == 0)
										} // of  if (C1.getCount() != 0)
										C1.close();
										// The transaction is marked successful only after the
										// insert or update has run. An SQLiteException skips that
										// step, so endTransaction rolls back just this record and
										// the loop goes on to the next one.
										db.setTransactionSuccessful();
									} catch (SQLiteException se) {
										Toast.makeText(JobShopActivity.this, se.getMessage(), Toast.LENGTH_LONG).show();
									} finally{
										db.endTransaction();
									}
									db.close();
                                }catch (SQLiteException se) {
                                    Toast.makeText(JobShopActivity.this, se.getMessage(), Toast.LENGTH_LONG).show();
                                }
                                // Drops the handled record together with its "~", so the next pass
                                // starts at the following record and the loop stops once nothing
                                // is left.
                                ReturnValue = ReturnValue.substring(position + 1);
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(JobShopActivity.this);
                            builder.setMessage("JOB LIST Downloaded.")
                                    .setTitle("Info")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } catch (Exception e) {
                            Toast.makeText(JobShopActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        // Runs after either the success alert or the error toast, so the dialog
                        // closes whether or not parsing finished.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    // A failed request leads to no action in this callback.
                    @Override
                    public void onExceptionOccured(Exception e) {
                    }

                })
				.createRequet() .sendRequestText();
	}
    private void SupervisorDownload(String BranchId) {
        // Requests the supervisor list for the given branch from the same page, under CASE
        // DWNLDSUPERVISOR.
        String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                + "/Accounts/MobileApp-Job.aspx";
        String ABC = String.valueOf(Math.random());
        Map<String, String> params = new HashMap<String, String>();
        params.put("App",		"JobShop");
        params.put("CASE",		"DWNLDSUPERVISOR");
        // BranchId is already a String here, so valueOf passes the same text through.
        params.put("BRANCHID",		String.valueOf(BranchId));
        params.put("ABC",		ABC);
        WatchVolleyResponse.with(this).toUrl(Url).withParams(params).
                setCallBackText(new WatchVolleyResponse.ResponseText() {

                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(JobShopActivity.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {
                        ReturnValue = result.getResponseText();
                        int position;
                        int i = ReturnValue.indexOf("<!DOCTYPE");
                        if (i > 0) {
                            ReturnValue = ReturnValue.substring(0, i);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        try {
                            // Records have the form EMPID$EMPNAME$BRANCHID~. For example,
                            // "E7$Lead$3~" gives EMPID "E7", EMPNAME "Lead" and BRANCHID "3".
                            while (ReturnValue.length() > 0) {
                                //Process One Supervisor
                                position = ReturnValue.indexOf("~");
                                String record = ReturnValue.substring(0, position);
                                i = record.indexOf("$");
                                String EMPID = record.substring(0, i);
                                record = record.substring(i + 1);
                                i = record.indexOf("$");
                                String EMPNAME = record.substring(0, i);
                                // This local BRANCHID hides the field of the same name. Its value
                                // comes from the record, not from the BranchId argument, and it is
                                // what the insert or update stores.
                                String BRANCHID = record.substring(i + 1);

                                try {
                                    SQLDBConnect ConnectDB = new SQLDBConnect(JobShopActivity.this);
                                    db = ConnectDB.getWritableDatabase();
                                    db.beginTransaction();

                                    try {
                                        // The row count is matched on EMPID as text. A count of 0
                                        // inserts a new supervisor; any other count updates the
                                        // name and branch of the existing EMPID.
                                        Cursor C1 = db.rawQuery(
                                                "Select Count(EMPID) as TOTEMPs From " + GF.getSupervisorTable() + " where EMPID=?"
                                                , new String[]{EMPID});
                                        if (C1.getCount() != 0) {
                                            int Col2Idx = C1.getColumnIndex("TOTEMPs");
                                            C1.moveToFirst();
                                            if (C1.getInt(Col2Idx) == 0) {
                                                db.execSQL("Insert into " + GF.getSupervisorTable() +
                                                        "( BRANCHID,  EMPID,  EMPNAME) " +
                                                        "values(?,?,?); ",
                                                        new Object[]{BRANCHID, EMPID, EMPNAME}
                                                );
                                            } else {
                                                db.execSQL("Update " + GF.getSupervisorTable() + " set EMPNAME = ?"
                                                        + ", BranchId = ?"
                                                        + " where  EMPID= ?",
                                                        new Object[]{EMPNAME, BRANCHID, EMPID}
                                                );
                                            } // of  if (C1.getInt(Col2Idx) == 0)
                                        } // of  if (C1.getCount() != 0)
                                        C1.close();
                                        // As in the job download, each supervisor is committed on
                                        // its own. A failing statement rolls back only that
                                        // supervisor and shows its message as a toast.
                                        db.setTransactionSuccessful();
                                    } catch (SQLiteException se) {
                                        Toast.makeText(JobShopActivity.this, se.getMessage(), Toast.LENGTH_LONG).show();
                                    } finally{
                                        db.endTransaction();
                                    }
                                    db.close();
                                }catch (SQLiteException se) {
                                    Toast.makeText(JobShopActivity.this, se.getMessage(), Toast.LENGTH_LONG).show();
                                }
                                // Advances past the handled record. A missing "~" makes the
                                // substring above throw into the outer catch, which skips the
                                // completion alert.
                                ReturnValue = ReturnValue.substring(position + 1);
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(JobShopActivity.this);
                            builder.setMessage("Supervisor List Downloaded.")
                                    .setTitle("Info")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } catch (Exception e) {
                            Toast.makeText(JobShopActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        // Closes the dialog that the pre-send callback created, after either the
                        // alert or the error toast.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    // A failed request leads to no action in this callback.
                    @Override
                    public void onExceptionOccured(Exception e) {
                    }

                })
                .createRequet() .sendRequestText();
    }
    private void UpLoadCHKData() {
        // Without a connection the confirmation is never shown; only the "Internet Connection not
        // available" alert appears.
        if(GF.isNetworkAvailable()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("All Check List Data will be Uploaded to Server...")
                    .setCancelable(true)
                    .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Numbering restarts at 1 on each confirmed upload, so the counters
                            // shown in replies count rows from this run only.
                            recordNo = 1;
                            try {
                                SQLDBConnect ConnectDB = new SQLDBConnect(JobShopActivity.this);
                                db = ConnectDB.getWritableDatabase();
                                db.beginTransaction();
                                try {
                                    // Clears the label to 0/0 before any request is queued.
                                    txtTotalRec.setText("Uploaded ...   " + "0/" + "0");
                                    // Only rows not yet flagged are read, in ID order, so the
                                    // record numbers sent along with replies follow that order.
                                    C1 = db.rawQuery(
                                            "Select ID,BRANCHID,VEHNO,SUPERVISOR,JOBCODELIST,DATE,ALLOTTEDBY From " + GF.getCheckListTable() + " where UPLOADED=0  Order by ID"
                                            , null);

                                    // Requests are queued while the cursor is open. Each reply
                                    // comes back later on its callback, which reads the cursor
                                    // count and its own request's number and vehicle.
                                    while (C1.moveToNext()) {

                                        BRANCHID = C1.getString(C1.getColumnIndex("BRANCHID"));
                                        VEHNO = C1.getString(C1.getColumnIndex("VEHNO"));
                                        SUPERVISOR = C1.getString(C1.getColumnIndex("SUPERVISOR"));
                                        JOBCODELIST = C1.getString(C1.getColumnIndex("JOBCODELIST"));
                                        DATE = C1.getString(C1.getColumnIndex("DATE"));
                                        ALLOTTEDBY = C1.getString(C1.getColumnIndex("ALLOTTEDBY"));
                                        // Copied into final locals because the shared fields are
                                        // overwritten by the next row before this row's reply
                                        // arrives. The reply callback uses these copies.
                                        final String sentVehNo = VEHNO;
                                        final int sentRecordNo = recordNo;
                                        final String sentId = C1.getString(C1.getColumnIndex("ID"));

                                        txtTotalRec.setText("Uploading Check List Data ...... pl wait.");

                                        URLString = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                                                + "/Accounts/MobileApp-Job.aspx";

                                        Map<String, String> params = new HashMap<String, String>();
                                        // The device's IMEINo from GF is sent with every
                                        // check-list row.
                                        params.put("IMEINo", GF.getIMEINo().toString());
                                        params.put("App",		"JobShop");
                                        params.put("CASE",		"UPLOADCHECKLIST");
                                        params.put("BRANCHID",BRANCHID);
                                        params.put("VEHNO",VEHNO);
                                        params.put("SUPERVISOR",SUPERVISOR);
                                        params.put("JOBCODELIST",JOBCODELIST);
                                        params.put("DATE",DATE);
                                        params.put("ALLOTTEDBY",ALLOTTEDBY);
                                        // Every row's request gets its own random ABC value.
                                        params.put("ABC",String.valueOf(Math.random()));

                                        WatchVolleyResponse.with(JobShopActivity.this).toUrl(URLString).withParams(params).
                                                setCallBackText(new WatchVolleyResponse.ResponseText() {
                                                    // each request's own dialog, closed by its reply
                                                    ProgressDialog sendingDialog;

                                                    @Override
                                                    public void preSendndRequestText() {
                                                        // The shared progressDialog field is replaced by
                                                        // every queued request; sendingDialog keeps a
                                                        // reference to this request's dialog so the matching
                                                        // reply closes it.
                                                        progressDialog = new ProgressDialog(JobShopActivity.this);
                                                        progressDialog.setIndeterminate(true);
                                                        progressDialog.setCancelable(false);
                                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                                        progressDialog.setTitle(R.string.app_name);
                                                        progressDialog.setMessage(progressMessage);
                                                        progressDialog.show();
                                                        sendingDialog = progressDialog;
                                                    }

                                                    @Override
                                                    public void onServerRespondsWithSuccess(MResultText result) {
                                                        // Only the dialog belonging to this request is
                                                        // closed, whichever request's dialog the shared
                                                        // field points to at that moment.
                                                        sendingDialog.dismiss();
                                                        ReturnValue = result.getResponseText();
                                                        int i = ReturnValue.indexOf("<!DOCTYPE");
                                                        if (i > 0) {
                                                            ReturnValue = ReturnValue.substring(0, i);
                                                        }
                                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                                        // response text, record number, record count, vehicle number
                                                        ReturnValue = ReturnValue.toString() + "," + String.valueOf(sentRecordNo) + "," + String.valueOf(C1.getCount()) + "," + sentVehNo;
                                                        // With a reply "Data Uploaded" for record 2 of 5 and
                                                        // vehicle "V1", the joined text is "Data
                                                        // Uploaded,2,5,V1". Splitting it gives ValueArr[0]
                                                        // "Data Uploaded", [1] "2" and [2] "5". A comma
                                                        // inside the server's text would shift these
                                                        // positions.
                                                        String[] ValueArr = ReturnValue.split(",");
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(JobShopActivity.this);
                                                        // The server's message is shown for every reply,
                                                        // including refusals, each in its own alert.
                                                        builder.setMessage(ValueArr[0])
                                                                .setCancelable(false)
                                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                        dialog.cancel();
                                                                    }
                                                                });
                                                        AlertDialog alert = builder.create();
                                                        alert.show();
                                                        // Only these two exact messages flag the row. Any
                                                        // other reply clears the label and leaves the row at
                                                        // UPLOADED=0, so the next upload sends it again.
                                                        if (ValueArr[0].equals("Data Uploaded") || ValueArr[0].equals("Already Data Uploaded")) {
                                                            try {
                                                                // The reply opens its own connection and
                                                                // transaction, separate from the loop's, and commits
                                                                // the flag for this single row.
                                                                SQLDBConnect ConnectDB = new SQLDBConnect(JobShopActivity.this);
                                                                db = ConnectDB.getWritableDatabase();
                                                                db.beginTransaction();
                                                                // Only the row that was sent is flagged, matched on
                                                                // its ID, which is passed as a bound argument.
                                                                db.execSQL("Update " + GF.getCheckListTable() + " set UPLOADED=1" + " WHERE UPLOADED=0 AND ID=?", new Object[]{sentId});
                                                                db.setTransactionSuccessful();
                                                                // Shows progress such as "Uploaded ...   2/5", using
                                                                // the record number and cursor count carried in the
                                                                // reply.
                                                                txtTotalRec.setText("Uploaded ...   " + ValueArr[1] + "/" + ValueArr[2]);
                                                            } catch (SQLiteException se) {
                                                                Toast.makeText(JobShopActivity.this, se.getMessage(), Toast.LENGTH_LONG).show();
                                                            } finally {
                                                                db.endTransaction();
                                                            }
                                                            db.close();
                                                        } else {
                                                            txtTotalRec.setText("");
                                                        }
                                                    }

                                                    @Override
                                                    public void onExceptionOccured(Exception e) {
                                                    }

                                                })
                                                .createRequet() .sendRequestText();

                                        // Incremented only after the request is queued, so the
                                        // first row is sent as number 1.
                                        recordNo = recordNo + 1;
                                    } // of C1.moveToNext()){
                                    // The loop's transaction covers only reads. Marking it
                                    // successful commits nothing, and rows are flagged later by
                                    // the reply callbacks.
                                    db.setTransactionSuccessful();
                                } catch (SQLiteException se) {
                                    // The toast starts with VEHNO, which names the last row read
                                    // before the error.
                                    Toast.makeText(JobShopActivity.this, VEHNO + se.getMessage(), Toast.LENGTH_LONG).show();
                                } finally {
                                    db.endTransaction();
                                }
                                db.close();
                                // Closes the confirmation dialog once every row has been queued,
                                // without waiting for any reply.
                                dialog.cancel();
                            } catch (Exception e) {
                                // upload errors are ignored
                            }
                        }

                    });
            // OK runs the upload; CANCEL or tapping outside the dialog leaves every row untouched.
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Internet Connection not available")
                    .setCancelable(false)
                    .setIcon(R.drawable.digitalvrl)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } // if(GF.isNetworkAvailable()) {
    }

	private void CallSpareParts(int i) {

            // Called only after the prompt has created progressDialog. The character code is
            // turned back into a one-letter string, so 66 shows "B" in the message.
            progressDialog.setMessage("Downloading Spareparts Starts with " + Character.toString((char) i));
			String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
					+ "/Accounts/MobileApp-Job.aspx";
			String ABC = String.valueOf(Math.random());
			Map<String, String> params = new HashMap<String, String>();
			params.put("App",		"JobShop");
			params.put("CASE",		"DWNLDSPAREPARTS");
			// Only parts starting with this letter are requested, so each download refreshes one
			// letter's worth of spare parts.
			params.put("STARTCHAR", Character.toString((char) i));
			params.put("ABC",		ABC);
			WatchVolleyResponse.with(this).toUrl(Url).withParams(params).
					setCallBackText(new WatchVolleyResponse.ResponseText() {

					@Override
					public void preSendndRequestText() {
						// This builds a new dialog from progressMessage, which the spare-parts
						// menu branch set before the prompt opened.
						progressDialog = new ProgressDialog(JobShopActivity.this);
						progressDialog.setIndeterminate(true);
						progressDialog.setCancelable(false);
						progressDialog.setIcon(R.drawable.digitalvrl);
						progressDialog.setTitle(R.string.app_name);
						progressDialog.setMessage(progressMessage);
						progressDialog.show();
					}

					@Override
					public void onServerRespondsWithSuccess(MResultText result) {
						ReturnValue = result.getResponseText();
                        int position;
						int i = ReturnValue.indexOf("<!DOCTYPE");
						if (i > 0) {
							ReturnValue = ReturnValue.substring(0, i);
						}
						ReturnValue = ReturnValue.replace("\r\n\r\n", "");
						try {
							// A reply starting with "#" stores nothing, but the "SPARE PART LIST
							// Downloaded." alert is still shown.
							if (!ReturnValue.startsWith("#")) {
								// The loop ends once one character or fewer remains, so a single
								// trailing character left after the last "~" is never parsed as a
								// record.
								while (ReturnValue.length() > 1) {
									//Process One Part
									position = ReturnValue.indexOf("~");
									// Records have the form PARTNAME$PARTCODE$ACTIVE~. For
									// example, "Filter$F10$1~" gives PARTNAME "Filter", PARTCODE
									// "F10" and ACTIVE "1".
									String record = ReturnValue.substring(0, position);
									i = record.indexOf("$");
									String PARTNAME = record.substring(0, i);
									record = record.substring(i + 1);

									i = record.indexOf("$");
									String PARTCODE = record.substring(0, i);
									record = record.substring(i + 1);

									// ACTIVE is the rest of the record after the second "$" and is
									// stored as text.
									String ACTIVE = record;
									try {
										SQLDBConnect ConnectDB = new SQLDBConnect(JobShopActivity.this);
										db = ConnectDB.getWritableDatabase();
										db.beginTransaction();

										try {
											Cursor C1 = db.rawQuery(
													"Select Count(PARTCODE) as TOTPartCode From " + GF.getSparePartsTable() + " where PARTCODE=?"
													, new String[]{PARTCODE});
											// No row-count check is made here; the COUNT query
											// returns a single row anyway, which moveToFirst
											// selects. A count of 0 inserts the part, and any
											// other count updates its name and active flag.
											int Col2Idx = C1.getColumnIndex("TOTPartCode");
											C1.moveToFirst();
											if (C1.getInt(Col2Idx) == 0) {
												//Insert
												db.execSQL("Insert into " + GF.getSparePartsTable()
														+ "( PARTCODE,  PARTNAME, ACTIVE ) "
														+ "values(?,?,?); ",
														new Object[]{PARTCODE, PARTNAME, ACTIVE});
											} else {
												//Update
												db.execSQL("Update " + GF.getSparePartsTable()
														+ " set PARTNAME = ?, ACTIVE = ?"
														+ " where  PARTCODE= ?",
														new Object[]{PARTNAME, ACTIVE, PARTCODE}
												);
											} // of  if (C1.getInt(Col2Idx) == 0)
											C1.close();
											// Each part is committed in its own transaction, so a
											// failing statement rolls back just that part and the
											// loop moves on.
											db.setTransactionSuccessful();
										} catch (SQLiteException se) {
											Toast.makeText(JobShopActivity.this, se.getMessage(), Toast.LENGTH_LONG).show();
										} finally {
											db.endTransaction();
										}
										db.close();
									} catch (SQLiteException se) {
										Toast.makeText(JobShopActivity.this, se.getMessage(), Toast.LENGTH_LONG).show();
									}
									// Drops the handled record and its "~". A missing "~" throws
									// into the outer catch, which replaces the completion alert
									// with a toast.
									ReturnValue = ReturnValue.substring(position + 1);
								} // of while (ReturnValue.length() > 1)
							} // of if (!ReturnValue.startsWith("#"))
							AlertDialog.Builder builder = new AlertDialog.Builder(JobShopActivity.this);
							builder.setMessage("SPARE PART LIST Downloaded.")
									.setTitle("Info")
									.setCancelable(false)
									.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
							AlertDialog alert = builder.create();
							alert.show();
						} catch (Exception e) {
							Toast.makeText(JobShopActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
						}
						// Dismisses the dialog made by the pre-send callback once parsing has
						// ended, whether it succeeded or failed.
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}

					// A failed request leads to no action in this callback.
					@Override
					public void onExceptionOccured(Exception e) {
					}
				})
				.createRequet().sendRequestText();

	}
	
}
