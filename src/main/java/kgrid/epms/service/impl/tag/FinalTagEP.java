/*
 * Supplies the closing tag that ends an ExecutionPlan document.
 */
package kgrid.epms.service.impl.tag;

public class FinalTagEP
{
	public static String string()
	{
		return "</ExecutionPlan>";
	}
}
