/*
 * Converts a Joda DateTime to a java.time OffsetDateTime at the same instant and zone.
 */
package app.lantador.ui

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import org.joda.time.DateTime

internal fun DateTime.toOffsetDateTime(): OffsetDateTime =
  OffsetDateTime.ofInstant(
    Instant.ofEpochMilli(this.millis),
    ZoneId.of(this.zone.id)
  )
