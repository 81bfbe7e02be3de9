/*
 * Holds a list of notification DTOs; unlike a DTO's documents list, this list starts null until
 * assigned.
 */
package fr.beldatix.messagingcenter.miniproxy.model.notification.response;

import fr.beldatix.messagingcenter.miniproxy.model.TenantNotificationDTO;

import java.util.List;

public class GetAllAllNotificationResponse 
{
	public List<TenantNotificationDTO> notifications;
	
	public GetAllAllNotificationResponse()
	{
	}
}
