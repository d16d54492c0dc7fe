/*
 * Adapts a Buffer to gRPC's WritableBuffer. It appends every write to that buffer and keeps two
 * counters, the capacity left and the bytes written.
 */
package net.renvanix.buffer;

import bytes.Buffer;
import io.grpc.internal.WritableBuffer;

class PooledWritableBuffer implements WritableBuffer {
    private final Buffer buffer;
    /**
     * Starts at the capacity from the allocator and drops by each write's length.
     */
    private int writableBytes;
    private int bytesWritten;

    PooledWritableBuffer(Buffer buffer, int writableBytes) {
        this.buffer = buffer;
        this.writableBytes = writableBytes;
    }

    @Override
    public int writableBytes() {
        return writableBytes;
    }

    @Override
    public void write(byte b) {
        buffer.writeByte(b);
        writableBytes -= 1;
        bytesWritten += 1;
    }

    /**
     * Returns the underlying buffer.
     */
    Buffer getBuffer() {
        return buffer;
    }

    @Override
    public void write(byte[] src, int srcIndex, int length) {
        buffer.write(src, srcIndex, length);
        writableBytes -= length;
        bytesWritten += length;
    }

    /**
     * Nothing is freed here; the data stays in the Buffer returned by getBuffer.
     */
    @Override
    public void release() {
        // do nothing
    }

    @Override
    public int readableBytes() {
        // Readable bytes are simply the total written so far.
        return bytesWritten;
    }
}
