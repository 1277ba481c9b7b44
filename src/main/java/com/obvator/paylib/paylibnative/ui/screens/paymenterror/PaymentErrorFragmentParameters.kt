package com.obvator.paylib.paylibnative.ui.screens.paymenterror

import android.os.Parcel
import android.os.Parcelable
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.startparams.StartParams
import com.obvator.paylib.paylibnative.ui.routing.ResultRoute
import kotlinx.parcelize.Parcelize

/**
 * Parameters for displaying error.
 *
 * @property [errorTitle] title of payments error.
 * @property [errorMessage] message payments error.
 * @property [errorAction] description of post-error action which is executed after the
 * user taps the action button.
 * @property [errorReason] error that caused the process to end.
 */
@Parcelize
internal data class PaymentErrorFragmentParameters(
    val errorTitle: ErrorTitle? = null,
    val errorMessage: PaymentErrorState,
    val errorAction: ResultRoute,
    val errorCancellationAvailable: Boolean = true,
    val errorReason: ErrorType,
    val screenStartParameters: StartParams? = null,
) : Parcelable
