/*
 * Wraps one string as a KindOfData element; a null value becomes the text null.
 */
package kgrid.epms.service.impl.tag;

public class KindOfData
{
	private String value;
	
	public KindOfData(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		String ris = "<KindOfData>";
		ris += this.value;
		ris += "</KindOfData>";
		
		return ris;
	}
}
