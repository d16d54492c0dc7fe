/*
 * Builds a PnrLoginViewModel from reflective proxies and real error-banner factories. Their
 * strings resolve to "res:" plus the resource id, so each banner message names the resource
 * chosen. A tracking proxy records every call as method name plus arguments. Each test passes its
 * own error-type mapper. One forces a blocked mapping onto an unrelated exception and checks the
 * banner, the tracked screen and the loading flag. The other feeds validation errors in an order
 * that puts a name error first.
 */
package app.pnr.ui

import app.auth.pnr.AuthStateProvider
import app.auth.pnr.ProfileBookingsSync
import app.cache2.Clearable
import app.dispatch.DispatcherProvider
import app.oneid.error.ErrorType
import app.oneid.error.ErrorTypeMapper
import app.pnr.RecentPnrData
import app.pnr.validation.PnrValidationError
import app.resources3.ResourceIds
import app.tracking5.ScreenRoute
import auth3.AuthProvider
import banner.MessageFormatter
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.TrackingManager
import ui.error.ErrorBannerUiModelFactory
import ui.error.ErrorMessageFactory
import ui.error.NoInternetUiModelFactory
import ui.error.ThrowableErrorBannerFactory

@RunWith(RobolectricTestRunner::class)
class PnrLoginViewModelTest {

    /**
     * The tracking proxy adds "name:args" here, the args joined with ", ", e.g. a trackScreen call
     * with one route gives "trackScreen:" plus that route.
     */
    private val tracked = mutableListOf<String>()

    /**
     * Each call goes to answer with the method name and arguments; the default answers null for
     * every method.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private fun viewModel(errorType: (Throwable) -> ErrorType): PnrLoginViewModel {
        // Any string lookup answers "res:" plus its first argument, e.g. id 7 gives "res:7".
        val strings = fake<app.locale2.StringResources> { _, args -> "res:${args?.get(0)}" }
        val errorBanners = ErrorBannerUiModelFactory(strings, MessageFormatter(strings, app.di2.CoreFactory.provideTechConfig()))
        return PnrLoginViewModel(
            pnrAuthenticator = fake<ProfileBookingsSync>(),
            trackingManager = fake<TrackingManager> { name, args -> tracked += name + (args?.joinToString(prefix = ":") ?: "") },
            coreSchedulers = fake<DispatcherProvider>(),
            getRecentPnrDataInteractor = AuthStateProvider(fake<AuthProvider> { _, _ -> RecentPnrData("Anna", "Lee") }),
            bannerUiModelFactory = ErrorBannerProvider(errorBanners, ThrowableErrorBannerFactory(errorBanners), NoInternetUiModelFactory(strings), ErrorMessageFactory(strings)),
            taskInBackgroundCleaner = fake<Clearable>(),
            errorTypeMapper = object : ErrorTypeMapper {
                // The error type comes from the test's lambda and ignores the thrown class.
                override fun mapErrorType(throwable: Throwable) = errorType(throwable)
            }
        )
    }

    @Test
    fun blockedRequestShowsTheAkamaiBannerEvenForANotFoundError() {
        val viewModel = viewModel { ErrorType.BlockedError(it) }

        // A not-found exception that the mapper calls blocked must still get the blocked banner.
        viewModel.handleLoginError(EntryNotFoundException(RuntimeException("gone")))

        assertEquals("res:${ResourceIds.booking_pnr_akamai_error}", viewModel.bannerModel.value?.message)
        // Exactly one tracking call, a screen track of the blocked banner's route.
        assertEquals(listOf("trackScreen:${ScreenRoute.AkamaiErrorBanner}"), tracked)
        // Handling the error ends the loading state.
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun bookingCodeErrorsChooseTheBannerOverNameErrors() {
        val viewModel = viewModel { ErrorType.GenericError(it) }

        // The name error comes first, so the booking-code error has to win by priority and not by
        // position.
        viewModel.handleLoginErrors(listOf(PnrValidationError.InvalidLastName, PnrValidationError.MissingPnr))

        assertEquals("res:${ResourceIds.booking_pnr_error_view_request_timeout}", viewModel.bannerModel.value?.message)
    }
}
