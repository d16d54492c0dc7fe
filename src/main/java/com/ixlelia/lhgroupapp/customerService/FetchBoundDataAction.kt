/*
 * Loads one booking by its pnr and turns it into a help-center state update. The interactor's Rx
 * source is read as a Flow, and repeats of an equal bound are dropped. Each remaining bound is
 * mapped three ways: into a UI model, into help-center data and into a list of topic groups.
 * BoundDataCollector sends that triple as an OnBoundLoaded event. FetchBoundDataErrorHandler logs
 * any failure, which ends the flow.
 */
package com.ixlelia.lhgroupapp.customerService

import selderen.SeldeRenUiModel
import app.ivr.HelpCenterBoundData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import logging.ErrorLog
import app.customerService.TopicGroup

class FetchBoundDataAction(
    private val pnr: String?,
    private val helpCenterViewModel: HelpCenterViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or blank pnr skips the fetch completely, so no event is sent and invoke returns
        // at once.
        pnr?.takeIf { it.isNotBlank() }?.let { pnr ->
            helpCenterViewModel.boundByIdInteractor.getBoundById(pnr).asFlow().distinctUntilChanged()
                .map { bound ->
                    Triple(
                        helpCenterViewModel.seldeRenUiMapper.toBoundModel(bound!!),
                        helpCenterViewModel.helpCenterBoundMapper.toEvroRio(bound),
                        helpCenterViewModel.flightStatusGroupsMapper.topicsFor(bound),
                    )
                }
                .catch(FetchBoundDataErrorHandler())
                .collect(BoundDataCollector(helpCenterViewModel))
        }
    }

    /**
     * The collector is typed Any?, so the shape of each value is only checked by the cast in emit.
     */
    class BoundDataCollector(private val helpCenterViewModel: HelpCenterViewModel) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // This unchecked cast relies on the Triple order built in invoke's map step: UI model,
            // then help-center data, then topic groups.
            val (seldeRenUiModel, evroRioData, boundStatusInfo) = value as Triple<SeldeRenUiModel, HelpCenterBoundData, List<TopicGroup>>
            helpCenterViewModel.updateState(
                HelpCenterViewModel.Event.OnBoundLoaded(
                    bound = seldeRenUiModel,
                    data = evroRioData,
                    statusInfo = boundStatusInfo,
                ),
            )
        }
    }

    class FetchBoundDataErrorHandler :
        suspend (FlowCollector<Triple<SeldeRenUiModel, HelpCenterBoundData, List<TopicGroup>>>, Throwable) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<Triple<SeldeRenUiModel, HelpCenterBoundData, List<TopicGroup>>>,
            t: Throwable,
        ) {
            // The error is only logged and nothing is emitted, so the flow completes after it.
            // This also covers a null bound, which fails at the !! in the map step.
            ErrorLog.log(t)
        }
    }
}
