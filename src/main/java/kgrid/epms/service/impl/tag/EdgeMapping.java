/*
 * Translates short edge keys into input or output element names; an unrecognized key yields null.
 */
package kgrid.epms.service.impl.tag;

public class EdgeMapping
{
	public static String getInputValue(String key)
	{
		// key must be non-null, since equals is called on it. The same key can map differently:
		// dataset gives InputDataSet here but OutputDataSet in getOutputValue.
		if(key.equals("test"))
			return("InputTestSet");
		else if(key.equals("train"))
			return("InputTrainingSet");
		else if(key.equals("dataset"))
			return("InputDataSet");
		else if(key.equals("model"))
			return("InputModel");
		else if(key.equals("models"))
			return("Models");
		else //error...
			return(null);
	}
	
	public static String getOutputValue(String key)
	{
		if(key.equals("output"))
			return("DataSetOutput");
		else if(key.equals("dataset"))
			return("OutputDataSet");
		else if(key.equals("model"))
			return("OutputModel");
		else //error...
			return(null);
	}
}
