package kgrid.epms.service.impl.tag;

public class Start {
	public static String string(){
		String value = "<Task ep:label=\"START\"/>";
		return value;
	}
}
