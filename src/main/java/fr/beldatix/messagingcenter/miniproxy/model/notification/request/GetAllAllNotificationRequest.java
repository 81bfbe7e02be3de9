/*
 * Request type with no fields, only an explicit no-argument constructor.
 */
package fr.beldatix.messagingcenter.miniproxy.model.notification.request;

public class GetAllAllNotificationRequest 
{
	
	public GetAllAllNotificationRequest()
	{
	}
}
