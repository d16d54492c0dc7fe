/*
 * Output buffer whose release() hands itself back to the owner given at construction, carrying
 * public size, offset, count and per-buffer arrays for the decoded data.
 */
package app.decoder;

import java.nio.ByteBuffer;

public class PooledOutputBuffer extends DecoderOutputBuffer {
    private final DecoderOutputBuffer.Owner<PooledOutputBuffer> owner;
    public int[] counts;
    public ByteBuffer[] dataBuffers;
    public int count;
    public int size;
    public int offset;

    public PooledOutputBuffer(DecoderOutputBuffer.Owner<PooledOutputBuffer> owner) {
        this.owner = owner;
    }

    @Override // app.decoder.DecoderOutputBuffer
    public void release() {
        this.owner.releaseOutputBuffer(this);
    }
}
