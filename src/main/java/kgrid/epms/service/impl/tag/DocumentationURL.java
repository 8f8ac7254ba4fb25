/*
 * Holds an optional documentation URL string and renders it as a DocumentationURL element.
 */
package kgrid.epms.service.impl.tag;

public class DocumentationURL
{
	private String value;
	
	public DocumentationURL()
	{
		this.value = null;
	}
	
	public void setDocumentationURL(String value)
	{
		this.value = value;
	}
	
	public String getDocumentationURL()
	{
		return(this.value);
	}
	
	public String toString()
	{
		String ris = "<DocumentationURL>";
		// A null value yields an empty element with nothing between the tags.
		if(this.value != null)
			ris += this.value;
		ris += "</DocumentationURL>";
		
		return ris;
	}
}
