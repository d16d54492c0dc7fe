package security.encryption

import android.content.Context
import logging.ErrorLog

class EncryptionPreferences(private val context: Context) {

    private object EncryptedKeyPreference {
        /**
         * Same name as the key passed to the migration below; change both together.
         */
        val keyPreference: G1.f_2.a_2<String> = G1.i_2.g("ENCRYPTED_KEY")
    }

    // Migrates the key out of the shared preferences file on first access
    private val Context.dataStore: I1.a_2<G1.f_2> by H1.c_2.b(
        "com.ixlelia.lhgroupapp.core.preferences.encryption",
        null,
        { context: Context ->
            listOf(
                F1.i_2.a(context, "com.ixlelia.lhgroupapp.core.preferences", setOf("ENCRYPTED_KEY"))
            )
        },
        null,
        10,
        null
    )

    fun observeEncryptedKey(): Oz.h_2<String> = context.dataStore.d()
        .S(EncryptedKeyExtractor)

    fun saveEncryptedKey(encryptedKey: String) = context.dataStore.e {
        it.writeEncryptedKey(encryptedKey)
    }
        .r()
        .t(ErrorLogger)

    /**
     * A missing key surfaces as an EmptyEncryptedKey error instead of a null value.
     */
    private object EncryptedKeyExtractor : Sz.h_2<G1.f_2, String> {
        override fun apply(t: G1.f_2): String {
            return t.c(EncryptedKeyPreference.keyPreference)
                ?: throw EmptyEncryptedKey
        }
    }

    private fun G1.f_2.writeEncryptedKey(encryptedKey: String): Oz.s_2<G1.f_2> {
        val editor = d()
        editor.l(EncryptedKeyPreference.keyPreference, encryptedKey)
        return Oz.s_2.s(editor)
    }

    /**
     * Forwards every throwable to ErrorReporter as an error.
     */
    private object ErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorLog.reportError(t)
        }
    }

    companion object

}
