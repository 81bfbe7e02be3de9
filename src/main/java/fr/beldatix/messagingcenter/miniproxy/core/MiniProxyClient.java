/*
 * Base class for typed clients. doCall posts the shared key, the enum method name, and the request
 * as gzip-compressed JSON. It then reads back gzip-compressed JSON and maps it to responseClass.
 * Any failure is logged, the connection is dropped, and ServiceNotAvailableException is thrown.
 */
package fr.beldatix.messagingcenter.miniproxy.core;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class MiniProxyClient<T extends Enum<?>>
{
	private static final Logger logger = LogManager.getLogger();
	
	private String key;
	private String urlWebServer;

	protected MiniProxyClient(String key , String urlWebServer)
	{
		this.key=key;
		this.urlWebServer=urlWebServer;
	}

	
	protected <RESPONSE> RESPONSE  doCall(T method, Object request, Class<RESPONSE> responseClass) throws ServiceNotAvailableException
	{
		// Sets a ten-second connect timeout, given in milliseconds.
		BasicHttpClient c = new BasicHttpClient(urlWebServer,10*1000);
		try
		{
			logger.info("MiniProxy :  "+method);

			BasicHttpSerializer bos = c.startWrite();
			
			// On envoie en commencant par la clé, puis le nom de la méthode, puis le paramètre
			bos.writeString(key);
			// The name must match a constant of the server's enum, because MiniProxyServer
			// resolves it with Enum.valueOf.
			bos.writeString(method.name());
			
			String str = MiniProxyGson.createGson().toJson(request);
			bos.writeGzipString(str);
			
			BasicHttpDeserializer bis = c.startRead();
			str= bis.readGzipString();
			
			c.end();
			
			// On désérialize
			return MiniProxyGson.createGson().fromJson(str, responseClass);
			
		}
		catch (Exception e)
		{
			logger.warn("Erreur MiniProxy",e);
			c.disconnect();
			throw new ServiceNotAvailableException();
		}		
	}
	
}
