/*
 * Empty response type with no fields and an explicit no-argument constructor.
 */
package fr.beldatix.messagingcenter.miniproxy.model.notification.response;

public class DeleteNotificationResponse 
{
	
	public DeleteNotificationResponse()
	{
	}
}
