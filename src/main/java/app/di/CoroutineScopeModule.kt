package app.di

import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

abstract class CoroutineScopeModule {

    companion object {

        fun provideCoroutineScope(
            dispatcherProvider: DispatcherProvider
        ): CoroutineScope {
            // Each call builds a separate scope from a new SupervisorJob plus the provider's dispatcher.
            return CoroutineScope(SupervisorJob().plus(dispatcherProvider.default))
        }
    }
}
