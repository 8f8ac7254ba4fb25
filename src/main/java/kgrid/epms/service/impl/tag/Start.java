/*
 * Supplies the fixed self-closing Task element labelled START; the class keeps no state.
 */
package kgrid.epms.service.impl.tag;

public class Start {
	public static String string(){
		return "<Task ep:label=\"START\"/>";
	}
}
