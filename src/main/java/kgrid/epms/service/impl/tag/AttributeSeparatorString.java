/*
 * Wraps one separator string as an AttributeSeparatorString element and gives it value equality.
 */
package kgrid.epms.service.impl.tag;

import java.util.Objects;

public class AttributeSeparatorString
{
	private String value;
	
	public AttributeSeparatorString(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		// The value is concatenated as given, so a null value is rendered as the text null.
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
			// Objects.equals treats two null values as equal.
			return Objects.equals(this.value, other.value);
		}
		else
			return false;
	}
}
