/*
 * Holds one constant, a notification channel id string.
 */
package com.cyratec.infinitytouch.constants;

public class AppConstants {

    public static final String CHANNEL_ID = "InfinityNotificationChannelId";

}
