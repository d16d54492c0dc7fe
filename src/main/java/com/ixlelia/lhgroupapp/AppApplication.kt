/*
 * Android application entry point that runs process startup in a fixed order. onCreate does
 * synchronous setup first: the WebView data directory, a wrapped crash handler, third-party SDKs,
 * lifecycle callbacks, logging, signature verification and feature components. It then starts the
 * asynchronous initializer chain and applies the locale override, all inside one performance
 * trace. Rx subscriptions from startup and from configuration changes are kept in
 * compositeDisposable. The class also hands Coil its image loader and WorkManager its
 * configuration, both built from injected objects.
 */
package com.ixlelia.lhgroupapp

import security.SignatureVerifier
import migration.MigrationPreferences
import coil.ImageLoader
import coil.ImageLoaderFactory
import airline.config.AppSetup
import android.app.Application
import android.app.LocaleConfig
import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import android.webkit.WebView
import app.booking.AppConfig
import app.branch.BranchSdkHandler
import app.config2.ConfigBundle
import app.crash.SafeUncaughtExceptionHandler
import app.dispatch.DispatcherProvider
import app.error.UndeliverableExceptionHandler
import app.gartatia.MdsLanguageSyncer
import com.google.firebase.perf.FirebasePerformance
import app.setup.AppConfigurator
import app.tracing.ColdStartLoadingProcess
import app.tracing.TraceRecorder
import app.webview2.WebViewDataDirectoryInitializer
import com.gu.toolargetool.TooLargeTool
import com.dorvomex.sdk.llpublic.LLConfiguration
import javax.inject.Inject
import startup.AppInitializer
import logging.ErrorLog
import logging.LoggerInitializer

