package app.galvetix

import Oz.b_2
import Oz.h_2

/**
 * Storage operations on GalveTixSearchDB entries.
 */
interface GalveTixDao {
    fun observeAll(): h_2<List<GalveTixSearchDB>>

    fun clearAll(): b_2

    fun insert(galveTixSearchDB: GalveTixSearchDB): b_2

    fun getLatest(limit: Int): b_2
}
