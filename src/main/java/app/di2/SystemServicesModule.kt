/*
 * Gets AlarmManager and ConnectivityManager from a Context through getSystemService and a cast,
 * and supplies a ProfileAuthenticator taken from a Lazy holder.
 */
package app.di2

import android.app.AlarmManager
import android.content.Context
import android.net.ConnectivityManager
import app.auth4.ProfileAuthenticator
import app.auth4.ProfileAuthenticatorImpl
import dagger.Lazy
abstract class SystemServicesModule {

    companion object {
        fun getAlarmManager(context: Context): AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        /**
         * Calling get() here makes the Lazy resolve its ProfileAuthenticatorImpl as soon as this
         * method runs, not later when the authenticator is first used.
         */
        fun provideAuthenticateByProfileInteractor(defaultAuthenticateByProfileInteractorProvider: Lazy<ProfileAuthenticatorImpl>): ProfileAuthenticator =
            defaultAuthenticateByProfileInteractorProvider.get()

        fun getConnectivityManager(context: Context): ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
