/*
 * A fragment that shows a selected driver's bus cleaning status for a chosen month and year. On
 * creation it reads the driver from the application-wide GlobalFunctions object. It fills a year
 * spinner with the current and two previous years and a month spinner with "01" to "12", and
 * preselects today's month and year. addDetailRowToTable appends one table row of text cells and
 * read-only checkboxes. The screen is locked to portrait while the fragment is resumed.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class BusCleaning_Status extends Fragment {

    GlobalFunctions GF;
    TextView DrvName;
    Spinner spnrMonth, spnrYear;
    TableLayout TBLCLEANING;
    Button btnDisp;
    String ReturnValue;
    ProgressDialog progressDialog;

    /**
     * Set in onActivityCreated: 1 when the stored driver id is positive, 0 otherwise. The Display
     * button checks it before acting.
     */
    int DriverFound=0;
    String progressMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sma_cleaningstatus, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        spnrMonth=getActivity().findViewById(R.id.spnrMonth);
        spnrYear=getActivity().findViewById(R.id.spnrYear);
        DrvName=getActivity().findViewById(R.id.txtName);
        btnDisp=getActivity().findViewById(R.id.btnDisplay);
        TBLCLEANING=getActivity().findViewById(R.id.TBLCLEANING);
        // The cast needs the app's Application class to be GlobalFunctions, or it throws
        // ClassCastException.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        // A positive id means a driver was chosen earlier. Zero or negative shows the prompt
        // instead, and DriverFound stays 0.
        if(Integer.valueOf(GF.getDSPDriverId())>0)
        {
            DrvName.setText(GF.getDSPDriverName());
            DriverFound=1;
        }
        else{
            DriverFound=0;
            DrvName.setText("Select Driver First");
        }

        // Years run oldest first. For current year Y the list is Y-2, Y-1, Y, so the current year
        // sits at index 2.
        List<String> YEARS=new ArrayList<String>();
        YEARS.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-2));
        YEARS.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        YEARS.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        final ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, YEARS);
        adapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(adapter2);

        List<String> MONTHS= Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        final ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, MONTHS);
        adapter3.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(adapter3);
        Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        final int month = cal.get(Calendar.MONTH);
        spnrYear.setSelection(adapter2.getPosition(String.valueOf(year)));

        String CURMONTH="";
        // Calendar.MONTH is zero-based, so month+1 is the calendar month. Values 0 to 8 get a
        // leading zero to match the spinner strings. For example, 2 gives "03" and 10 gives "11".
        if(month<9){CURMONTH ="0"+ String.valueOf(month + 1);}
        else{
            CURMONTH= String.valueOf(month + 1);
        }
        final String CURRMONTH=CURMONTH;
        spnrMonth.setSelection(adapter3.getPosition(String.valueOf(CURRMONTH)));

        btnDisp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens on click unless a driver was found.
                if(DriverFound==1)
                {
                    progressMessage="Loading Cleaning Details..." ;

                    String serverHttp=GF.Serverhttp;
                    String serverIp=GF.ServerIp;
                    String serverPrefix=GF.ServerPrefix;
                }
            }
        });
    }
    /**
     * Builds one row from the first NoCol entries of rowtext, so rowtext needs at least NoCol
     * elements or the loop throws ArrayIndexOutOfBoundsException.
     */
    public void addDetailRowToTable(String[] rowtext, int NoCol){
        // getDimension returns pixels, and dividing by density gives the dp number that
        // setTextSize then reads as sp. For example, 28px at density 2 gives 14.
        int FontSize=(int)((getResources().getDimension(R.dimen.Text_SmallFont))/(this.getResources().getDisplayMetrics().density));
        LayoutInflater inflator=	(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView=inflator.inflate(R.layout.rowview, null);
        TableRow row=(TableRow)rowView.findViewById(R.id.rowdefault);
        for(int i=0;i<NoCol;i++)
        {
            inflator=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Columns from index 7 on become non-clickable checkboxes. They are checked only for
            // "True" or "true"; any other text leaves them unchecked.
            if(i>=7){
                View cell=inflator.inflate(R.layout.checkboxview, null);
                CheckBox chkbox=(CheckBox)cell.findViewById(R.id.chkbox);
                chkbox.setClickable(false);
                if(rowtext[i].equals("True")||rowtext[i].equals("true"))
                {chkbox.setChecked(true);}else{chkbox.setChecked(false);}
                chkbox.setGravity(Gravity.CENTER);
                row.addView(cell);
            }
            else
            {
                View cell=inflator.inflate(R.layout.txtview, null);
                TextView txt=(TextView)cell.findViewById(R.id.txtdefault);
                txt.setPadding(10, 10, 20, 10);
                // Column 2 gets red text and the others dark grey. Even-indexed text columns 0, 2,
                // 4 and 6 also get a light green background.
                if(i==2){txt.setTextColor(Color.parseColor("#FF0000"));}else{txt.setTextColor(Color.parseColor("#363636"));}
                txt.setGravity(Gravity.CENTER);
                if(i%2==0){                              txt.setBackgroundColor(Color.parseColor("#e9faea"));    }
                txt.setTextSize(FontSize);
                txt.setText(rowtext[i].toString());
                row.addView(cell);
            }
        }
        // Rows are only appended, and existing rows are never removed here.
        TBLCLEANING.addView(row);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Portrait is forced while visible, and onPause hands orientation back to the full sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
