package app.flags2;

/**
 * The field is public and not final, so any code can reassign it.
 */
public final class ClassNameHolder {

    // Fully qualified class name used as a lookup key.
    public static String className = "Vk.d";
}
