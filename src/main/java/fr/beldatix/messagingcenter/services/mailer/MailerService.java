package fr.beldatix.messagingcenter.services.mailer;

import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

import fr.beldatix.messagingcenter.miniproxy.model.mailer.request.SendMailRequest;
import fr.beldatix.messagingcenter.miniproxy.model.mailer.response.SendMailResponse;

/**
 * Envoi de mail par SMTP : le serveur est donne par les proprietes systeme mail.smtp.host et
 * mail.smtp.port (localhost:25 sinon)
 */
public class MailerService
{
	public SendMailResponse sendMail(SendMailRequest r)
	{
		SendMailResponse response = new SendMailResponse();
		try
		{
			MimeMessage message = new MimeMessage(Session.getInstance(System.getProperties()));
			r.message.fillMessage(message);
			Transport.send(message);
		}
		catch (Exception e)
		{
			response.error = e.getMessage();
		}
		return response;
	}
}
