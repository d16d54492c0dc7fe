/*
 * Output buffer base that adds a timestamp, a skip marker and a count of dropped earlier outputs
 * to the bit flags; clear() resets all of them for reuse from a pool.
 */
package app.decoder;

public abstract class DecoderOutputBuffer extends FlagBuffer {
    public boolean shouldBeSkipped;
    public int skippedOutputBufferCount;
    public long timeUs;

    /**
     * Whatever handed out the buffer takes it back through this callback.
     */
    public interface Owner<S extends DecoderOutputBuffer> {
        void releaseOutputBuffer(S outputBuffer);
    }

    @Override // app.decoder.FlagBuffer
    public void clear() {
        super.clear();
        this.timeUs = 0L;
        this.skippedOutputBufferCount = 0;
        this.shouldBeSkipped = false;
    }

    public abstract void release();
}
