/*
 * Runs each service end to end in one JVM: start launches the HTTP proxy through
 * TNProxyServer.main on a free port with the key "key", and a GreenMail SMTP server whose host and
 * port go into the system properties MailerService reads. Each call goes through a new
 * TNProxyClient with the same key. The server runs in this JVM and NotificationService keeps
 * static state, so notifications persist from one test to the next; the tests therefore use
 * distinct database names and compare ids with each other rather than against fixed values.
 */
package fr.beldatix.messagingcenter.miniproxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.List;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.commons.io.IOUtils;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import fr.beldatix.messagingcenter.miniproxy.core.ServiceNotAvailableException;
import fr.beldatix.messagingcenter.miniproxy.model.AttachedDocument;
import fr.beldatix.messagingcenter.miniproxy.model.DbHasNotification;
import fr.beldatix.messagingcenter.miniproxy.model.TenantNotificationDTO;
import fr.beldatix.messagingcenter.miniproxy.model.html2pdf.request.ConvertHtml2PdfRequest;
import fr.beldatix.messagingcenter.miniproxy.model.html2pdf.response.ConvertHtml2PdfResponse;
import fr.beldatix.messagingcenter.miniproxy.model.mailer.RemoteMailerAttachement;
import fr.beldatix.messagingcenter.miniproxy.model.mailer.RemoteMailerMessage;
import fr.beldatix.messagingcenter.miniproxy.model.mailer.request.SendMailRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.AddNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.DeleteNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.GetAllAllNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.GetAllNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.HasNewNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.LoadNotificationRequest;

/**
 * Each job through TNProxyClient and the server started by TNProxyServer.main on a free port.
 */
public class TNProxyServerTest
{
	private static String url;
	private static GreenMail smtp;

	@BeforeClass
	public static void start() throws Exception
	{
		int port = freePort();
		// main returns right after starting the server, whose own threads serve requests for the
		// rest of the run.
		TNProxyServer.main(new String[] { String.valueOf(port), "key" });
		url = "http://localhost:" + port + "/";

		int smtpPort = freePort();
		smtp = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		// Set after the proxy starts but before any test; MailerService reads
		// System.getProperties() on each send, so this order is enough.
		System.setProperty("mail.smtp.host", "127.0.0.1");
		System.setProperty("mail.smtp.port", String.valueOf(smtpPort));
	}

	@AfterClass
	public static void stop()
	{
		smtp.stop();
	}

	private static int freePort() throws Exception
	{
		// Binding port 0 lets the system pick a free port; the socket is closed before the port is
		// returned so the server can bind it.
		try (ServerSocket s = new ServerSocket(0))
		{
			return s.getLocalPort();
		}
	}

	/**
	 * A fresh client per call, always with the key the server was started with.
	 */
	private static TNProxyClient client()
	{
		return new TNProxyClient("key", url);
	}

	/**
	 * Each notification gets a fixed refDate, UTF-8 content equal to its title and one three-byte
	 * document, so the JSON round trip of LocalDateTime, byte arrays and nested lists can be
	 * checked.
	 */
	private static void add(String dbName, String title) throws Exception
	{
		AddNotificationRequest r = new AddNotificationRequest();
		r.dbName = dbName;
		r.notification = new TenantNotificationDTO();
		r.notification.title = title;
		r.notification.refDate = LocalDateTime.of(2026, 12, 17, 10, 30, 15);
		r.notification.content = title.getBytes(StandardCharsets.UTF_8);
		AttachedDocument document = new AttachedDocument();
		document.name = "doc.txt";
		document.content = new byte[] { 1, 2, 3 };
		r.notification.documents.add(document);
		client().addNotification(r);
	}

	/**
	 * A non-null idUser also marks that user as up to date for dbName on the server.
	 */
	private static List<TenantNotificationDTO> list(String dbName, Long idUser) throws Exception
	{
		GetAllNotificationRequest r = new GetAllNotificationRequest();
		r.dbName = dbName;
		r.idUser = idUser;
		return client().getAllNotifications(r).notifications;
	}

