/*
 * A stand-in for the device's keystore, which a phone's platform installs and Robolectric's host lacks: the
 * "AndroidKeyStore" provider (keys the device generates or is given and keeps under an alias; here in memory, for the process) and
 * "AndroidOpenSSL", the platform's Conscrypt under its Android name. HostedApp installs both before
 * AMLApplication.onCreate, and DeviceApp before the modules' plain Application's, fresh for each test (a new install).
 */
package com.am.amlmobile

import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import org.bouncycastle.x509.X509V3CertificateGenerator
import org.conscrypt.Conscrypt
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidParameterException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * A provider named "AndroidKeyStore" whose services each build a fresh engine. Every engine is an
 * inner class, so a keystore loaded through this provider and the generators made by it all share
 * this instance's kept map: a key generated under an alias can be read back by that alias.
 */
class DeviceKeyStore private constructor() : Provider("AndroidKeyStore", "1.0", "stand-in for the device's keystore") {
    /**
     * Each entry is stored with the time it was kept. The synchronized map guards single calls,
     * but walking its keys must hold its lock, as engineAliases and engineGetCertificateAlias do.
     * Insertion order is kept, so aliases enumerate in the order they were first kept.
     */
    private val kept = Collections.synchronizedMap(LinkedHashMap<String, Pair<KeyStore.Entry, Date>>())

    init {
        add("KeyStore", "AndroidKeyStore") { Store() }
        add("KeyPairGenerator", "RSA") { RsaPairs() }
        add("KeyGenerator", "AES") { AesKeys() }
    }

