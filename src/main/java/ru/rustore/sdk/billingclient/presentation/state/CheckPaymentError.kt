/*
 * Turns an exception into one of four dialog cases, each holding the string resource ids for the
 * title, message and two buttons; the companion function picks the case by the exception's type.
 */
package ru.rustore.sdk.billingclient.presentation.state

import ru.rustore.sdk.billingclient.R
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException

/**
 * Why purchases are unavailable, with the texts of its dialog; a null button text shows no button.
 */
internal enum class CheckPaymentError(
    val titleRes: Int,
    val messageRes: Int,
    val confirmButtonTextRes: Int?,
    val cancelButtonTextRes: Int?,
) {
    NOT_INSTALLED(
        R.string.billing_client_not_installed_title,
        R.string.billing_client_not_installed_message,
        R.string.billing_client_install,
        R.string.billing_client_cancel,
    ),
    OUTDATED(
        R.string.billing_client_outdated_title,
        R.string.billing_client_outdated_message,
        R.string.billing_client_update,
        R.string.billing_client_cancel,
    ),
    USER_UNAUTHORIZED(
        R.string.billing_client_unauthorized_title,
        R.string.billing_client_unauthorized_message,
        R.string.billing_client_sign_in,
        R.string.billing_client_cancel,
    ),
    /**
     * Catch-all case: no confirm action, and its dismiss text is close rather than cancel.
     */
    UNKNOWN(
        R.string.billing_client_unavailable_title,
        R.string.billing_client_unavailable_message,
        null,
        R.string.billing_client_close,
    );

    companion object {
        /**
         * Matching is by runtime type, so subclasses map like their parents, while an exception
         * that only wraps one of these as its cause becomes UNKNOWN.
         */
        fun fromRuStoreException(e: Throwable): CheckPaymentError =
            when (e) {
                is RuStoreNotInstalledException -> NOT_INSTALLED
                is RuStoreOutdatedException -> OUTDATED
                is RuStoreUserUnauthorizedException -> USER_UNAUTHORIZED
                else -> UNKNOWN
            }
    }
}
