/*
 * Pairs a database name with a list of user ids, which starts empty rather than null.
 */
package fr.beldatix.messagingcenter.miniproxy.model;

import java.util.ArrayList;
import java.util.List;

public class DbHasNotification 
{
	public String dbName;
	public List<Long> noNewMessageUsers = new ArrayList<>();
}
