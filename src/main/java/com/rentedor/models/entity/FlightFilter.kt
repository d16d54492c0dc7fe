package com.rentedor.models.entity

/**
 * One condition of the live map's flight filter: an id and name for the list, and the query part
 * it adds to the feed request (e.g. "&altitude=1000,30000") once it is valid.
 */
interface FlightFilter {
    fun isValid(): Boolean

    fun getFilterId(): Int

    fun getFilterName(): String

    fun getFilterUrl(): String
}
