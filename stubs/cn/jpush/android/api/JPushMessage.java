// Stand-in for JPush's JPushMessage (cn.jpush.android.api): the result of a tag request.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final int sequence;
    private final Set<String> tags;
    private final int errorCode;

    public JPushMessage(int sequence, Set<String> tags, int errorCode) {
        this.sequence = sequence;
        this.tags = tags;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public Set<String> getTags() {
        return tags;
    }

    /** 0 when the request succeeded. */
    public int getErrorCode() {
        return errorCode;
    }
}
