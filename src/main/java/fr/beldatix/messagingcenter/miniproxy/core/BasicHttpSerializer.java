/*
 * Writes values in the binary layout that BasicHttpDeserializer reads. Ints and longs are
 * big-endian. A string is a four-byte count of its UTF-8 bytes and then the bytes. A gzip string
 * is the compressed length and then the compressed bytes. A file is its name, its length, and then
 * its contents.
 */
package fr.beldatix.messagingcenter.miniproxy.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPOutputStream;

/**
 * Aide à la génération d'un serveur HTTP
 * 
 */
public class BasicHttpSerializer 
{
	private OutputStream os;

	public BasicHttpSerializer(OutputStream os)
	{
		this.os = os;
	}

	public void writeInt(int value) throws IOException
	{
		os.write(ByteBuffer.allocate(4).putInt(value).array());
	}

	public void writeLong(long value) throws IOException
	{
		os.write(ByteBuffer.allocate(8).putLong(value).array());
	}

	public void writeString(String str) throws IOException
	{
		byte[] bs = str.getBytes("UTF-8");
		// The prefix counts bytes, not chars. "é" is one char but two UTF-8 bytes, so 2 is
		// written.
		writeInt(bs.length);
		os.write(bs);	
	}

	
	public void writeGzipString(String str) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		GZIPOutputStream gos = new GZIPOutputStream(baos);
		gos.write(str.getBytes("UTF-8"));
		// Closing the gzip stream writes its trailer, so baos.size() below gives the full
		// compressed length.
		gos.close();
		writeInt(baos.size());
		baos.writeTo(os);
	}

	public void writeFile(File f) throws IOException
	{
		writeString(f.getName());
		writeLong(f.length());
		
		FileInputStream fis = new FileInputStream(f);
		try
		{
			byte[] bs = new byte[128*1024];
			int len = fis.read(bs);
			while (len!=-1)
			{
				os.write(bs,0,len);
				len = fis.read(bs);
			}
		}
		finally
		{
			fis.close();
		}
		
	}

	public void flush() throws IOException
	{
		os.flush();
	}
	
	

}
