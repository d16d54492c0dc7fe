package com.ixlelia.lhgroupapp.testing

import app.config2.ConfigStrings
import org.junit.rules.TemporaryFolder
import replacementserver.ReplacementServer
import replacementserver.ServerData
import java.io.File

/**
 * The replacement server on a copy of its data whose app configuration (`configuration.json`) has each of [changes]
 * (text, replacement) applied; the app asks it for its configuration. The caller stops it.
 */
fun serveConfiguration(folder: TemporaryFolder, vararg changes: Pair<String, String>): ReplacementServer {
    val data = folder.newFolder("data")
    ServerData.findDataDir().copyRecursively(data, overwrite = true)
    val configuration = File(data, "configuration.json")
    configuration.writeText(changes.fold(configuration.readText()) { text, (old, new) -> text.replace(old, new) })
    val server = ReplacementServer.start(dataDir = data)
    ConfigStrings.authUrl = "${server.baseUrl}/auth"
    return server
}
