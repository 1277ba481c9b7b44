/*
 * Lists the bank apps for SBP payment from a bundled JSON array of package names. It runs on the
 * IO dispatcher because it reads a raw resource and queries the package manager.
 */
package com.obvator.paylib.paylibdomain.impl.sbp.interactors

import android.content.Context
import android.content.pm.PackageManager
import com.obvator.paylib.paylibdomain.api.sbp.interactors.BankApp
import com.obvator.paylib.paylibdomain.api.sbp.interactors.BanksInteractor
import com.obvator.paylib.paylibdomain.impl.R
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal class BanksInteractorImpl(
    private val context: Context,
    private val json: Json,
    private val dispatchers: CoroutineDispatchers
) : BanksInteractor {

    override suspend fun getBankApps(): List<BankApp> = withContext(dispatchers.io) {
        // JSON that is not an array of strings is not caught here, so the exception reaches the
        // caller.
        val knownPackages = context.resources.openRawResource(R.raw.paylib_domain_known_sbp_packages)
            .use { json.decodeFromString(ListSerializer(String.serializer()), it.reader().readText()) }
        val packageManager = context.packageManager
        // Keeps the file's order and length. For example, ["pkg.one", "pkg.two"] with only pkg.one
        // installed gives pkg.one with its label and pkg.two with a null label.
        knownPackages.map { packageName ->
            val label = try {
                packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            BankApp(packageName, label)
        }
    }
}
