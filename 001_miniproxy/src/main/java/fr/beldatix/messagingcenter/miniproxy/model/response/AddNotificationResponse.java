package fr.beldatix.messagingcenter.miniproxy.model.response;

/**
 * Has no fields and relies on the implicit no-arg constructor.
 */
public class AddNotificationResponse 
{
	
}
