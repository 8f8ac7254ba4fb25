/*
 * Wraps one location string, renders it as a Location element and gives it value equality.
 */
package kgrid.epms.service.impl.tag;

import java.util.Objects;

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
	
	public boolean equals(Object o)
	{
		if (o instanceof Location)
		{
			Location other = (Location) o;
			// Objects.equals makes two Locations with null values equal, and null against a value
			// unequal.
			return Objects.equals(this.value, other.value);
		}
		else
			return false;
	}
}
