/*
 * Reads back the big-endian values that BasicHttpSerializer writes, in the order they were
 * written. Ints are four bytes and longs eight. Strings are a byte-length prefix and then UTF-8
 * bytes. Gzip strings are the compressed length and then the compressed bytes. Files are a name, a
 * size, and then raw bytes.
 */
package fr.beldatix.messagingcenter.miniproxy.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;

/**
 * Aide à la génération d'un serveur HTTP
 * 
 */
public class BasicHttpDeserializer 
{
	private InputStream is;

	public BasicHttpDeserializer(InputStream is)
	{
		this.is = is;
	}

	public int readInt() throws IOException
	{
		byte[] bs = new byte[4];
		IOUtils.readFully(is, bs);
		// ByteBuffer reads big-endian by default, so the bytes 00 00 01 00 give 256, which matches
		// writeInt.
		return ByteBuffer.wrap(bs).getInt();
	}

	public long readLong() throws IOException
	{
		byte[] bs = new byte[8];
		IOUtils.readFully(is, bs);
		return ByteBuffer.wrap(bs).getLong();
	}

	public String readString() throws IOException
	{
		return readString(-1);
	}
	
	
	public String readString(int maxLen) throws IOException
	{
		int len = readInt();
		// A maxLen of zero or less turns the check off, as readString() does with -1. For example,
		// a maxLen of 200 rejects a declared length of 201 before the buffer is allocated.
		if (maxLen>0)
		{
			if (len>maxLen)
			{
				throw new IOException("maxLen = "+maxLen+" Current len="+len);
			}
		}
		byte[] bs = new byte[len];
		IOUtils.readFully(is, bs);

		return new String(bs, "UTF-8");
	}

	public String readGzipString() throws IOException
	{
		int len = readInt();
		
		byte[] bs = new byte[len];
		IOUtils.readFully(is, bs);

		
		ByteArrayInputStream bais = new ByteArrayInputStream (bs);
	    GZIPInputStream gis = new GZIPInputStream(bais);
	    
	    
	    ByteArrayOutputStream  baos=new ByteArrayOutputStream();
	    IOUtils.copy(gis, baos);
	    baos.close();
	    
	    gis.close();
	    
	    return new String(baos.toByteArray(), "UTF-8");
	}

	public FileInfo readFileAndCopyTo(File directory) throws IOException
	{
		FileInfo f = new FileInfo();
		f.fileName = readString();
		f.fileSize = readLong();
		
		// Only the last path element is kept, so the file stays inside the directory
		File dest = new File(directory,new File(f.fileName).getName());
		FileOutputStream fos = new FileOutputStream(dest);
		try
		{
			byte[] bs = new byte[128 * 1024];
			// Copies exactly fileSize bytes, so any data after the file in the stream stays unread
			// for later calls.
			IOUtils.copyLarge(is, fos,0,f.fileSize,bs);
		}
		finally
		{
			fos.close();
		}
		
		return f;
	}

	public static class FileInfo
	{
		public String fileName;
		public long fileSize;
	}

}
