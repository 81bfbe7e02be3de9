/*
 * Holds one named attachment as a public name plus raw byte content.
 */
package fr.beldatix.messagingcenter.miniproxy.model;

public class AttachedDocument
{
	public String name;
	public byte[] content;
}
