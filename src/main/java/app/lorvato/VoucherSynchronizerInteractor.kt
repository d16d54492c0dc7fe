package app.lorvato

class VoucherSynchronizerInteractor(
    private val tripRepository: app.data.source.TripLocalSource,
    private val voucherRepository: app.data.source.VoucherSource,
    private val featureConfig: app.config2.FeatureFlags2,
) {

    suspend operator fun invoke(authState: auth.AuthState) {
        // Vouchers are only synchronized for profile logins while the feature is enabled.
        if (!featureConfig.isDiscountVoucherEnabled() || authState != auth.AuthState.PROFILE) return
        // Reads every local trip that carries vouchers and hands the whole list to the voucher
        // source in one call.
        val vouchers = tripRepository.getTripsWithVouchers()
        voucherRepository.saveVouchers(vouchers)
    }
}
