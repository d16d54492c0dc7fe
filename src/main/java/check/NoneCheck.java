/*
 * Ignores all input; finish returns an empty array, matching its size of zero.
 */
package check;

public class NoneCheck extends Check {
    @Override
    public void updateRange(byte[] buf, int off, int len) {
    }

    @Override
    public byte[] finish() {
        return new byte[0];
    }

    public NoneCheck() {
        this.checkSize = 0;
        this.checkName = "None";
    }
}
