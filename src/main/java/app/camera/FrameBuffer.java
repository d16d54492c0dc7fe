/*
 * Holds a result holder, a fixed-size byte array, a running flag and a frame counter.
 */
package app.camera;

public final class FrameBuffer implements FrameBufferMarker {

    public final ResultHolder resultHolder = new ResultHolder();

    public final byte[] pixelBuffer = new byte[57960];

    public boolean running;

    public int frameCount;
}
