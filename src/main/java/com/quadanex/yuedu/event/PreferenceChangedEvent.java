package com.quadanex.yuedu.event;

/**
 * Posted after the gender and read type preferences were saved.
 */
public class PreferenceChangedEvent {
}