	@Test
	public void notificationsAreAddedListedLoadedAndDeleted() throws Exception
	{
		// The dbB add sits between the two dbA adds, so if first gets id n, other gets n+1 and
		// second n+2, which the id check below relies on.
		add("dbA", "first");
		add("dbB", "other");
		add("dbA", "second");

		List<TenantNotificationDTO> dbA = list("dbA", null);
		assertEquals(2, dbA.size());
		TenantNotificationDTO first = dbA.get(0);
		assertEquals("first", first.title);
		assertEquals("dbA", first.dbName);
		// Checks that the text written by MiniProxyGson parses back to an equal value.
		assertEquals(LocalDateTime.of(2026, 12, 17, 10, 30, 15), first.refDate);
		assertArrayEquals("first".getBytes(StandardCharsets.UTF_8), first.content);
		assertEquals("doc.txt", first.documents.get(0).name);
		assertArrayEquals(new byte[] { 1, 2, 3 }, first.documents.get(0).content);
		assertEquals(first.id + 2, dbA.get(1).id);

		// This list may hold entries from other tests, so only membership and strictly increasing
		// ids are checked.
		List<TenantNotificationDTO> all = client().getAllAllNotifications(new GetAllAllNotificationRequest()).notifications;
		assertTrue(all.stream().anyMatch(n -> n.title.equals("other")));
		for (int i = 1; i < all.size(); i++)
		{
			assertTrue(all.get(i - 1).id < all.get(i).id);
		}

		LoadNotificationRequest load = new LoadNotificationRequest();
		load.idNotification = first.id;
		assertEquals("first", client().loadNotification(load).notification.title);

		DeleteNotificationRequest delete = new DeleteNotificationRequest();
		delete.idNotification = first.id;
		client().deleteNotification(delete);
		// Loading a deleted id answers a null notification instead of failing.
		assertNull(client().loadNotification(load).notification);
		assertEquals(1, list("dbA", null).size());

		// An unknown id changes nothing
		delete.idNotification = -1L;
		client().deleteNotification(delete);
		assertEquals(1, list("dbA", null).size());
	}

	@Test
	public void hasNewNotificationListsUsersWhoListedSinceTheLastAdd() throws Exception
	{
		// User 7 lists dbNew with an id while the list without id marks nobody; dbSeen has no
		// notifications, yet user 8 listing it is still recorded.
		add("dbNew", "n1");
		list("dbNew", 7L);
		list("dbNew", null);
		list("dbSeen", 8L);

		HasNewNotificationRequest r = new HasNewNotificationRequest();
		// Answers come back in request order, so index 0 is dbSeen and index 1 is dbNew.
		r.dbNames = List.of("dbSeen", "dbNew");
		List<DbHasNotification> answer = client().hasNewNotification(r).dbHasNotifications;
		assertEquals("dbSeen", answer.get(0).dbName);
		assertEquals(List.of(8L), answer.get(0).noNewMessageUsers);
		assertEquals("dbNew", answer.get(1).dbName);
		assertEquals(List.of(7L), answer.get(1).noNewMessageUsers);

		// This add empties dbNew's set, so user 7 is no longer reported.
		add("dbNew", "n2");
		assertEquals(List.of(), client().hasNewNotification(r).dbHasNotifications.get(1).noNewMessageUsers);
	}

	@Test(expected = ServiceNotAvailableException.class)
	public void wrongKeyEndsInServiceNotAvailable() throws Exception
	{
		// The server rejects this key and answers 500 with no body, which the client reports as
		// ServiceNotAvailableException.
		new TNProxyClient("wrong", url).getAllAllNotifications(new GetAllAllNotificationRequest());
	}

