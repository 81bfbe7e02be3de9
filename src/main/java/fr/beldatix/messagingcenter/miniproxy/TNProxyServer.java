/*
 * HTTP side of the proxy: main listens on a port and, for each request, builds a TNProxyServer
 * with the key given on the command line and lets the inherited processRequest read the body and
 * write the reply. The two overrides serve that inherited code: findRequestClass names the request
 * class for a constant, and processServer sends the request to a freshly created notification,
 * mailer or HTML-to-PDF service. Both switches must list the same constants with the same request
 * class, because processServer casts to exactly the type findRequestClass named; a mismatch ends
 * in a ClassCastException.
 */
package fr.beldatix.messagingcenter.miniproxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import fr.beldatix.messagingcenter.miniproxy.core.MiniProxyServer;
import fr.beldatix.messagingcenter.miniproxy.model.html2pdf.request.ConvertHtml2PdfRequest;
import fr.beldatix.messagingcenter.miniproxy.model.mailer.request.SendMailRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.AddNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.DeleteNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.GetAllAllNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.GetAllNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.HasNewNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.LoadNotificationRequest;
import fr.beldatix.messagingcenter.services.html2pdf.Html2PdfService;
import fr.beldatix.messagingcenter.services.mailer.MailerService;
import fr.beldatix.messagingcenter.services.notification.NotificationService;

public class TNProxyServer extends MiniProxyServer<TNMethodeName>
{
	

	public TNProxyServer(String key) 
	{
		super(key,TNMethodeName.class);		
	}

	/**
	 * Demarre le serveur HTTP : java TNProxyServer port cle
	 */
	public static void main(String[] args) throws IOException
	{
		// args[0] is the port and args[1] the key; a missing or non-numeric port throws here,
		// before the server starts. A backlog of 0 asks for the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			// The reply is buffered so its full length is known for sendResponseHeaders, which
			// must come before any body bytes; an empty reply gives length 0, which HttpServer
			// treats as chunked.
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			try
			{
				new TNProxyServer(args[1]).processRequest(exchange.getRequestBody(), os);
				exchange.sendResponseHeaders(200, os.size());
				os.writeTo(exchange.getResponseBody());
			}
			catch (Exception e)
			{
				// Cle invalide, methode inconnue... : le client finit en ServiceNotAvailableException
				exchange.sendResponseHeaders(500, -1);
			}
			// Reached after both the 200 path and the 500 path, so the exchange is released either
			// way.
			exchange.close();
		});
		server.start();
	}

	/**
	 * Every case builds a new service object, so none is reused from one request to the next.
	 */
	@Override
	protected Object processServer(TNMethodeName method, Object request)
	{
		switch (method)
		{
		// Gestion des notifications
		case ADD_NOTIFICATION:
			return new NotificationService().addNotification((AddNotificationRequest)request);
		case GET_ALL_NOTIFICATIONS:
			return new NotificationService().getAllNotifications((GetAllNotificationRequest)request);
		case GET_ALL_ALL_NOTIFICATIONS:
			return new NotificationService().getAllAllNotifications((GetAllAllNotificationRequest)request);
		case LOAD_NOTIFICATION:
			return new NotificationService().loadNotification((LoadNotificationRequest)request);
		case DELETE_NOTIFICATION:
			return new NotificationService().deleteNotification((DeleteNotificationRequest)request);
		case HAS_NEW_NOTIFICATION:
			return new NotificationService().hasNewNotification((HasNewNotificationRequest)request);

		// Gestion de l'envoi de mail
		case SEND_MAIL:
			return new MailerService().sendMail((SendMailRequest)request);
			
		// Traduction de HTML en PDF
		case CONVERT_HTML_TO_PDF:
			return new Html2PdfService().convertHtml2Pdf((ConvertHtml2PdfRequest)request);
			
			
		// Any constant without a case falls through to the RuntimeException below, which main
		// turns into a 500.
		default:
		}
		throw new RuntimeException();
	}

	/**
	 * A new TNMethodeName constant needs a case here and in processServer; without one, the
	 * RuntimeException below ends the request with a 500.
	 */
	@Override
	protected Class<?> findRequestClass(TNMethodeName method)
	{
		switch (method)
		{
		// Gestion des notifications
		case ADD_NOTIFICATION:
			return AddNotificationRequest.class;
		case GET_ALL_NOTIFICATIONS:
			return GetAllNotificationRequest.class;
		case GET_ALL_ALL_NOTIFICATIONS:
			return GetAllAllNotificationRequest.class;
		case LOAD_NOTIFICATION:
			return LoadNotificationRequest.class;
		case DELETE_NOTIFICATION:
			return DeleteNotificationRequest.class;
		case HAS_NEW_NOTIFICATION:
			return HasNewNotificationRequest.class;

		// Gestion de l'envoi de mail
		case SEND_MAIL:
			return SendMailRequest.class;
		
		// Traduction de HTML en PDF
		case CONVERT_HTML_TO_PDF:
			return ConvertHtml2PdfRequest.class;
		default:
		}
		throw new RuntimeException();
	}

	
	
	
}
