/*
 * Closed set of web message kinds, each a singleton object, so they can be compared by identity.
 */
package com.ixlelia.lhgroupapp.lorvato.seldeza.message

sealed class SeldeZaType {
  companion object {
  }

  object RefXFlowEnd : SeldeZaType()

  object CloseUpgrade : SeldeZaType()

  /**
   * Fallback kind, used whenever a message type cannot be recognised.
   */
  object Unknown : SeldeZaType()
}
