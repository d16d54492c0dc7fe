/*
 * Wraps received dynamic link data and exposes its deep link as a Uri. A null argument leaves both
 * fields null. Otherwise a zero timestamp is replaced by the clock's current time, and
 * DynamicLinkParams is derived from that same object.
 */
package dynamiclinks;

import linkdata.DynamicLinkData;
import linkdata.DynamicLinkParams;

import android.net.Uri;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.common.util.VisibleForTesting;

public class PendingDynamicLinkData {
    private final DynamicLinkData linkData;
    private final DynamicLinkParams linkParams;

    @KeepForSdk
    @VisibleForTesting
    public PendingDynamicLinkData(DynamicLinkData bootstrapDataParcelable) {
        if (bootstrapDataParcelable == null) {
            this.linkData = null;
            this.linkParams = null;
            return;
        }

        // Stamp the link with the current time if it has none yet
        if (bootstrapDataParcelable.getTimestamp() == 0L) {
            // Writes into the caller's object, so the caller sees the new timestamp too; a nonzero
            // timestamp is left as it is.
            bootstrapDataParcelable.setTimestamp(DefaultClock.getInstance().currentTimeMillis());
        }

        this.linkData = bootstrapDataParcelable;
        // Built after stamping, so it receives the object with its timestamp already filled in.
        this.linkParams = new DynamicLinkParams(bootstrapDataParcelable);
    }

    public Uri getLink() {
        DynamicLinkData data = this.linkData;
        // getLink returns null in two cases: no data was given, or the data carries no deep link
        // string.
        if (data == null) {
            return null;
        }
        String link = data.getDeepLink();
        if (link != null) {
            return Uri.parse(link);
        }
        return null;
    }

}
