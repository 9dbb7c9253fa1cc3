/*
 * Decides whether a TLS peer may serve a host: hosts without a decoded marker go straight to the
 * platform default verifier, others need a leaf certificate whose subject field equals a decoded
 * value and whose alternative names, rewritten as a regular expression, match the host before the
 * default verifier decides. Literal strings are decoded at call time by two private routines, a
 * 16-round add-subtract cipher over char pairs and a 16-round Feistel network over int pairs, each
 * holding a lock on shared static cursors. One instance is built at class load and returned by
 * getInstance; two counters step modulo 128.
 */
package com.norvitix.android.orconnect.network;

import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.norvitix.android.orconnect.crypto.BlockCipherState;
import com.norvitix.android.orconnect.crypto.CharCipherState;
import com.sotwtm.util.Log;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class NorvitixHostnameVerifier implements HostnameVerifier {
    /**
     * Round keys for decryptString, set by initCipherKeys: C and D key the update of the second
     * char of each pair, A and E the update of the first.
     */
    private static char cipherKeyA;
    /**
     * Subkey table for decryptIntString; entries 0 to 15 are XORed into the left half round by
     * round and entries 16 and 17 finish each block.
     */
    private static int[] cipherTable;
    private static char cipherKeyC;
    private static char cipherKeyD;
    private static char cipherKeyE;
    /**
     * Counters stepped modulo 128 across calls, so they stay within 0 to 127; in the static block
     * and in verify the parity of a value derived from them picks a branch.
     */
    private static int sequenceA = 1;
    /**
     * Sole instance, shared by every getInstance call.
     */
    private static final HostnameVerifier defaultNorvitixHostnameVerifier;
    private static int sequenceB = 0;

    static {
        // Keys must be in place before any string is decoded, so this runs before the instance is
        // built.
        initCipherKeys();
        defaultNorvitixHostnameVerifier = new NorvitixHostnameVerifier();
        // sequenceA is still 1 here, so i is 10, sequenceB becomes 10 and the even value skips the
        // throw.
        int i = sequenceA + 9;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads key chars two at a time and runs 16 rounds that subtract keyed mixes of each char from
     * the other, writing each decoded pair back at the same positions and returning the first
     * length chars. Each step reads index i + 1, so the key length must be even; the lock
     * serializes use of the shared CharCipherState.index.
     */
    private static String decryptString(String key, int length) {
        char[] keyChars;
        if (key != null) {
            keyChars = key.toCharArray();
        } else {
            keyChars = null;
        }
        synchronized (CharCipherState.lock) {
            char[] result = new char[keyChars.length];
            CharCipherState.index = 0;
            char[] buf = new char[2];
            while (true) {
                int i = CharCipherState.index;
                if (i < keyChars.length) {
                    buf[0] = keyChars[i];
                    buf[1] = keyChars[i + 1];
                    // Round value falls by 40503 per round, e.g. 58224, 17721, -22782; it can go
                    // negative, but only its low 16 bits survive the char casts.
                    int u = 58224;
                    for (int round = 0; round < 16; round++) {
                        buf[1] = (char) (buf[1] - ((u + buf[0]) ^ ((buf[0] << 4) + cipherKeyC) ^ ((buf[0] >>> 5) + cipherKeyD)));
                        buf[0] = (char) (buf[0] - (((buf[1] << 4) + cipherKeyA) ^ (buf[1] + u) ^ ((buf[1] >>> 5) + cipherKeyE)));
                        u -= 40503;
                    }
                    int pos = CharCipherState.index;
                    result[pos] = buf[0];
                    result[pos + 1] = buf[1];
                    CharCipherState.index = pos + 2;
                } else {
                    return new String(result, 0, length);
                }
            }
        }
    }

    /**
     * Each pair of ints is one 64-bit block: its halves go through 16 Feistel rounds using table
     * subkeys and the shared feistel function, the final swap is undone and table entries 16 and
     * 17 are XORed in. Two ints yield four chars written at twice the block index, so the result
     * holds intKey.length * 2 chars before trimming to length.
     */
    private static String decryptIntString(int[] intKey, int length) {
        synchronized (BlockCipherState.lock) {
            char[] v = new char[4];
            char[] result = new char[(intKey.length << 1)];
            // Works on a clone, so whatever prepareTable does to the table never reaches the
            // static cipherTable.
            int[] table = (int[]) cipherTable.clone();
            BlockCipherState.index = 0;
            while (true) {
                int i = BlockCipherState.index;
                if (i < intKey.length) {
                    // Splitting into unsigned chars and rebuilding with (v[0] << 16) + v[1]
                    // restores the int unchanged, e.g. 0xFFFF0001 becomes 0xFFFF and 0x0001 and
                    // back.
                    v[0] = (char) (intKey[i] >> 16);
                    v[1] = (char) intKey[i];
                    v[2] = (char) (intKey[i + 1] >> 16);
                    v[3] = (char) intKey[i + 1];
                    BlockCipherState.left = (v[0] << 16) + v[1];
                    BlockCipherState.right = (v[2] << 16) + v[3];
                    BlockCipherState.prepareTable(table);
                    for (int round = 0; round < 16; round++) {
                        BlockCipherState.left ^= table[round];
                        BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left) ^ BlockCipherState.right;
                        int t = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = t;
                    }
                    // Undoes the swap made by the last round so the output halves come out
                    // unswapped before the closing subkeys are applied.
                    int t2 = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = t2 ^ table[16];
                    BlockCipherState.left ^= table[17];
                    v[0] = (char) (BlockCipherState.left >>> 16);
                    v[1] = (char) BlockCipherState.left;
                    v[2] = (char) (BlockCipherState.right >>> 16);
                    v[3] = (char) BlockCipherState.right;
                    BlockCipherState.prepareTable(table);
                    int pos = BlockCipherState.index;
                    result[pos << 1] = v[0];
                    result[(pos << 1) + 1] = v[1];
                    result[(pos << 1) + 2] = v[2];
                    result[(pos << 1) + 3] = v[3];
                    BlockCipherState.index = pos + 2;
                } else {
                    return new String(result, 0, length);
                }
            }
        }
    }

    private NorvitixHostnameVerifier() {
    }

    /**
     * Returns the shared instance; the counter updates never change what is returned.
     */
    public static HostnameVerifier getInstance() {
        sequenceB = (sequenceA + 85) % 128;
        HostnameVerifier hostnameVerifier = defaultNorvitixHostnameVerifier;
        sequenceA = (sequenceB + 113) % 128;
        return hostnameVerifier;
    }

    static void initCipherKeys() {
        cipherKeyE = '\u4966';
        cipherKeyC = '\u3000';
        cipherKeyD = '\u1a48';
        cipherKeyA = '\u9913';
        cipherTable = new int[]{};
    }

    @Override
    public boolean verify(String host, SSLSession sslSession) {
        sequenceB = (sequenceA + 5) % 128;
        boolean valid = false;
        // Hosts lacking the decoded marker get the platform default verdict and skip every check
        // below; resolveSizeAndState(0, 0, 0) is 0 in unspecified mode, so the length is 8.
        if (!host.contains(decryptString("", View.resolveSizeAndState(0, 0, 0) + 8).intern())) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
        }
        sequenceB = (sequenceA + 91) % 128;
        try {
            // getPeerCertificates throws when the peer was not verified, and the catch below then
            // returns false.
            Certificate[] certificates = sslSession.getPeerCertificates();
            if (certificates.length <= 0) {
                return valid;
            }
            // Only the leaf certificate, first in the chain, is examined.
            X509Certificate x509 = (X509Certificate) certificates[0];
            String cn = "";
            // The subject DN is split into components; any timeout below 65536 shifts to 0, giving
            // a decoded length of 1.
            for (String block : x509.getSubjectDN().getName().split(decryptString("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                float pointLength = PointF.length(0.0f, 0.0f);
                // Each component is split into name and value; PointF.length(0, 0) is 0, so the
                // sign term is 0 and the length 1.
                String[] pair = block.split(decryptString("", (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)) + 1).intern());
                if (pair.length > 1) {
                    sequenceA = (sequenceB + 113) % 128;
                    // When several components carry the matching name, the last one wins because
                    // cn is overwritten each time.
                    if (pair[0].equals(decryptIntString(new int[]{1500049216, -361662779}, 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        cn = pair[1].trim();
                    }
                }
            }
            float zeroLength = PointF.length(0.0f, 0.0f);
            // A zero length has sign 0, so the expected value is 14 chars long; any other subject
            // value rejects the host.
            if (!cn.equals(decryptIntString(new int[0], (zeroLength > 0.0f ? 1 : (zeroLength == 0.0f ? 0 : -1)) + 14).intern())) {
                return valid;
            }
            Collection subjectAlternativeNames = x509.getSubjectAlternativeNames();
            // No subject alternative names means nothing to match, so the host is rejected.
            if (subjectAlternativeNames == null) {
                return valid;
            }
            Iterator iterator = subjectAlternativeNames.iterator();
            while (iterator.hasNext()) {
                List entry = (List) iterator.next();
                // Once a match has set valid, the outer loop returns at the next entry and the
                // inner loop breaks.
                if (valid) {
                    return valid;
                }
                Iterator entryIterator = entry.iterator();
                sequenceA = (sequenceB + 33) % 128;
                while (entryIterator.hasNext()) {
                    Object next = entryIterator.next();
                    if (valid) {
                        break;
                    }
                    // Each alternative-name entry is a list of type code and value; only String
                    // values become patterns.
                    if (next instanceof String) {
                        String altName = next.toString();
                        String search = decryptIntString(new int[]{-634302545, -1409942810}, TextUtils.getCapsMode("", 0, 0) + 1).intern();
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // Decoded substitutions rewrite the name into a regular expression;
                        // lengths come from sign tests, e.g. a positive key timeout gives 1 + 1 =
                        // 2 and a positive CPU time gives 1.
                        altName = altName.replace(search, decryptString("", (keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1)) + 1).intern());
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        altName = altName.replace(decryptIntString(new int[]{-1965423298, 151186882}, cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)).intern(), decryptIntString(new int[]{-634302545, -1409942810}, View.resolveSize(0, 0) + 1).intern());
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // matches requires the whole host to fit the pattern; zero degrees has
                        // sign 0, so the first decoded length is 1.
                        if (host.matches(altName.replace(decryptString("", (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)) + 1).intern(), decryptString("", 2 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()))) {
                            int i = sequenceB + 37;
                            sequenceA = i % 128;
                            // A pattern match alone does not pass: the platform default verifier
                            // must also accept the host and session.
                            valid = HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
                            // When i is even the division by zero throws; the outer catch logs it
                            // and returns valid as just set.
                            if (i % 2 == 0) {
                                try {
                                    int i2 = 32 / 0;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            }
                        }
                    }
                    sequenceB = (sequenceA + 51) % 128;
                }
            }
            return valid;
        } catch (Exception e) {
            // Any exception during parsing or matching is logged under a decoded tag and the
            // current valid value is returned instead of propagating.
            Log.e(decryptString("", Gravity.getAbsoluteGravity(0, 0) + 20).intern(), e);
            return valid;
        }
    }
}
