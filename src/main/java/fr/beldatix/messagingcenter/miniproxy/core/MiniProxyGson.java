/*
 * Builds the Gson used on both sides of the proxy, writing LocalDateTime as its toString text and
 * reading it back with LocalDateTime.parse.
 */
package fr.beldatix.messagingcenter.miniproxy.core;

import java.io.IOException;
import java.time.LocalDateTime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Gson commun au client et au serveur : les LocalDateTime passent en texte ISO-8601
 */
public class MiniProxyGson
{
	public static Gson createGson()
	{
		TypeAdapter<LocalDateTime> localDateTimeAdapter = new TypeAdapter<LocalDateTime>()
		{
			@Override
			public void write(JsonWriter out, LocalDateTime value) throws IOException
			{
				out.value(value.toString());
			}

			@Override
			public LocalDateTime read(JsonReader in) throws IOException
			{
				return LocalDateTime.parse(in.nextString());
			}
		};
		// nullSafe writes null fields as JSON null and reads them back as null without calling
		// write or read.
		return new GsonBuilder().registerTypeAdapter(LocalDateTime.class, localDateTimeAdapter.nullSafe()).create();
	}
}
