/*
 * Models an Attribute element with a name, a type, an optional SubType and an ordered list of
 * Parameters. It renders these as nested tag text and defines equality over all four parts.
 */
package kgrid.epms.service.impl.tag;

import java.util.Objects;
import java.util.Vector;

public class Attribute
{
	private String name;
	private String type;
	private SubType subtype;
	private Vector<Parameter> list;
	
	/**
	 * Name and type start as empty strings rather than null, so the name comparison in equals has
	 * a value to call on. The subtype is left null.
	 */
	public Attribute()
	{
		this.name = "";
		this.type = "";
		this.list = new Vector<Parameter>();
	}
	
	public Attribute(String name, String type)
	{
		this.name = name;
		this.type = type;
		this.list = new Vector<Parameter>();
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return(this.name);
	}
	
	public void setType(String type)
	{
		this.type = type;
	}
	
	public String getType()
	{
		return(this.type);
	}
	
	public void setSubType(SubType subtype)
	{
		this.subtype = subtype;
	}
	
	public SubType getSubType()
	{
		return(this.subtype);
	}
	  
	public boolean addParameter(Parameter parameter)
	{
		return(this.list.add(parameter));
	}
	
	public boolean removeParameter(Parameter parameter)
	{
		return(this.list.remove(parameter));
	}
	
	public int parameterSize()
	{
		return(this.list.size());
	}
	
	public Parameter getParameter(int index)
	{
		return(this.list.get(index));
	}
	
	public String toString()
	{
		// Name and type become attributes of the opening tag. Then come the subtype and each
		// parameter in list order, each on its own line.
		String ris = "<Attribute ";
		ris += "name=\"" + this.name + "\" ";
		ris += "type=\"" + this.type + "\">";
		ris += "\n";
		
		if(this.subtype != null)
		{
			ris += this.subtype.toString();
			ris += "\n";
		}
		
		if(this.list.size() != 0)
		{
			for(int i = 0; i < this.list.size(); i++)
			{
				Parameter parameter = this.list.get(i);
				
				ris += parameter.toString();
				ris += "\n";
			}
		}
		
		ris += "</Attribute>";
		
		return ris;
	}
	
	  public boolean equals(Object o)
	  {
	    if ( o instanceof Attribute)
	    {
	      Attribute attribute = (Attribute) o;
	      
	      // Name is compared by calling equals on this side, so this name must be non-null. Type
	      // and subtype use Objects.equals: two nulls match, but null against a value does not.
	      if (   !this.getName().equals(attribute.getName())  || !Objects.equals(this.getType(), attribute.getType()) || !Objects.equals(this.getSubType(), attribute.getSubType())   )
	        return(false);
	      
	      // test parameters:
	      boolean equal = (this.parameterSize() == attribute.parameterSize());
	      // Parameters must match position by position. With lists [p, q] and [p, r], equal stays
	      // true at index 0 and turns false at index 1. A null entry on either side also makes the
	      // result false.
	      for (int i = 0 ; i < this.parameterSize() && equal ; i++)
	      {
	        if (this.getParameter(i) != null && attribute.getParameter(i) != null)
	        {
	          if ( !this.getParameter(i).equals(attribute.getParameter(i)) )
	            equal = false;
	        }
	        else equal = false;
	      }
	      return (equal);      
	    }
	    else
	      return(false);
	  }
}
