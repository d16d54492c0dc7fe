// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (firebase-perf, not
// served by any registry here). The real one wraps a connection to time its requests; this one
// hands the connection back unchanged. Only the members the app calls.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object wrapped) throws IOException {
        return wrapped;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
