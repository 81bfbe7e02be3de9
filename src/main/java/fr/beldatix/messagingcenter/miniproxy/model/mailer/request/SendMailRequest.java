/*
 * Holds the mail that MailerService turns into a MimeMessage and sends.
 */
package fr.beldatix.messagingcenter.miniproxy.model.mailer.request;

import fr.beldatix.messagingcenter.miniproxy.model.mailer.RemoteMailerMessage;

public class SendMailRequest
{
	/**
	 * Le mail a envoyer
	 */
	public RemoteMailerMessage message;
}
