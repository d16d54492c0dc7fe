/*
 * Adapts java.util.zip.CRC32 to Check as a four-byte check that resets after each finish.
 */
package check;

import java.util.zip.CRC32;

public class CRC32Check extends Check {
    private final CRC32 crc = new CRC32();

    @Override
    public void updateRange(byte[] buf, int off, int len) {
        this.crc.update(buf, off, len);
    }

    @Override
    public byte[] finish() {
        long value = this.crc.getValue();
        // Low byte first: 0x12345678 becomes bytes 78 56 34 12.
        byte[] buf = {(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
        this.crc.reset();
        return buf;
    }

    public CRC32Check() {
        this.checkSize = 4;
        this.checkName = "CRC32";
    }
}
