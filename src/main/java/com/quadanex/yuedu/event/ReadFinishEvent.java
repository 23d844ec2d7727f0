package com.quadanex.yuedu.event;

/**
 * Posted when the reader closes, so the detail screen reloads its state.
 */
public class ReadFinishEvent {
}
