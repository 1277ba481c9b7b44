/*
 * Checks whether the app named by a package-name string resource is installed, using a package
 * manager lookup.
 */
package com.obvator.paylib.paylibdomain.impl.tinkoff.interactors

import android.content.Context
import android.content.pm.PackageManager
import com.obvator.paylib.paylibdomain.api.tinkoff.interactors.TinkoffAvailabilityInteractor
import com.obvator.paylib.paylibdomain.impl.R
import javax.inject.Inject

public class TinkoffAvailabilityInteractorImpl @Inject constructor(
    private val appContext: Context
) : TinkoffAvailabilityInteractor {
    private fun isPackageInstalled(packageName: String): Boolean =
        try {
            // A missing package throws NameNotFoundException, so returning true means the lookup
            // succeeded.
            appContext.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (x: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * A getter, so each read repeats the lookup and sees current installs.
     */
    override val isTinkoffSupported: Boolean get() =
        appContext.getString(R.string.paylib_domain_tinkoff_application_package_name)
            .let { packageName -> isPackageInstalled(packageName) }
}
