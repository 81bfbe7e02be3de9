package fr.beldatix.messagingcenter.miniproxy;

/**
 * Each constant needs a matching case in both switches of TNProxyServer.
 */
public enum TNMethodeName
{
	// Gestion des notifications
	ADD_NOTIFICATION,
	GET_ALL_NOTIFICATIONS,
	GET_ALL_ALL_NOTIFICATIONS,
	LOAD_NOTIFICATION,
	DELETE_NOTIFICATION,
	HAS_NEW_NOTIFICATION,
	
	// Gestion de l'envoi de mail
	SEND_MAIL,

	// Convertion de HTML en PDF
	CONVERT_HTML_TO_PDF

}
