package kgrid.epms.service.impl.tag;

/**
 * Wraps one string as an OutputFolder element; a null value becomes the text null.
 */
public class OutputFolder
{
	private String value;
	
	public OutputFolder(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		String ris = "<OutputFolder>";
		ris += this.value;
		ris += "</OutputFolder>";
		
		return ris;
	}
}
