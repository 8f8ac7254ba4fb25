/*
 * Groups four optional descriptors: kind of data, kind of knowledge, kind of technique and driving
 * method. Those that are set are rendered inside a Description element.
 */
package kgrid.epms.service.impl.tag;

public class Description
{
	private KindOfData kod;
	private KindOfKnowledge kok;
	private KindOfTechnique kot;
	private DrivingMethod dm;
	
	public Description()
	{
		// Every descriptor starts null, so a fresh Description renders with no children.
		this.kod = null;
		this.kok = null;
		this.kot = null;
		this.dm = null;
	}
	
	public void setKindOfData(KindOfData kod)
	{
		this.kod = kod;
	}
	
	public KindOfData getKindOfData()
	{
		return(this.kod);
	}
	
	public void setKindOfKnowledge(KindOfKnowledge kok)
	{
		this.kok = kok;
	}
	
	public KindOfKnowledge getKindOfKnowledge()
	{
		return(this.kok);
	}
	
	public void setKindOfTechnique(KindOfTechnique kot)
	{
		this.kot = kot;
	}
	
	public KindOfTechnique getKindOfTechnique()
	{
		return(this.kot);
	}
	
	public void setDrivingMethod(DrivingMethod dm)
	{
		this.dm = dm;
	}
	
	public DrivingMethod getDrivingMethod()
	{
		return(this.dm);
	}
	
	public String toString()
	{
    // Set children are written in the fixed order data, knowledge, technique, driving method, each
    // followed by a newline. Unset ones are skipped with no placeholder.
    String ris = "<Description>";
    ris += "\n";
    
    if(this.kod != null)
    {
    	ris += this.kod.toString();
    	ris += "\n";
    }
    
    if(this.kok != null)
    {
    	ris += this.kok.toString();
    	ris += "\n";
    }
    
    if(this.kot != null)
    {
    	ris += this.kot.toString();
    	ris += "\n";
    }
    
    if(this.dm != null)
    {
    	ris += this.dm.toString();
    	ris += "\n";
    }

    ris += "</Description>";

    return ris;
	}
}
