/*
 * Exposes the given NavigationIntentFactory, unchanged, as a PendingIntentFactory.
 */
package app.di2

import app.navigation7.PendingIntentFactory
import intents.NavigationIntentFactory

abstract class ImplBindingModule {

    companion object {
        fun provideImpl(impl: NavigationIntentFactory): PendingIntentFactory = impl
    }
}
