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
	
	public boolean equals(Object o)
	{
		if (o instanceof AttributeSeparatorString)
		{
			AttributeSeparatorString other = (AttributeSeparatorString) o;
			return (this.value == null) ? (other.value == null) : this.value.equals(other.value);
		}
		else
			return false;
	}
}
