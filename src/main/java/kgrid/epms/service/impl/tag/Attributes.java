/*
 * Ordered collection of Attribute elements backed by a Vector. It renders as an Attributes element
 * and is compared element by element.
 */
package kgrid.epms.service.impl.tag;

import java.util.Vector;

public class Attributes
{
	private Vector<Attribute> list;
	
	public Attributes()
	{
		this.list = new Vector<Attribute>();
	}
	
	public boolean addAttribute(Attribute attribute)
	{
		return(this.list.add(attribute));
	}
	
	public Attribute getAttribute(int index)
	{
		return(this.list.get(index));
	}
	
	public int size()
	{
		return(this.list.size());
	}
	
	public boolean removeAttribute(Attribute attribute)
	{
		return(this.list.remove(attribute));
	}
	
	public String toString()
	{
		// Each attribute's text is written in insertion order and followed by a newline.
		String ris = "<Attributes>";
		ris += "\n";
		
		if(this.list.size() != 0)
		{
			for(int i = 0; i < this.list.size(); i++)
			{
				Attribute attribute = this.list.get(i);
				
				ris += attribute.toString();
				ris += "\n";
			}
		}
		
		ris += "</Attributes>";
		
		return ris;
	}
	
	  public boolean equals(Object o)
	  {
	    if ( o instanceof Attributes )
	    { 
	      Attributes attributes = (Attributes) o;
	      
	      // Equality needs the same size and, at each index, both entries non-null and equal by
	      // Attribute.equals. Order therefore matters: [a, b] does not equal [b, a].
	      boolean equal = (this.size() == attributes.size());
	      for(int i = 0; i < this.size() && equal; i++)
	      {
	        if ( this.getAttribute(i) != null && attributes.getAttribute(i) != null )
	        {
	          if ( !this.getAttribute(i).equals(attributes.getAttribute(i)) )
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
