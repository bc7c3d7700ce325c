/*
 * Collects preference key strings as constants; each value is the stored key name, so renaming one
 * leaves previously saved entries unreadable under the new key.
 */
package com.calririo.fungo.data.sp.custom;

public class SPCustomKeys {

	public static final String UID = "uid";
	public static final String TOKEN = "token";
	public static final String ROOM_ID = "room_id";
	public static final String RID = "rid";
	public static final String USER_NAME = "user_name";
	public static final String NET_ID = "netid";
	public static final String NET_TOKEN = "nettoken";
	public static final String PUSH_URL = "push_url";

}
