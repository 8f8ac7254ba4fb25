package kgrid.epms.service.impl.tag;

public class End
{
	public static String string()
	{
		String value = "<Task ep:label=\"END\"/>";
		
		return value;
	}

}
