/*
 * Typed client for the messaging-center proxy: each public method pairs one TNMethodeName constant
 * with its request object and the expected response class, and hands all three to the inherited
 * doCall. The key and server URL go to MiniProxyClient once, at construction, so every call made
 * through one instance uses the same key and the same server. Each constant used here needs
 * matching cases in TNProxyServer.findRequestClass and processServer, otherwise the server throws
 * and answers with a 500.
 */
package fr.beldatix.messagingcenter.miniproxy;

import fr.beldatix.messagingcenter.miniproxy.core.MiniProxyClient;
import fr.beldatix.messagingcenter.miniproxy.core.ServiceNotAvailableException;
import fr.beldatix.messagingcenter.miniproxy.model.html2pdf.request.ConvertHtml2PdfRequest;
import fr.beldatix.messagingcenter.miniproxy.model.html2pdf.response.ConvertHtml2PdfResponse;
import fr.beldatix.messagingcenter.miniproxy.model.mailer.request.SendMailRequest;
import fr.beldatix.messagingcenter.miniproxy.model.mailer.response.SendMailResponse;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.AddNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.DeleteNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.GetAllAllNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.GetAllNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.HasNewNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.LoadNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.AddNotificationResponse;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.DeleteNotificationResponse;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.GetAllAllNotificationResponse;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.GetAllNotificationResponse;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.HasNewNotificationResponse;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.LoadNotificationResponse;

public class TNProxyClient extends MiniProxyClient<TNMethodeName>
{
	

	/**
	 * Both values are handed unchanged to MiniProxyClient; this class keeps no copy of its own.
	 */
	public TNProxyClient(String key, String urlWebServer) 
	{
		super(key, urlWebServer);
	}
		
	
	
	
	public AddNotificationResponse addNotification(AddNotificationRequest r) throws ServiceNotAvailableException
	{
		// The class argument sets the type doCall returns, which is why each method can declare
		// its specific response type without a cast.
		return doCall(TNMethodeName.ADD_NOTIFICATION, r, AddNotificationResponse.class);
	}
	
	public DeleteNotificationResponse deleteNotification(DeleteNotificationRequest r) throws ServiceNotAvailableException
	{
		return doCall(TNMethodeName.DELETE_NOTIFICATION, r, DeleteNotificationResponse.class);
	}
	
	/**
	 * GET_ALL_ALL_NOTIFICATIONS and GET_ALL_NOTIFICATIONS are separate constants with separate
	 * request and response types; the constant, not the argument's class, decides which request
	 * class the server resolves, so constant and argument type must agree.
	 */
	public GetAllAllNotificationResponse getAllAllNotifications(GetAllAllNotificationRequest r) throws ServiceNotAvailableException
	{
		return doCall(TNMethodeName.GET_ALL_ALL_NOTIFICATIONS, r, GetAllAllNotificationResponse.class);
	}
	
	public GetAllNotificationResponse getAllNotifications(GetAllNotificationRequest r) throws ServiceNotAvailableException
	{
		return doCall(TNMethodeName.GET_ALL_NOTIFICATIONS, r, GetAllNotificationResponse.class);
	}
	
	public LoadNotificationResponse loadNotification(LoadNotificationRequest r) throws ServiceNotAvailableException
	{
		return doCall(TNMethodeName.LOAD_NOTIFICATION, r, LoadNotificationResponse.class);
	}

	public HasNewNotificationResponse hasNewNotification(HasNewNotificationRequest r) throws ServiceNotAvailableException
	{
		return doCall(TNMethodeName.HAS_NEW_NOTIFICATION, r, HasNewNotificationResponse.class);
	}

	public SendMailResponse sendMail(SendMailRequest r) throws ServiceNotAvailableException
	{
		return doCall(TNMethodeName.SEND_MAIL, r, SendMailResponse.class);
	}
	
	public ConvertHtml2PdfResponse convertHtml2Pdf(ConvertHtml2PdfRequest r) throws ServiceNotAvailableException
	{
		// ServiceNotAvailableException is the only checked exception any method here declares;
		// ConvertHtml2PdfResponse has its own error field for reporting a failed conversion.
		return doCall(TNMethodeName.CONVERT_HTML_TO_PDF, r, ConvertHtml2PdfResponse.class);
	}


	
}
