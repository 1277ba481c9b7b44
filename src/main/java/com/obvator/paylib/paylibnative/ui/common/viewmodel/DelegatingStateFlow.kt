/*
 * Implements MutableStateFlow by passing every member straight to a private MutableStateFlow that
 * starts at null. It therefore behaves the same as that inner flow, holding a nullable
 * ViewModelUtils.
 */
package com.obvator.paylib.paylibnative.ui.common.viewmodel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class DelegatingStateFlow :
  MutableStateFlow<ViewModelUtils?> {
  private val delegate: MutableStateFlow<ViewModelUtils?> =
    MutableStateFlow(null)

  override suspend fun emit(value: ViewModelUtils?) {
    delegate.emit(value)
  }

  override fun compareAndSet(expect: ViewModelUtils?, update: ViewModelUtils?): Boolean {
    return delegate.compareAndSet(expect, update)
  }

  override fun tryEmit(value: ViewModelUtils?): Boolean {
    return delegate.tryEmit(value)
  }

  override val subscriptionCount: StateFlow<Int>
    get() = delegate.subscriptionCount

  @ExperimentalCoroutinesApi
  override fun resetReplayCache() {
    delegate.resetReplayCache()
  }

  /**
   * As with any StateFlow, setting a value equal to the current one emits nothing to collectors.
   */
  override var value: ViewModelUtils?
    get() {
      return delegate.value
    }
    set(value) {
      delegate.value = value
    }

  /**
   * Never returns normally. It suspends until the collecting coroutine is cancelled.
   */
  override suspend fun collect(collector: FlowCollector<ViewModelUtils?>): Nothing {
    return delegate.collect(collector)
  }

  @ExperimentalCoroutinesApi
  override val replayCache: List<ViewModelUtils?>
    get() = delegate.replayCache
}
