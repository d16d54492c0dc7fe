/*
 * Holds an int bit set for a buffer, with setters that replace or OR in bits and checks that test
 * fixed masks. clear() zeroes the bits so a pooled buffer starts with no flags.
 */
package app.decoder;

public abstract class FlagBuffer {
    private int flags;

    public final void addFlags(int flags) {
        // ORs the new bits in, so flags already set are kept; setFlags replaces them instead.
        this.flags = flags | this.flags;
    }

    public void clear() {
        this.flags = 0;
    }

    protected final boolean hasFlags(int flag) {
        // True only when every bit in the mask is set, so a mask of 0 always matches.
        return (this.flags & flag) == flag;
    }

    public final boolean hasSupplementalData() {
        return hasFlags(268435456);
    }

    public final boolean isEndOfStream() {
        return hasFlags(4);
    }

    public final boolean isFirstSample() {
        return hasFlags(134217728);
    }

    public final boolean isKeyFrame() {
        return hasFlags(1);
    }

    public final boolean isLastSample() {
        return hasFlags(536870912);
    }

    public final boolean isEncrypted() {
        return hasFlags(1073741824);
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }
}
