/*
 * Builds base URLs for the backend services from configured hosts and fixed path versions. Every
 * *Url method ends in a slash, which Retrofit requires of a base URL so that relative endpoint
 * paths resolve under it. Hosts are read from ConfigStrings through getters on every call and
 * never cached here.
 */
package networking.errors

import app.config2.ConfigStrings

class ServiceUrls {

    private val secondaryBaseUrl: String
        get() = ConfigStrings.baseUrl
    /**
     * Reads ConfigStrings.authUrl; ConfigStrings.apiUrl is reached only through getServiceBaseUrl.
     */
    private val apiUrl: String
        get() = ConfigStrings.authUrl

    // Version numbers of the endpoints
    private val bisCustomerVersion = "5"
    private val bisVersion = "1"
    private val profileHandoverVersion = "3"
    private val mbpVersion = "5"
    private val cisVersion = "2"
    private val drsVersion = "2"
    private val avsVersion = "1"
    private val gsVersion = "1"
    private val mdsVersion = "2"
    private val pisVersion = "1"
    private val pisDscVersion = "1"
    private val cssVersion = "1"
    private val serviceVersion = "3"
    private val fssVersion = "1"
    private val legacyVersion = "1"
    private val voucherVersion = "1"

    private val feedbackVersion = "0"

    fun bisCustomerUrl(): String = "$apiUrl/bis/v$mbpVersion/"
    fun bisUrl(): String = "$apiUrl/bis/v$bisCustomerVersion/"
    /**
     * Nests under mdsUrl: with apiUrl X this yields X/mds/v2/airports/.
     */
    fun airportsUrl(): String = "${mdsUrl()}airports/"
    /**
     * secondaryBaseUrl is joined with no separator, so its configured value has to end in a slash,
     * unlike apiUrl, which gets one added.
     */
    fun uiServicesUrl(): String = "${secondaryBaseUrl}ui-services/"
    fun rootUrl(): String = "$apiUrl/"
    fun profileHandoverUrl(): String = "${secondaryBaseUrl}profile-handover-service/v$profileHandoverVersion/"
    fun pisUrl(): String = "$apiUrl/pis/v$pisVersion/"
    fun avsUrl(): String = "$apiUrl/avs/v$avsVersion/"
    fun cssUrl(): String = "$apiUrl/css/v$cssVersion/"
    fun feedbackAiUrl(): String = "$apiUrl/feedback-ai-service/v$feedbackVersion/"
    fun mdsUrl(): String = "$apiUrl/mds/v$mdsVersion/"
    fun gsUrl(): String = "$apiUrl/gs/v$gsVersion/"
    fun cisUrl(): String = "$apiUrl/cis/v$cisVersion/"
    fun drsUrl(): String = "$apiUrl/drs/v$drsVersion/"
    fun fssUrl(): String = "$apiUrl/fss/v$bisVersion/"
    fun pnsUrl(): String = "$apiUrl/pns/v$fssVersion/"
    fun feedbackEyeUrl(): String = "${secondaryBaseUrl}feedback-eye/v1/external/"
    fun voucherUrl(): String = "${secondaryBaseUrl}voucher/v$voucherVersion/"
    fun pisDscUrl(): String = "$apiUrl/pis/v$pisDscVersion/dsc/"
    fun mbpUrl(): String = "$apiUrl/mbp/v$serviceVersion/"
    /**
     * Built on the ConfigStrings.apiUrl host rather than the private apiUrl property.
     */
    fun serviceUrl(): String = "${getServiceBaseUrl()}/service/"

    fun getAlternateBaseUrl(): String = ConfigStrings.termsUrl
    fun getServiceBaseUrl(): String = ConfigStrings.apiUrl
    fun getBaseUrl(): String = apiUrl
}
