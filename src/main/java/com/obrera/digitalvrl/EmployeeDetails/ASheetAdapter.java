/*
 * Binds a list of ASheetArrayData to rows of the gridcontrols layout. Each row shows a header name
 * and an attendance code whose colour depends on its value. getView reuses a recycled row view
 * when one is passed in, and otherwise inflates a new one.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

import java.util.ArrayList;

public class ASheetAdapter  extends BaseAdapter
{
	 private Context mContext;
	 String UrlMsg,ReturnValue;
	 String Month;
	 String Year;
	 ArrayList<ASheetArrayData> SheetData;

	 GlobalFunctions GF;
	 TextView txtHdrValue,txtHeader;
	 
	    public ASheetAdapter(Context cntxt,ArrayList<ASheetArrayData> SheetVal,String Month,String Year) 
	    {
	   	 this.mContext = cntxt;
	   	 
	   	 this.SheetData=SheetVal;
	   	 this.Year=Year;
	   	 this.Month=Month;
	    }
	    
		@Override
		public int getCount() 
		{
		 // The count and the items read the list passed to the constructor directly; the
		 // constructor keeps a reference to that list and makes no copy.
		 return SheetData.size();
		}
		
		@Override
		public Object getItem(int position) 
		{
		return SheetData.get(position);
		}
		
		@Override
		public long getItemId(int position) 
		{
		// Every row reports id 0, so the ids cannot tell rows apart.
		return 0;
		}
		    
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (convertView == null) 	
		{
		    convertView = inflater.inflate(R.layout.gridcontrols, parent, false);
		}
	
		GF= (GlobalFunctions) mContext.getApplicationContext();

		txtHeader =(TextView)convertView.findViewById(R.id.GrdHeader);
		txtHdrValue=(TextView)convertView.findViewById(R.id.GrdText);
		LinearLayout layout = (LinearLayout)convertView.findViewById(R.id.llgrid);

		layout.setGravity(Gravity.CENTER_VERTICAL);

		txtHeader.setText(SheetData.get(position).getHeaderName());
		// The value is trimmed only for the comparison. The untrimmed text is what gets displayed
		// below.
		String lAttendance=SheetData.get(position).getAttendance().trim();
		// "WO" and "W0" (letter O or digit zero) turn pink, and "PP" turns light green. Any other
		// code, including an empty one, is shown in red. A padded " PP " still counts as PP.
		if ((lAttendance.equals("WO")) || (lAttendance.equals("PP")) || (lAttendance.equals("W0")))
		{
			if( (lAttendance.equals("WO") || (lAttendance.equals("W0")))){
				txtHdrValue.setTextColor(Color.parseColor("#FF99CC"));
			}
			else  if(lAttendance.equals("PP"))
			{
				txtHdrValue.setTextColor(Color.parseColor("#CCFF99"));
			}
		}
		else
		{
			txtHdrValue.setTextColor(android.graphics.Color.RED);
		}
		txtHdrValue.setText(SheetData.get(position).getAttendance());
		
		return convertView;
		
		}
	
}
