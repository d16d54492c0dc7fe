/*
 * Wrapper for an incoming web message, reduced to its type field.
 */
package com.ixlelia.lhgroupapp.lorvato.seldeza.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SeldeZaWebMessage(
  val type: SeldeZaType
)
