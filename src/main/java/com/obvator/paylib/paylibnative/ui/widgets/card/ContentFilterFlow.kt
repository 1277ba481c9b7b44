/*
 * Wraps an upstream flow of async results so that collecting it yields only Content states.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.entity.ResultInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContentFilterFlow(
            private val flow: Flow<AsyncState<out ResultInfo>>
        ) : Flow<AsyncState<out ResultInfo>> {

            override suspend fun collect(collector: FlowCollector<AsyncState<out ResultInfo>>) {
                // Each call to collect starts a new collection of the upstream flow, with a new
                // ContentFilterCollector around the caller's collector.
                flow.collect(ContentFilterCollector(collector))
            }

        }
