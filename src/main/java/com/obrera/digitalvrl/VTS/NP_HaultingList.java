/*
 * Shows a halting list in a table. Choosing a radio button posts that button's label as SUBCASE to
 * the job endpoint, and the reply is parsed into seven-column rows placed below a header row that
 * stays in the layout. A reply starting with '#' is shown in an info dialog instead, and the
 * number of parsed rows goes into the total field. The email button saves a JPEG snapshot of the
 * list layout to external storage. Views and GF are set in onActivityCreated, so the listeners and
 * helpers rely on that having run first.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class NP_HaultingList extends Fragment {

	
	GlobalFunctions GF;
	TableLayout TBLNPList;
	LinearLayout NPLayout;
	Button btnEmail;
	RadioGroup radRGP;
	
	/**
	 * Holds the raw reply and is shortened in place as each '~'-terminated row is consumed, so
	 * after parsing it is empty or holds the unparsed rest.
	 */
	String ReturnValue;
	ProgressDialog progressDialog;
	TextView totveh;
	String progressMessage;
	
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tpt_np_haultinglist, container, false);
		
	 }
	 
	  
	 @Override
	 public void onActivityCreated(Bundle savedInstanceState)
	 {
		 super.onActivityCreated(savedInstanceState);
		 // Views are found through the activity rather than this fragment's own view, so the
		 // inflated layout must already be attached to the activity at this point.
		 TBLNPList=(TableLayout)getActivity().findViewById(R.id.TBLNPLIST);
		 NPLayout=(LinearLayout)getActivity().findViewById(R.id.nplout);
		 btnEmail=(Button)getActivity().findViewById(R.id.btnEmail);
		 radRGP=(RadioGroup)getActivity().findViewById(R.id.radRGP);
		 totveh=(TextView)getActivity().findViewById(R.id.totveh);
		 GF=(GlobalFunctions)getActivity().getApplicationContext();
		 btnEmail.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View v) {
			  exportPDF();}
		});
		
		
		 radRGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			 RadioButton rbsel = (RadioButton)group.findViewById(checkedId);
			
			 // checkedId is -1 when the group is cleared, and rbsel is null if the id is not in
			 // the group; both cases send no request.
			 if (rbsel != null && checkedId != -1) {
		    String Rtntype=rbsel.getText().toString();
			
			progressMessage="NP Halting List ...";
			String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
        	Map<String, String>params = new HashMap<String, String>();
        	
        	params.put("App", "JobShop");
        	params.put("CASE", "NPHAULTINGLIST");
        	params.put("SUBCASE", Rtntype);
            params.put("IMEINO", GF.getIMEINo().toString());
            // A fresh random number makes each request's parameters differ, even when the same
            // subcase is chosen twice.
            params.put("ABC",String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText()
    		{

    			@Override
    			public void preSendndRequestText() {
    					 // A new modal, non-cancelable dialog is built for every request and is
    					 // dismissed only at the end of the success handler.
    					 progressDialog =new ProgressDialog(getActivity());
    			  		   progressDialog.setIndeterminate(true);
    					   progressDialog.setCancelable(false);
    					   progressDialog.setIcon(R.drawable.digitalvrl);
    					   progressDialog.setTitle(R.string.app_name);
    			  		   progressDialog.setMessage(progressMessage);
    					   progressDialog.show();
    					
    					
    			}

    			@Override
    			public void onServerRespondsWithSuccess(MResultText responstext) {
    				ReturnValue= responstext.getResponseText(); 
    				// Anything from an HTML document marker onward is cut off, e.g. 'A,B~<!DOCTYPE
    				// html>...' becomes 'A,B~'. A marker at index 0 is left in place, because pos
    				// must be above 0.
    				int pos=ReturnValue.indexOf("<!DOCTYPE");
    				if (pos>0){ ReturnValue=ReturnValue.substring(0, pos);}
    				ReturnValue=ReturnValue.replace("\r\n\r\n",""); 
    				
    				// keep the header row, drop all data rows
    				while (TBLNPList.getChildCount() >= 2) 
    				{
      			    // Removing index 1 each time shifts the next data row into that slot, so the
      			    // loop ends with only child 0 left.
      			    TableRow rowDownload = (TableRow) TBLNPList.getChildAt(1);
      			    TBLNPList.removeView(rowDownload);
    				}
    				ReturnValue=ReturnValue.replace("\r\n\r\n","");
    				// A leading '#' marks a server message, and only the text after it is shown,
    				// so '#No data' displays 'No data'.
    				if (ReturnValue.toString().startsWith("#"))
    				{
    					AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
    					builder1.setMessage(ReturnValue.substring(1, ReturnValue.length())).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl)
    						       .setPositiveButton("OK",
    						               new DialogInterface.OnClickListener() {
    						                   public void onClick(DialogInterface dialog, int id) {
    						                       dialog.cancel();
    						                   }
    						               });

    						AlertDialog alert11 = builder1.create();

    						alert11.show(); 
    				}
    				else  if (ReturnValue.toString().length()>5)
					 {int vehcnt=0;
					 try
					  { 
							// Each row must end with '~', e.g. 'a,b,c,d,e,f,g~h,i,j,k,l,m,n~'
							// yields two rows. A non-empty tail with no '~' makes indexOf return
							// -1, which makes substring throw. A row with fewer than seven fields
							// throws inside addDetailRowToTable. Either case stops parsing, keeps
							// the rows already added and shows the exception message in a toast.
							while (ReturnValue.length() > 0)
		  					{int indval = ReturnValue.indexOf("~");
		  					
		  					String  DataRow = ReturnValue.substring(0, indval);
		  					addDetailRowToTable(DataRow.split(","),7);
		  					vehcnt++;
		  					ReturnValue = ReturnValue.substring(indval + 1);
		  					}
				    } catch (Exception e) {
				    	Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();
					}
					 // Counts only the rows added before any failure.
					 totveh.setText(String.valueOf(vehcnt));
					
					 }
 					  // Reached only through the success callback, so this is where the dialog
 					  // from preSendndRequestText closes.
 					  if (progressDialog.isShowing()){ progressDialog.dismiss();}
 					  
 					  
    			}

    			@Override
    			public void onExceptionOccured(Exception exception) {
    		
    			}
    			
        	}
        ).createRequet().sendRequestText();
			}}
		});
}
	public void onResume(){
    	super.onResume();
    	// The screen is held in portrait while the fragment is visible and is released to sensor
    	// orientation in onPause.
    	getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    public void onPause()
    {
    	super.onPause();
    	getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
    /**
     * Builds one TableRow from the first colcount entries of Job and appends it to the list table.
     * Column 2 is red and centred; the rest are dark grey and left aligned. Job must have at least
     * colcount elements.
     */
    public void addDetailRowToTable(String[] Job,int colcount)
    {
       int txtFntSize=0;
		// Turns the pixel dimension back into a density-independent number for setTextSize, e.g.
		// 24 px at density 2.0 gives 12.
		txtFntSize=(int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
      
		LayoutInflater inflater2 = (LayoutInflater)getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
	    // Inflated without a parent so that the row can be added straight to the table.
	    View myTableRow = inflater2.inflate(R.layout.rowview,null);
		TableRow rowDefault = (TableRow) myTableRow.findViewById(R.id.rowdefault);
		
	   
		for (int i=0;i<colcount;i++)
		{ 
			LayoutInflater inflater3 = (LayoutInflater)getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
			View myTextRow = inflater3.inflate(R.layout.txtview,null);
			TextView TextViewtable = (TextView) myTextRow.findViewById(R.id.txtdefault);
			TextViewtable.setPadding(10, 10, 20, 10);
			
			if (i==2)
			{
				TextViewtable.setTextColor(Color.parseColor("#FF0000"));
			   
				TextViewtable.setGravity(Gravity.CENTER);
			} else	{
				TextViewtable.setTextColor(Color.parseColor("#363636"));
				TextViewtable.setGravity(Gravity.LEFT);
			}
			TextViewtable.setTextSize(txtFntSize);
			TextViewtable.setText(Job[i].toString());
			rowDefault.addView(myTextRow);
			}
			
		TBLNPList.addView(rowDefault);
    }
    
    /**
     * Captures NPLayout's drawing cache as a bitmap, copying it before the cache is disabled. It
     * writes that bitmap as a JPEG at quality 90 to a fixed file name at the external storage
     * root, so each export replaces the last one. Exceptions while writing are caught without any
     * message; only a successful write shows a toast.
     */
    private void exportPDF() {

        // Enable Image Drawing Cache
        NPLayout.setDrawingCacheEnabled(true);

        // Get the Layout View as Bitmap on Screen
        Bitmap bitmap = Bitmap.createBitmap(NPLayout.getDrawingCache());

        // Disable Drawing Cache
        NPLayout.setDrawingCacheEnabled(false);

        String extr = Environment.getExternalStorageDirectory().getAbsolutePath();
     
        File myFile = new File(extr+ "/" + "myfilename.jpg");
        FileOutputStream out;
		try {
			 
			out = new FileOutputStream(myFile);
		    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out); 
		    out.flush();
		    out.close();
		    Toast.makeText(getActivity(), "File Copied To "+extr.toString(), Toast.LENGTH_LONG).show();
		   
		} catch (Exception e) {
		  
		}
    }
}
