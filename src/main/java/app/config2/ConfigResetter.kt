package app.config2

import Oz.b_2
import app.data.source.ProfileSource

class ConfigResetter(
    private val configRepository: ProfileSource
) {
    /**
     * Returns the result of clearProfile unchanged, adding no handling of its own.
     */
    fun observeReset(): b_2 {
        return configRepository.clearProfile()
    }
}
