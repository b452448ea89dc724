/*
 * Lists locally stored job checklist records from SQLite in the TBLCHECKLIST table.
 * onActivityCreated opens a writable database and counts rows with a non-null JobCodeList. If any
 * exist, it clears every table row after the first and reads each checklist record in ID order.
 * Each record's supervisor id is resolved to a name and its job code list to descriptions, using
 * lookup tables whose names come from GlobalFunctions. Three rows are then appended per record:
 * vehicle, upload icon, date and supervisor; the job descriptions spanning two columns; and a
 * blank gap. The reads run inside one transaction that is marked successful only if the block
 * finishes without an exception.
 */
package com.obrera.digitalvrl.JobShop;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

public class Job_vwCheckList extends Fragment {
	TableLayout tblCheckList; 
	GlobalFunctions GF;
	SQLDBConnect ConnectDB;
	SQLiteDatabase db; 
	/**
	 * Scratch values overwritten for each record. SUPERVISOR first holds the EMPID from the
	 * checklist and then, if a match is found, the employee name.
	 */
	String BRANCHID,VEHNO,SUPERVISOR,JOBCODELIST,DATE,JOBDES,ID;
	String BackColor="#FFFFFF";
	/**
	 * UPLOADED flag of the current record; a value of 1 shows the uploaded icon.
	 */
	int vehuploaded=0;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {	        		
	        View rootView  = inflater.inflate(R.layout.job_vwchecklist,container,false);
	        return rootView;
    }
	    
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
		tblCheckList = (TableLayout)getActivity().findViewById(R.id.TBLCHECKLIST);
    	GF = (GlobalFunctions)getActivity().getApplicationContext();
    	// Pixel dimension divided by density gives dp, e.g. 27px at density 1.5 becomes 18, used
    	// as the text size in sp.
    	float fp = getResources().getDimension(R.dimen.Text_NormalSize)/getResources().getDisplayMetrics().density;
    	int FontSize_Normal = (int)fp;
    	fp = getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density;
    	int FontSize_SmallFont = (int)fp;
    	try {
        	// A failure to open the database is caught by the outer catch and shown as a toast.
        	db = new SQLDBConnect(getActivity()).getWritableDatabase();
        	db.beginTransaction();
        	try {
        		// An aggregate count always returns one row, so the real test is its value, which
        		// counts only rows whose JobCodeList is not null.
        		Cursor M = db.rawQuery("Select Count(JobCodeList) as TOTJobCode From "+ GF.getCheckListTable() +" Order By ID", null);
    			if (M.getCount() != 0) { 
    				int IXTOTAL 	= M.getColumnIndex("TOTJobCode"); 
    				
    				M.moveToFirst(); 
        			if (M.getInt(IXTOTAL) != 0) 
        			{
            			
        	        	 // Child 0 is kept and index 1 is removed repeatedly until only that first
        	        	 // row remains, so reloading does not duplicate records.
        	        	 while(tblCheckList.getChildCount() >1)
        	             {
        	            	TableRow row = (TableRow)tblCheckList.getChildAt(1);
        	            	tblCheckList.removeView( row ); 
        	             }
        	        	// One pass per checklist record; each pass adds exactly three rows to the
        	        	// table.
        	        	Cursor REC = db.rawQuery("Select ID,BRANCHID,VEHNO,SUPERVISOR,JOBCODELIST,DATE,UPLOADED FROM "+ GF.getCheckListTable() +" Order By ID", null);
       	    			while (REC.moveToNext())
        	    		{
       	    				ID 	= REC.getString(REC.getColumnIndex("ID")); 
       	    				BRANCHID = REC.getString(REC.getColumnIndex("BRANCHID"));
       	    				VEHNO = REC.getString(REC.getColumnIndex("VEHNO"));
       	    				SUPERVISOR=REC.getString(REC.getColumnIndex("SUPERVISOR"));
        	    			JOBCODELIST=REC.getString(REC.getColumnIndex("JOBCODELIST"));
        	    			DATE		= REC.getString(REC.getColumnIndex("DATE")); 
        	    			vehuploaded = REC.getInt(REC.getColumnIndex("UPLOADED")); 

        	    			TableRow tableRow = new TableRow(getActivity().getBaseContext());  
        	    			TableLayout.LayoutParams rtble = new TableLayout.LayoutParams(tblCheckList.getLayoutParams().width,
        	                        TableLayout.LayoutParams.WRAP_CONTENT);
        	    			tableRow.setLayoutParams(rtble);
        	    			tableRow.setBackgroundColor(Color.parseColor("#f2ffe6"));  
        	    		    tableRow.setPadding(10,0,10,0);
        	    		    tableRow.setGravity(Gravity.TOP);
        	    			
        	    			TextView recordCell  = new TextView(getActivity().getBaseContext()); 
        	    			recordCell.setPadding(10, 5, 20, 5);
        	    			recordCell.setTextColor(Color.parseColor("#FF0000"));
        	    			recordCell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
        	    			recordCell.setTextSize(FontSize_Normal);
        	    			
							ImageView IMGUPLOADED = new ImageView(getActivity().getBaseContext());
							IMGUPLOADED.setPadding(10, 5, 20, 5);
							IMGUPLOADED.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
							
        	    			TextView DATEStock  = new TextView(getActivity().getBaseContext());  				
        	    			DATEStock.setTextColor(Color.parseColor("#006666"));
        	    			DATEStock.setPadding(10, 10, 20, 10);
        	    			// The single-argument setTextAppearance exists only from API 23, so
        	    			// older devices use the overload that takes a Context.
        	    			if (Build.VERSION.SDK_INT < 23) {
								DATEStock.setTextAppearance(getActivity() , R.style.boldText);
							} else { DATEStock.setTextAppearance(R.style.boldText); }
        	    			DATEStock.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
        	    			DATEStock.setTextSize(FontSize_SmallFont);
        	    			
        	    			TextView SupervisorCell  = new TextView(getActivity().getBaseContext());  				
        	    			SupervisorCell.setTextColor(Color.parseColor("#000000"));
        	    			SupervisorCell.setPadding(10, 10, 20, 10);
        	    			SupervisorCell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
        	    			SupervisorCell.setTextSize(FontSize_SmallFont);
        	    			
        	    			// TheTableCell stacks the vehicle number above the upload icon.
        	    			// TheTableCell3 wraps TheTableCell2, which stacks the date above the
        	    			// supervisor.
        	    			LinearLayout TheTableCell = new LinearLayout(getActivity().getBaseContext());
        					TheTableCell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
        					TheTableCell.setOrientation(LinearLayout.VERTICAL);
        					
        					LinearLayout TheTableCell2 = new LinearLayout(getActivity().getBaseContext());
        					TheTableCell2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
        					TheTableCell2.setOrientation(LinearLayout.VERTICAL);
        	    			
        	    			LinearLayout TheTableCell3 = new LinearLayout(getActivity().getBaseContext());
        					TheTableCell3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
        					TheTableCell3.setOrientation(LinearLayout.VERTICAL);
        					
        					// Collects one description TextView plus one thin separator row for
        					// each job found.
        					LinearLayout JOBCodeCell = new LinearLayout(getActivity().getBaseContext());
        					JOBCodeCell.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
	                                TableLayout.LayoutParams.WRAP_CONTENT));
        					JOBCodeCell.setOrientation(LinearLayout.VERTICAL);
        					
        					//Get Supervisor Name and JobDes
        					
        					Cursor JOB = db.rawQuery("Select EMPNAME,EMPID FROM "+ GF.getSupervisorTable() +" where EMPID="+SUPERVISOR, null);
        	    			// If no supervisor row matches, SUPERVISOR keeps the raw id and that
        	    			// id is displayed.
        	    			if (JOB.moveToNext())
        		    		{
        	    				SUPERVISOR = JOB.getString(JOB.getColumnIndex("EMPNAME"));
        		    		}
        	    			JOB.close();
        					// The stored list is placed inside the IN clause as-is, e.g. "12,15"
        					// becomes JOBCODE In (12,15). Codes with no match add nothing, and
        					// descriptions follow the query's result order.
        					JOB = db.rawQuery("Select JOBDES FROM "+ GF.getJobTable() +" where JOBCODE In ("+JOBCODELIST+")", null);
        	    			while (JOB.moveToNext())
        		    		{
        	    				final TextView JOB_TEXT  = new TextView(getActivity().getBaseContext()); 
        	    				JOB_TEXT.setBackgroundColor(Color.parseColor("#ffffe6")); 
        	    				JOB_TEXT.setTextColor(Color.parseColor("#000000"));
        	    				JOB_TEXT.setPadding(10, 5, 20, 5);
        	    				JOB_TEXT.setTextSize(FontSize_SmallFont);

        	    				JOBDES = JOB.getString(JOB.getColumnIndex("JOBDES"));
								TableRow tableRowDet = new TableRow(getActivity().getBaseContext());  
								TableLayout.LayoutParams rtbleRowDet = new TableLayout.LayoutParams(tblCheckList.getLayoutParams().width,
		    	                        TableLayout.LayoutParams.WRAP_CONTENT);
								tableRowDet.setLayoutParams(rtbleRowDet);
		    	    			tableRowDet.setBackgroundColor(Color.parseColor("#e0ebeb"));  
		    	    			
								
								TextView ColorTxt  = new TextView(getActivity().getBaseContext()); 
		    	    			ColorTxt.setTextColor(Color.parseColor("#f0f5f5"));
		    	    			// A 2-pixel-high empty view that acts as a separator line under
		    	    			// each description.
		    	    			ColorTxt.setHeight(2);
		    	    			JOB_TEXT.setText(JOBDES);
		    	    			tableRowDet.addView(ColorTxt);
		    	    			
		    	    			JOBCodeCell.addView(JOB_TEXT);
		    	    			JOBCodeCell.addView(tableRowDet);
		    	    			
		    		    		
        	    			}
        	    			JOB.close();

        	    			recordCell.setText(VEHNO);
        	    			DATEStock.setText(DATE);
        	    			SupervisorCell.setText(SUPERVISOR);
        	    			// The icon is set only when UPLOADED is 1; for any other value the
        	    			// ImageView stays empty.
        	    			if (vehuploaded==1) {
        	    				IMGUPLOADED.setBackgroundResource(R.drawable.uploaded);
        	    			}
        	    			else { vehuploaded = 0; }
        	    			
        	    			TheTableCell.addView(recordCell);
        	    			TheTableCell.addView(IMGUPLOADED);
        	    			TheTableCell2.addView(DATEStock);
        	    			TheTableCell2.addView(SupervisorCell);
							TheTableCell3.addView(TheTableCell2);
        	    			tableRow.addView(TheTableCell);
        	    			tableRow.addView(TheTableCell3);

        	    			//ColSpan For JobCode
        	    			TableRow tableRowSpan = new TableRow(getActivity().getBaseContext());  
        	    			TableLayout.LayoutParams rtbleWithSpan = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
	                                TableLayout.LayoutParams.WRAP_CONTENT);
        	    			tableRowSpan.setLayoutParams(rtbleWithSpan);
					        
        	    			tableRow.setPadding(10, 0, 10, 0);
        	    			
        	    			// Span 2 makes the job cell cover both columns of the record row. The
        	    			// same params object is reused for the gap cell below.
        	    			TableRow.LayoutParams params = new TableRow.LayoutParams();
							params.span = 2;
							params.width = tblCheckList.getLayoutParams().width;
							
							tableRowSpan.addView(JOBCodeCell,params);
        	    			
        	    			TextView ColorTxt  = new TextView(getActivity().getBaseContext()); 
    	    				ColorTxt.setTextColor(Color.parseColor("#f0f5f5"));
    	    			    tableRowSpan.addView(ColorTxt);
        	    			
        	    			//Creating Gap Between Each Record
        	    			TableRow tableRowGap = new TableRow(getActivity().getBaseContext());  
        	    			tableRowGap.setBackgroundColor(Color.parseColor("#FFFFFF"));    
        		    		ColorTxt  = new TextView(getActivity().getBaseContext()); 
       	    				// A 40-pixel-high empty cell creates the white space between records.
       	    				ColorTxt.setHeight(40);
       	    			    tableRowGap.addView(ColorTxt,params);

        	    			// The order of these three calls keeps each record's header, job list
        	    			// and gap together.
        	    			tblCheckList.addView(tableRow);
        	    			tblCheckList.addView(tableRowSpan);
        	    			tblCheckList.addView(tableRowGap);
        		    	
        	    		 }
        				// Closed after the loop, inside the branch that opened it.
        				REC.close();
        		    
        			}
    			}
    			M.close();
    			// Reached only if every query above succeeded; an SQLiteException skips it, so
    			// endTransaction rolls back instead of committing.
    			db.setTransactionSuccessful();
        	}
        	catch (SQLiteException s) 
    		{
        		Toast.makeText(getActivity(), s.getMessage(), Toast.LENGTH_LONG).show();
    		}
        	finally 
        	{
        		// Runs on both paths, so the transaction is always ended before the database is
        		// closed.
        		db.endTransaction();
        	}
			db.close();
    	}
    	catch (SQLiteException ex) 
		{
			// Catches errors from opening the database and from closing it.
			Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_LONG).show();
		}
    }
}
