package replacementserver

import org.junit.runner.Description
import org.junit.runner.Result
import org.junit.runner.notification.RunListener

/**
 * Starts the replacement back end ([ReplacementServer], stubs/server) once for the test run, on a free port of this
 * machine, and points the app at it through the "server" system property (airline.config.AppSetup) before Robolectric
 * creates the application; a run that names its own server (-Dserver=...) keeps it. Surefire's listener (app/pom.xml).
 */
class ReplacementServerStarter : RunListener() {

    private var server: ReplacementServer? = null

    override fun testRunStarted(description: Description?) {
        if (System.getProperty("server") != null) return
        server = ReplacementServer.start().also { System.setProperty("server", it.baseUrl) }
    }

    override fun testRunFinished(result: Result?) {
        server?.stop()
    }
}
