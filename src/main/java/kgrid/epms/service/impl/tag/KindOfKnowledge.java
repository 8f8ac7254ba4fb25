/*
 * Wraps one string as a KindOfKnowledge element; a null value is written as the text null.
 */
package kgrid.epms.service.impl.tag;

public class KindOfKnowledge
{
	private String value;
	
	public KindOfKnowledge(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		String ris = "<KindOfKnowledge>";
		ris += this.value;
		ris += "</KindOfKnowledge>";
		
		return ris;
	}
}
