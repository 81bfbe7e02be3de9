/*
 * Asks for notifications by database name and user id; either field may be null.
 */
package fr.beldatix.messagingcenter.miniproxy.model.notification.request;

public class GetAllNotificationRequest 
{
	public String dbName;
	public Long idUser;
	
	
	public GetAllNotificationRequest()
	{
	}
}
