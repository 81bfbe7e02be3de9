package fr.beldatix.messagingcenter.miniproxy.model.mailer.response;

public class SendMailResponse
{
	/**
	 * Contient le message d'erreur si erreur, null si le mail est parti
	 */
	public String error;
}
