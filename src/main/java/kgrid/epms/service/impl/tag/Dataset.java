/*
 * Models a Dataset element as a DMSoftInput. Name and location are stored in the superclass, while
 * type, href, title, an Access and a Structure are kept here. toString writes only the name, type,
 * access and structure. equals also looks at location, href and title.
 */
package kgrid.epms.service.impl.tag;

public class Dataset extends DMSoftInput
{
	private String type;
	private String href;
	private String title;
	private Access access;
	private Structure structure;
	
	
	//constructors:
	public Dataset()
	{
		// All own fields start null and the inherited name is set to an empty string. getName
		// therefore returns a non-null value unless a caller later sets null.
		super();
		this.type = null;
		this.href = null;
		this.title = null;
		this.access = null;
		this.structure = null;
		
		//inizialization:
		super.setName("");
	}
	
	public void setName(String name)
	{
		// Delegates straight to the superclass, where the value is stored.
		super.setName(name);
	}
	
	
	public String getName()
	{
		return(super.getName());
	}
	
	public void setLocation(String location)
	{
		super.setLocation(location);
	}
	
	public String getLocation()
	{
		return(super.getLocation());
	}
	
	
	public void setType(String type)
	{
		this.type = type;
	}
	
	public String getType()
	{
		return(this.type);
	}
	
	public void setHref(String href)
	{
		this.href = href;
	}
	
	public String getHref()
	{
		return(this.href);
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public String getTitle()
	{
		return(this.title);
	}

	public void setAccess(Access access)
	{
		this.access = access;
	}
	
	public Access getAccess()
	{
		return(this.access);
	}
	
	public void setStructure(Structure structure)
	{
		this.structure = structure;
	}
	
	public Structure getStructure()
	{
		return(this.structure);
	}
	
	public String toString()
	{
    String ris = "<Dataset ";
    ris += "name=\"" + this.getName() + "\" ";
    
    // Type is written only when set. Without it the tag still ends with a space before the closing
    // bracket: name x gives <Dataset name="x" >.
    if(this.type != null)
    	ris += "type=\"" + this.type + "\" ";
    	
    ris += ">";
    ris += "\n";	    
    
    if(this.access != null)
    {    	
    	ris += this.access.toString();
    	ris += "\n";
    }

    if(this.structure != null)
    {    	
    	ris += this.structure.toString();
    	ris += "\n";
    }

    ris += "</Dataset>";
    
    return ris;
	}
	
	  public boolean equals(Object o)
	  {
	    if(o instanceof Dataset)
	    {
	      Dataset dataset = (Dataset) o;
	      
	      // Name is the one field that must always match, and this name must be non-null. Every
	      // other field is compared only when both sides are non-null, so a value set on one side
	      // and null on the other is ignored.
	      if ( !this.getName().equals(dataset.getName()) )
	        return(false);
	      
	      if (    (this.getLocation() != null)     && (dataset.getLocation() != null)    && !(this.getLocation().equals(dataset.getLocation())) )
	        return(false);
	      
	      if (    (this.getType() != null)         && (dataset.getType() != null)        && !(this.getType().equals(dataset.getType())) )
	        return(false);
	      
	      if (    (this.getHref() != null)         && (dataset.getHref() != null)        && !(this.getHref().equals(dataset.getHref())) )
	        return(false);
	      
	      if (    (this.getTitle() != null)        && (dataset.getTitle() != null)        && !(this.getTitle().equals(dataset.getTitle())) )
	        return(false);
	      
	      if (    (this.getAccess() != null)       && (dataset.getAccess() != null)      && !(this.getAccess().equals(dataset.getAccess())) )
	        return(false);
	      
	      if (    (this.getStructure() != null)    && (dataset.getStructure() != null)   && !(this.getStructure().equals(dataset.getStructure())) )
	        return(false);
	      
	      return(true);
	    }
	    else
	      return(false);
	  }

}
