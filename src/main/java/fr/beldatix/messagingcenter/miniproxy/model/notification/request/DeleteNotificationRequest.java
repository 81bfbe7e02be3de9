/*
 * Names the notification to delete by a boxed id, which defaults to null.
 */
package fr.beldatix.messagingcenter.miniproxy.model.notification.request;

public class DeleteNotificationRequest 
{
	public Long idNotification;
}
