package app.codec;

/**
 * Adapts MisaVioRecognitionHelper.read; the argument must be a Schema.
 */
class ReadFunction implements functions.Function1 {
    private final MisaVioRecognitionHelper helper;

    public ReadFunction(MisaVioRecognitionHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(Object value) {
        return MisaVioRecognitionHelper.read(helper, (Schema) value);
    }
}
