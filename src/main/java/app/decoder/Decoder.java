/*
 * Contract for a buffer-exchange decoder: callers take input buffers, queue them back filled, and
 * poll for decoded output buffers.
 */
package app.decoder;

import androidx.media3.decoder.DecoderException;

public interface Decoder<I, O, E extends DecoderException> {
    I dequeueInputBuffer() throws E;

    O dequeueOutputBuffer() throws E;

    void flush();

    void queueInputBuffer(I inputBuffer) throws E;

    void release();

    void setOutputStartTimeUs(long outputStartTimeUs);
}
