/*
 * Adapts the two-argument function interface to MisaVioRecognitionHelper.merge, casting the
 * arguments to Container and Entry; other types throw ClassCastException.
 */
package app.codec;

class MergeFunction implements functions.Function2 {
    public static final MergeFunction instance = new MergeFunction();

    public MergeFunction() {
    }

    @Override
    public Object invoke(Object a, Object b) {
        return MisaVioRecognitionHelper.merge((Container) a, (Entry) b);
    }
}
