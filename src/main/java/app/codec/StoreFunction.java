/*
 * Adapts the two-argument function interface to MisaVioRecognitionHelper.store, casting the
 * arguments to Container and Entry; other types throw ClassCastException.
 */
package app.codec;

class StoreFunction implements functions.Function2 {

    public static final StoreFunction instance = new StoreFunction();

    public StoreFunction() {
    }

    @Override
    public Object invoke(Object a, Object b) {
        return MisaVioRecognitionHelper.store((Container) a, (Entry) b);
    }
}
