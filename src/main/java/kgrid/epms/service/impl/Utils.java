/*
 * Holds process-wide console helpers. A static initializer resolves the local host name and IP
 * once, when the class loads. print writes timestamped lines tagged with the service acronym.
 * debugInfo dumps host and JVM settings and then waits on standard input. printDocument writes a
 * DOM tree as indented XML to standard output.
 */
package kgrid.epms.service.impl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

public class Utils implements Consts
{
  /**
   * Set by the static initializer. Stays null if the local host cannot be resolved, and debugInfo
   * prints whatever value it holds.
   */
  public static String HOST_NAME;
  public static String HOST_IP;
  
  private static final String DATE_PATTERN = "yyyy.MM.dd HH:mm:ss";
  /**
   * Declared before the static block, so it is already built when that block calls print; static
   * fields and blocks run in textual order.
   */
  private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat(
      DATE_PATTERN);

  static
  {
    try
    {
      // The local host is looked up separately for the name and for the address. If the first
      // lookup throws UnknownHostException, both fields stay null; if only the second throws, the
      // name is kept and the IP stays null.
      HOST_NAME = InetAddress.getLocalHost().getCanonicalHostName();
      if ((HOST_NAME == null) || (HOST_NAME.isEmpty()))
        print("Error getting hostname from localhost (host name is empty)");
      HOST_IP = InetAddress.getLocalHost().getHostAddress();
      if ((HOST_IP == null) || (HOST_IP.isEmpty()))
        print("Error getting host address from localhost (host address is empty)");
    }
    catch (UnknownHostException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Synchronized because the shared SimpleDateFormat is not thread-safe. Each line has the form of
   * a yyyy.MM.dd HH:mm:ss timestamp, a space, SERVICE_ACRONYM from Consts, a space, then s.
   */
  public static synchronized void print(String s)
  {
    String dateAndTime = DATE_FORMATTER.format(new Date());
    System.out.println(dateAndTime + " " + SERVICE_ACRONYM + " " + s);
  }
  
  
  public static void debugInfo()
  {
    System.out.println("*******************************************************");
    System.out.println();
    System.out.println("Host name and address = " + HOST_NAME + " " + HOST_IP);
    System.out.println();
    System.out.println("User account name = " + System.getProperty("user.name"));
    System.out.println("User home directory = " + System.getProperty("user.home"));    
    System.out.println("User working directory (i.e. the the directory where the globus " +
        "container is started from) = " + System.getProperty("user.dir"));
    System.out.println();
    System.out.println("Path of extension directory or directories = " + System.getProperty("java.ext.dirs"));
    System.out.println("List of paths to search when loading libraries = " + System.getProperty("java.library.path"));
    System.out.println("Java class path = " + System.getProperty("java.class.path"));
    System.out.println();
    System.out.println("Java Virtual Machine implementation name = " + System.getProperty("java.vm.name"));
    System.out.println("Java Runtime Environment version = " + System.getProperty("java.version"));
    System.out.println("Java Runtime Environment vendor = " + System.getProperty("java.vendor"));
    System.out.println();
    System.out.println("*******************************************************");
    System.out.println();
    System.out.println("Press any key to continue...");
    try
    {
      // Blocks until one byte can be read from standard input. The byte is discarded, and a read
      // failure is only printed.
      System.in.read();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    
  }
  
  public static void printDocument(Document doc) throws IOException 
  { 
    // Indenting is switched on so nested elements start on their own indented lines. Any
    // IOException from writing to System.out reaches the caller.
    OutputFormat format = new OutputFormat(doc); 
    format.setIndenting(true); 
    XMLSerializer serializer = new XMLSerializer(System.out, format); 
    serializer.serialize( doc ); 
  } 
  
}
