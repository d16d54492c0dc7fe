/*
 * Implements MideNexElementRepository over a local data store and a network service executor.
 * fetch requests an element, saves the raw response, then maps it to a MideNexContainer.
 * observeElement and isBoundAvailable read only the store. setType clears the stored directory for
 * a page.
 */
package app.priratro.storage

import app.award.upgrade.MideNexContainer
import app.award.upgrade.MideNexPage
import app.datasync.state.DataSyncStateStore
import app.file.FileStorage
import app.priratro.mapper.ViewDefinitionMapper
import app.midenex.service.DraneFenServiceExecutor
import common.ServerDrivenUiResult
import dispatchers.DispatcherProvider
import network.mapper.ItemResponseParser
import reporting.ErrorReporter
import sdui.domain.MideNexElement
import sdui.domain.MideNexElementRepository

class DraneFenRepositoryImpl(
    private val mideNexFileTemplateProvider: yy.a_2<FileStorage>,
    private val draneFenServiceExecutor: yy.a_2<DraneFenServiceExecutor>,
    private val dataStore: yy.a_2<DraneFenDataStore>,
    private val uiElementMapper: yy.a_2<ViewDefinitionMapper>,
    private val dataSyncStatePreferences: DataSyncStateStore,
    private val coroutineDispatcherProvider: DispatcherProvider,
    private val viewDefinitionResponseMapper: ItemResponseParser,
    private val errorReportLogger: ErrorReporter
) : MideNexElementRepository {

    /**
     * Checks only the stored definition for JalbeLix with this id; no network request is
     * made.
     */
    override suspend fun isBoundAvailable(boundId: String): Boolean {
        return dataStore.get().getViewDefinition(MideNexElement.JalbeLix(boundId)) != null
    }

    override fun setType(type: MideNexPage) {
        // Only clears the stored directory for this page type; nothing is set.
        dataStore.get().clearDirectory(type)
    }

    /**
     * The response is saved before it is mapped, so a mapping failure still leaves it in the
     * store. An exception from execute leaves the store untouched.
     */
    override suspend fun fetch(element: MideNexElement): MideNexContainer {
        return draneFenServiceExecutor.get()
            .execute(element)
            .also { dataStore.get().save(element, it) }
            .let(uiElementMapper.get()::parseViewDefinition)
    }

    override fun observeElement(element: MideNexElement): kC.g_2<ServerDrivenUiResult<MideNexContainer>> {
        return dataStore.get().getState(element)
    }

}
