/*
 * Hands gRPC a writable buffer backed by a fresh Buffer on each call, with a clamped capacity.
 */
package net.renvanix.buffer;

import bytes.Buffer;
import io.grpc.internal.WritableBuffer;

class WritableBufferAllocator implements io.grpc.internal.WritableBufferAllocator {
    @Override
    public WritableBuffer allocate(int capacityHint) {
        final int MIN_BUFFER = 4096;
        final int MAX_BUFFER = 1024 * 1024;
        // Clamps the hint to the range 4096 to 1 MiB, e.g. a hint of 100 gives 4096 and 5,000,000
        // gives 1,048,576.
        int bufferSize = Math.min(MAX_BUFFER, Math.max(MIN_BUFFER, capacityHint));
        return new PooledWritableBuffer(new Buffer(), bufferSize);
    }
}
