/*
 * Lists the database names to check; the list starts null, not empty.
 */
package fr.beldatix.messagingcenter.miniproxy.model.notification.request;

import java.util.List;

public class HasNewNotificationRequest 
{
	public List<String> dbNames;
	
	
	public HasNewNotificationRequest()
	{
	}
}
