// Stand-in for JPush's NotificationMessage (cn.jpush.android.api): a push notification.
package cn.jpush.android.api;

/**
 * Only the extras are kept here, while JPush's class also carries the title, content and message
 * id.
 */
public class NotificationMessage {
    /** The extras sent with the notification, as JSON. */
    public String notificationExtras;
}
