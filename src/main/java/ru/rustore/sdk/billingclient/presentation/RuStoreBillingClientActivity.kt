/*
 * Runs a purchase availability check and returns its outcome to the caller. The activity watches
 * the view model's state and shows the progress bar only while loading. When a
 * PurchaseAvailability state arrives, an Available result finishes the activity at once. An
 * Unavailable result first shows an error dialog, whose primary button may open a RuStore screen
 * that matches the error. The primary button and cancel both then finish with the same result
 * under PURCHASE_AVAILABILITY_RESULT_KEY.
 */
package ru.rustore.sdk.billingclient.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ru.rustore.sdk.billingclient.R
import ru.rustore.sdk.billingclient.model.availability.PurchaseAvailabilityResult
import ru.rustore.sdk.billingclient.presentation.state.CheckPaymentError
import ru.rustore.sdk.billingclient.presentation.state.RuStoreBillingClientState
import ru.rustore.sdk.billingclient.utils.CheckPaymentErrorDialogState
import ru.rustore.sdk.core.dialog.RuStoreDialogProvider
import ru.rustore.sdk.core.util.RuStoreUtils

internal class RuStoreBillingClientActivity : AppCompatActivity(R.layout.activity_ru_store_billing_client) {

    /**
     * ViewModelProvider keeps one instance across configuration changes, so a rotated activity
     * observes the same state and does not start a second check.
     */
    private val viewModel: RuStoreBillingClientViewModel by lazy {
        ViewModelProvider(this)[RuStoreBillingClientViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.viewState.observe(this) {
            updateUi(it)
        }
    }

    private fun updateUi(state: RuStoreBillingClientState) {
        findViewById<View>(R.id.progressBar).visibility = when (state) {
            is RuStoreBillingClientState.Loading -> View.VISIBLE
            else -> View.GONE
        }
        if (state is RuStoreBillingClientState.PurchaseAvailability) {

            val availability = state.availability
            if (availability is PurchaseAvailabilityResult.Available) {
                finishWithPurchaseAvailability(availability)
            } else if (availability is PurchaseAvailabilityResult.Unavailable) {
                // The cause is mapped to an error kind, which picks both the dialog content and
                // what handleDialogAction does on the primary button.
                val cpError = CheckPaymentError.fromRuStoreException(availability.cause)
                // Either dialog outcome finishes the activity with the availability result
                RuStoreDialogProvider.show(
                    context = this,
                    dialogState = CheckPaymentErrorDialogState(cpError),
                    onPrimaryButtonClick = { dialogState ->
                        handleDialogAction(dialogState.error)
                        finishWithPurchaseAvailability(availability)
                    },
                    onCancel = {
                        finishWithPurchaseAvailability(availability)
                    },
                )
            }
        }
    }

    private fun handleDialogAction(error: CheckPaymentError) {
        // Only these three error kinds open another screen; any other kind does nothing here, and
        // the caller still finishes the activity.
        when (error) {
            CheckPaymentError.NOT_INSTALLED -> {
                RuStoreUtils.openRuStoreDownloadInstruction(this)
            }
            CheckPaymentError.OUTDATED -> {
                RuStoreUtils.openRuStore(this)
            }
            CheckPaymentError.USER_UNAUTHORIZED -> {
                RuStoreUtils.openRuStoreAuthorization(this)
            }
            else -> {
                // nothing
            }
        }
    }

    private fun finishWithPurchaseAvailability(availability: PurchaseAvailabilityResult) {
        // The result code is RESULT_OK even when purchases are unavailable, so the caller tells
        // outcomes apart only by the extra.
        setResult(
            RESULT_OK,
            Intent().putExtra(
                PURCHASE_AVAILABILITY_RESULT_KEY,
                availability,
            ),
        )
        finish()
    }

    internal companion object {
        /**
         * The view model reads this key from its SavedStateHandle, so the launching intent must
         * carry it or construction throws.
         */
        const val APPLICATION_ID_KEY = "APPLICATION_ID_KEY"
        const val PURCHASE_AVAILABILITY_RESULT_KEY = "PURCHASE_AVAILABILITY_RESULT_KEY"
    }
}
