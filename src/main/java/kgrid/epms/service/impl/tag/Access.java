/*
 * Models an Access element with an optional Location and an optional Size. It renders itself as
 * tag text and compares two instances field by field.
 */
package kgrid.epms.service.impl.tag;

public class Access
{
	private Location location;
	private Size size = null;
	
	public Access()
	{
		this.location = null;
	}
	
	public void setSize(Size size)
	{
		this.size = size;
	}
	
	public Size getSize()
	{
		return this.size;
	}
	
	public void setLocation(Location location)
	{
		this.location = location;
	}
	
	public Location getLocation()
	{
		return this.location;
	}
	
	public String toString()
	{
    // Children are written as location then size, each followed by a newline. With both null, the
    // result is the opening tag, a newline and the closing tag.
    String ris = "<Access>";
    ris += "\n";
    
    if(this.location != null)
    {
    	ris += this.location.toString();
    	ris += "\n";
    }
    
    if(this.size != null)
    {
    	ris += this.size.toString();
    	ris += "\n";
    }
	    
    ris += "</Access>";
    
    return ris;
	}
	
	  /**
	   * A field is compared only when both sides are non-null, so a null on either side counts as
	   * a match. Two Access objects with nothing set are equal.
	   */
	  public boolean equals(Object o)
	  {
	    if ( o instanceof Access)
	    {
	      Access access = (Access) o;
	      
	      if (   (this.getSize()     != null)        && (access.getSize()     != null)       && !(this.getSize().equals(access.getSize()))           )
	        return(false);
	      
	      if (   (this.getLocation() != null)        && (access.getLocation() != null)       && !(this.getLocation().equals(access.getLocation()))   )
	        return(false);
	      
	      return(true);
	    }
	    else
	      return(false);
	  }
}
