/*
 * Wraps one string as a KindOfSoftware element; a null value becomes the text null.
 */
package kgrid.epms.service.impl.tag;

public class KindOfSoftware
{
	private String value;
	
	public KindOfSoftware(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		String ris = "<KindOfSoftware>";
		ris += this.value;
		ris += "</KindOfSoftware>";
		
		return ris;
	}
}
