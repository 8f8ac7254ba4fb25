package kgrid.epms.service.impl.tag;

public class FinalTagEP
{
	public static String string()
	{
		String value = "</ExecutionPlan>";
		
		return value;
	}
}
