/*
 * Wraps one string as a KindOfTechnique element; a null value is written as the text null.
 */
package kgrid.epms.service.impl.tag;

public class KindOfTechnique
{
	private String value;
	
	public KindOfTechnique(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		String ris = "<KindOfTechnique>";
		ris += this.value;
		ris += "</KindOfTechnique>";
		
		return ris;
	}
}
