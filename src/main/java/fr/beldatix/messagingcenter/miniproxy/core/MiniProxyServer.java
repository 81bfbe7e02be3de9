/*
 * Server side of the same exchange. processRequest checks the sent key against its own and
 * resolves the method name to a constant of enumClass. It then decodes the gzip JSON request into
 * the class that findRequestClass returns. Finally it runs processServer and writes the response
 * back as gzip JSON.
 */
package fr.beldatix.messagingcenter.miniproxy.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract  class MiniProxyServer<T extends Enum<T>>
{
	
	private static final Logger logger = LogManager.getLogger();
	
	private String key;

	private Class<T> enumClass;
	
	protected MiniProxyServer(String key,Class<T> enumClass)
	{
		this.key = key;
		this.enumClass = enumClass;
	}
	
	protected abstract Object processServer(T method,Object request);
	
	protected abstract Class<?> findRequestClass(T method);
	

	
	public void processRequest(InputStream is , OutputStream os) throws IOException
	{	
		logger.info("Debut processRequest");
		BasicHttpSerializer bos = new BasicHttpSerializer(os);
		
		BasicHttpDeserializer bis= new BasicHttpDeserializer(is);
		
		// On deserialize le mot clé
		String k = bis.readString(200);
		if (!key.equals(k))
		{
			logger.info("Clé invalide");
			throw new IOException("Clé invalide");
		}
		
		// On récupere le nom de la méthode			
		String methodName = bis.readString();
		logger.info("Traitement de la requete :"+methodName);
		
		// An unknown name makes valueOf throw IllegalArgumentException, which is unchecked and
		// passes straight out of this method.
		T method = Enum.valueOf(enumClass, methodName);
		String in = bis.readGzipString();
		
		// On déserializer
		Class<?> requestClass = findRequestClass(method);
		Object request = MiniProxyGson.createGson().fromJson(in, requestClass);

		// On execute la requete
		Object response = processServer(method,request); 
		
		// On sérialise et on renvoie
		String str = MiniProxyGson.createGson().toJson(response);
		bos.writeGzipString(str);
				
	}


	

}
