/*
 * Forwards analytics events to a measurement client and keeps listener holders keyed by origin
 * name. logEvent drops an event unless EventRules accepts its origin, parameters and event name,
 * then hands it to the client held by the wrapped ScanMapper. registerListener builds a holder
 * only for the origins "fiam" and "clx". It registers that holder with the ScanMapper through a
 * ListenerAdapter and records it in the concurrent listeners map.
 */
package app.analytics;

import app.checks.Checks;
import app.pipeline.AppHelper;
import app.rules.EventRules;
import app.rules.ListenerAdapter;
import app.scan.ScanMapper;
import app.support.ListenerSlot;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.m0_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;

public final class EventBridge implements EventHandler {
  public static volatile EventBridge instance;
  public final ScanMapper measurementService;
  public final ConcurrentHashMap listeners;

  public EventBridge(ScanMapper scanMapper) {
    Checks.checkNotNull(scanMapper);
    this.measurementService = scanMapper;
    listeners = new ConcurrentHashMap();
  }

  public final void logEvent(String name, String content, Bundle type) {
    if (!EventRules.isAllowedOrigin(name) || !EventRules.isAllowedParams(type, content) || !EventRules.isAllowedEvent(name, content, type)) {
      return;
    }

    // Only origin "clx" with event "_ae" gets "_r" set to 1, and the caller's Bundle is changed in
    // place before it is forwarded.
    if ("clx".equals(name) && "_ae".equals(content)) {
      type.putLong("_r", 1);
    }

    e0_2 client = (e0_2) measurementService.client;
    // getClass() throws NullPointerException when the client is null, before the event object is
    // built.
    client.getClass();
    client.e(new m0_2(client, name, content, type, true));
  }

  public final EmptyEvent registerListener(
      C1_2 listener,
      String eventName
  ) {
    Object consent = null;
    if (EventRules.isAllowedOrigin(eventName)) {
      boolean isEmpty = eventName.isEmpty();
      ConcurrentHashMap map = listeners;
      // A holder is built only when the name is empty or has no non-null entry, so a name already
      // holding one falls through to null; an empty name matches neither origin and also returns
      // null.
      if (isEmpty || !map.containsKey(eventName) || map.get(eventName) == null) {
        if ("fiam".equals(eventName)) {
          AppHelper fiam = new AppHelper(11, false);
          consent = fiam;
          fiam.extra = listener;
          measurementService.register(new ListenerAdapter(0, consent));
          fiam.payload = new HashSet();
        } else if ("clx".equals(eventName)) {
          ListenerSlot clx = new ListenerSlot(21);
          consent = clx;
          clx.listener = listener;
          measurementService.register(new ListenerAdapter(1, consent));
        }
      }
      // Success is signalled by a new EmptyEvent, and every rejected, duplicate or unsupported
      // name returns null, so callers must check for null.
      if (consent != null) {
        map.put(eventName, consent);
        return new EmptyEvent();
      }
    }
    return null;
  }

}
