/*
 * Defines the checksum interface: callers feed bytes through update or updateRange, then call
 * finish to get checkSize bytes. create maps a numeric check ID to a subclass.
 */
package check;

import java.security.NoSuchAlgorithmException;

import org.tukaani.xz.UnsupportedOptionsException;

public abstract class Check {
    /**
     * Set by each subclass constructor; getSize and getName just return them.
     */
    int checkSize;
    String checkName;

    public abstract void updateRange(byte[] buf, int off, int len);

    public void update(byte[] buf) {
        updateRange(buf, 0, buf.length);
    }

    public abstract byte[] finish();

    public String getName() {
        return checkName;
    }

    public int getSize() {
        return checkSize;
    }

    /**
     * ID 0 gives NoneCheck, 1 CRC32Check, 4 CRC64Check and 10 Sha256Check; any other ID, or
     * SHA-256 missing from the platform, throws UnsupportedOptionsException.
     */
    public static Check create(int checksumId) throws UnsupportedOptionsException {
        if (checksumId != 0) {
            if (checksumId != 1) {
                if (checksumId != 4) {
                    if (checksumId != 10) {
                        throw new UnsupportedOptionsException("Unsupported Check ID " + checksumId);
                    }
                    try {
                        return new Sha256Check();
                    } catch (NoSuchAlgorithmException e) {
                        throw new UnsupportedOptionsException("Unsupported Check ID " + checksumId);
                    }
                }
                return new CRC64Check();
            }
            return new CRC32Check();
        }
        return new NoneCheck();
    }
}
