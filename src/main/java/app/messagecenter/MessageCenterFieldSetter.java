/*
 * Static setters that assign a MessageCenterFragment's navigator and redirector fields directly.
 * Each call replaces the previous value without a null check.
 */
package app.messagecenter;

import app.navigation7.AppNavigator;

import com.ixlelia.lhgroupapp.messageCenter.MessageCenterFragment;

public final class MessageCenterFieldSetter {
    /**
     * Assigns navigator.
     */
    public static void setNavigator(MessageCenterFragment instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void setRedirector(MessageCenterFragment instance, ScreenEventHandler redirector) {
        instance.redirector = redirector;
    }
}
