package kgrid.epms.service.impl.tag;

public class AttributeSeparatorString
{
	private String value;
	
	public AttributeSeparatorString(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		String ris = "<AttributeSeparatorString>";
		ris += this.value;
		ris += "</AttributeSeparatorString>";
		
		return ris;
	}
}
