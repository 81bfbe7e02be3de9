package fr.beldatix.messagingcenter.miniproxy.model.html2pdf.response;

/**
 * Reponse qui peut etre en erreur OU contenir ok
 *
 */
public class ConvertHtml2PdfResponse
{
	/**
	 * contient le contenu en PDF de l'html fourni en entree
	 * ou null si erreur ( cf error )
	 */
	public byte[] pdfContent;
	
	/**
	 * Contient le message d'erreur si erreur
	 */
	public String error;

}
