package com.quadanex.yuedu.event;

/**
 * Posted after the user has logged out.
 */
public class LogoutEvent {
}
