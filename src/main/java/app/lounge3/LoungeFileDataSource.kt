package app.lounge3

import app.locale4.FileCache
import com.ixlelia.lhgroupapp.airport.data.lounge.LoungeResponse

/**
 * The lounge data set bundled with the app (assets/init/lounges.json).
 */
class LoungeFileDataSource(private val fileUtil: FileCache) {

    fun readLounges(): LoungeResponse =
        fileUtil.jsonAdapter.fromJson(fileUtil.readAssetFile("init/lounges.json"), LoungeResponse::class.java)!!
}
