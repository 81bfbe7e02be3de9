/*
 * Identifies one notification by its boxed id, which defaults to null.
 */
package fr.beldatix.messagingcenter.miniproxy.model.notification.request;

public class LoadNotificationRequest 
{
	public Long idNotification;
	
	
	public LoadNotificationRequest()
	{
	}
}
