/*
 * Computes a 64-bit CRC with a 256-entry table built once per class; updateRange folds bytes into
 * crc, and finish complements it, emits eight little-endian bytes and resets to the all-ones start
 * value.
 */
package check;

public class CRC64Check extends Check {
    private static final long[] crcTable = new long[256];
    /**
     * Starts as all ones; finish restores this value so each finish begins a new computation.
     */
    private long crc = -1;

    // Precomputes the byte-wise lookup table for the reflected CRC-64.
    static {
        long poly = -3932672073523589310L;
        for (int i = 0; i < crcTable.length; i++) {
            long v = i;
            for (int bit = 0; bit < 8; bit++) {
                long lowBit = v & 1;
                v >>>= 1;
                if (lowBit == 1) {
                    v ^= poly;
                }
            }
            crcTable[i] = v;
        }
    }

    @Override
    public void updateRange(byte[] buf, int off, int len) {
        int end = off + len;
        while (off < end) {
            long[] table = crcTable;
            long current = this.crc;
            // Indexes the table by the input byte XORed with the low byte of crc, then XORs in the
            // rest of crc shifted down eight bits.
            this.crc = table[(buf[off] ^ ((int) current)) & 255] ^ (current >>> 8);
            off++;
        }
    }

    @Override
    public byte[] finish() {
        long value = ~this.crc;
        this.crc = -1L;
        byte[] buf = new byte[8];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) (value >> (i * 8));
        }
        return buf;
    }

    public CRC64Check() {
        this.checkSize = 8;
        this.checkName = "CRC64";
    }
}
