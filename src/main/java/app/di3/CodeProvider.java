package app.di3;

public final class CodeProvider implements Ky.e_2 {
    /**
     * The code here is the group app package name from appInfo.
     */
    public static String provideCode(AppInfo appInfo) {
        return Ky.d_2.d(appInfo.getGroupAppPackageName());
    }
}
