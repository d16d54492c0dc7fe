/*
 * Reads dynamic link data from an Intent. Instances come from a FirebaseApp, the default one or a
 * given one, with both getters synchronized on this class.
 */
package dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public abstract class DynamicLinkClient {
    public static synchronized DynamicLinkClient getInstance() {
        return getInstanceFor(FirebaseApp.getInstance());
    }

    public static synchronized DynamicLinkClient getInstanceFor(FirebaseApp firebaseApp) {
        return firebaseApp.get(DynamicLinkClient.class);
    }

    public abstract Task<PendingDynamicLinkData> getDynamicLink(Intent intent);
}
