/*
 * Wraps one string as an Invocation element; a null value becomes the text null.
 */
package kgrid.epms.service.impl.tag;

public class Invocation
{
	private String value;
	
	public Invocation(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		String ris = "<Invocation>";
		ris += this.value;
		ris += "</Invocation>";
		
		return ris;
	}
}
