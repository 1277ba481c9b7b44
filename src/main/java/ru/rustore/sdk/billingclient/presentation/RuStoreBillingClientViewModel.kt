/*
 * Checks whether purchases are available off the main thread and publishes the progress as
 * LiveData for the activity. The application id from the saved state is used to build the
 * interactor. The check starts in init, so creating the view model starts the work.
 */
package ru.rustore.sdk.billingclient.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.rustore.sdk.billingclient.data.PayTokenProvider
import ru.rustore.sdk.billingclient.domain.IsPurchasesAvailableInteractor
import ru.rustore.sdk.billingclient.presentation.state.RuStoreBillingClientState
import ru.rustore.sdk.billingclient.utils.getString
import ru.rustore.sdk.core.user.UserProfileProvider

internal class RuStoreBillingClientViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {

    /**
     * The default factory fills SavedStateHandle from the launching intent's extras, so a missing
     * id fails here, during construction.
     */
    private val applicationId = savedStateHandle.getString(RuStoreBillingClientActivity.APPLICATION_ID_KEY)
        ?: throw IllegalArgumentException("Required value was null.")

    private val isPurchasesAvailableInteractor = IsPurchasesAvailableInteractor(
        payTokenProvider = PayTokenProvider(),
        userProfileProvider = UserProfileProvider(),
        context = app,
        applicationId = applicationId,
    )

    /**
     * The state starts as Loading, so an observer that attaches before the coroutine runs still
     * shows the progress bar.
     */
    private val _viewState = MutableLiveData<RuStoreBillingClientState>(RuStoreBillingClientState.Loading)
    val viewState: LiveData<RuStoreBillingClientState> = _viewState

    init {
        checkPurchaseAvailability()
    }

    private fun checkPurchaseAvailability() {
        viewModelScope.launch {
            _viewState.value = RuStoreBillingClientState.Loading
            // The interactor runs on the IO dispatcher. The result is assigned back on
            // viewModelScope's main dispatcher, where setting LiveData's value is allowed.
            val availability = withContext(Dispatchers.IO) {
                isPurchasesAvailableInteractor.invoke()
            }
            _viewState.value = RuStoreBillingClientState.PurchaseAvailability(availability)
        }
    }
}
