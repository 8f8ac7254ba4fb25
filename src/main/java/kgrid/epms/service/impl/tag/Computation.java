/*
 * Models a Computation element made of a list of Inputs, one optional Program and a list of
 * Outputs. Callers build it with the add and set methods. toString then writes the inputs, the
 * program and the outputs in that fixed order inside a Computation element.
 */
package kgrid.epms.service.impl.tag;

import java.util.Vector;

public class Computation
{
	private Vector<Input> listInput;
	private Program program;
	private Vector<Output> listOutput;
	
	public Computation()
	{
		// Both lists start empty and the program starts null, so a fresh instance renders as its
		// opening and closing tags separated by a newline.
		this.listInput = new Vector<Input>();
		this.program = null;
		this.listOutput = new Vector<Output>();
	}
	
	public boolean addInput(Input input)
	{
		return(this.listInput.add(input));
	}
	
	/**
	 * Removes the first input equal to the argument under Input.equals and reports whether one was
	 * found. removeOutput works the same way for outputs.
	 */
	public boolean removeInput(Input input)
	{
		return(this.listInput.remove(input));
	}
	
	public Input getInput(int index)
	{
		// Valid indexes run from 0 to sizeInput minus 1; outside that range Vector throws
		// ArrayIndexOutOfBoundsException.
		return(this.listInput.get(index));
	}
	
	public int sizeInput()
	{
		return(this.listInput.size());
	}
	
	public boolean addOutput(Output output)
	{
		return(this.listOutput.add(output));
	}
	
	public boolean removeOutput(Output output)
	{
		return(this.listOutput.remove(output));
	}
	
	public Output getOutput(int index)
	{
		return(this.listOutput.get(index));
	}
	
	public int sizeOutput()
	{
		return(this.listOutput.size());
	}
	
	public void setProgram(Program program)
	{
		this.program = program;
	}
	
	public Program getProgram()
	{
		return(this.program);
	}
	
	public String toString()
	{		
    String ris = "<Computation>";
    
    ris += "\n";
	    
    if(this.listInput.size() != 0)
    {
    	for(int i = 0; i < this.listInput.size(); i++)
    	{
    		Input input = this.listInput.get(i);
    		
    		ris += input.toString();
    		ris += "\n";
    	}
    }
    
    if(this.program != null)
    {
    	ris += this.program.toString();
      ris += "\n";
    }
	    
    if(this.listOutput.size() != 0)
    {
    	for(int i = 0; i < this.listOutput.size(); i++)
    	{
    		Output output = this.listOutput.get(i);
    		
    		ris += output.toString();
    		ris += "\n";
    	}
    }
	    
    ris += "</Computation>";
    
    return ris;
	}
}
