/*
 * Checks two limits of BasicHttpDeserializer on streams written by BasicHttpSerializer: a string
 * longer than the allowed maximum raises IOException, and a received file name is cut to its last
 * path element before the file is written into the target directory.
 */
package fr.beldatix.messagingcenter.miniproxy.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BasicHttpDeserializerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test(expected = IOException.class)
	public void readStringRefusesALongerString() throws IOException
	{
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// Six characters written against a maximum of five, so the read must fail.
		new BasicHttpSerializer(os).writeString("abcdef");
		new BasicHttpDeserializer(new ByteArrayInputStream(os.toByteArray())).readString(5);
	}

	@Test
	public void readFileAndCopyToKeepsOnlyTheLastPathElement() throws IOException
	{
		File directory = folder.newFolder("in");
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		BasicHttpSerializer bos = new BasicHttpSerializer(os);
		// A file record is a name string, a long length, then the raw bytes, written here by hand.
		bos.writeString("../outside.txt");
		bos.writeLong(3);
		os.write(new byte[] { 4, 5, 6 });

		BasicHttpDeserializer.FileInfo info = new BasicHttpDeserializer(new ByteArrayInputStream(os.toByteArray())).readFileAndCopyTo(directory);
		assertEquals("../outside.txt", info.fileName);
		assertArrayEquals(new byte[] { 4, 5, 6 }, Files.readAllBytes(new File(directory, "outside.txt").toPath()));
		// info keeps the name as sent, yet nothing lands one level up beside the directory.
		assertFalse(new File(folder.getRoot(), "outside.txt").exists());
	}
}
