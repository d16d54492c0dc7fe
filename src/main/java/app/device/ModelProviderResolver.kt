/*
 * Chooses a device profile for the phone the app is running on. The invoke method reads
 * Build.MODEL, normalizes it, and asks a fixed, ordered list of profile objects whether each one
 * matches. The first profile that matches is returned. If none match, a new FrameRateStrategy is
 * returned. Nothing is cached: each call reads the model again, rebuilds the candidate list and
 * runs the search again. Because the object is itself a function of no arguments, callers that
 * take a provider of type () -> DeviceProfile can use it directly.
 */
package app.device

import android.os.Build
import camera.framerate.Camera2FrameRateStrategy
import camera.framerate.CameraProfileFour
import camera.framerate.CameraProfileOne
import camera.framerate.CameraProfileThree
import camera.framerate.CameraProfileTwo
import camera.framerate2.FrameRateFilter
import camera.framerate3.FrameRateProfileEight
import camera.framerate3.FrameRateProfileEighteen
import camera.framerate3.FrameRateProfileEleven
import camera.framerate3.FrameRateProfileFifteen
import camera.framerate3.FrameRateProfileFifty
import camera.framerate3.FrameRateProfileFiftyOne
import camera.framerate3.FrameRateProfileFiftyTwo
import camera.framerate3.FrameRateProfileFive
import camera.framerate3.FrameRateProfileForty
import camera.framerate3.FrameRateProfileFortyEight
import camera.framerate3.FrameRateProfileFortyFive
import camera.framerate3.FrameRateProfileFortyFour
import camera.framerate3.FrameRateProfileFortyNine
import camera.framerate3.FrameRateProfileFortyOne
import camera.framerate3.FrameRateProfileFortySeven
import camera.framerate3.FrameRateProfileFortySix
import camera.framerate3.FrameRateProfileFortyThree
import camera.framerate3.FrameRateProfileFortyTwo
import camera.framerate3.FrameRateProfileFour
import camera.framerate3.FrameRateProfileFourteen
import camera.framerate3.FrameRateProfileNine
import camera.framerate3.FrameRateProfileNineteen
import camera.framerate3.FrameRateProfileOne
import camera.framerate3.FrameRateProfileSeven
import camera.framerate3.FrameRateProfileSeventeen
import camera.framerate3.FrameRateProfileSix
import camera.framerate3.FrameRateProfileSixteen
import camera.framerate3.FrameRateProfileTen
import camera.framerate3.FrameRateProfileThirteen
import camera.framerate3.FrameRateProfileThirty
import camera.framerate3.FrameRateProfileThirtyEight
import camera.framerate3.FrameRateProfileThirtyFive
import camera.framerate3.FrameRateProfileThirtyFour
import camera.framerate3.FrameRateProfileThirtyNine
import camera.framerate3.FrameRateProfileThirtyOne
import camera.framerate3.FrameRateProfileThirtySeven
import camera.framerate3.FrameRateProfileThirtySix
import camera.framerate3.FrameRateProfileThirtyThree
import camera.framerate3.FrameRateProfileThirtyTwo
import camera.framerate3.FrameRateProfileThree
import camera.framerate3.FrameRateProfileTwelve
import camera.framerate3.FrameRateProfileTwenty
import camera.framerate3.FrameRateProfileTwentyEight
import camera.framerate3.FrameRateProfileTwentyFive
import camera.framerate3.FrameRateProfileTwentyFour
import camera.framerate3.FrameRateProfileTwentyNine
import camera.framerate3.FrameRateProfileTwentyOne
import camera.framerate3.FrameRateProfileTwentySeven
import camera.framerate3.FrameRateProfileTwentySix
import camera.framerate3.FrameRateProfileTwentyThree
import camera.framerate3.FrameRateProfileTwentyTwo
import camera.framerate3.FrameRateProfileTwo
import device.camera.CameraConfigOne
import device.camera.CameraConfigTwo
import device.camera.M100CameraConfig
import device.defaults.FrameRateStrategy
import device.defaults.GenericDeviceProfile
import device.framerate.FrameRateRangeOverride
import device.profiles.alpha.AlphaProfile
import device.profiles.beta.BetaProfileOne
import device.profiles.beta.BetaProfileThree
import device.profiles.beta.BetaProfileTwo
import device.profiles.chi.ChiProfileEight
import device.profiles.chi.ChiProfileEleven
import device.profiles.chi.ChiProfileFifteen
import device.profiles.chi.ChiProfileFive
import device.profiles.chi.ChiProfileFour
import device.profiles.chi.ChiProfileFourteen
import device.profiles.chi.ChiProfileNine
import device.profiles.chi.ChiProfileOne
import device.profiles.chi.ChiProfileSeven
import device.profiles.chi.ChiProfileSeventeen
import device.profiles.chi.ChiProfileSix
import device.profiles.chi.ChiProfileSixteen
import device.profiles.chi.ChiProfileTen
import device.profiles.chi.ChiProfileThirteen
import device.profiles.chi.ChiProfileThree
import device.profiles.chi.ChiProfileTwelve
import device.profiles.chi.ChiProfileTwo
import device.profiles.delta.DeltaProfileFive
import device.profiles.delta.DeltaProfileFour
import device.profiles.delta.DeltaProfileOne
import device.profiles.delta.DeltaProfileSix
import device.profiles.delta.DeltaProfileThree
import device.profiles.delta.DeltaProfileTwo
import device.profiles.epsilon.EpsilonProfileOne
import device.profiles.epsilon.EpsilonProfileTwo
import device.profiles.eta.EtaProfile
import device.profiles.gamma.GammaProfileOne
import device.profiles.gamma.GammaProfileTwo
import device.profiles.iota.IotaProfile
import device.profiles.kappa.KappaProfileFour
import device.profiles.kappa.KappaProfileOne
import device.profiles.kappa.KappaProfileThree
import device.profiles.kappa.KappaProfileTwo
import device.profiles.lambda.LambdaProfile
import device.profiles.mu.MuProfileFive
import device.profiles.mu.MuProfileFour
import device.profiles.mu.MuProfileOne
import device.profiles.mu.MuProfileSix
import device.profiles.mu.MuProfileThree
import device.profiles.mu.MuProfileTwo
import device.profiles.nu.NuProfile
import device.profiles.omicron.OmicronProfile
import device.profiles.phi.PhiProfileOne
import device.profiles.phi.PhiProfileTwo
import device.profiles.pi.PiProfileFour
import device.profiles.pi.PiProfileOne
import device.profiles.pi.PiProfileThree
import device.profiles.pi.PiProfileTwo
import device.profiles.rho.RhoProfile
import device.profiles.sigma.SigmaProfileOne
import device.profiles.sigma.SigmaProfileTwo
import device.profiles.tau.TauProfileOne
import device.profiles.tau.TauProfileThree
import device.profiles.tau.TauProfileTwo
import device.profiles.theta.ThetaProfileEight
import device.profiles.theta.ThetaProfileEleven
import device.profiles.theta.ThetaProfileFive
import device.profiles.theta.ThetaProfileFour
import device.profiles.theta.ThetaProfileNine
import device.profiles.theta.ThetaProfileOne
import device.profiles.theta.ThetaProfileSeven
import device.profiles.theta.ThetaProfileSix
import device.profiles.theta.ThetaProfileTen
import device.profiles.theta.ThetaProfileThree
import device.profiles.theta.ThetaProfileTwelve
import device.profiles.theta.ThetaProfileTwo
import device.profiles.upsilon.UpsilonProfile
import device.profiles.xi.XiProfile
import device.profiles.zeta.ZetaProfile
import java.util.Locale

