package com.quadanex.yuedu.event;

/**
 * Posted when the user accepts the user agreement.
 */
public class AgreeMentEvent {
}
