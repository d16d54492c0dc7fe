package sessionstate

import Oz.b_2

interface SessionCleanupAction {
    /**
     * The invoke operator lets an instance be called like a function, as action().
     */
    operator fun invoke(): b_2
}
