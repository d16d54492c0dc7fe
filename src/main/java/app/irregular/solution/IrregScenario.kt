package app.irregular.solution

/**
 * One of possible scenarios based on the bound's irregularity and its additional flags
 */
enum class IrregScenario {
    /**
     * Rebooked, has no flags
     */
    REBOOKED_NO_FLAGS,

    /**
     * in irregularity state, has no flags
     */
    NON_REBOOKED_NO_FLAGS,

    /**
     * Not rebooked, has only the self service check-in flag
     */
    NON_REBOOKED_SELF_SERVICE_FLAG,

    /**
     * Not rebooked, has both the self service check-in and the good for train flags
     */
    NON_REBOOKED_BOTH_FLAGS,

    /**
     * Rebooked, has only the self service check-in flag
     */
    REBOOKED_SELF_SERVICE_FLAG,

    /**
     * Rebooked, has both the self service check-in and the good for train flags
     */
    REBOOKED_BOTH_FLAGS,

    /**
     * Has only the good for train flag
     */
    GOOD_FOR_TRAIN,

    /**
     * Not in irregularity state
     */
    EMPTY
}
