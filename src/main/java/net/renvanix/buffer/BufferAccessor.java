/*
 * Static pass-throughs that read, test flags on and write a Settings object, forwarding each call
 * unchanged. writeByte passes 0 as the middle argument.
 */
package net.renvanix.buffer;

import framing.Settings;

class BufferAccessor {
    public static int readByte(Settings buffer, int offset) {
        return buffer.get(offset);
    }

    public static boolean isSet(Settings buffer, int flags) {
        return buffer.isSet(flags);
    }

    public static void writeByte(Settings buffer, int offset, int value) {
        buffer.set(offset, 0, value);
    }

}
