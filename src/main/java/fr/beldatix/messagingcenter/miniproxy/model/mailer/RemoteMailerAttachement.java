package fr.beldatix.messagingcenter.miniproxy.model.mailer;

/**
 * Contient une piece attachee au mail
 *
 */
public class RemoteMailerAttachement
{
	/**
	 * le contenu en binaire
	 */
	public byte[] data;
	
	/**
	 * le nom du fichier
	 */
	public String name;
	
	/**
	 * le contentType, exemple "application/pdf"
	 */
	public String contentType;
	
	

	
}
