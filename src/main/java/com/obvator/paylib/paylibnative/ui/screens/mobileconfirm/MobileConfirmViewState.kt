package com.obvator.paylib.paylibnative.ui.screens.mobileconfirm

/**
 * The SMS code screen: the number the code went to, the code's length, the seconds until a new
 * code may be asked for, and the code's error.
 */
internal data class MobileConfirmViewState(
    val phoneNumber: String = "",
    val codeLength: Int = 0,
    val secondsToResend: Int = 0,
    val errorText: String? = null,
    val isLoading: Boolean = false,
)
