/*
 * Renders the request's HTML to PDF bytes in memory and reports any failure as the response's
 * error text instead of throwing.
 */
package fr.beldatix.messagingcenter.services.html2pdf;

import java.io.ByteArrayOutputStream;

import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import fr.beldatix.messagingcenter.miniproxy.model.html2pdf.request.ConvertHtml2PdfRequest;
import fr.beldatix.messagingcenter.miniproxy.model.html2pdf.response.ConvertHtml2PdfResponse;

/**
 * Conversion d'un HTML (XHTML bien forme) en PDF
 */
public class Html2PdfService
{
	public ConvertHtml2PdfResponse convertHtml2Pdf(ConvertHtml2PdfRequest r)
	{
		ConvertHtml2PdfResponse response = new ConvertHtml2PdfResponse();
		try
		{
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			PdfRendererBuilder builder = new PdfRendererBuilder();
			builder.withHtmlContent(r.html, null);
			builder.toStream(os);
			builder.run();
			// Set only after run completes, so on failure pdfContent stays null and only error is
			// filled, as the malformed-page test expects.
			response.pdfContent = os.toByteArray();
		}
		catch (Exception e)
		{
			response.error = e.getMessage();
		}
		return response;
	}
}
