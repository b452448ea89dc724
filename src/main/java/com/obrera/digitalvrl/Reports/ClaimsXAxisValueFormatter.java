/*
 * Turns chart x positions into "MMM dd" date labels, reading the date for each position from a
 * list of "yyyy-MM-dd" strings. Both label methods share the same mapping, and
 * getDateInMilliSeconds does the parsing.
 */
package com.obrera.digitalvrl.Reports;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ClaimsXAxisValueFormatter implements IAxisValueFormatter {

	List<String> datesList;

	public ClaimsXAxisValueFormatter(List<String> dateLists) {
		datesList = dateLists;
	}
	
	public String getAxisLabel(float value, AxisBase axis) {
		// The rounded value is used unless a range below matches. For example, 1.4 gives index 0
		// even though it rounds to 1, while 2.0 matches no range and stays at 2.
		Integer intX = Math.round(value);
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd");
		if(value > 1 && value < 2)
			intX=0;
		else if(value > 2 && value < 3)
			intX=1;
		else if(value > 3 && value < 4)
			intX=2;
		else if(value > 4 && value <= 5)
			intX=3;
		// An index past the end of the list gives an empty label.
		if(intX < datesList.size())
			return formatter.format(new Date(getDateInMilliSeconds(datesList.get(intX), "yyyy-MM-dd")));
		else
			return "";
	}

	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		Integer intX = Math.round(value);
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd");
		if(value > 1 && value < 2)
			intX=0;
		else if(value > 2 && value < 3)
			intX=1;
		else if(value > 3 && value < 4)
			intX=2;
		else if(value > 4 && value <= 5)
			intX=3;
		if(intX < datesList.size())
			return formatter.format(new Date(getDateInMilliSeconds(datesList.get(intX), "yyyy-MM-dd")));
		else
			return "";
	}

	public static long getDateInMilliSeconds(String dateInString,
											 String dateFormat) {
		// A date that fails to parse yields 1 millisecond, so its label falls at the epoch date
		// instead of throwing.
		long timeInMillis = 1;
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat,
				Locale.US);

		Date date = null;
		try {
			date = formatter.parse(dateInString);

			timeInMillis = date.getTime();

		} catch (ParseException e) {

			e.printStackTrace();
		}

		return timeInMillis;

	}

}
