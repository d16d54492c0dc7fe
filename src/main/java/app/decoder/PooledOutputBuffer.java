package app.decoder;

import java.nio.ByteBuffer;

/**
 * Output buffer whose release hands it back to its owner instead of discarding it.
 */
public class PooledOutputBuffer extends DecoderOutputBuffer {
    private DecoderOutputBuffer.Owner<PooledOutputBuffer> owner;
    public int[] counts;
    public ByteBuffer[] dataBuffers;
    public int count;
    public int size;
    public int offset;

    @Override // app.decoder.DecoderOutputBuffer
    public void release() {
        // owner must be set before release, or this throws NullPointerException.
        this.owner.releaseOutputBuffer(this);
    }
}
