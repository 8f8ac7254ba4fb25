/*
 * Supplies the fixed self-closing Task element labelled END for an execution plan.
 */
package kgrid.epms.service.impl.tag;

public class End
{
	public static String string()
	{
		return "<Task ep:label=\"END\"/>";
	}

}
