package fr.beldatix.messagingcenter.miniproxy.model.html2pdf.request;

/**
 * One HTML to PDF conversion, tagged with the application's database name.
 */
public class ConvertHtml2PdfRequest
{
	/**
	 * Database name for the application
	 */
	public String dbName;
	
	/**
	 * Doit etre encode en uft-8
	 */
	public String html;
	
	
	
}
