/*
 * Returns the Play services Wearable NodeClient for the given context. It is used to query
 * connected wearable nodes.
 */
package app.di

import android.content.Context
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable

object WearableModule {

    fun provideNodeClient(context: Context): NodeClient {
        return Wearable.getNodeClient(context)
    }
}
