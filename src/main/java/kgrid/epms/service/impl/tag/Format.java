/*
 * Models a Format element with three optional settings: an attribute separator, a record separator
 * and an unknown-token string. toString writes the ones that are set in that fixed order, and
 * equals compares them pairwise.
 */
package kgrid.epms.service.impl.tag;

public class Format
{
	private AttributeSeparatorString ast;
	private RecordSeparatorString rst;
	private UnknownTokenString uts;
	
	public Format()
	{
		// All three start null, so an empty Format renders as just its two tags.
		this.ast = null;
		this.rst = null;
		this.uts = null;
	}
	
	public void setAttributeSeparatorString(AttributeSeparatorString ast)
	{
		this.ast = ast;
	}
	
	public AttributeSeparatorString getAttributeSeparatorString()
	{
		return(this.ast);
	}
	
	public void setRecordSeparatorString(RecordSeparatorString rst)
	{
		this.rst = rst;
	}
	
	public RecordSeparatorString getRecordSeparatorString()
	{
		return(this.rst);
	}
	
	public void setUnknownTokenString(UnknownTokenString uts)
	{
		this.uts = uts;
	}
	
	public UnknownTokenString getUnknownTokenString()
	{
		return(this.uts);
	}
	
	public String toString()
	{
    // Each present child is followed by a newline and missing ones leave no trace. A Format with
    // only a record separator renders that single line between the tags.
    String ris = "<Format>";
    ris += "\n";   
    
    if(this.ast != null)
    {
    	ris += this.ast.toString();
    	ris += "\n";
    }
    
    if(this.rst != null)
    {
    	ris += this.rst.toString();
    	ris += "\n";
    }
    
    if(this.uts != null)
    {
    	ris += this.uts.toString();
    	ris += "\n";
    }

    ris += "</Format>";
    
    return ris;
	}
	
	  public boolean equals(Object o)
	  {
	    if ( o instanceof Format )
	    {
	      Format format = (Format) o;
	      
	      // Each pair is compared only when both sides are non-null, and a null on either side
	      // counts as a match. A Format with nothing set therefore equals every other Format. One
	      // with only an attribute separator equals any Format whose attribute separator is equal
	      // or null.
	      if (   (this.getAttributeSeparatorString() != null)    && (format.getAttributeSeparatorString() != null ) && !( this.getAttributeSeparatorString().equals(format.getAttributeSeparatorString()) )        )
	        return(false);
	      
	      if (   (this.getRecordSeparatorString() != null)       && (format.getRecordSeparatorString() != null )    && !( this.getRecordSeparatorString().equals(format.getRecordSeparatorString()) )           )
	        return(false);
	      
	      if (   (this.getUnknownTokenString() != null)          && (format.getUnknownTokenString() != null )      && !( this.getUnknownTokenString().equals(format.getUnknownTokenString()) )    	         )
	        return(false);
	        
	      return(true);
	    }
	    else
	      return(false);
	  }
}
