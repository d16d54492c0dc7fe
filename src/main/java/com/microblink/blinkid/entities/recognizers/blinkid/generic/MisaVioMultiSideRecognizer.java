/*
 * Wraps a native recognizer that reads both sides of an identity document; the Java object holds
 * only a native context handle, and every setting, getter and result field is forwarded to native
 * code through it. Callback setters wrap the caller's callback in a native-facing object and
 * register that wrapper with the native side once. Parcelling writes the three callbacks and the
 * class filter in a fixed order, then the base data, and readFromParcel reads them back in that
 * same order and re-registers each one natively. The nested Result reads every field from the
 * native result context on each call, with no Java-side caching.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import nativeloader.NativeLibrary;

import android.os.Parcel;
import android.os.Parcelable;

import classifier.ClassifierCallback;
import classifier.ClassifierCallbackSetter;
import combined.CombinedResult;
import combined.MultiSideResult;
import combined.RecognizerWithResult;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.datamatch.DataMatchResult;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis.ImageAnalysisResult;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.viz.VizResult;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

/**
 * Recognizer that extracts data from both the front and the back side of an identity document.
 */
public final class MisaVioMultiSideRecognizer extends Recognizer<MisaVioMultiSideRecognizer.Result> implements RecognizerWithResult, ClassifierCallbackSetter, BaseUrlProvider {

    static {
        // Loading the native library in the static initializer ensures it is present before any
        // native method below is called, including nativeConstruct in the public constructor.
        NativeLibrary.load();
    }

    private static native long nativeConstruct();
    private static native long nativeCopy(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDestruct(long nativeContext);

    private static native void dewarpedImageCallbackNativeSet(long nativeContext, NativeDewarpedImageCallback callback);
    private static native void classifierCallbackNativeSet(long nativeContext, NativeClassifierCallback callback);
    private static native void barcodeScanningStartedCallbackNativeSet(long nativeContext, NativeBarcodeScanningStartedCallbackCallback callback);
    private static native void classFilterNativeSet(long nativeContext, NativeClassFilter classFilter);
    private static native void anonymizationModeNativeSet(long nativeContext, int anonymizationMode);
    private static native void scanCroppedDocumentImageNativeSet(long nativeContext, boolean allow);
    private static native boolean scanCroppedDocumentImageNativeGet(long nativeContext);
    private static native void saveCameraFramesNativeSet(long nativeContext, boolean allow);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean b);
    private static native boolean enableGlareFilterNativeGet(long nativeContext);
    private static native boolean enableBlurFilterNativeGet(long nativeContext);
    private static native void recognitionModeFilterNativeSet(long nativeContext, boolean enableMrzId, boolean enableMrzVisa, boolean enableMrzPassport, boolean enablePhotoId, boolean enableBarcodeId, boolean enableFullDocumentRecognition);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Shared by the public constructor and clone: the Result is built around the result context
     * that the native recognizer context exposes. Reading the result therefore reads the
     * recognizer's own native state, not a separate copy.
     */
    private MisaVioMultiSideRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Constructs the recognizer with all settings set to default values.
     */
    public MisaVioMultiSideRecognizer() {
        // A fresh native context is created here and owned by this object until releaseNative
        // destroys it.
        this(nativeConstruct());
    }

    /**
     * Sets the callback that receives dewarped images.
     */
    public void setDewarpedImageCallback(DewarpedImageCallback callback) {
        // Only the first call creates a wrapper and registers it natively. Later calls replace the
        // inner callback on the same wrapper, so native code keeps one stable object and no second
        // registration happens. A null callback is stored in the wrapper as given.
        if (this.dewarpedImageCallback == null) {
            this.dewarpedImageCallback = new NativeDewarpedImageCallback(callback);
            dewarpedImageCallbackNativeSet(getNativeContext(), this.dewarpedImageCallback);
        } else {
            this.dewarpedImageCallback.callback = callback;
        }
    }

    /**
     * Holds the registered wrapper. It stays null until the first setDewarpedImageCallback call or
     * a readFromParcel, and writeToParcel uses its null state to decide what to write.
     */
    private NativeDewarpedImageCallback dewarpedImageCallback;