	@Test
	public void mailArrivesWithRecipientsBodyAndAttachments() throws Exception
	{
		RemoteMailerMessage m = new RemoteMailerMessage();
		m.fromAddress = "sender@from.test";
		m.fromPersonalName = "Sender Name";
		m.recipentsTo = "to@to.test";
		m.recipentsCc = "cc@cc.test";
		m.recipentsBcc = "bcc@bcc.test";
		m.title = "Hello";
		m.htmlContent = "<p>Bonjour</p>";
		m.addAttachement(attachement("a.pdf", "application/pdf", new byte[] { 37, 80, 68, 70 }));
		m.addAttachement(attachement("b.txt", "text/plain", "text".getBytes(StandardCharsets.UTF_8)));
		SendMailRequest r = new SendMailRequest();
		r.message = m;
		// error stays null only when Transport.send returned normally.
		assertNull(client().sendMail(r).error);

		// One delivery for each of To, Cc and Bcc
		assertTrue(smtp.waitForIncomingEmail(5000, 3));
		// The three deliveries carry the same message, so the first one is enough to check headers
		// and parts.
		assertEquals(3, smtp.getReceivedMessages().length);
		MimeMessage received = smtp.getReceivedMessages()[0];
		assertEquals(new InternetAddress("sender@from.test", "Sender Name"), received.getFrom()[0]);
		assertEquals("to@to.test", received.getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals("cc@cc.test", received.getRecipients(Message.RecipientType.CC)[0].toString());
		assertEquals("Hello", received.getSubject());
		// Three parts: the HTML body first, then the attachments in the order they were added.
		Multipart mp = (Multipart) received.getContent();
		assertEquals(3, mp.getCount());
		assertTrue(mp.getBodyPart(0).isMimeType("text/html"));
		assertEquals("<p>Bonjour</p>", mp.getBodyPart(0).getContent());
		assertEquals("a.pdf", mp.getBodyPart(1).getFileName());
		assertTrue(mp.getBodyPart(1).isMimeType("application/pdf"));
		assertArrayEquals(new byte[] { 37, 80, 68, 70 }, IOUtils.toByteArray(mp.getBodyPart(1).getInputStream()));
		assertEquals("b.txt", mp.getBodyPart(2).getFileName());
		assertTrue(mp.getBodyPart(2).isMimeType("text/plain"));
		assertArrayEquals("text".getBytes(StandardCharsets.UTF_8), IOUtils.toByteArray(mp.getBodyPart(2).getInputStream()));
	}

	private static RemoteMailerAttachement attachement(String name, String contentType, byte[] data)
	{
		RemoteMailerAttachement a = new RemoteMailerAttachement();
		a.name = name;
		a.contentType = contentType;
		a.data = data;
		return a;
	}

	@Test
	public void badAddressComesBackInError() throws Exception
	{
		RemoteMailerMessage m = new RemoteMailerMessage();
		m.fromAddress = "sender@from.test";
		// An address that cannot be parsed fails while building or sending the message;
		// MailerService catches it and returns its text in error instead of throwing.
		m.recipentsTo = "not an address@";
		m.title = "Hello";
		m.htmlContent = "<p>Bonjour</p>";
		SendMailRequest r = new SendMailRequest();
		r.message = m;
		assertNotNull(client().sendMail(r).error);
	}

	@Test
	public void htmlIsConvertedToPdf() throws Exception
	{
		ConvertHtml2PdfRequest r = new ConvertHtml2PdfRequest();
		// Well-formed XHTML; the check extracts the text from the parsed PDF, not just the leading
		// bytes.
		r.html = "<html><body><p>Facture 42</p></body></html>";
		ConvertHtml2PdfResponse response = client().convertHtml2Pdf(r);
		assertNull(response.error);
		assertEquals("%PDF-", new String(response.pdfContent, 0, 5, StandardCharsets.US_ASCII));
		assertTrue(new PDFTextStripper().getText(Loader.loadPDF(response.pdfContent)).contains("Facture 42"));

		// The unclosed p tag makes the markup ill-formed, so the renderer fails, error is set and
		// pdfContent stays null.
		r.html = "<html><body><p>Facture</body></html>";
		response = client().convertHtml2Pdf(r);
		assertNotNull(response.error);
		assertNull(response.pdfContent);
	}
}
