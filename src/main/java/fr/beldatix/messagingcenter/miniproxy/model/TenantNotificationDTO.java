/*
 * Bundles one notification's id, database name, reference date, title, byte content and
 * attachments as public, unchecked fields.
 */
package fr.beldatix.messagingcenter.miniproxy.model;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class TenantNotificationDTO 
{
	public long id;
	public String dbName;
	public LocalDateTime refDate;
	public String title;
	public byte[] content;
	/**
	 * Starts empty rather than null, so adding needs no check.
	 */
	public List<AttachedDocument> documents = new ArrayList<>();
}
