package com.ixlelia.lhgroupapp

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the device's AndroidKeyStore provider, which Robolectric does not have: RSA key pairs generated
 * with the JDK and kept in memory under their alias, as the app's KeyStoreHelper creates and reads them.
 * Installed JVM-wide before Robolectric creates the application, by Surefire's [Installer] listener (app/pom.xml).
 */
object AndroidKeyStoreStandIn {

    private val pairs = ConcurrentHashMap<String, KeyPair>()

    fun install() {
        if (Security.getProvider(NAME) == null) Security.insertProviderAt(StandInProvider(), 1)
    }

    private const val NAME = "AndroidKeyStore"

    class Installer : org.junit.runner.notification.RunListener() {
        override fun testRunStarted(description: org.junit.runner.Description?) {
            install()
            // A device's runtime has a default handler that the app's crash reporters wrap; without one, Crashlytics
            // ends the whole test JVM on a background thread's exception. Like the JVM's own, this one prints it.
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught exception in ${thread.name}"); e.printStackTrace() }
        }
    }

    private class StandInProvider : Provider(NAME, "1.0", "AndroidKeyStore stand-in") {
        init {
            put("KeyStore.AndroidKeyStore", StandInKeyStore::class.java.name)
            put("KeyPairGenerator.RSA", StandInKeyPairGenerator::class.java.name)
        }
    }

    /** The key's public half, as the certificate the keystore returns for an alias. */
    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString() = "PublicKeyCertificate($key)"
        override fun getPublicKey(): PublicKey = key
    }

    class StandInKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = pairs[alias]?.private
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? = pairs[alias]?.let { PublicKeyCertificate(it.public) }
        override fun engineGetCreationDate(alias: String): Date? = if (pairs.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { pairs.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(pairs.keys.toList())
        override fun engineContainsAlias(alias: String) = pairs.containsKey(alias)
        override fun engineSize() = pairs.size
        override fun engineIsKeyEntry(alias: String) = pairs.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = pairs.entries.firstOrNull { it.value.public == cert.publicKey }?.key
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** Takes the android.security.keystore.KeyGenParameterSpec (read by reflection: it is the sandbox's class). */
    class StandInKeyPairGenerator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        private val generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign")

        override fun initialize(keysize: Int, random: SecureRandom?) = generator.initialize(keysize, random)

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            val rsa = params.javaClass.getMethod("getAlgorithmParameterSpec").invoke(params) as AlgorithmParameterSpec?
            if (rsa != null) generator.initialize(rsa, random ?: SecureRandom()) else generator.initialize(2048)
        }

        override fun generateKeyPair(): KeyPair = generator.generateKeyPair().also { pair -> alias?.let { pairs[it] = pair } }
    }
}
