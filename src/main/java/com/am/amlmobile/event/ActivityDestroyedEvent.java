package com.am.amlmobile.event;

/** Posted when the walkthrough closes, so screens waiting on it carry on. */
public class ActivityDestroyedEvent {
}
