/*
 * Keeps a Java-side copy of sample encryption settings next to a platform MediaCodec.CryptoInfo
 * and writes each change into both, so the platform object can be handed to a codec as is. set()
 * replaces every field at once and also sets the block pattern on API 24 and above;
 * increaseClearData() then adjusts the first subsample's clear byte count in place.
 */
package app.decoder;

import android.media.MediaCodec;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class CryptoInfoHolder {
    private final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    /**
     * Built only on API 24 and above, where CryptoInfo.Pattern exists, and null below that; set()
     * checks the API level again before using it.
     */
    private final PatternHolder patternHolder = Util.SDK_INT >= 24 ? new PatternHolder(this.cryptoInfo) : null;
    public byte[] iv;
    public byte[] key;
    public int mode;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public int numSubSamples;
    public int clearBlocks;
    public int encryptedBlocks;

    public MediaCodec.CryptoInfo getCryptoInfo() {
        return this.cryptoInfo;
    }

    /**
     * Adds the delta to the first subsample's clear byte count, creating a one-element array
     * shared with cryptoInfo when none exists. For example, with no array and a delta of 5, both
     * sides then see {5}. A delta of zero does nothing, so no array is created for it. After
     * set(), the array is the caller's own, so the change is visible through that reference too.
     */
    public void increaseClearData(int bytesClearDelta) {
        if (bytesClearDelta == 0) {
            return;
        }
        if (this.numBytesOfClearData == null) {
            this.numBytesOfClearData = new int[1];
            this.cryptoInfo.numBytesOfClearData = this.numBytesOfClearData;
        }
        this.numBytesOfClearData[0] = this.numBytesOfClearData[0] + bytesClearDelta;
    }

    public void set(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode, int encryptedBlocks, int clearBlocks) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        // The platform object gets the same array references, not copies, so later edits through
        // increaseClearData reach both.
        MediaCodec.CryptoInfo cryptoInfo = this.cryptoInfo;
        cryptoInfo.numSubSamples = numSubSamples;
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (Util.SDK_INT >= 24) {
            Assertions.checkNotNull(this.patternHolder).setPattern(encryptedBlocks, clearBlocks);
        }
    }

    /**
     * Reuses one Pattern instance and re-applies it to the shared CryptoInfo on each call, so
     * set() allocates no pattern object.
     */
    private static final class PatternHolder {
        private final MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        private final MediaCodec.CryptoInfo cryptoInfo;

        private PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
        }

        private void setPattern(int blocksEncrypted, int blocksClear) {
            this.pattern.set(blocksEncrypted, blocksClear);
            this.cryptoInfo.setPattern(this.pattern);
        }
    }
}
