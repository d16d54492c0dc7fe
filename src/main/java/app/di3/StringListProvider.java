package app.di3;

import java.util.List;

public final class StringListProvider implements Ky.e_2 {
    /**
     * Holds no state; the list is whatever appInfo.getCertificateHashes returns.
     */
    public static List<String> provideStringList(AppInfo appInfo) {
        return Ky.d_2.d(appInfo.getCertificateHashes());
    }
}
