/*
 * Holds one attendance cell: a header label and its attendance value, read and replaced through
 * the getter and setter pairs that ASheetAdapter uses.
 */
package com.obrera.digitalvrl.EmployeeDetails;

public class ASheetArrayData {

		private String Header;
		private String AttndData;
		
		public ASheetArrayData(
			String Header,
			String AttndData)

		{
			this.Header=Header;
			this.AttndData=AttndData;
		}

		public String getHeaderName() {
		return Header;
		}
		
		public void setHeaderName(String HdrName) 
		{
			Header=HdrName;			
		}
	
	public String getAttendance() 
	{
		return AttndData;
	}
	
	public void setAttendance(String AttendanceImage) 
	{
		AttndData=AttendanceImage;
	}

}
