package kgrid.epms.service.impl.tag;

public class Location
{
	private String value;
	
	public Location(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		String ris = "<Location>";
		ris += this.value;
		ris += "</Location>";
		
		return ris;
	}
}
