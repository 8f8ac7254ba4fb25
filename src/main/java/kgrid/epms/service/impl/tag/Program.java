/*
 * Models a Program element with href, title and id plus an optional DataMiningSoftware child,
 * rendered as nested tag text.
 */
package kgrid.epms.service.impl.tag;

public class Program
{
	private String href;
	private String title;
	private String id;
	private DataMiningSoftware dms;
	
	public Program(String id)
	{
		// href and title start as empty strings so they render as empty attributes. The software
		// child starts null.
		this.href = "";
		this.title = "";
		this.id = id;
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
	
	public void setId(String id)
	{
		this.id = id;
	}
	
	public String getId()
	{
		return(this.id);
	}
	
	public void setDataMiningSoftware(DataMiningSoftware dms)
	{
		this.dms = dms;
	}
	
	public DataMiningSoftware getDataMiningSoftware()
	{
		return(this.dms);
	}
	
	public String toString()
	{
    // href, title and id are always written as attributes, so a null id appears as the text null.
    // The software child is added on its own line only when set.
    String ris = "<Program ";
    ris += "href=\"" + this.href + "\" ";
    ris += "title=\"" + this.title + "\" ";
    ris += "id=\"" + this.id + "\">";
    ris += "\n";
    
    if(this.dms != null)
    {
    	ris += this.dms.toString();    	
      ris += "\n";
    }

    ris += "</Program>";
    
    return ris;
	}
}
