package com.microblink.blinkid.fragment.overlay.misavio.reticleui;

/**
 * Indicates type of document for which the application will perform recognition.
 */
public enum RecognitionMode {
    /**
     * Keeps the supplied strings. The other modes swap in mode-specific instructions.
     */
    FullRecognition,

    PhotoId,

    Barcode,

    Mrz
}
