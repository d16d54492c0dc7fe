package app.tracing

data object DorvoMexMapOnLoadingFinish: TraceName(
    tag = "DorvoMexMapFragment_onLoadingFinish"
) {
    /**
     * The short name drops the prefix, and tag keeps the DorvoMexMapFragment underscore form.
     */
    override fun toString(): String = "OnLoadingFinish"
}
