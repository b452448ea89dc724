/*
 * Wraps one string array, kept in a package-visible field as given.
 */
package com.obrera.digitalvrl.Temp;

public class SampleObject
{
	String[] header1;

	
    public SampleObject( String[] header1)
    {
    	(new String[1])[0]="";
    	this.header1 = header1;
    	
    }
    
}
