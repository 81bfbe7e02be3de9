/*
 * Pairs a database name with a notification to add; this dbName is separate from the
 * notification's own dbName, and nothing here keeps them equal.
 */
package fr.beldatix.messagingcenter.miniproxy.model.notification.request;

import fr.beldatix.messagingcenter.miniproxy.model.TenantNotificationDTO;

public class AddNotificationRequest 
{
	public String dbName;
	public TenantNotificationDTO notification;
}