/**
 * Picks the first profile matching the normalized device model, or the default profile.
 */
object ModelProviderResolver : (() -> DeviceProfile) {
	/**
	 * Builds the result in two steps: it normalizes the model string, then does a first-match scan
	 * over the candidates with firstOrNull. Because firstOrNull stops at the first true result,
	 * matches is not called on any candidate after the winner. The return value is never null,
	 * because the elvis operator supplies a fallback when the scan finds nothing.
	 */
	override fun invoke(): DeviceProfile {
		val manufacturer = DeviceProfiles.lazyProfile
		// Lowercasing uses Locale.ENGLISH, so the result does not change with the device's default
		// locale. For example, a Turkish default locale would turn "I" into a dotless "ı" and
		// break comparisons with lowercase literals. Every occurrence of "samsung-" is removed,
		// not only a leading one, and trimming happens afterwards. For example, " Samsung-ABC 12 "
		// becomes " samsung-abc 12 ", then " abc 12 ", then "abc 12". Each candidate's matches
		// receives this normalized string, never the raw Build.MODEL.
		val rawModel = Build.MODEL.lowercase(Locale.ENGLISH).replace("samsung-", "").trim()

		// The order of this array decides the outcome. When several profiles would accept the same
		// model, only the earliest one is used. The order is deliberately not alphabetical or
		// numeric: ThetaProfileTwelve comes before ThetaProfileEleven, and
		// FrameRateProfileFiftyTwo sits among the twenties. Moving an entry can therefore change
		// which profile a device gets. GenericDeviceProfile() is constructed anew on each call and
		// placed last, so it is consulted only after every named object has declined.
		// FrameRateStrategy() is reached only if it declines as well.
		return arrayOf(
				AlphaProfile,
				BetaProfileOne,
				BetaProfileTwo,
				BetaProfileThree,
				GammaProfileOne,
				GammaProfileTwo,
				FrameRateRangeOverride,
				DeltaProfileOne,
				DeltaProfileTwo,
				DeltaProfileThree,
				DeltaProfileFour,
				DeltaProfileFive,
				DeltaProfileSix,
				CameraConfigOne,
				EpsilonProfileOne,
				EpsilonProfileTwo,
				ZetaProfile,
				EtaProfile,
				ThetaProfileOne,
				ThetaProfileTwo,
				ThetaProfileThree,
				ThetaProfileFour,
				ThetaProfileFive,
				ThetaProfileSix,
				ThetaProfileSeven,
				ThetaProfileEight,
				ThetaProfileNine,
				ThetaProfileTen,
				ThetaProfileTwelve,
				ThetaProfileEleven,
				IotaProfile,
				KappaProfileOne,
				KappaProfileTwo,
				KappaProfileThree,
				KappaProfileFour,
				LambdaProfile,
				MuProfileOne,
				MuProfileFour,
				MuProfileFive,
				MuProfileSix,
				MuProfileTwo,
				MuProfileThree,
				NuProfile,
				Camera2FrameRateStrategy,
				CameraProfileOne,
				CameraProfileThree,
				CameraProfileTwo,
				CameraProfileFour,
				XiProfile,
				OmicronProfile,
				PiProfileOne,
				PiProfileTwo,
				PiProfileThree,
				PiProfileFour,
				RhoProfile,
				CameraConfigTwo,
				FrameRateProfileEight,
				FrameRateProfileNine,
				FrameRateProfileEleven,
				FrameRateProfileOne,
				FrameRateProfileTwo,
				FrameRateProfileThree,
				FrameRateProfileFour,
				FrameRateProfileFive,
				FrameRateProfileSix,
				FrameRateProfileSeven,
				FrameRateProfileTen,
				FrameRateProfileThirteen,
				FrameRateProfileTwelve,
				FrameRateProfileFourteen,
				FrameRateProfileFifteen,
				FrameRateProfileSixteen,
				FrameRateProfileSeventeen,
				FrameRateProfileEighteen,
				FrameRateProfileNineteen,
				FrameRateProfileTwenty,
				FrameRateProfileTwentyOne,
				FrameRateProfileTwentyTwo,
				FrameRateProfileTwentyThree,
				FrameRateProfileTwentyFive,
				FrameRateProfileFiftyTwo,
				FrameRateProfileTwentyFour,
				FrameRateProfileTwentyEight,
				FrameRateProfileThirtyTwo,
				FrameRateProfileThirtyThree,
				FrameRateProfileThirtyFour,
				FrameRateProfileThirtyFive,
				FrameRateProfileThirtySix,
				FrameRateProfileThirtySeven,
				FrameRateProfileThirtyEight,
				FrameRateProfileThirtyNine,
				FrameRateProfileForty,
				FrameRateProfileFortyOne,
				FrameRateProfileFortyTwo,
				FrameRateProfileTwentySix,
				FrameRateProfileTwentySeven,
				FrameRateProfileTwentyNine,
				FrameRateProfileThirty,
				FrameRateProfileThirtyOne,
				FrameRateProfileFortyThree,
				FrameRateProfileFortyFour,
				FrameRateProfileFortyFive,
				FrameRateProfileFortySix,
				FrameRateProfileFortyEight,
				FrameRateProfileFortySeven,
				FrameRateProfileFortyNine,
				FrameRateProfileFifty,
				FrameRateProfileFiftyOne,
				TauProfileOne,
				TauProfileTwo,
				TauProfileThree,
				UpsilonProfile,
				M100CameraConfig,
				PhiProfileTwo,
				PhiProfileOne,
				ChiProfileOne,
				ChiProfileTwo,
				ChiProfileThree,
				ChiProfileFour,
				ChiProfileFive,
				ChiProfileSix,
				ChiProfileSeven,
				ChiProfileEight,
				ChiProfileNine,
				ChiProfileTen,
				ChiProfileEleven,
				ChiProfileTwelve,
				ChiProfileThirteen,
				ChiProfileFourteen,
				ChiProfileFifteen,
				ChiProfileSixteen,
				ChiProfileSeventeen,
				FrameRateFilter,
				SigmaProfileOne,
				SigmaProfileTwo,
				GenericDeviceProfile(),
		)
			.asList()
			.firstOrNull { it.matches(rawModel) }
			?: FrameRateStrategy()
	}
}