    /**
     * newInstance ignores its constructor parameter and calls make(), so each getInstance call
     * gets a new engine over the same kept map.
     */
    private fun add(type: String, algorithm: String, make: () -> Any) =
        putService(object : Service(this, type, algorithm, DeviceKeyStore::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?) = make()
        })

    /**
     * Replaces any entry already under the alias and stamps the current time, which
     * engineGetCreationDate then returns.
     */
    private fun keep(alias: String, entry: KeyStore.Entry) { kept[alias] = entry to Date() }

    private inner class Store : KeyStoreSpi() {
        /**
         * Nothing is read, so load(null) or any stream leaves every key kept since the last
         * install visible.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw KeyStoreException("the device keeps its keys")
        /**
         * Protection parameters are ignored, and an unknown alias gives null.
         */
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?) = kept[alias]?.first
        override fun engineGetKey(alias: String, password: CharArray?): Key? = when (val e = kept[alias]?.first) {
            is KeyStore.PrivateKeyEntry -> e.privateKey
            is KeyStore.SecretKeyEntry -> e.secretKey
            else -> null
        }
        override fun engineGetCertificateChain(alias: String) = (kept[alias]?.first as? KeyStore.PrivateKeyEntry)?.certificateChain
        override fun engineGetCertificate(alias: String) = when (val e = kept[alias]?.first) {
            is KeyStore.PrivateKeyEntry -> e.certificate
            is KeyStore.TrustedCertificateEntry -> e.trustedCertificate
            else -> null
        }
        override fun engineGetCreationDate(alias: String) = kept[alias]?.second
        /**
         * A non-private key must be a SecretKey; any other kind makes the cast throw
         * ClassCastException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            keep(alias, if (key is PrivateKey) KeyStore.PrivateKeyEntry(key, chain) else KeyStore.SecretKeyEntry(key as SecretKey))
        override fun engineSetEntry(alias: String, entry: KeyStore.Entry, protParam: KeyStore.ProtectionParameter?) = keep(alias, entry)
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) =
            throw KeyStoreException("the device takes no wrapped keys")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = keep(alias, KeyStore.TrustedCertificateEntry(cert))
        override fun engineDeleteEntry(alias: String) { kept.remove(alias) }
        /**
         * The keys are copied under the map's lock, so the enumeration is a snapshot that later
         * keep or delete calls do not change.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(synchronized(kept) { kept.keys.toList() })
        override fun engineContainsAlias(alias: String) = kept.containsKey(alias)
        override fun engineSize() = kept.size
        /**
         * An unknown alias yields null, which matches neither entry type, so the result is false.
         */
        override fun engineIsKeyEntry(alias: String) = kept[alias]?.first.let { it is KeyStore.PrivateKeyEntry || it is KeyStore.SecretKeyEntry }
        override fun engineIsCertificateEntry(alias: String) = kept[alias]?.first is KeyStore.TrustedCertificateEntry
        /**
         * Returns the first alias in insertion order whose private-key or trusted certificate
         * equals cert, or null if none does.
         */
        override fun engineGetCertificateAlias(cert: Certificate) = synchronized(kept) { kept.keys.firstOrNull { engineGetCertificate(it) == cert } }
    }

    /** An RSA pair kept under the spec's alias with a self-signed certificate of its subject, serial and dates. */
    private inner class RsaPairs : KeyPairGeneratorSpi() {
        /**
         * Set by initialize. generateKeyPair fails with "not initialized" until this is set.
         */
        private var spec: KeyPairGeneratorSpec? = null
        /**
         * A size-only initialize is refused, since only a KeyPairGeneratorSpec gives the alias to
         * keep the pair under.
         */
        override fun initialize(keysize: Int, random: SecureRandom?) = throw InvalidParameterException("a KeyPairGeneratorSpec names the entry")
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyPairGeneratorSpec ?: throw InvalidAlgorithmParameterException("KeyPairGeneratorSpec expected")
        }
        override fun generateKeyPair(): KeyPair {
            val spec = checkNotNull(spec) { "not initialized" }
            // The host's RSA generator is used because install appends this provider after the
            // host's. Were it first, this lookup would return RsaPairs again, and its size-only
            // initialize throws. A spec with no positive key size gets 2048 bits.
            val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(if (spec.keySize > 0) spec.keySize else 2048) }.generateKeyPair()
            val certificate = X509V3CertificateGenerator().run {
                setSerialNumber(spec.serialNumber)
                setSubjectDN(spec.subjectDN)
                // Issuer equals subject and the certificate is signed with the pair's own private
                // key, so it is self-signed.
                setIssuerDN(spec.subjectDN)
                setNotBefore(spec.startDate)
                setNotAfter(spec.endDate)
                setPublicKey(pair.public)
                setSignatureAlgorithm("SHA256withRSA")
                generate(pair.private)
            }
            // The pair is kept before it is returned, so a later getEntry(alias) gives the private
            // key with a chain of exactly one certificate.
            keep(spec.keystoreAlias, KeyStore.PrivateKeyEntry(pair.private, arrayOf(certificate)))
            return pair
        }
    }

    /** An AES key kept under the spec's alias (the device's checks of the user's authentication are not modelled). */
    private inner class AesKeys : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) = throw InvalidParameterException("a KeyGenParameterSpec names the entry")
        /**
         * A size-only init goes through the no-spec init, so it is refused in the same way.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("KeyGenParameterSpec expected")
        }
        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialized" }
            // The AES key also comes from the host's providers, found before this one. A spec with
            // no positive key size gets 256 bits.
            val key = KeyGenerator.getInstance("AES").apply { init(if (spec.keySize > 0) spec.keySize else 256) }.generateKey()
            keep(spec.keystoreAlias, KeyStore.SecretKeyEntry(key))
            return key
        }
    }

    companion object {
        /**
         * The provider is built once per JVM and the same instance is re-added on every install.
         */
        private val openSsl: Provider by lazy { Conscrypt.newProviderBuilder().setName("AndroidOpenSSL").build() }

        /** Installs an empty keystore and the platform's Conscrypt, after the host's own providers. */
        fun install() {
            // Removing each provider by name first makes a repeat install replace the earlier one,
            // so the new keystore starts with no kept keys. addProvider appends, which places both
            // providers after the host's own.
            for (provider in listOf(DeviceKeyStore(), openSsl)) {
                Security.removeProvider(provider.name)
                Security.addProvider(provider)
            }
        }
    }
}

/** The modules' tests' plain Application (robolectric.properties), on a device with its keystore. */
class DeviceApp : android.app.Application() {
    override fun onCreate() {
        // Installed before super.onCreate, so anything the application's startup asks of
        // "AndroidKeyStore" already finds it.
        DeviceKeyStore.install()
        super.onCreate()
    }
}
