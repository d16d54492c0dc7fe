package app.camera;

/**
 * Provides access to time constants.
 */
public interface TimeConstantsHolder {

    /**
     * Interface fields are implicitly static final, so every implementer shares this single
     * instance.
     */
    TimeConstants TIME_CONSTANTS = TimeConstants.INSTANCE;
}
