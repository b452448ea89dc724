/*
 * Builds a scrollable report grid from a delimited string and routes taps on its cells to actions
 * chosen by the report type. Rows are separated by "~" and fields by ","; the first header and
 * first field of each row form a frozen left column, and the rest scroll. The view holds four
 * quadrants: A is the corner header, B the scrolling header row, C the frozen body column, and D
 * the scrolling body. Scroll views paired by tag keep B with D horizontally and C with D
 * vertically. Column widths grow as each row is built, and the header cells get the final widths
 * last.
 */
package com.obrera.digitalvrl.Temp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.HRD.EmployeeDetails;
import com.obrera.digitalvrl.HttpsTrustManager;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.ThermalPrinter;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RelativeLayout that places the four quadrant views by id rules and owns the popups, dialogs and
 * requests started from cell taps.
 */
public class TableRowColFreezeLayout extends RelativeLayout {

	public final String TAG = "TableRowColFreezeLayout.java" ;
	/**
	 * TBLDET is not part of the grid; it points at the table inside whichever popup was opened
	 * most recently.
	 */
	TableLayout tableA, tableB,tableC,tableD,TBLDET;
	HorizontalScrollView horizontalScrollViewB,horizontalScrollViewD;
	ScrollView scrollViewC,scrollViewD;
	ExportToExcel exportToExcel = new ExportToExcel();
	List<SampleObject> sampleObjects;
	/**
	 * Each font field divides a pixel dimension by the screen density, and the result is passed to
	 * setTextSize. For example, 24 px at density 1.5 gives 16. The initializers run after super(),
	 * so getResources() is usable here.
	 */
	int hf=(int)(getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
	int nf=(int)(getResources().getDimension(R.dimen.Text_NormalSize)/getResources().getDisplayMetrics().density);
	int sf=(int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
	int ssf=(int)(getResources().getDimension(R.dimen.Text_SmallerFont)/getResources().getDisplayMetrics().density);
	Context context;
	/**
	 * headertype runs in parallel with headers, one entry per column. "System.String" aligns the
	 * column to the left, and any other type aligns it to the right.
	 */
	String[] headers={""},headertype={""};  //string array of table columns represent
	/**
	 * Filled by getTableRowHeaderCellWidth with the measured width of every header cell. Index 0
	 * is the corner cell, and index n is the B header cell n-1.
	 */
	int[] headerCellsWidth;
	String[] data={""};
	/**
	 * returnvalue is used up by sampleObjects(), so it is empty once construction finishes.
	 */
	String returnvalue="",alternatecolor="",reportmenu	="";
	/**
	 * When fixedwidth is 1 or not, getTableRowHeaderCellWidth runs the same measurements.
	 */
	int fixedwidth=0,toval;
	/**
	 * The date fields are set by the bypass date picker and shared by every popup this view opens.
	 */
	private int mYear, mMonth, mDay,mHour, mMinute;
	private String sYear, sMonth, sDay,sHour,sMinute;
	/**
	 * DMonth and DYear are set only by the second constructor and go into the BRANCH_ATT
	 * attendance URL.
	 */
	String LRow="",DMonth="",DYear="";
    int i=0;
	GlobalFunctions GF;
	/**
	 * pw holds the most recently opened popup, so cancel_button_click_listener and the bypass
	 * success path always close that one.
	 */
	PopupWindow pw;
	/**
	 * One running maximum width per scrolling column, indexed from 0 for header 1. A width only
	 * ever increases, and each new row's cells use the value current at that point.
	 */
	float[] MaxBColumnWidth;
	/**
	 * Width of the frozen column. The corner header seeds it without the factor of 5, and body
	 * rows may raise it with the factor.
	 */
	float MaxAColumnWidth=0;
	float MaxAColumnHeight=0;
	RepetativeClass RClass=new RepetativeClass();
	ProgressDialog progressDialog;
	String progressMessage="",ReturnValue="";
	ExportToExcel exlexport=new ExportToExcel();
	/**
	 * The order matters: rows are parsed first, views are created and given ids before the layout
	 * rules use those ids, headertype is filled before the B header row reads it, and the B row
	 * exists before the D rows count its cells. The final width passes run after every body row
	 * has raised the maxima.
	 */
	public TableRowColFreezeLayout(Context context, String[] dheaders,
									String datareturnvalue, int fixedcolumnrowwidth,
									String DatAlternatecolor,String DatReportmenu) {
		super(context);
		this.context = context;
		headers=dheaders;
		returnvalue = datareturnvalue;
		headerCellsWidth= new int[dheaders.length];
		fixedwidth=fixedcolumnrowwidth;
		alternatecolor=DatAlternatecolor;
		sampleObjects = sampleObjects();
		reportmenu=DatReportmenu;
		initComponents();
		setComponentsId();
		setScrollViewAndHorizontalScrollViewTag();
		// Sized to headers.length even though only headers.length-1 scrolling columns use it.
		MaxBColumnWidth= new float[headers.length];
		headertype= new String[headers.length];
		GF = (GlobalFunctions) context.getApplicationContext();
		// Splits entries such as "Qty^System.Int32" into the header "Qty" and the type
		// "System.Int32". Because headers aliases the caller's array, the caller's entries are
		// rewritten too. A "^" at index 0 is not split because the test is > 0, so that entry
		// keeps the default string type.
		for(int z=0;z<headers.length;z++)
		 {
		    if(headers[z].indexOf("^") > 0)
			{
				String R=headers[z].substring(headers[z].indexOf("^")+1);
				String Z=headers[z].substring(0,headers[z].indexOf("^"));
				headertype[z]=R;
				headers[z]=Z;
			}
			else
			{
				headertype[z]="System.String";
			}
		 }
		// Nesting: B's table scrolls sideways, C's table scrolls up and down, and D's table sits
		// in a horizontal scroller that is itself inside a vertical one, so D scrolls both ways.
		horizontalScrollViewB.addView(tableB);
		scrollViewC.addView(tableC);
		scrollViewD.addView(horizontalScrollViewD);
		horizontalScrollViewD.addView(tableD);
		addComponentToMainLayout();
		this.setBackgroundColor(Color.WHITE);
		addTableRowToTableA();
		addTableRowToTableB();
		// Measures the header cells before the body exists, so the recorded widths reflect the
		// header text only.
		getTableRowHeaderCellWidth();
		generateTableC_AndTable_D();
		// Applies the final maxima to the header cells so that every header lines up with the
		// widest value in its column.
		componentBCellWidth();
		componentACellWidth();
		
		
	}
	/**
	 * Same build sequence as the first constructor, but it also records the month and year that
	 * the BRANCH_ATT attendance lookup sends.
	 */
	public TableRowColFreezeLayout(Context context, String[] dheaders,
			String datareturnvalue, int fixedcolumnrowwidth,
			String DatAlternatecolor,String DatReportmenu,String DMONTH,String DYEAR) {
			super(context);
			this.context = context;
			headers=dheaders;
			returnvalue = datareturnvalue;
			headerCellsWidth= new int[dheaders.length];
			fixedwidth=fixedcolumnrowwidth;
			alternatecolor=DatAlternatecolor;
			sampleObjects = sampleObjects();
			reportmenu=DatReportmenu;
			initComponents();
			setComponentsId();
			setScrollViewAndHorizontalScrollViewTag();
			MaxBColumnWidth= new float[headers.length];
			headertype= new String[headers.length];
			// These must be set before any cell can be tapped, because Loadpopuptable reads them
			// from the click listeners.
			DMonth=DMONTH;
			DYear=DYEAR;
			GF = (GlobalFunctions) context.getApplicationContext();
			for(int z=0;z<headers.length;z++)
			 {
			    if(headers[z].indexOf("^") > 0)
				{
					String R=headers[z].substring(headers[z].indexOf("^")+1);
					String Z=headers[z].substring(0,headers[z].indexOf("^"));
					headertype[z]=R;
					headers[z]=Z;
				}
				else
				{
					headertype[z]="System.String";
				}
			 }
			horizontalScrollViewB.addView(tableB);
			scrollViewC.addView(tableC);
			scrollViewD.addView(horizontalScrollViewD);
			horizontalScrollViewD.addView(tableD);
			addComponentToMainLayout();
			this.setBackgroundColor(Color.WHITE);
			addTableRowToTableA();
			addTableRowToTableB();
			getTableRowHeaderCellWidth();
			generateTableC_AndTable_D();
			componentBCellWidth();
			componentACellWidth();
			
			
		}
	/**
	 * Parses returnvalue into one SampleObject per "~"-terminated row, with fields split on ",".
	 * For example, "E1,5,7~E2,3,9~" gives two rows, the first with fields E1, 5 and 7.
	 */
	List<SampleObject> sampleObjects() {
		List<SampleObject> awbdata = new ArrayList<SampleObject>();
		// Every row, including the last, must end with "~". A missing final "~" makes indexOf
		// return -1, and the substring call then throws. An empty string gives an empty list.
		while(returnvalue.length()>0)
		 {
		  toval = returnvalue.indexOf("~");
		  LRow = returnvalue.substring(0, toval);
		  data = LRow.split(",");
		  awbdata.add(new SampleObject(data));
		  // Moves past the "~" so the loop ends once the string is used up. The counter i records
		  // how many rows were parsed.
		  returnvalue = returnvalue.substring(toval+1);
		  i++;
		 }
		return awbdata;
		}
	
	/**
	 * The custom scroll view subclasses are what keep the panes in step. The dividers separate the
	 * body rows in C and D.
	 */
	private void initComponents() {  
		tableA = new TableLayout(context);
		tableB = new TableLayout(context);
		tableC = new TableLayout(context);
		tableD = new TableLayout(context);
		horizontalScrollViewB = new MyHorizontalScrollView(context);
		horizontalScrollViewD = new MyHorizontalScrollView(context);
		scrollViewC = new MyScrollView(context);
		scrollViewD = new MyScrollView(context);
		tableA.setBackgroundColor(Color.WHITE);
		horizontalScrollViewB.setBackgroundColor(Color.WHITE);
		tableC.setBackgroundColor(Color.WHITE);
		tableC.setShowDividers(TableRow.SHOW_DIVIDER_MIDDLE);
		tableC.setDividerDrawable(getResources().getDrawable(R.drawable.devider_list));
		tableD.setBackgroundColor(Color.WHITE);
		tableD.setShowDividers(TableRow.SHOW_DIVIDER_MIDDLE);
		tableD.setDividerDrawable(getResources().getDrawable(R.drawable.devider_list));
	}
 
	/**
	 * RelativeLayout rules refer to views by id, so the four top-level children need ids. The
	 * nested tables and the inner scroller of D are not positioned by rules and get none.
	 */
	private void setComponentsId() {
		tableA.setId(1);             
		horizontalScrollViewB.setId(2);
		scrollViewC.setId(3);
		scrollViewD.setId(4);
		          
	}


	/**
	 * The paired scroll views share one class and tell themselves apart only by these tags, which
	 * onScrollChanged compares without regard to case.
	 */
	private void setScrollViewAndHorizontalScrollViewTag() {
		horizontalScrollViewB.setTag("horizontal scroll view b"); 
		horizontalScrollViewD.setTag("horizontal scroll view d");
		scrollViewC.setTag("scroll view c"); 
		scrollViewD.setTag("scroll view d"); 
	}


	/**
	 * B sits to the right of A, C sits below A, and D sits right of C and below B, so the frozen
	 * header and frozen column stay in place while D scrolls.
	 */
	private void addComponentToMainLayout() {
		// Component B
		RelativeLayout.LayoutParams componentBParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		componentBParam.addRule(RelativeLayout.RIGHT_OF, tableA.getId()); 
		// Component C
		RelativeLayout.LayoutParams componentCParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		componentCParam.addRule(RelativeLayout.BELOW, tableA.getId());
		// Component D
		RelativeLayout.LayoutParams componentDParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		componentDParam.addRule(RelativeLayout.RIGHT_OF, scrollViewC.getId());
		componentDParam.addRule(RelativeLayout.BELOW, horizontalScrollViewB.getId());
 

		addView(tableA); 
		addView(horizontalScrollViewB, componentBParam);
		addView(scrollViewC, componentCParam);
		addView(scrollViewD, componentDParam);
	}

	private void addTableRowToTableA() {
		TableRow componentATableRow= componentATableRow();
		tableA.addView(componentATableRow);
	}

	private void addTableRowToTableB() {
		TableRow componentBTableRow=componentBTableRow();
		tableB.addView(componentBTableRow);
		
	}

	/**
	 * Builds the corner header cell from headers[0]. A long press shows its text and exports all
	 * four tables through createFileFromFH using the report name.
	 */
	TableRow componentATableRow() {   //component A row
		// Seeds the frozen column width from the header text plus three extra characters, without
		// the factor of 5 that body rows apply.
		MaxAColumnWidth=RClass.getcharacteWidth(headers[0]+"xyz");
		TableRow tableRow = new TableRow(context);
		final TextView textView = headerTextView(headers[0]);
		textView.setBackgroundColor(Color.parseColor("#4f5074"));
		textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setPadding(10, 10, 10, 10);
        textView.setTextSize(hf);
        textView.setGravity(Gravity.LEFT);
        textView.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                Toast.makeText(getContext(), textView.getText(), Toast.LENGTH_LONG).show();
            	// The cast needs context to be an Activity. Returning false leaves the long press
            	// unconsumed.
            	exportToExcel.createFileFromFH((Activity)context, tableA, tableB, tableC, tableD, reportmenu);
                return false;
            }
        });
		tableRow.setPadding(0,10,0,10);
		tableRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
		tableRow.addView(textView);
		return tableRow;
		
	}
		/**
		 * Runs after all C rows are built, so the corner cell takes the widest value found in the
		 * frozen column.
		 */
		void componentACellWidth()
		{
			TableRow tRow = (TableRow) tableA.getChildAt(0);	
			TextView tv = (TextView) tRow.getChildAt(0);		
			tv.setWidth(Math.round(MaxAColumnWidth));
		}
	
	/**
	 * Creates one header cell for each scrolling column, headers 1 to n-1. Each cell seeds its
	 * column maximum from the header text width times 5 and is aligned by its header type.
	 */
	TableRow componentBTableRow() {//component B row
		TableRow tableRow = new TableRow(context);
		int childCount=headers.length;
		
		TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
		         TableRow.LayoutParams.MATCH_PARENT);
		params.setMargins(2, 0, 0, 0);  
		for (int columnNo = 0; columnNo < (childCount - 1); columnNo++) {
			// Column index columnNo here matches header columnNo+1, and the same offset of one is
			// used throughout tables B and D.
			if(((RClass.getcharacteWidth(headers[columnNo+1]+"xyz"))*5) > MaxBColumnWidth[columnNo])
			 {
				MaxBColumnWidth[columnNo]=((RClass.getcharacteWidth(headers[columnNo+1]+"xyz"))*5);
			 }
			final TextView tv = headerTextView(headers[columnNo+1]);
			tv.setLayoutParams(params);
			tv.setBackgroundColor(Color.parseColor("#4f5074"));
			tv.setTextColor(Color.parseColor("#FFFFFF"));
			tv.setTextSize(hf);
			if(headertype[columnNo+1].equals("System.String"))
					{
						tv.setGravity(Gravity.LEFT);
					}
					else
					{
						tv.setGravity(Gravity.RIGHT);
					}
			tv.setPadding(10, 10, 10, 10);
			tableRow.setPadding(0,10,0,10);
			tableRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
			tableRow.addView(tv);
		}
		return tableRow;
	}
	
	
	/**
	 * Applies the final column maxima to the B header cells. Any failure, such as a cast or a
	 * missing child, is shown as a toast instead of being thrown.
	 */
	void componentBCellWidth()
	{
		int childCount=headers.length;
		TableRow tRow = (TableRow) tableB.getChildAt(0);
		try
		{
			for (int columnNo = 0; columnNo < (childCount - 1); columnNo++) {
				TextView tv = (TextView) tRow.getChildAt(columnNo);
				tv.setWidth(Math.round(MaxBColumnWidth[columnNo]));	
			}
			MaxAColumnHeight=tRow.getChildAt(0).getHeight();
		}
		catch (Exception e)
		{
			Toast.makeText(context, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * C row i and D row i come from the same SampleObject, so the two tables stay aligned row by
	 * row.
	 */
	private void generateTableC_AndTable_D() {
		for (SampleObject sampleObject : sampleObjects) {
			TableRow componentCRow = tableRowForTableC(sampleObject);
			TableRow componentDRow = taleRowForTableD(sampleObject);
			componentDRow.setBackgroundColor(Color.WHITE);
			componentCRow.setBackgroundColor(Color.WHITE);
			
			tableC.addView(componentCRow);
			tableD.addView(componentDRow);
		}
	}

	/**
	 * Builds the frozen cell from field 0 of a row and raises the frozen column width if that
	 * field is wider.
	 */
	TableRow tableRowForTableC(final SampleObject sampleObject) { // Table C

		if(((RClass.getcharacteWidth(sampleObject.header1[0].toString()+"xyz"))*5) > MaxAColumnWidth)
		 {
            // For BYPASS_GPS only the first 10 characters of field 0 are shown and measured, so
            // that field must be at least 10 characters long.
            if(reportmenu.equals("BYPASS_GPS"))
			{
            	MaxAColumnWidth=((RClass.getcharacteWidth(sampleObject.header1[0].substring(0,10).toString()))*5);
            }
            else
            {
			  MaxAColumnWidth=((RClass.getcharacteWidth(sampleObject.header1[0].toString()+"xyz"))*5);
            }
		 }
		
		// Read before this row is added, so row is the index of this row in sampleObjects. The
		// click handler relies on that to look up the row.
		final int row=tableC.getChildCount();
		TableRow tableRow = new TableRow(context);
		TableRow.LayoutParams params = new TableRow.LayoutParams(Math.round(MaxAColumnWidth),TableRow.LayoutParams.MATCH_PARENT);
		params.setMargins(0, 2, 0, 0);
		
		final TextView tv;
		if(reportmenu.equals("BYPASS_GPS"))
		{
			 tv = bodyTextView(sampleObject.header1[0].substring(0,10));
		}
		else
		{
			 tv = bodyTextView(sampleObject.header1[0]);
		}
		tv.setTextSize(nf);
		tv.setPadding(10, 10, 10, 10);
		tv.setGravity(Gravity.LEFT);
		// Even rows (0, 2, 4 and so on) get alternatecolor, which must be a string that
		// Color.parseColor accepts.
		if((row % 2) ==0)
		{
			tv.setBackgroundColor(Color.parseColor(alternatecolor));
		}
		tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // For the frozen cell, the row name and column name are both headers[0], and the
				 // column position passed on is 0.
				 Loadpopuptable(headers[0].toString(),sampleObject.header1[0].toString(),headers[0].toString(),sampleObject.header1[0].toString(),0,row);
				
			}
		});
		tableRow.addView(tv,  params);
		tableRow.setPadding(0, 10, 0, 10);
		return tableRow;
	}

	/**
	 * Builds the scrolling cells of one row. Each row needs at least one more field than the B
	 * header has cells, because field col+1 is read for every header cell.
	 */
	TableRow taleRowForTableD(final SampleObject sampleObject) {  //table D row
		TableRow tableRow = new TableRow(context);
		final String[] info=sampleObject.header1;
		// The number of columns comes from the B header row, so that row must be added before any
		// D row is built.
		int childCount=((TableRow) tableB.getChildAt(0)).getChildCount(); 
		final int RR=tableD.getChildCount();
		for (int col = 0; col < childCount; col++) {
			// Raises the column maximum to the larger of the cell width and the header width, both
			// scaled by 5. For example, with a cell of 20, a header of 30 and a current maximum of
			// 100, it becomes 150.
			if(((RClass.getcharacteWidth((sampleObject.header1[col+1]).toString()))*5) > MaxBColumnWidth[col]  || ((RClass.getcharacteWidth(headers[col+1].toString()+"xyz"))*5) > MaxBColumnWidth[col])
			{
				if(((RClass.getcharacteWidth((sampleObject.header1[col+1]).toString()))*5)<((RClass.getcharacteWidth(headers[col+1].toString()+"xyz"))*5))
				{
					MaxBColumnWidth[col]=(RClass.getcharacteWidth(headers[col+1].toString()+"xyz"))*5;
				}
				else
				{
					MaxBColumnWidth[col]=(RClass.getcharacteWidth(sampleObject.header1[col+1].toString()))*5;
				}
			}
			// The width is fixed when the cell is created, so earlier rows keep whatever maximum
			// was current when they were built.
			TableRow.LayoutParams params = new TableRow.LayoutParams(Math.round(MaxBColumnWidth[col]),TableRow.LayoutParams.MATCH_PARENT);
			params.setMargins(2, 2, 0, 0);
			final TextView tv = bodyTextView(sampleObject.header1[col+1]);
			tv.setTextSize(nf);
			if((RR % 2) ==0)
			{
				tv.setBackgroundColor(Color.parseColor(alternatecolor));
			}
			if(headertype[col+1].equals("System.String"))
				{
					tv.setGravity(Gravity.LEFT);
				}
				else
				{
					tv.setGravity(Gravity.RIGHT);
				}
			// The column index is copied into a final local so the anonymous listener can capture
			// it. The listener passes column position col+1 and row position RR.
			final int finalcol=col;
			tv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
                    Loadpopuptable(headers[0].toString(),info[0].toString(),headers[finalcol+1].toString(),info[finalcol+1].toString(),finalcol+1,RR);
				}
			});
			tv.setPadding(10, 10, 10, 10);
			 
			tableRow.addView(tv,  params);
			
		}
		tableRow.setPadding(0, 10, 0, 10);
		tableRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
		return tableRow;
	}
     

	/**
	 * Plain cell factory. Callers override gravity, padding and background as they need.
	 */
	TextView bodyTextView(String label) {
		TextView textView = new TextView(context);
		textView.setBackgroundColor(Color.WHITE);
		textView.setText(label);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(5, 5, 5, 5);
		return textView;
	}

	/**
	 * Built the same way as bodyTextView. Header styling is applied by the callers.
	 */
	TextView headerTextView(String label) {
		TextView textView = new TextView(context);
		textView.setBackgroundColor(Color.WHITE);
		textView.setText(label);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(5, 5, 5, 5);
		return textView;
	}

	/**
	 * Picks whichever header row is shorter and asks matchLayoutHeight to stretch it to the taller
	 * one's measured height.
	 */
	void resizeHeaderHeight() {
		TableRow productNameHeaderTableRow = (TableRow) tableA.getChildAt(0);
		TableRow productInfoHeaderTableRow = (TableRow) tableB.getChildAt(0);

		int productNameHeaderHeight = viewHeight(productNameHeaderTableRow);
		int productInfoHeaderHeight = viewHeight(productInfoHeaderTableRow);

		TableRow tableRow = (productNameHeaderHeight >= productInfoHeaderHeight) ? productInfoHeaderTableRow
				: productNameHeaderTableRow;

		int finalHeight = (productNameHeaderHeight <= productInfoHeaderHeight) ? productInfoHeaderHeight
				: productNameHeaderHeight;

		matchLayoutHeight(tableRow, finalHeight);
	}

	/**
	 * Measures each header cell at its natural size and stores the widths in headerCellsWidth.
	 * Position 0 reads the A row, and later positions read B cell x-1.
	 */
	void getTableRowHeaderCellWidth() {
		int rowAChildCount = ((TableRow) tableA.getChildAt(0)).getChildCount();
		int rowBChildCount = ((TableRow) tableB.getChildAt(0)).getChildCount();
		for (int x = 0; x < (rowAChildCount + rowBChildCount); x++) {
			if (fixedwidth == 1) {
				if (x == 0) {
					headerCellsWidth[x] = viewWidth(((TableRow) tableA
							.getChildAt(0)).getChildAt(x));
				} else {
					headerCellsWidth[x] = viewWidth(((TableRow) tableB
							.getChildAt(0)).getChildAt(x - 1));
				}
			} else {
				if(x==0)
				{
				headerCellsWidth[x] = viewWidth(((TableRow) tableA
						.getChildAt(0)).getChildAt(x));
				}
				else
				{
				headerCellsWidth[x] = viewWidth(((TableRow) tableB
						.getChildAt(0)).getChildAt(x-1)); 	
				}
			}
		}	
	}

	/**
	 * For each body row, stretches the shorter of C row x and D row x to the taller height. This
	 * relies on the two tables having the same row count.
	 */
	void resizeBodyTableRowHeight() {
		int tableC_ChildCount = tableC.getChildCount();

		for (int x = 0; x < tableC_ChildCount; x++) {
			TableRow productNameInfoTableRow = (TableRow) tableC.getChildAt(x);
			TableRow productInfoTableRow = (TableRow) tableD.getChildAt(x);

			int productNameInfoTableRowHeight = viewHeight(productNameInfoTableRow);
			int productInfoTableRowHeight = viewHeight(productInfoTableRow);

			TableRow tableRow = (productNameInfoTableRowHeight <= productInfoTableRowHeight) ? productInfoTableRow
					: productNameInfoTableRow;

			int finalHeight = (productNameInfoTableRowHeight >= productInfoTableRowHeight) ? productNameInfoTableRowHeight
					: productInfoTableRowHeight;

			matchLayoutHeight(tableRow, finalHeight);
		}
	}

	/**
	 * Sets a child's layout height to the target height minus its top and bottom margins. For
	 * example, a target of 60 with a top margin of 2 gives 58.
	 */
	@SuppressWarnings("deprecation")
	private void matchLayoutHeight(TableRow tableRow, int height) {
		int tableRowChildCount = tableRow.getChildCount();

		// if a TableRow has only 1 child
		if (tableRow.getChildCount() == 1) {

			View view = tableRow.getChildAt(0);
			TableRow.LayoutParams params = (TableRow.LayoutParams) view
					.getLayoutParams();
			// With a single child, that child always takes the height.
			params.height = height - (params.bottomMargin + params.topMargin);

			return;
		}

		// if a TableRow has more than 1 child
		for (int x = 0; x < tableRowChildCount; x++) {
			View view = tableRow.getChildAt(x);
			TableRow.LayoutParams params = (TableRow.LayoutParams) view
					.getLayoutParams();

			// With several children, only the first child that is not the tallest is changed, and
			// the method then returns.
			if (!isTheHeighestLayout(tableRow, x)) {
				params.height = height - (params.bottomMargin + params.topMargin);
				return;
			}
		}
	}

	/**
	 * Finds the tallest child by measured height and compares its index with layoutPosition. Ties
	 * go to the first child, and if every height is 0 the index stays -1, so the result is false
	 * for every position.
	 */
	private boolean isTheHeighestLayout(TableRow tableRow, int layoutPosition) {
		int tableRowChildCount = tableRow.getChildCount();
		int heighestViewPosition = -1;
		int viewHeight = 0;

		for (int x = 0; x < tableRowChildCount; x++) {
			View view = tableRow.getChildAt(x);
			int height = viewHeight(view);

			if (viewHeight < height) {
				heighestViewPosition = x;
				viewHeight = height;
			}
		}

		return (heighestViewPosition == layoutPosition);
	}

	/**
	 * measure(0, 0) passes UNSPECIFIED specs, so this returns the view's natural height whatever
	 * its parent allows.
	 */
	private int viewHeight(View view) {
		view.measure(0, 0);
		return view.getMeasuredHeight();
	}

	private int viewWidth(View view) {
		view.measure(0, 0);
		return view.getMeasuredWidth();
	}
	
 
	/**
	 * Mirrors horizontal scrolling between B and D. scrollTo only triggers onScrollChanged when
	 * the position actually changes, so the mirrored call does not echo back and forth.
	 */
	class MyHorizontalScrollView extends HorizontalScrollView {
		public MyHorizontalScrollView(Context context) {
			super(context);
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			if (((String) this.getTag())
					.equalsIgnoreCase("horizontal scroll view b")) {
				horizontalScrollViewD.scrollTo(l, 0);
			}else{
				horizontalScrollViewB.scrollTo(l, 0);
			}
		}

	}

	/**
	 * Mirrors vertical scrolling between C and D. Only the vertical offset t is passed on.
	 */
	class MyScrollView extends ScrollView {
		public MyScrollView(Context context) {
			super(context);
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			
			if (((String) this.getTag())
					.equalsIgnoreCase("scroll view c")) {
				scrollViewD.scrollTo(0, t);

			}else{
				scrollViewC.scrollTo(0, t);
			}

		}
		
		
	}

	/**
	 * Closes whichever popup pw refers to when this listener fires.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
	    public void onClick(View v) {
	        pw.dismiss();
	    }
	};
	
	/**
	 * Dispatches a cell tap by report type. RowValue is field 0 of the row, ColName and ColValue
	 * are the tapped column's header and value, and RowPosition is the row's index in
	 * sampleObjects.
	 */
	void Loadpopuptable(final String RowName,final String RowValue,final String ColName,final String ColValue, final Integer ColumnPosition,final Integer RowPosition)
	{
       if (reportmenu.equals("CONSIGNEE_COPY"))
	   {
    	   try 
	       {
	       	// Opens the print screen with the tapped cell's value as the GC number. Any failure to
	       	// start it is shown as a toast.
	       	Intent intent= new Intent(getContext(),ThermalPrinter.class);
	   		intent.putExtra("PROCESS", "PRINT RECEIPT");
	   		intent.putExtra("GCNO", ColValue);
	        intent.putExtra("REPORTTYPE", reportmenu);
		    context.startActivity(intent);
	       }
	       catch (Exception e) 
	       {   
		     Toast.makeText(getContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show(); 
	       }  
	    	   
	   }
       else if (reportmenu.equals("GC_MUSTMOVE"))
	   {
    	   // Field 6 of the tapped row is passed as the stock location, so GC_MUSTMOVE rows need
    	   // at least seven fields.
    	   BypassLockedGC(RowValue,sampleObjects.get(RowPosition).header1[6].toString());
	   }
	 else if (reportmenu.equals("FTLOS") && ColumnPosition > 1)
	   {
		 String Rowdate[];
		 Rowdate=sampleObjects.get(RowPosition).header1;
		 // Only columns after position 1 open the detail. The row's first field is sent as the
		 // branch, and the column header as the month.
		 FTLOutStanding(RowValue,ColName);
	   }
	 else if (reportmenu.equals("BRANCH_ATT") && ColumnPosition >= 0)
	   {
		 // Two outcomes for BRANCH_ATT. A numeric header in a column other than 0 is treated as a
		 // day and fetches punch times, while column 0 opens the employee screen. Any other column
		 // does nothing.
		 try 
	     {
			 if(isNumeric(ColName) && ColumnPosition!=0)
			  {
				 // The employee, day, month and year travel in the query string. The POST body
				 // adds only App.
				 String url = GF.Serverhttp+GF.ServerIp+"/"+ GF.ServerPrefix+"/Accounts/MobileApp.aspx?App=EmpDetails&CASE=EMPATTNDTMNG&EMPID="+RowValue+"&DAY="+ColName+"&MONTH="+DMonth+"&YEAR="+DYear;
				 Log.e("url",url);
			 	 if (GF.ServerIp=="appserver.example")
				  {
					 HttpsTrustManager.allowAllSSL();
				  }
			
				StringRequest strReq = new StringRequest(Request.Method.POST,
				 url, new Response.Listener<String>() {
			
				 @Override
				 public void onResponse(String response) {
				 ReturnValue = response;
				 // Cuts off anything from "<!DOCTYPE" onward, but only when it appears after the
				 // first character.
				 int invalidchar=ReturnValue.indexOf("<!DOCTYPE");
		            if(invalidchar>0)
		            {
		                ReturnValue=ReturnValue.substring(0, invalidchar);	
		            }
				 // A leading "#" marks a message, which is shown without the "#". Otherwise the
				 // text is a comma-separated list of times.
				 if (String.valueOf(ReturnValue.charAt(0)).equals("#"))
				   {
				 	new AlertDialogManager().showAlertDialog(getContext(),"Info", ReturnValue.substring(1), true);
				   }
				else
				 {
				   if (ReturnValue.length()>0)
				   {
					if (ReturnValue.length()>0)
				      {
						// Each time is shown as a numbered line. For example, "09:01,13:30" shows
						// as "1 .   09:01" and "2 .   13:30".
						String Times[]= ReturnValue.split(",");
						AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
						LinearLayout llayout = new LinearLayout(getContext());
						LinearLayout.LayoutParams layout_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						llayout.setOrientation(LinearLayout.VERTICAL);
						llayout.setLayoutParams(layout_Params);
						llayout.setGravity(Gravity.CLIP_VERTICAL);
						llayout.setPadding(2,2, 2, 2); 
						int SIZE=Times.length;
					    int Font=(int)(getResources().getDimension(R.dimen.Text_NormalSize)/getResources().getDisplayMetrics().density);
						for (int x=0;x<=SIZE-1;x++)
						 {
							TextView TxtTime=new TextView(getContext());
							TxtTime.setText(x+1+" .   "+Times[x].toString());
							TxtTime.setPadding(10, 10, 10, 10);
							TxtTime.setGravity(Gravity.CENTER);
							TxtTime.setBackgroundColor(Color.parseColor("#f0f4c3"));
							TxtTime.setTextSize(Font);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							         LinearLayout.LayoutParams.WRAP_CONTENT);
							params.bottomMargin=5;
							llayout.addView(TxtTime,params);
						 }
						builder.setView(llayout);
						builder.setTitle("Punch Timings");
						builder.setCancelable(false);
						builder.setPositiveButton(
			                	"OK", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
									}
								});
						AlertDialog alert11 = builder.create();
						try {
							alert11.show();
						} catch (Exception e) {
							e.printStackTrace();
						}
						
				      }
				    }
				
				    }
				  }
				 }, 
				new Response.ErrorListener() {
				 @Override
				 public void onErrorResponse(VolleyError error) {
				 // Request failures are only logged, so the user sees nothing.
				 VolleyLog.d(TAG, "Error: " + error.getMessage());
				   
				 }
				}) {
				 @Override
				 protected Map<String, String> getParams() {
				 Map<String, String> params = new HashMap<String, String>();
				 params.put("App", "EmpDetails");
				 return params;
				}
				};
	
				// Every tap builds a new request queue.
				Volley.newRequestQueue(getContext()).add(strReq);
			  }
			  else if (ColumnPosition==0)
			  {
			  // Opens the employee details screen for the ID held in the frozen column.
			  Intent intent= new Intent(getContext(),EmployeeDetails.class);
			  intent.putExtra("empid", RowValue);
			  getContext().startActivity(intent);
			  }
	       }
	       catch (Exception e) 
	       {
		     Toast.makeText(getContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show(); 
	       }  
	        
	   }
	  else
	   {
		 // Report types with no action of their own show a toast describing the tapped cell.
		 Toast.makeText(context,"REPORT TYPE. : "+reportmenu+"\nROW. "+RowName+" : "+RowValue+"\nCOLUMN. "+ColName+" : "+ColValue+"\nROW NUMBER."+RowPosition+"\nCOLUMN NUMBER."+ColumnPosition, Toast.LENGTH_LONG).show();
	   }
	}
	/**
	 * True when Double.parseDouble accepts the text. "12" and "3.5" pass, "Jan" fails, and null
	 * returns false without parsing.
	 */
	public static boolean isNumeric(String str)
	{
	  if(str == null)
	    return false;
	  try 
	  {
	    double d = Double.parseDouble(str);
	  } 
	  catch(NumberFormatException nfe) 
	  {
	    return false;
	  }
	  return true;
	}
	/**
	 * Opens a popup for choosing a bypass date for one GC number and sends the lock request to the
	 * server. The popup is also assigned to pw so the cancel button and the success path can close
	 * it.
	 */
	private void BypassLockedGC(final String strLRNo,final String StockAT)
    {

		try {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View layout = inflater.inflate(R.layout.popup_tblwindow,
					(ViewGroup) findViewById(R.id.rltblpopwindow));

			// The popup is 50 px narrower than the screen and a quarter of its height. The final
			// true makes it focusable so the EditText can receive input.
			pw = new PopupWindow(layout, GF.getScreenwidth() - 50,
					GF.getScreenHeight() / 4, true);

			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

			TextView txtMessage = (TextView) layout
					.findViewById(R.id.txtMessage);

			TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
			txtMessage.setVisibility(View.GONE);
			Button end_data_send_button = (Button) layout
					.findViewById(R.id.end_data_send_button);

			int hf=(int)(getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
			int sf=(int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);

			LinearLayout llayout = new LinearLayout(context);
			TableLayout.LayoutParams layoutparam = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.MATCH_PARENT);

			llayout.setLayoutParams(layoutparam);
			llayout.setOrientation(LinearLayout.VERTICAL);
			llayout.setGravity(15);

			final TableRow tbldetrow = new TableRow(context);
			final TableLayout.LayoutParams param = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
			tbldetrow.setLayoutParams(param);
			tbldetrow.setPadding(10, 20, 10, 0);
			tbldetrow.setGravity(Gravity.CENTER_VERTICAL);

			final TextView lbltxtLR= new TextView(context);
			lbltxtLR.setPadding(10,10, 10, 10);
			lbltxtLR.setTextColor(Color.parseColor("#000000"));
			lbltxtLR.setGravity(Gravity.LEFT);
		    lbltxtLR.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		    lbltxtLR.setTextSize(sf);
			lbltxtLR.setText("BYPASS UP TO.  ");
			
			final EditText edtxtLRNO = new EditText(context);
			edtxtLRNO.setPadding(10,10, 10, 10);
			edtxtLRNO.setTextColor(Color.parseColor("#000000"));
			edtxtLRNO.setGravity(Gravity.LEFT);
		    edtxtLRNO.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			edtxtLRNO.setTextSize(hf);
			edtxtLRNO.setHint("ENTER DATE HERE");
			// Tapping the field opens a date picker that starts on today's date.
			edtxtLRNO.setOnClickListener(new OnClickListener() {
				 
				@Override
				public void onClick(View v) {  
					
					  final Calendar c = Calendar.getInstance();
					  mYear = c.get(Calendar.YEAR);
					  mMonth = c.get(Calendar.MONTH);
					  mDay = c.get(Calendar.DAY_OF_MONTH);

					  
					  DatePickerDialog datePickerDialog = new DatePickerDialog(
							  context,
								new DatePickerDialog.OnDateSetListener() {
  
									@Override
									public void onDateSet(DatePicker view, int year,
											int monthOfYear, int dayOfMonth) {
										 
												// Pads the day and month to two digits, and the
												// month is shifted because monthOfYear counts from
												// 0. For example, day 5 with monthOfYear 2 gives
												// "05-03-" followed by the year.
												if (dayOfMonth < 10) // Date
												{
													sDay = "0" + String.valueOf(dayOfMonth);
												} else {
													sDay = String.valueOf(dayOfMonth);
												}
												if ((monthOfYear + 1) < 10) // Month
												{
													sMonth ="0" + String.valueOf(monthOfYear + 1);
												} else {
													sMonth = String.valueOf(monthOfYear + 1);
												}
												edtxtLRNO.setText(sDay+ "-" + sMonth+"-"+year);
									     
								}  
  
						}, mYear, mMonth, mDay);
					  
				      datePickerDialog.show();
					
				}
				
			});
			
			final Button btnbypassLR=new Button(context);
			btnbypassLR.setPadding(10,10, 10, 10);
			btnbypassLR.setTextColor(Color.parseColor("#000000"));
			btnbypassLR.setGravity(Gravity.CENTER);
			btnbypassLR.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			btnbypassLR.setTextSize(sf);
			btnbypassLR.setText("BYPASS GC");
			btnbypassLR.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Sends only when the GC number is longer than 4 characters and the date text
					// is exactly 10 characters, the length of dd-MM-yyyy with a four-digit year.
					// Otherwise the tap does nothing.
					if (strLRNo.length() > 4 && edtxtLRNO.getText().length()==10)
					{
							  progressMessage = "Locking GC.. pl wait...";
							  String url = GF.Serverhttp+GF.ServerIp+"/"+ GF.ServerPrefix+"/Accounts/MobileApp-TPT.aspx";
					     	  Map<String, String> params = new HashMap<String, String>();
					     	  params.put("App", "TPT");
					     	  params.put("CASE", "GC_MUSTMOVE");
					     	  params.put("GCNO", strLRNo);
					     	  params.put("STOCK_AT", StockAT);
					     	  params.put("TRTYPE", "EDIT");
					     	  params.put("BYPASS_DATE", edtxtLRNO.getText().toString());
					     	  params.put("TSTO", ".");
					     	  params.put("EMPID", GF.getEmpId().toString());
					      	  // ABC is a random value, so no two request bodies are the same.
					      	  params.put("ABC", String.valueOf(Math.random()));
					      	  // The progress dialog is created in preSendndRequestText, so it
					      	  // exists by the time the success callback dismisses it.
					      	  WatchVolleyResponse.with(context).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
					      		@Override
					      		public void preSendndRequestText() {
					      		progressDialog = new ProgressDialog(context);
					      		progressDialog.setIndeterminate(true);
					      		progressDialog.setCancelable(false);
					      		progressDialog.setIcon(R.drawable.digitalvrl);
					      		progressDialog.setTitle(R.string.app_name);
					      		progressDialog.setMessage(progressMessage);
					      		progressDialog.show();
					      		}
					      		@Override
					    	    public void onServerRespondsWithSuccess(MResultText mrstext)
					    	    {
					    	    progressDialog.dismiss();
					    	    String RetText=mrstext.getResponseText();
					    	    int invalidchar=RetText.indexOf("<!DOCTYPE");
					            if(invalidchar>0)
					            {
					            	RetText=RetText.substring(0, invalidchar);	
					            }
					            // Drops blank-line pairs, then strips trailing page markup the
					            // same way as the attendance reply.
					            RetText=RetText.replace("\r\n\r\n", "");
					            Log.e("Message : ", RetText);
					    	    new AlertDialogManager().showAlertDialog(context, "Info", RetText, true);
					    	    // A reply starting with "#" leaves the popup open so the user can
					    	    // try again. Any other reply closes it.
					    	    if(!RetText.startsWith("#"))
					    	    {
					    	    	pw.dismiss();
					    	    }
					    	    
					    	    
					      		}
					    	    @Override
					      		public void onExceptionOccured(Exception ee) {
					      		}
					    				}).createRequet().sendRequestText();
					}
				}
				
			});
			tbldetrow.addView(lbltxtLR);
			tbldetrow.addView(edtxtLRNO);
			tbldetrow.addView(btnbypassLR);
			llayout.addView(tbldetrow);
			TBLDET.addView(llayout);
			
			
			// The close button dismisses through pw, which now refers to this popup.
			end_data_send_button.setOnClickListener(cancel_button_click_listener);

		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
	 }
	 
    /**
     * Opens a popup with an export button and fills its table with the detail rows the server
     * returns for a branch and a month column.
     */
    @SuppressLint("InlinedApi")
	private void FTLOutStanding(final String Branch,final String month)
    {

		try {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View layout = inflater.inflate(R.layout.popup_tblwindow,
					(ViewGroup) findViewById(R.id.rltblpopwindow));

			pw = new PopupWindow(layout, GF.getScreenwidth() - 50,
					GF.getScreenHeight() / 4, true);

			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

			TextView txtMessage = (TextView) layout
					.findViewById(R.id.txtMessage);

			TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
			txtMessage.setVisibility(View.GONE);
			Button end_data_send_button = (Button) layout
					.findViewById(R.id.end_data_send_button);

			float hf=(getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
			int sf=(int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
			
			final TableRow tbldetrow = new TableRow(context);
			// The row is as wide as the popup itself.
			final TableLayout.LayoutParams param = new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.MATCH_PARENT);
			tbldetrow.setLayoutParams(param);
			tbldetrow.setPadding(10, 0, 10, 0);
			tbldetrow.setGravity(Gravity.CENTER_VERTICAL);

			final Button exportbtn=new Button(context);
			exportbtn.setPadding(10, 20, 20, 20);
			exportbtn.setTextColor(Color.parseColor("#0000FF"));
			exportbtn.setGravity(Gravity.CENTER);
			exportbtn.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			exportbtn.setTextSize(sf);
			exportbtn.setText("EXPORT DATA");
			exportbtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
				   // Exports whatever rows TBLDET holds at the moment of the tap, labelled with
				   // the branch name.
				   exlexport.createFile((Activity)context, TBLDET,Branch);
				}
			});	
			
			tbldetrow.addView(exportbtn);
			TBLDET.addView(tbldetrow);
	
			progressMessage = "Loading Details pl wait...";
			
			String url = GF.Serverhttp+GF.ServerIp+"/"+ GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
     	   Map<String, String> params = new HashMap<String, String>();
     	   params.put("App", "JobShop");
     	   params.put("CASE", "FTL_OUTSTANDING");
     	   params.put("BRANCH", Branch);
     	   // The month header is sent with "_" replaced by " 01 ". For example, "AAA_BBBB" becomes
     	   // "AAA 01 BBBB".
     	   params.put("DMONTH", month.replace("_"," 01 "));
     	   params.put("EMPID", GF.getEmpId().toString());
      	   params.put("ABC", String.valueOf(Math.random()));
      	   WatchVolleyResponse.with(context).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
      		@Override
      		public void preSendndRequestText() {
      		progressDialog = new ProgressDialog(context);
      		progressDialog.setIndeterminate(true);
      		progressDialog.setCancelable(false);
      		progressDialog.setIcon(R.drawable.digitalvrl);
      		progressDialog.setTitle(R.string.app_name);
      		progressDialog.setMessage(progressMessage);
      		progressDialog.show();
      		
      		}
            @Override
    	    public void onServerRespondsWithSuccess(MResultText mrstext)
    	    {
    	    	// The reply goes into the shared ReturnValue field, which the loop below uses up.
    	    	ReturnValue = mrstext.getResponseText();
    	    	int invalidchar=ReturnValue.indexOf("<!DOCTYPE");
               if(invalidchar>0)
               {
                   ReturnValue=ReturnValue.substring(0, invalidchar);	
               }
               ReturnValue=ReturnValue.replace("\r\n\r\n", "");
               // A reply starting with "#" is shown as a message, keeping the "#". Any other reply
               // is parsed as rows.
               if(ReturnValue.startsWith("#"))
               {
               	new AlertDialogManager().showAlertDialog(context, "Info", ReturnValue, true);
               }
        	   else
        	   {
        		   final String[] Header= {""};
        		    try
        		    {
        	           int RowC=0;
        	           // Rows use the same format as the main grid: "~" ends a row and ","
        	           // separates fields. The export button row already sits above them in
        	           // TBLDET.
        	           while (ReturnValue.length()>0) 
	                    { 
        	        	     int valt=ReturnValue.indexOf("~");
	                         String Line=ReturnValue.substring(0, valt)  ;
	                         String RowValue[]=Line.split(",");
	                         // RowC counts from 0, so each detail row receives its own index.
	                         TBLDET.addView(RClass.addDetailRowToTable(RowValue,RowValue.length,RowC,context,"FTL_OSDETAILS","#F5F6CE"));
	                         ReturnValue=ReturnValue.substring(valt+1);
	                         RowC++;
	                    }
        		      }
        		     catch (Exception e) 
        		     {
        		    	// A failure such as a last row missing its "~" is shown as a toast, and
        		    	// the rows added before it stay in the table.
        		    	Toast.makeText(context, ""+e.getMessage(),Toast.LENGTH_LONG).show(); 
        		     }
        	   }
        	   // Dismisses the progress dialog on both the message path and the row path.
        	   if(progressDialog.isShowing()){
  				progressDialog.dismiss();
        	   }
    	    }
    	    
    	    @Override
      		public void onExceptionOccured(Exception ee) {
      		}
    				}).createRequet().sendRequestText();
		 // Set after the request is queued. The close button only dismisses the popup and does not
		 // stop the request.
		 end_data_send_button.setOnClickListener(cancel_button_click_listener);

		} catch (Exception e) {
			e.printStackTrace();
		}
	
	 }
}
