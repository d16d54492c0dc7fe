package app.di3;

public final class TokenProvider implements Ky.e_2 {
    /**
     * The token here is the version name from appInfo, read per call.
     */
    public static String provideToken(AppInfo appInfo) {
        return Ky.d_2.d(appInfo.getVersionName());
    }
}
