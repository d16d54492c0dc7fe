package app.preferences3

import G1.f_2
import I1.a_2
import Oz.b_2
import Oz.h_2
import Oz.s_2
import android.content.Context
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import logging.ErrorLog
import app.onboarding2.WarningAcknowledgementMigration
import com.ixlelia.lhgroupapp.core.preferences.ValueNotInitializedException

class PreferencesStore(
    private val context: Context
) {
    /**
     * WarningAcknowledgementMigration runs before the store's data is first read.
     */
    private val Context.dataStore:
            a_2<f_2> by rxPreferencesDataStore(
        name = DATA_STORE_FILE_NAME,
        produceMigrations = { listOf(WarningAcknowledgementMigration) }
    )

    companion object {

        // Renaming this file points the store at a new file, so values already saved would no
        // longer be found.
        private const val DATA_STORE_FILE_NAME = "com.ixlelia.lhgroupapp.core.preferences.common.datastorage"
    }

    /**
     * A key that was never written is an error (ValueNotInitializedException), not a null value.
     */
    fun <T> observeValue(keyName: f_2.a_2<T>): h_2<T> = context.dataStore.d()
        .S { dataStore ->
            dataStore.c(keyName)
                ?: throw ValueNotInitializedException("Value has not been initialized yet, keyName: $keyName.")
        }

    fun <T : Any> putValue(keyName: f_2.a_2<T>, value: T): b_2 = context.dataStore
        .e {
            writeValue(keyName, value, it)
        }.h {
            ErrorLog.logException(it, "Error when putting data to key: $keyName.")
        }
        .r()

    private fun <T> writeValue(
        keyName: f_2.a_2<T>,
        value: T,
        preferences: f_2
    ): s_2<f_2> {
        val mutablePreferences = preferences.d()
        mutablePreferences.l(keyName, value)
        return s_2.s(mutablePreferences)
    }
}
