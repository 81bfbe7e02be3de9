/*
 * Wraps a single notification DTO, null until assigned, with an explicit no-argument constructor.
 */
package fr.beldatix.messagingcenter.miniproxy.model.notification.response;

import fr.beldatix.messagingcenter.miniproxy.model.TenantNotificationDTO;

public class LoadNotificationResponse 
{
	public TenantNotificationDTO notification;
	
	
	public LoadNotificationResponse()
	{
	}
	
}