    /**
     * Sets an instance of {@link ClassifierCallback}.
     */
    @Override
    public void setClassifierCallback(ClassifierCallback callback) {
        // Follows the same register-once pattern as setDewarpedImageCallback. After the first
        // call, only the wrapper's inner callback changes.
        if (this.classifierCallback == null) {
            this.classifierCallback = new NativeClassifierCallback(callback);
            classifierCallbackNativeSet(getNativeContext(), this.classifierCallback);
        } else {
            this.classifierCallback.callback = callback;
        }
    }

    private NativeClassifierCallback classifierCallback;

    /**
     * Sets an instance of {@link BarcodeScanningStartedCallback}.
     */
    @Override
    public void setBarcodeScanningStartedCallback(BarcodeScanningStartedCallback callback) {
        // Follows the same register-once pattern. The first call creates and registers the
        // wrapper, and later calls only swap its inner callback.
        if (this.barcodeScanningStartedCallback == null) {
            this.barcodeScanningStartedCallback = new NativeBarcodeScanningStartedCallbackCallback(callback);
            barcodeScanningStartedCallbackNativeSet(getNativeContext(), this.barcodeScanningStartedCallback);
        } else {
            this.barcodeScanningStartedCallback.callback = callback;
        }
    }

    private NativeBarcodeScanningStartedCallbackCallback barcodeScanningStartedCallback;

    @Override
    public CombinedResult getCombinedResult() {
        // Returns the same Result instance passed to the base constructor, so combined-result
        // consumers see the live native result of this recognizer.
        return getHandle();
    }

    /**
     * If enabled, cropped document image will be scanned instead of the full camera frame.
     */
    public void setScanCroppedDocumentImage(boolean b) {
        scanCroppedDocumentImageNativeSet(getNativeContext(), b);
    }

    /**
     * Returns true if scanning cropped document image is enabled.
     *
     * @return whether scanning cropped document image is enabled.
     */
    public boolean isScanCroppedDocumentImage() {
        return scanCroppedDocumentImageNativeGet(getNativeContext());
    }

    /**
     * If set to true, Recognizer will save camera frames in the result.
     *
     * @param b whether to save camera frames
     */
    public void setSaveCameraFrames(boolean b) {
        saveCameraFramesNativeSet(getNativeContext(), b);
    }

    /**
     * Specify if the face image should be encoded and returned in {@link Result#getEncodedFaceImage()}
     * @param encodeFaceImage true to encode face image
     */
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * @return true if glare filtering is enabled
     */
    public boolean isGlareFilterEnabled() {
        return enableGlareFilterNativeGet(getNativeContext());
    }

    /**
     * @return true if blur filtering is enabled
     */
    public boolean isBlurFilterEnabled() {
        return enableBlurFilterNativeGet(getNativeContext());
    }

    /**
     * Sets recognition mode filter
     */
    public void setRecognitionModeFilter(RecognitionModeFilter classFilter) {
        // The six flags are passed positionally, so their order here must match the native
        // signature. A null filter throws a NullPointerException when its fields are read.
        recognitionModeFilterNativeSet(getNativeContext(), classFilter.enableMrzId, classFilter.enableMrzVisa, classFilter.enableMrzPassport, classFilter.enablePhotoId, classFilter.enableBarcodeId, classFilter.enableFullDocumentRecognition);
    }


    /**
     * Sets anonymization mode
     */
    public void setAnonymizationMode(AnonymizationMode anonymizationMode) {
        // Native code receives the enum's ordinal, so AnonymizationMode declaration order is part
        // of the native contract. For example, the third declared constant is sent as 2.
        anonymizationModeNativeSet(getNativeContext(), anonymizationMode.ordinal());
    }

    /**
     * Sets whether full document images should be encoded
     */
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    protected final void releaseNative(long nativeContext) {
        // Called with the context this object owns. The base class decides when to call it; the
        // Java object must not use the context afterwards.
        nativeDestruct(nativeContext);
    }

