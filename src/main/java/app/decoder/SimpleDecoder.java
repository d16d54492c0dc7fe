/*
 * Runs decoding on a dedicated thread over fixed pools of input and output buffers that the
 * subclass supplies and creates. The caller dequeues an input buffer, fills it and queues it; the
 * decode thread takes the oldest queued input and a free output buffer, runs the subclass decode()
 * without the lock, then queues the output or drops it. The caller polls dequeueOutputBuffer() and
 * returns buffers through releaseOutputBuffer(). Every shared field is guarded by one lock,
 * flush() discards pending work and makes the next decode reset, and release() stops the thread
 * and waits for it.
 */
package app.decoder;

import androidx.media3.common.C;
import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;

import androidx.media3.common.util.Assertions;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends DecoderOutputBuffer, E extends DecoderException> implements Decoder<I, O, E> {
    private final Object lock = new Object();
    /**
     * Used as a stack: entries below availableInputBufferCount are free, and dequeue pops from the
     * top.
     */
    private final I[] availableInputBuffers;
    private final O[] availableOutputBuffers;
    private int availableInputBufferCount;
    private int availableOutputBufferCount;
    /**
     * The single input buffer the caller holds but has not queued yet, or null.
     */
    private I dequeuedInputBuffer;
    /**
     * The first decode error; the decode thread stops after storing it, and every later dequeue or
     * queue call rethrows it.
     */
    private E exception;
    /**
     * Set by flush(), read and cleared by the decode thread to pass reset=true to the next
     * decode() and to drop output from a decode that overlapped the flush.
     */
    private boolean flushed;
    private boolean released;
    /**
     * Outputs dropped since the last delivered one; the next delivered buffer carries this count.
     * With two early buffers skipped, the third gets 2.
     */
    private int skippedOutputBufferCount;
    private long outputStartTimeUs;
    private final ArrayDeque<I> queuedInputBuffers;
    private final ArrayDeque<O> queuedOutputBuffers;
    private final Thread decodeThread;

    /**
     * Both are needed: a queued input to read and a free output buffer to write.
     */
    private boolean canDecode() {
        return !this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0;
    }

    protected abstract I createInputBuffer();

    protected abstract O createOutputBuffer();

    /**
     * Wraps a RuntimeException or OutOfMemoryError thrown by decode() into the decoder's own
     * exception type.
     */
    protected abstract E createUnexpectedException(Throwable que);

    /**
     * Returns an error to report, or null on success; reset is true on the first decode after a
     * flush.
     */
    protected abstract E decode(I input, O output, boolean reset);

    /**
     * Returns false when the decoder is released or decoding fails, which ends the loop in
     * runDecodeLoop.
     */
    private boolean decodeNextBuffer() throws InterruptedException {
        I inputBuffer;
        O outputBuffer;
        boolean resetDecoder;
        synchronized (this.lock) {
            // A loop rather than one wait, so a wakeup that leaves nothing to do simply waits
            // again.
            while (!this.released && !canDecode()) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            inputBuffer = this.queuedInputBuffers.removeFirst();
            // Takes the top free output buffer from the stack.
            O[] buffers = this.availableOutputBuffers;
            int index = this.availableOutputBufferCount - 1;
            this.availableOutputBufferCount = index;
            outputBuffer = buffers[index];
            resetDecoder = this.flushed;
            this.flushed = false;
        }
        // Decoding runs without holding the lock.
        if (inputBuffer.isEndOfStream()) {
            // End of stream is passed on as a flag only; decode() is not called for it.
            outputBuffer.addFlags(4);
        } else {
            outputBuffer.timeUs = inputBuffer.timeUs;
            if (inputBuffer.isFirstSample()) {
                outputBuffer.addFlags(134217728);
            }
            // Inputs before the output start time are still decoded but their output is marked to
            // be dropped.
            if (!isAtOrAfterOutputStartTime(inputBuffer.timeUs)) {
                outputBuffer.shouldBeSkipped = true;
            }
            E error = null;
            try {
                error = decode(inputBuffer, outputBuffer, resetDecoder);
            } catch (RuntimeException e) {
                error = createUnexpectedException(e);
            } catch (OutOfMemoryError e) {
                error = createUnexpectedException(e);
            }
            if (error != null) {
                synchronized (this.lock) {
                    this.exception = error;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush during decode() makes this output stale, so it goes back through release()
            // instead of the queue.
            if (this.flushed) {
                outputBuffer.release();
            } else if (outputBuffer.shouldBeSkipped) {
                this.skippedOutputBufferCount++;
                outputBuffer.release();
            } else {
                // Hands the count of dropped outputs to the delivered buffer and restarts it at
                // zero.
                outputBuffer.skippedOutputBufferCount = this.skippedOutputBufferCount;
                this.skippedOutputBufferCount = 0;
                this.queuedOutputBuffers.addLast(outputBuffer);
            }
            // The input buffer returns to the free pool in every path that reaches this point.
            releaseInputBufferInternal(inputBuffer);
        }
        return true;
    }

    private void maybeThrowException() throws E {
        E exception = this.exception;
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Clears the buffer and pushes it on the free stack; it must have come from this decoder's
     * pool, or the count can pass the array length.
     */
    private void releaseInputBufferInternal(I inputBuffer) {
        inputBuffer.clear();
        I[] buffers = this.availableInputBuffers;
        int index = this.availableInputBufferCount;
        this.availableInputBufferCount = index + 1;
        buffers[index] = inputBuffer;
    }

    private void releaseOutputBufferInternal(O outputBuffer) {
        outputBuffer.clear();
        O[] buffers = this.availableOutputBuffers;
        int index = this.availableOutputBufferCount;
        this.availableOutputBufferCount = index + 1;
        buffers[index] = outputBuffer;
    }

    /**
     * Allowed only while every input buffer is in the pool, that is before any dequeue or after
     * all have been returned.
     */
    protected final void setInitialInputBufferSize(int size) {
        Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
        for (I inputBuffer : this.availableInputBuffers) {
            inputBuffer.ensureSpaceForWrite(size);
        }
    }

    /**
     * The subclass passes arrays sized to each pool, and this constructor fills them.
     * createInputBuffer and createOutputBuffer run before the subclass constructor body, so they
     * cannot depend on subclass fields. The thread starts at once and waits until input is queued.
     */
    protected SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        this.outputStartTimeUs = C.TIME_UNSET;
        this.queuedInputBuffers = new ArrayDeque<>();
        this.queuedOutputBuffers = new ArrayDeque<>();
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputBufferCount; i++) {
            this.availableInputBuffers[i] = createInputBuffer();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < this.availableOutputBufferCount; i++) {
            this.availableOutputBuffers[i] = createOutputBuffer();
        }
        this.decodeThread = new Thread("ExoPlayer:SimpleDecoder") {
            @Override // java.lang.Thread, java.lang.Runnable
            public void run() {
                SimpleDecoder.this.runDecodeLoop();
            }
        };
        this.decodeThread.start();
    }

    private void runDecodeLoop() {
        try {
            do {
            } while (decodeNextBuffer());
        } catch (InterruptedException e) {
            // Interruption is unexpected here and surfaces on the decode thread as an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    protected final boolean isAtOrAfterOutputStartTime(long outputBufferTimeUs) {
        boolean z;
        synchronized (this.lock) {
            // TIME_UNSET means no start time, so every buffer passes. With a start of 1000, a
            // buffer at 999 fails and one at 1000 passes.
            z = this.outputStartTimeUs == C.TIME_UNSET || outputBufferTimeUs >= this.outputStartTimeUs;
        }
        return z;
    }

    /**
     * May be set only when no input buffer is out of the pool or after a flush, so queued input
     * cannot straddle the change.
     */
    @Override // app.decoder.Decoder
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        synchronized (this.lock) {
            Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length || this.flushed);
            this.outputStartTimeUs = outputStartTimeUs;
        }
    }

    @Override // app.decoder.Decoder
    public final void flush() {
        synchronized (this.lock) {
            // The input inside decode() at this moment is not touched here; the decode thread
            // returns it and discards its output after seeing this flag.
            this.flushed = true;
            this.skippedOutputBufferCount = 0;
            if (this.dequeuedInputBuffer != null) {
                releaseInputBufferInternal(this.dequeuedInputBuffer);
                this.dequeuedInputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                releaseInputBufferInternal(this.queuedInputBuffers.removeFirst());
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                // Queued outputs go back through their own release(), not straight onto the free
                // stack.
                this.queuedOutputBuffers.removeFirst().release();
            }
        }
    }

    @Override // app.decoder.Decoder
    public void release() {
        synchronized (this.lock) {
            // The notify wakes the decode thread if it is waiting; join then waits until any
            // decode in progress ends.
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt status instead of swallowing it, so the caller can still see
            // it.
            Thread.currentThread().interrupt();
        }
    }

    @Override // app.decoder.Decoder
    public final I dequeueInputBuffer() throws E {
        I inputBuffer;
        synchronized (this.lock) {
            maybeThrowException();
            // Only one input buffer may be out at a time; it must be queued before asking for
            // another.
            Assertions.checkState(this.dequeuedInputBuffer == null);
            // Returns null when every input buffer is queued or decoding, and records null as the
            // held buffer.
            if (this.availableInputBufferCount == 0) {
                inputBuffer = null;
            } else {
                I[] buffers = this.availableInputBuffers;
                int index = this.availableInputBufferCount - 1;
                this.availableInputBufferCount = index;
                inputBuffer = buffers[index];
            }
            this.dequeuedInputBuffer = inputBuffer;
        }
        return inputBuffer;
    }

    @Override // app.decoder.Decoder
    public final void queueInputBuffer(I inputBuffer) throws E {
        synchronized (this.lock) {
            maybeThrowException();
            // Only the buffer returned by the last dequeueInputBuffer may be queued.
            Assertions.checkArgument(inputBuffer == this.dequeuedInputBuffer);
            this.queuedInputBuffers.addLast(inputBuffer);
            maybeNotifyDecodeLoop();
            this.dequeuedInputBuffer = null;
        }
    }

    /**
     * Notifies only when the decode thread could proceed; it is the only thread waiting on the
     * lock.
     */
    private void maybeNotifyDecodeLoop() {
        if (canDecode()) {
            this.lock.notify();
        }
    }

    @Override // app.decoder.Decoder
    public final O dequeueOutputBuffer() throws E {
        synchronized (this.lock) {
            maybeThrowException();
            // Outputs come back in the order decoding produced them; null means none is ready yet.
            if (this.queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return this.queuedOutputBuffers.removeFirst();
        }
    }

    /**
     * Returns the buffer to the free stack and may wake the decode thread, which can be waiting
     * only for a free output buffer.
     */
    protected void releaseOutputBuffer(O outputBuffer) {
        synchronized (this.lock) {
            releaseOutputBufferInternal(outputBuffer);
            maybeNotifyDecodeLoop();
        }
    }
}
