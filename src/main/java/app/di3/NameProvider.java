package app.di3;

public final class NameProvider implements Ky.e_2 {
    /**
     * Holds no state; the value is read from appInfo.getAppPackageName on each call.
     */
    public static String provideName(AppInfo appInfo) {
        return Ky.d_2.d(appInfo.getAppPackageName());
    }
}
