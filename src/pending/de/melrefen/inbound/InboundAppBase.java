package de.melrefen.inbound;

import appevents.AppEventListener;

import notifications.NotificationHandler;

import startup.StartupListener;

/**
 * Gathers app event, notification, entry point and startup listener roles into one abstract base; it
 * declares no members itself.
 */
public abstract class InboundAppBase implements AppEventListener, NotificationHandler, InboundApp.AppEntryPoint, StartupListener {
}