    @Override
    protected final void readFromParcel(Parcel in) {
        // Reads happen in the exact order writeToParcel wrote them: dewarped callback, classifier
        // callback, barcode callback, class filter, then base data. The field is set to null
        // before the check, so a null entry in the parcel also clears any earlier wrapper, and
        // native code is always re-set, with null when absent.
        DewarpedImageCallback dewarpedImageCb = in.readParcelable(DewarpedImageCallback.class.getClassLoader());
        dewarpedImageCallback = null;
        if (dewarpedImageCb != null) {
            dewarpedImageCallback = new NativeDewarpedImageCallback(dewarpedImageCb);
        }
        dewarpedImageCallbackNativeSet(getNativeContext(), dewarpedImageCallback);

        // The classifier callback is read from the second parcel slot and handled the same way:
        // wrapped when present, and native code re-set in every case.
        ClassifierCallback classifierCb = in.readParcelable(ClassifierCallback.class.getClassLoader());
        classifierCallback = null;
        if (classifierCb != null) {
            classifierCallback = new NativeClassifierCallback(classifierCb);
        }
        classifierCallbackNativeSet(getNativeContext(), classifierCallback);

        // The third slot holds the barcode scanning started callback. A null entry leaves the
        // field null and passes null to native code.
        BarcodeScanningStartedCallback barcodeInitCb = in.readParcelable(BarcodeScanningStartedCallback.class.getClassLoader());
        barcodeScanningStartedCallback = null;
        if (barcodeInitCb != null) {
            barcodeScanningStartedCallback = new NativeBarcodeScanningStartedCallbackCallback(barcodeInitCb);
        }
        barcodeScanningStartedCallbackNativeSet(getNativeContext(), barcodeScanningStartedCallback);

        // The fourth slot holds the raw MisaVioRecognitionHelper, which is wrapped again here into
        // the native class filter before registration.
        MisaVioRecognitionHelper classFi = in.readParcelable(MisaVioRecognitionHelper.class.getClassLoader());
        classFilter = null;
        if (classFi != null) {
            classFilter = new NativeClassFilter(classFi);
        }
        classFilterNativeSet(getNativeContext(), classFilter);

        // Base data is read last because writeToParcel writes it last.
        super.readFromParcel(in);
    }

