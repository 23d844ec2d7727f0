// Stand-in for JPush's JPushMessage (cn.jpush.android.api): the result of a tag request, handed to
// callbacks that read nothing of it.
package cn.jpush.android.api;

/**
 * Empty here, while JPush's class carries the error code, sequence and tags of the request.
 */
public class JPushMessage {
}
