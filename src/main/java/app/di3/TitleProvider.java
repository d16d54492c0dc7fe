package app.di3;

public final class TitleProvider implements Ky.e_2 {
    /**
     * The title here is the flavor code from appInfo, not a display title.
     */
    public static String provideTitle(AppInfo appInfo) {
        return Ky.d_2.d(appInfo.getFlavorCode());
    }
}
