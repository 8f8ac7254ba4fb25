package kgrid.epms.service.impl.tag;

/**
 * Wraps one string as a ManualPath element; a null value becomes the text null.
 */
public class ManualPath
{
	private String value;
	
	public ManualPath(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		String ris = "<ManualPath>";
		ris += this.value;
		ris += "</ManualPath>";
		
		return ris;
	}
}
