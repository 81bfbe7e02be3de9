/*
 * Checked exception that MiniProxyClient.doCall throws whenever a remote call fails for any
 * reason.
 */
package fr.beldatix.messagingcenter.miniproxy.core;

/**
 * Erreur générale d'appel 
 *
 */

public class ServiceNotAvailableException extends Exception
{
	public ServiceNotAvailableException()
	{
		super();
	}

	public ServiceNotAvailableException(String message)
	{
		super(message);
	}
}
