/*
 * Adapts the one-argument function interface to Action.fromString, casting the argument to String,
 * and offers one shared instance.
 */
package app.codec;

class StringKeyFunction implements functions.Function1 {
    public static final StringKeyFunction instance = new StringKeyFunction();

    public StringKeyFunction() {
    }

    @Override
    public Object invoke(Object value) {
        return Action.fromString((String) value);
    }
}
