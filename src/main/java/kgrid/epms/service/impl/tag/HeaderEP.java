/*
 * Returns the XML declaration plus an unclosed ExecutionPlan start tag that begins a plan
 * document.
 */
package kgrid.epms.service.impl.tag;

public class HeaderEP
{
	public static String string()
	{
		String value = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
		value += "<ExecutionPlan xmlns:ep=\"http://grid.deis.unical.it/kgrid/ExecutionPlan\">";
		
		return value;
	}
}
