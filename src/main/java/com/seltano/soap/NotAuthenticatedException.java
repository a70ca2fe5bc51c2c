/*
 * Unchecked exception that SeltaNoSoap returns for SOAP faults that carry a detail node.
 */
package com.seltano.soap;

public class NotAuthenticatedException extends RuntimeException {
	
	public NotAuthenticatedException(String message){
		super(message);
	}
}
