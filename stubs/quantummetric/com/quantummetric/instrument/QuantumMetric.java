// Stand-in for the Quantum Metric session-replay SDK (com.quantummetric.instrument, closed, not
// served by any registry). Nothing is recorded or sent: start() only opens a session with fresh
// session and user cookies and tells the registered listeners. Only the members the app calls.
package com.quantummetric.instrument;

import android.app.Activity;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QuantumMetric {

    private static final List<SessionCookieOnChangeListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile String sessionCookie = "";
    private static volatile String userCookie = "";

    private QuantumMetric() {
    }

    /** Prepares a session for the given subscription and user id; nothing runs until start(). */
    public static Builder initialize(String subscription, String uid, Activity activity) {
        return new Builder(subscription, uid);
    }

    /** The listener hears every later cookie change; if a session is open it hears it now. */
    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        listeners.add(listener);
        if (!sessionCookie.isEmpty()) {
            listener.onChange(sessionCookie, userCookie);
        }
    }

    public static void removeSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        listeners.remove(listener);
    }

    private static volatile String pageName = "";

    /** Marks the start of a new page (screen) in the open session; only the name is kept. */
    public static void sendNewPageNamed(String name) {
        pageName = name;
    }

    public static String getSessionCookie() {
        return sessionCookie;
    }

    public static String getUserCookie() {
        return userCookie;
    }

    private static String newCookie() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static final class Builder {
        private final String subscription;
        private final String uid;

        Builder(String subscription, String uid) {
            this.subscription = subscription;
            this.uid = uid;
        }

        /** Opens a session: a new session cookie, and a user cookie kept for the process. */
        public void start() {
            if (userCookie.isEmpty()) {
                userCookie = newCookie();
            }
            sessionCookie = newCookie();
            for (SessionCookieOnChangeListener listener : listeners) {
                listener.onChange(sessionCookie, userCookie);
            }
        }
    }
}
