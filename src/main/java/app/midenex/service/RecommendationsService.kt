package app.midenex.service

/**
 * Retrofit service of the server-driven content under the back end's root address. No caller
 * calls an endpoint of it yet.
 */
interface RecommendationsService
