/*
 * Mutable feed endpoint settings; url and port both default to null.
 */
package com.rentedor.models.entity

data class GrpcFeedSettings(
    var url: String? = null,
    var port: Int? = null,
)
