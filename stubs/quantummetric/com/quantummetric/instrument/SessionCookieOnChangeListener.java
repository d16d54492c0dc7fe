// Stand-in for Quantum Metric's cookie listener (com.quantummetric.instrument, closed SDK, not
// served by any registry): told the session and user cookies whenever they change.
package com.quantummetric.instrument;

public abstract class SessionCookieOnChangeListener {
    public abstract void onChange(String sessionCookie, String userCookie);
}
