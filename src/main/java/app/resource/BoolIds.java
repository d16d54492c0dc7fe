package app.resource;

public final class BoolIds {

    /**
     * Non-final int, so any code can reassign it at runtime.
     */
    public static int boolA = 2132017582;
}
