/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package kgrid.epms.service.impl.exception;

public class AppendersUtilsException extends RuntimeException
{
  private static final long serialVersionUID = -4234192396378395709L;

  public AppendersUtilsException(String string)
  {
    super(string);
  }
}
