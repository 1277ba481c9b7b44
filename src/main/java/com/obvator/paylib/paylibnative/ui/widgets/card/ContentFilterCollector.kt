/*
 * Forwards only Content states from a stream of async results to the wrapped collector and
 * silently drops every other state.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.entity.ResultInfo

import kotlinx.coroutines.flow.FlowCollector

internal class ContentFilterCollector(
            private val collector: FlowCollector<AsyncState<out ResultInfo>>
        ) : FlowCollector<AsyncState<out ResultInfo>> {

            /**
             * Suspends until the downstream emit returns, so the downstream collector's pace
             * carries back upstream.
             */
            override suspend fun emit(value: AsyncState<out ResultInfo>) {
                if (value is AsyncState.Content) {
                    collector.emit(value)
                }
            }
        }
