package com.quadanex.yuedu.event;

/**
 * Posted after a login has stored the user.
 */
public class LoginSuccessEvent {
}