    /**
     * Returns a copy of this {@link MisaVioMultiSideRecognizer}.
     * New {@link MisaVioMultiSideRecognizer} will have a different native context, but the same
     * settings.
     */
    @Override
    public MisaVioMultiSideRecognizer clone() {
        // nativeCopy duplicates the native settings into a new context. The Java-side callback and
        // filter fields are not copied, so the clone starts with them null.
        return new MisaVioMultiSideRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected final void restoreData(byte[] data) {
        // Restores settings into the existing native context from bytes produced by serializeData.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected final byte[] serializeData() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Always writes exactly one entry per slot, with the wrapped callback or null. This keeps
        // the four slots at fixed positions for readFromParcel.
        if (dewarpedImageCallback != null) {
            out.writeParcelable(dewarpedImageCallback.callback, flags);
        } else {
            // write null anyway in order to keep ordering
            out.writeParcelable(null, flags);
        }

        // Second slot: the classifier callback, unwrapped from its native wrapper.
        if (classifierCallback != null) {
            out.writeParcelable(classifierCallback.callback, flags);
        } else {
            // write null anyway in order to keep ordering
            out.writeParcelable(null, flags);
        }

        // Third slot: the barcode scanning started callback.
        if (barcodeScanningStartedCallback != null) {
            out.writeParcelable(barcodeScanningStartedCallback.callback, flags);
        } else {
            // write null anyway in order to keep ordering
            out.writeParcelable(null, flags);
        }

        // The class filter is written as the MisaVioRecognitionHelper it wraps, which is the type
        // readFromParcel expects back.
        if (classFilter != null) {
            out.writeParcelable(classFilter.classFilter, flags);
        } else {
            // write null anyway in order to keep ordering
            out.writeParcelable(null, flags);
        }

        // Base-class data goes after the four slots, matching the last step of readFromParcel.
        super.writeToParcel(out, flags);
    }

    @Override
    public void copyFrom(Entity newer) {
        // Copying from itself is a no-op. Any other entity must be a MisaVioMultiSideRecognizer.
        if (this != newer) {
            if (!(newer instanceof MisaVioMultiSideRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be MisaVioMultiSideRecognizer");
            }
            // Hands the other recognizer's native result context to this recognizer's native
            // context, so the newer result data lands in this object's native state.
            nativeConsumeResult(getNativeContext(), newer.getHandle().getResultNativeContext());
        }
    }

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    /**
     * Set only in readFromParcel in this class. It is written as its wrapped helper by
     * writeToParcel.
     */
    private NativeClassFilter classFilter;

    public static final Parcelable.Creator<MisaVioMultiSideRecognizer> CREATOR = new Parcelable.Creator<MisaVioMultiSideRecognizer>() {

        @Override
        public MisaVioMultiSideRecognizer createFromParcel(Parcel in) {
            // A new native context is created before the parcel is handed to the base constructor
            // together with it.
            return new MisaVioMultiSideRecognizer(in, nativeConstruct());
        }

        @Override
        public MisaVioMultiSideRecognizer[] newArray(int size) {
            return new MisaVioMultiSideRecognizer[size];
        }

    };

    private MisaVioMultiSideRecognizer(Parcel in, long nativeContext) {
        // Mirrors the long-only constructor but also forwards the parcel to the base class, so the
        // Result is bound to the new context's result before any parcel data is applied.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Result of the {@link MisaVioMultiSideRecognizer}, holding data of both document sides.
     */
    public static final class Result extends Recognizer.Result implements CombinedResult, MultiSideResult {
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDestruct(long nativeContext);

        private static native int recognitionModeNativeGet(long nativeContext);
        private static native long frontCameraFrameNativeGet(long nativeContext);
        private static native long backCameraFrameNativeGet(long nativeContext);
        private static native AdditionalProcessingInfo frontAdditionalProcessingInfoNativeGet(long nativeContext);
        private static native ImageAnalysisResult frontImageAnalysisResultNativeGet(long nativeContext);
        private static native AdditionalProcessingInfo backAdditionalProcessingInfoNativeGet(long nativeContext);
        private static native ImageAnalysisResult backImageAnalysisResultNativeGet(long nativeContext);
        private static native int processingStatusNativeGet(long nativeContext);
        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);
        private static native StringResult firstNameNativeGet(long nativeContext);
        private static native StringResult lastNameNativeGet(long nativeContext);
        private static native StringResult additionalNameInformationNativeGet(long nativeContext);
        private static native long barcodeCameraFrameNativeGet(long nativeContext);
        private static native long frontVizResultNativeGet(long nativeContext);
        private static native long backVizResultNativeGet(long nativeContext);
        private static native long classInfoNativeGet(long nativeContext);
        private static native DataMatchResult dataMatchNativeGet(long nativeContext);
        private static native DriverLicenseDetailedInfo driverLicenseDetailedInfoNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Wraps an existing native result context. It does not create one; the recognizer or the
         * CREATOR supplies it.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Result clone() {
            // Copies the native result into a new context, giving an independent Result whose
            // lifetime is separate from this one.
            return new Result(nativeCopy(getResultNativeContext()));
        }

        /**
         * @return encoded front full document image
         */
        public byte[] getEncodedFrontFullDocumentImage() {
            // Each call fetches the bytes from native code again; nothing is cached on the Java
            // side.
            return encodedFrontFullDocumentImageNativeGet(getResultNativeContext());
        }

        /**
         * @return encoded back full document image
         */
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getResultNativeContext());
        }

        /**
         * @return encoded face image
         */
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getResultNativeContext());
        }

        /**
         * @return additional name information
         */
        public StringResult getAdditionalNameInformation() {
            return additionalNameInformationNativeGet(getResultNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label rather than any field values.
            return "Blink Id Multi Side Recognizer";
        }

        @Override
        protected final byte[] serializeData() {
            return nativeSerialize(getResultNativeContext());
        }

        @Override
        protected final void releaseNative(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void restoreData(byte[] data) {
            // Loads serialized bytes into the existing native result context.
            nativeDeserialize(getResultNativeContext(), data);
        }

        @Override
        public ProcessingStatus getProcessingStatus() {
            // Native code returns an index into ProcessingStatus.values(), so enum declaration
            // order must match the native numbering. For example, native 0 maps to the first
            // declared constant, and a value outside the array throws
            // ArrayIndexOutOfBoundsException.
            return ProcessingStatus.values()[processingStatusNativeGet(getResultNativeContext())];
        }

        public MisaVioState getRecognitionMode() {
            // Same rule as processing status: MisaVioState declaration order must match the native
            // values.
            return MisaVioState.values()[recognitionModeNativeGet(getResultNativeContext())];
        }

        public Image getFrontCameraFrame() {
            // A zero handle means no front frame is stored. In that case the method returns null
            // instead of building an image.
            long nativeImage = frontCameraFrameNativeGet(getResultNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        public Image getBackCameraFrame() {
            // Same contract as the front frame: zero yields null, and any other handle is built
            // into an Image tied to this result.
            long nativeImage = backCameraFrameNativeGet(getResultNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        public AdditionalProcessingInfo getFrontAdditionalProcessingInfo() {
            // Returned directly from native code; whether it can be null depends on the native
            // side.
            return frontAdditionalProcessingInfoNativeGet(getResultNativeContext());
        }

        public ImageAnalysisResult getFrontImageAnalysisResult() {
            return frontImageAnalysisResultNativeGet(getResultNativeContext());
        }

        public AdditionalProcessingInfo getBackAdditionalProcessingInfo() {
            return backAdditionalProcessingInfoNativeGet(getResultNativeContext());
        }

        public ImageAnalysisResult getBackImageAnalysisResult() {
            return backImageAnalysisResultNativeGet(getResultNativeContext());
        }

        public VizResult getFrontVizResult() {
            // Unlike the camera-frame getters, a zero handle here throws a RuntimeException rather
            // than returning null. Callers cannot test the result for null.
            long nativeVizResult = frontVizResultNativeGet(getResultNativeContext());
            if (nativeVizResult == 0) {
                throw new RuntimeException("Invalid native context for frontVizResult");
            }
            // The VizResult gets this result as well as the handle, so it refers into this
            // result's native data.
            return new VizResult(nativeVizResult, this);
        }

        public VizResult getBackVizResult() {
            // Same rule as the front side: zero throws, and any other handle is wrapped together
            // with this result.
            long nativeVizResult = backVizResultNativeGet(getResultNativeContext());
            if (nativeVizResult == 0) {
                throw new RuntimeException("Invalid native context for backVizResult");
            }
            return new VizResult(nativeVizResult, this);
        }

        public ClassInfo getClassInfo() {
            // A zero handle throws, as with the viz results, so this getter never returns null.
            long nativeClassInfo = classInfoNativeGet(getResultNativeContext());
            if (nativeClassInfo == 0) {
                throw new RuntimeException("Invalid native context for classInfo");
            }
            return new ClassInfo(nativeClassInfo, this);
        }

        public DataMatchResult getDataMatch() {
            return dataMatchNativeGet(getResultNativeContext());
        }

        public DriverLicenseDetailedInfo getDriverLicenseDetailedInfo() {
            return driverLicenseDetailedInfoNativeGet(getResultNativeContext());
        }

        @Override
        public boolean isScanningFirstSideDone() {
            // Reports whether the first side has been finished, as tracked in native state. It is
            // the MultiSideResult view of progress across both sides.
            return scanningFirstSideDoneNativeGet(getResultNativeContext());
        }

        public StringResult getFirstName() {
            return firstNameNativeGet(getResultNativeContext());
        }

        public StringResult getLastName() {
            return lastNameNativeGet(getResultNativeContext());
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A new native result context is created first, and then the parcel data is
                // applied to it through initFromParcel.
                Result result = new Result(nativeConstruct());
                result.initFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Image getBarcodeCameraFrame() {
            // Zero means no barcode frame was stored and yields null, following the same pattern
            // as the front and back camera frames.
            long nativeImage = barcodeCameraFrameNativeGet(getResultNativeContext());
            if(nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }
    }
}