open class AppApplication :
        FlightUiModel(),
        androidx.work.Configuration.Provider,
        ImageLoaderFactory {

    /**
     * Every injected field is lateinit, so reading one before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var webViewMultiProcessHandler: WebViewDataDirectoryInitializer
    @Inject
    lateinit var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks
    @Inject
    lateinit var firebaseConfigurator: AppConfigurator
    @Inject lateinit var migrationPreferences: MigrationPreferences

    @Inject lateinit var performanceMonitor: TraceRecorder
    @Inject lateinit var loggerInitializer: LoggerInitializer
    /**
     * dagger.Lazy defers building AppInitializer until runAppInitializer calls get(); langManager
     * is deferred the same way until a configuration change.
     */
    @Inject lateinit var appInitializer: dagger.Lazy<AppInitializer>
    @Inject lateinit var appConfig: ConfigBundle
    @Inject lateinit var coreSchedulers: DispatcherProvider
    @Inject lateinit var langManager: dagger.Lazy<MdsLanguageSyncer>
    @Inject lateinit var signatureVerifier: SignatureVerifier

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var hiltWorkerFactory: androidx.hilt.work.HiltWorkerFactory
    @Inject lateinit var branchSdkHandler: BranchSdkHandler

    /**
     * Holds the subscriptions from runAppInitializer and onConfigurationChanged so that they have
     * one owner.
     */
    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private fun noOpAction() {}

    private fun setRxErrorHandler() {
        // This is a process-wide RxJava hook; it runs from initAppComponents before
        // runAppInitializer subscribes, so errors that the startup chain cannot deliver go to this
        // handler.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(UndeliverableExceptionHandler())
    }

    private fun initFirebase() {
        firebaseConfigurator.configure()
    }

    private fun configureDorvoMex() {
        // DorvoMex gets its theme path, context and account only when the feature is enabled.
        // Otherwise it is left unconfigured.
        if (appConfig.feature.isAirportMapEnabled()) {
            val jsonPath = dorvoMexThemeFile()
            LLConfiguration.singleton
                .llUIThemeDefaultFilePathRelativeToAssetsDir = jsonPath
            LLConfiguration.singleton.applicationContext = applicationContext
            LLConfiguration.singleton.accountID = "DORVOMEX_ACCOUNT_ID"
        }
    }

    private fun noOpCompletion() {}

    private fun dorvoMexThemeFile(): String {
        // Matching is exact and case-sensitive: "sn" gives the SN theme, while "SN", "lh" or any
        // other code falls back to the LH theme.
        return when (appConfig.general.airline) {
            "lx" -> "dorvomex/LXMapsTheme.json"
            "sn" -> "dorvomex/SNMapsTheme.json"
            "az" -> "dorvomex/AZMapsTheme.json"
            "os" -> "dorvomex/OSMapsTheme.json"
            else -> "dorvomex/LHMapsTheme.json"
        }
    }

    /**
     * CompositeDisposable.add returns false and disposes the item if the composite itself is
     * already disposed.
     */
    private fun io.reactivex.rxjava3.disposables.Disposable.addToComposite(): Boolean {
        return compositeDisposable.add(this)
    }

    private fun installUncaughtExceptionHandler() {
        val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous default handler is wrapped, so SafeUncaughtExceptionHandler can pass
        // crashes on to it; with no previous handler the error is only reported and no handler is
        // installed.
        if (oldHandler != null) {
            val customErrorHandler = SafeUncaughtExceptionHandler(oldHandler)
            Thread.setDefaultUncaughtExceptionHandler(customErrorHandler)
        }
        else {
            ErrorLog.reportError(
                IllegalStateException("Thread.getDefaultUncaughtExceptionHandler is null, CustomUncaughtExceptionHandler is not set")
            )
        }
    }

    // For "os" the WebView data directory is only configured once migration has completed
    private fun initWebViewMultiProcess() {
        // Example: airline "lx" always configures the directory, while "os" does so only once
        // isMigrated() is true.
        if (appConfig.general.airline != "os" || migrationPreferences.isMigrated()) {
            webViewMultiProcessHandler.configureDataDirectory()
        }
    }

    private fun applyLocaleConfig() {
        // LocaleManager.setOverrideLocaleConfig exists only from API 34, so older devices skip the
        // override.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.applicationContext
                    .getSystemService(LocaleManager::class.java)
                    .setOverrideLocaleConfig(
                            LocaleConfig(
                                    LocaleList.forLanguageTags(AppConfig.locales.joinToString(","))
                            )
                    )
        }
    }

    private fun startLoggerInitializer() {
        loggerInitializer.initialize()
    }

    /**
     * Runs after AppInitializer has finished in runAppInitializer, so the debugging flag is read
     * and applied on the main thread as the last startup step.
     */
    private fun createInitObservable(): io.reactivex.rxjava3.core.Completable =
            io.reactivex.rxjava3.core.Completable.fromAction { enableWebViewDebugging(this) }
                    .subscribeOn(coreSchedulers.mainThread)

    private fun enableWebViewDebugging(application: AppApplication) {
        if (application.appConfig.tech.isWebViewDebuggingEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // The syncer is obtained on the calling thread and syncLanguage runs on dbIO; failures are
        // only logged by LoggingErrorHandler, so a failed sync does not end the process.
        io.reactivex.rxjava3.core.Single
                .fromCallable(langManager::get)
                .flatMapCompletable {
                    io.reactivex.rxjava3.core.Completable.fromCallable { it.syncLanguage() }
                            .subscribeOn(coreSchedulers.dbIO)
                }
                .observeOn(coreSchedulers.mainThread)
                .subscribe({ noOpCompletion() }, LoggingErrorHandler)
                .addToComposite()
    }

    override fun onCreate() {
        // This trace covers the whole of onCreate and is stopped only after the last step.
        val backgroundTraceRecord = FirebasePerformance.startTrace("AppApplication_onCreate")
        super.onCreate()
        initWebViewMultiProcess()
        installUncaughtExceptionHandler()
        AppSetup.initializeApp()
        initLibrary()

        performanceMonitor.startTrace(ColdStartLoadingProcess, waitForCompletion = true)
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        startLoggerInitializer()
        signatureVerifier.verify()

        // initAppComponents is open, so a subclass can replace it; it must still run before
        // runAppInitializer so that Firebase and the Rx error handler are ready before the async
        // chain starts.
        initAppComponents()

        runAppInitializer()
        applyLocaleConfig()
        backgroundTraceRecord.stop()
    }



    /**
     * Coil asks the application for its loader through ImageLoaderFactory; the injected instance
     * is returned rather than a new one being built.
     */
    override fun newImageLoader(): ImageLoader {
        return imageLoader
    }

    /**
     * The getter builds a new Configuration on every read; the Hilt worker factory lets
     * WorkManager create workers with injected dependencies, and logging below INFO is dropped.
     */
    override val workManagerConfiguration: androidx.work.Configuration
       get() = androidx.work.Configuration
            .Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .setWorkerFactory(hiltWorkerFactory)
            .build()

    protected open fun initAppComponents() {
        // The Pluto debug tools and TooLargeTool are installed only when their tech flags are on.
        if (appConfig.tech.isDebugToolsEnabled()) {
            com.pluto.Pluto.Installer(this)
                    .addPlugin(com.pluto.plugins.exceptions.PlutoExceptionsPlugin())
                    .addPlugin(com.pluto.plugins.network.PlutoNetworkPlugin())
                    .install()
        }

        if (appConfig.tech.isTooLargeToolEnabled()) {
            TooLargeTool.startLogging(this)
        }

        initFirebase()
        setRxErrorHandler()
        configureDorvoMex()
        branchSdkHandler.initBranch(applicationContext)
    }

    private fun initLibrary() {
        akamai.AkamaiSdkInitializer().initialize(applicationContext)
    }

    private fun runAppInitializer(): Boolean {
        // AppInitializer work runs on dbIO, then WebView debugging runs on the main thread; a
        // failure anywhere goes to ApplicationInitErrorHandler, which rethrows it wrapped, and the
        // returned Boolean is ignored by onCreate.
        return appInitializer
                .get()
                .initialize()
                .subscribeOn(coreSchedulers.dbIO)
                .andThen(createInitObservable())
                .observeOn(coreSchedulers.mainThread)
                .subscribe(
                        { noOpAction() },
                        ApplicationInitErrorHandler
                )
                .addToComposite()
    }

}
