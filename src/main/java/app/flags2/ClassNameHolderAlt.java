package app.flags2;

/**
 * Holds the same string as ClassNameHolder; it is also public and reassignable.
 */
public final class ClassNameHolderAlt {

    // Fully qualified class name used as a lookup key.
    public static String className = "Vk.d";
}
