/*
 * Gives screen view models one ViewState held in a MutableStateFlow. The state is changed only by
 * reducer lambdas that run on the current value, and other code sees it read-only through state.
 * Every flow helper here runs its collector in viewModelScope, so the collection stops when the
 * view model is cleared.
 */
package com.obvator.paylib.paylibnative.ui.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal abstract class BaseViewModel<ViewState> : ViewModel() {

  /**
   * createInitialState runs during base construction, before subclass properties are set, so
   * overrides must not read them.
   */
  protected val mutableState: MutableStateFlow<ViewState> =
    MutableStateFlow(createInitialState())

  private val stateFlow: DelegatingStateFlow = DelegatingStateFlow()

  protected abstract fun createInitialState(): ViewState

  protected fun updateState(reducer: ViewState.() -> ViewState) {
    // The reducer gets the current state as its receiver. If it returns an equal value, StateFlow
    // emits nothing.
    mutableState.value = mutableState.value.reducer()
  }

  protected fun reduceState(reducer: ViewState.() -> ViewState) = updateState(reducer)

  val state: StateFlow<ViewState>
    get() = mutableState.asStateFlow()

  protected fun <T> Flow<T>.launchCollect(action: suspend (T) -> Unit) {
    // Each call starts a separate coroutine, so registering the same flow twice collects it twice.
    onEach { action(it) }.launchIn(viewModelScope)
  }

  @JvmName("launchCollectFlow")
  protected fun <T> launchCollect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.launchCollect(action)

  protected fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.launchCollect(action)

  protected fun <T> Flow<T>.collectIn(action: suspend (T) -> Unit) = launchCollect(action)

  protected fun <T> Flow<T>.bindToState(action: suspend (T) -> Unit) = launchCollect(action)
}
