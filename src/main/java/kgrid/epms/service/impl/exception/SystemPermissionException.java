/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package kgrid.epms.service.impl.exception;

public class SystemPermissionException extends RuntimeException
{
  private static final long serialVersionUID = 4978259856013538151L;

  public SystemPermissionException(String string)
  {
    super(string);
  }
}
