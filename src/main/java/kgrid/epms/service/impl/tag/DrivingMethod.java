/*
 * Wraps one string as a DrivingMethod element; a null value is written as the text null.
 */
package kgrid.epms.service.impl.tag;

public class DrivingMethod
{
	private String value;
	
	public DrivingMethod(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		String ris = "<DrivingMethod>";
		ris += this.value;
		ris += "</DrivingMethod>";
		
		return ris;
	}
}
