/*
 * Labels every axis value by adding "k" to its float text, so 12.5 gives "12.5k" and 3 gives
 * "3.0k".
 */
package com.obrera.digitalvrl.Reports;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class ClaimsYAxisValueFormatter implements IAxisValueFormatter {

	public String getAxisLabel(float value, AxisBase axis) {
		return value +"k";
	}
	@Override
	public String getFormattedValue(float value, AxisBase arg1) {
		return value +"k";
	}

	

}
