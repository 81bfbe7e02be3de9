/*
 * Holds DbHasNotification entries, each a database name with its user ids; the list starts null.
 */
package fr.beldatix.messagingcenter.miniproxy.model.notification.response;

import fr.beldatix.messagingcenter.miniproxy.model.DbHasNotification;

import java.util.List;

public class HasNewNotificationResponse 
{
	public List<DbHasNotification> dbHasNotifications;
	
	
	
	public HasNewNotificationResponse()
	{
	}
}
