/*
 * Ordered list of Arg elements backed by a Vector, with add, remove and indexed access. It renders
 * as an Args element holding each Arg's text in insertion order, one per line.
 */
package kgrid.epms.service.impl.tag;

import java.util.Vector;

public class Args
{
	
	private Vector<Arg> list;
	
	public Args()
	{
		this.list = new Vector<Arg>();
	}
	
	public boolean addArg(Arg arg)
	{
		return(this.list.add(arg));
	}
	
	public boolean removeArg(Arg arg)
	{
		return(this.list.remove(arg));
	}
	
	public int size()
	{
		return(this.list.size());
	}
	
	/**
	 * Throws ArrayIndexOutOfBoundsException when index is outside 0 to size minus 1.
	 */
	public Arg get(int index)
	{
		return(this.list.get(index));
	}
	
	public String toString()
	{
    String ris = "<Args>";
    
    ris += "\n";
    
    if(list.size() != 0)
    {
    	for(int i = 0; i < list.size(); i++)
    	{
    		Arg arg = list.get(i);
    		
    		ris += arg.toString();
    		ris += "\n";
    	}
    }
    
    ris += "</Args>";
    
    return ris;
	}
}
