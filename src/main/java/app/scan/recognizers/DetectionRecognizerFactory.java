/*
 * Maps a RecognizerType to a new recognizer instance, so each call gets its own view state.
 */
package app.scan.recognizers;

import app.scan.types.RecognizerType;

public class DetectionRecognizerFactory {

    public static DetectionRecognizer create(RecognizerType type) {
        switch (type) {
            case STATIC_CHARS:
                return new StaticCharsRecognizer();
            case ANIMATED_DOTS:
                return new AnimatedDotsRecognizer();
            // Any other type gets the shared NONE. A null type throws NullPointerException at the
            // switch.
            default:
                return DetectionRecognizer.NONE;
        }
    }
}
