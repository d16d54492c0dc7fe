/*
 * Adapts a SHA-256 MessageDigest to Check, giving a 32-byte result and resetting after finish for
 * reuse.
 */
package check;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Check extends Check {
    private final MessageDigest sha256;

    @Override
    public void updateRange(byte[] buf, int off, int len) {
        this.sha256.update(buf, off, len);
    }

    @Override
    public byte[] finish() {
        byte[] buf = this.sha256.digest();
        this.sha256.reset();
        return buf;
    }

    /**
     * Throws NoSuchAlgorithmException if the platform lacks SHA-256; Check.create turns that into
     * UnsupportedOptionsException.
     */
    public Sha256Check() throws NoSuchAlgorithmException {
        this.checkSize = 32;
        this.checkName = "SHA-256";
        this.sha256 = MessageDigest.getInstance("SHA-256");
    }
}
