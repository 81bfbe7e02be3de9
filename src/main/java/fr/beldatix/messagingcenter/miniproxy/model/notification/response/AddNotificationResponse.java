/*
 * Empty response type with no fields, relying on the default constructor.
 */
package fr.beldatix.messagingcenter.miniproxy.model.notification.response;

public class AddNotificationResponse 
{
	
}
