/*
 * Wraps a single HttpURLConnection POST. startWrite opens the connection and returns a serializer
 * for the request body. startRead flushes and returns a deserializer for the response, and end
 * closes both streams. Call them in that order, because the later calls use streams that the
 * earlier ones set.
 */
package fr.beldatix.messagingcenter.miniproxy.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Aide à la génération d'un client HTTP
 * 
 */
public class BasicHttpClient
{
	private String url;

	private HttpURLConnection connection;

	private InputStream is;

	private OutputStream os;

	/**
	 * The value is in milliseconds. A negative value, such as the -1 that the one-argument
	 * constructor passes, keeps the connection's default timeout.
	 */
	private int connectTimeout;
	
	public BasicHttpClient(String url)
	{
		this(url,-1);
	}
	
	public BasicHttpClient(String url,int connectTimeout)
	{
		this.url = url;
		this.connectTimeout = connectTimeout;
	}

	public BasicHttpSerializer startWrite() throws IOException
	{
		URL serverUrl = new URL(url);
		connection = (HttpURLConnection) serverUrl.openConnection();
		if (connectTimeout>=0)
		{
			connection.setConnectTimeout(connectTimeout);
		}
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);

		os = connection.getOutputStream();

		return new BasicHttpSerializer(os);
	}

	public BasicHttpDeserializer startRead() throws IOException
	{
		os.flush();
	
		is = connection.getInputStream();
		return new BasicHttpDeserializer(is);
	}

	public void end() throws IOException
	{
		is.close();
		os.close();
	}

	public void disconnect()
	{
		if (connection != null)
		{
			connection.disconnect();
		}
	}



}
