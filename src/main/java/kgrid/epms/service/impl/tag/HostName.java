/*
 * Holds an optional host name string and renders it as a HostName element.
 */
package kgrid.epms.service.impl.tag;

public class HostName
{
	private String value;
	
	public HostName()
	{
		this.value = null;
	}
	
	public void setHostName(String value)
	{
		this.value = value;
	}
	
	public String getHostName()
	{
		return(this.value);
	}
	
	public String toString()
	{
		String ris = "<HostName>";
		// When the value is null, the element is written empty.
		if(this.value != null)
			ris += this.value;
		ris += "</HostName>";
		
		return ris;
	}
}
