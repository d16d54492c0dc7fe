package app.di

import dispatchers.DispatcherProvider
import hC.O_2
import hC.P_2
import hC.X0_2

abstract class CoroutineScopeModule {

    companion object {

        fun provideCoroutineScope(
            dispatcherProvider: DispatcherProvider
        ): O_2 {
            // Each call builds a separate scope from X0_2.b() plus the provider's dispatcher.
            return P_2.a(X0_2.b().plus(dispatcherProvider.default))
        }
    }
}
