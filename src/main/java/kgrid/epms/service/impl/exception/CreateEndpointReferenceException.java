/*
 * Unchecked exception that carries only a message.
 */
package kgrid.epms.service.impl.exception;

public class CreateEndpointReferenceException extends RuntimeException
{

	public CreateEndpointReferenceException(String msg) 
	{
		super(msg);	
	}	
}
