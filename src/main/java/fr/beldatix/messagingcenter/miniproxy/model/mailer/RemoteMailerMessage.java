package fr.beldatix.messagingcenter.miniproxy.model.mailer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

public class RemoteMailerMessage
{

	
	/**
	 * Adresse mail de l'expediteur 
	 */
	public String fromAddress;
	
	/**
	 * Nom de l'expediteur 
	 */
	public String fromPersonalName;

	/**
	 * Liste d'adresse destinataires séparées par des virgules
	 */
	public String recipentsTo;
	
	/**
	 * Liste d'adresse destinataires séparées par des virgules
	 */
	public String recipentsCc;
	
	/**
	 * Liste d'adresse destinataires séparées par des virgules
	 */
	public String recipentsBcc;
	
	/**
	 * Titre du message
	 */
	public String title;
	
	/**
	 * Contenu du message en format HTML
	 */
	public String htmlContent;
	
	/**
	 * Liste de pieces attachees
	 */
	public List<RemoteMailerAttachement> attachements = new ArrayList<>();


	
	
	public void addAttachement(RemoteMailerAttachement attachement)
	{
		this.attachements.add(attachement);
	}
	

	/**
	 * Remplit le message passe en parametre avec les infos du meme
	 * @throws MessagingException 
	 * @throws UnsupportedEncodingException 
	 */
	public void fillMessage(Message message) throws UnsupportedEncodingException, MessagingException
	{
		// InternetAddress encodes fromPersonalName, which is where UnsupportedEncodingException
		// can come from.
		message.setFrom(new InternetAddress(fromAddress, fromPersonalName));
        
		// A null list leaves that header unset. A non-null string is parsed as comma-separated
		// addresses, and bad syntax throws.
		if (recipentsTo!=null)
		{
			message.setRecipients(Message.RecipientType.TO,  InternetAddress.parse( recipentsTo ));        
		}
        if (recipentsCc!=null)
        {
			message.setRecipients(Message.RecipientType.CC,  InternetAddress.parse( recipentsCc ));        		
        }
        if (recipentsBcc!=null)
        {
			message.setRecipients(Message.RecipientType.BCC,  InternetAddress.parse( recipentsBcc ));        		
        }
        
        message.setSubject(this.title);
        // The body is always multipart: the HTML part first, then one part per attachment in list
        // order.
        Multipart mp = new MimeMultipart();

        
        MimeBodyPart htmlPart = new MimeBodyPart();
        // The body is sent as text/html with the UTF-8 charset.
        htmlPart.setText(this.htmlContent, "UTF-8", "html");
        mp.addBodyPart(htmlPart);

        
        for (RemoteMailerAttachement attachement : this.attachements)
        {
            MimeBodyPart attachmentPart = new MimeBodyPart();
            attachmentPart.setFileName(attachement.name);
            // The attachment bytes are wrapped as given, and contentType becomes the MIME type of
            // the part.
            attachmentPart.setDataHandler(new DataHandler(new ByteArrayDataSource(attachement.data,attachement.contentType)));
            
            mp.addBodyPart(attachmentPart);
        }
        message.setContent(mp);
	}


	
}
