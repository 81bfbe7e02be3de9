/*
 * Keeps notifications in process memory and answers the notification calls from them.
 * addNotification stamps each entry with the next id and its database name, and clears that
 * database's set of users who are up to date; getAllNotifications returns that database's entries
 * and adds the calling user to the set; hasNewNotification reports the set for each database
 * asked. Ids start at 1 and only grow, so the insertion-ordered map stays in id order. The maps
 * are static, so every service instance sees the same data.
 */
package fr.beldatix.messagingcenter.services.notification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import fr.beldatix.messagingcenter.miniproxy.model.DbHasNotification;
import fr.beldatix.messagingcenter.miniproxy.model.TenantNotificationDTO;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.AddNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.DeleteNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.GetAllAllNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.GetAllNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.HasNewNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.request.LoadNotificationRequest;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.AddNotificationResponse;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.DeleteNotificationResponse;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.GetAllAllNotificationResponse;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.GetAllNotificationResponse;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.HasNewNotificationResponse;
import fr.beldatix.messagingcenter.miniproxy.model.notification.response.LoadNotificationResponse;

/**
 * Notifications en memoire, pour la vie du serveur : TNProxyServer cree un service par requete,
 * donc l'etat est statique.
 */
public class NotificationService
{
	// Par id, dans l'ordre des id
	private static final Map<Long, TenantNotificationDTO> notifications = new LinkedHashMap<>();

	// Par base, les utilisateurs qui ont tout lu depuis le dernier ajout
	private static final Map<String, Set<Long>> noNewMessageUsers = new HashMap<>();

	/**
	 * Last id given out; it is 0 before any add, so the first notification gets 1, and deleted ids
	 * are never handed out again.
	 */
	private static long lastId;

	public AddNotificationResponse addNotification(AddNotificationRequest r)
	{
		// Overwrites any id or dbName the caller put on the DTO; the stored object is the
		// request's own DTO.
		r.notification.id = ++lastId;
		r.notification.dbName = r.dbName;
		notifications.put(r.notification.id, r.notification);
		// Every user of this database now has something unseen: after users 7 and 8 listed dbA,
		// one add to dbA makes hasNewNotification report nobody for dbA.
		noNewMessageUsers.remove(r.dbName);
		return new AddNotificationResponse();
	}

	public GetAllNotificationResponse getAllNotifications(GetAllNotificationRequest r)
	{
		GetAllNotificationResponse response = new GetAllNotificationResponse();
		// Scans the whole map in id order; a null dbName matches only entries stored with a null
		// dbName, since Objects.equals treats two nulls as equal.
		response.notifications = notifications.values().stream().filter(n -> Objects.equals(n.dbName, r.dbName)).collect(Collectors.toList());
		// A call without idUser only reads and marks nobody as up to date.
		if (r.idUser != null)
		{
			noNewMessageUsers.computeIfAbsent(r.dbName, k -> new LinkedHashSet<>()).add(r.idUser);
		}
		return response;
	}

	public GetAllAllNotificationResponse getAllAllNotifications(GetAllAllNotificationRequest r)
	{
		GetAllAllNotificationResponse response = new GetAllAllNotificationResponse();
		response.notifications = new ArrayList<>(notifications.values());
		return response;
	}

	public LoadNotificationResponse loadNotification(LoadNotificationRequest r)
	{
		LoadNotificationResponse response = new LoadNotificationResponse();
		// An unknown id gives a response whose notification is null, not an error.
		response.notification = notifications.get(r.idNotification);
		return response;
	}

	public DeleteNotificationResponse deleteNotification(DeleteNotificationRequest r)
	{
		// Removing an unknown id does nothing; the up-to-date user sets are left as they are.
		notifications.remove(r.idNotification);
		return new DeleteNotificationResponse();
	}

	public HasNewNotificationResponse hasNewNotification(HasNewNotificationRequest r)
	{
		HasNewNotificationResponse response = new HasNewNotificationResponse();
		response.dbHasNotifications = new ArrayList<>();
		for (String dbName : r.dbNames)
		{
			DbHasNotification dbHasNotification = new DbHasNotification();
			dbHasNotification.dbName = dbName;
			// A database with no entry in the map gives an empty list; otherwise users come in the
			// order they first listed, kept by the LinkedHashSet, and answers follow the order of
			// r.dbNames.
			dbHasNotification.noNewMessageUsers.addAll(noNewMessageUsers.getOrDefault(dbName, Set.of()));
			response.dbHasNotifications.add(dbHasNotification);
		}
		return response;
	}
}
