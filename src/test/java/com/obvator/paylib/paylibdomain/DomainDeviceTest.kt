/*
 * Checks two device-side parts of the domain layer under Robolectric. The first half builds return
 * deeplinks with deeplinkFactory and reads them back with parser, so the payment type and source
 * state must survive the round trip, and malformed input must surface as ReturnDeeplinkParseError.
 * The second half installs a package through the shadow package manager. It then checks that
 * TinkoffAvailabilityInteractorImpl and BanksInteractorImpl notice the package without being
 * rebuilt.
 */
package com.obvator.paylib.paylibdomain

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkDetails
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkPaymentType
import com.obvator.paylib.paylibdomain.api.deeplink.entity.ReturnDeeplinkParseError
import com.obvator.paylib.paylibdomain.api.deeplink.entity.SbolPayFinishState
import com.obvator.paylib.paylibdomain.api.deeplink.entity.SourceState
import com.obvator.paylib.paylibdomain.api.entity.FinishReason
import com.obvator.paylib.paylibdomain.impl.deeplink.DeeplinkJsonFactory
import com.obvator.paylib.paylibdomain.impl.deeplink.DeeplinkParserFactory
import com.obvator.paylib.paylibdomain.impl.sbp.interactors.BanksInteractorImpl
import com.obvator.paylib.paylibdomain.impl.tinkoff.interactors.TinkoffAvailabilityInteractorImpl
import com.obvator.paylib.payliblogging.impl.logging.PaylibLoggerFactoryImpl
import com.obvator.paylib.paylibplatform.impl.coroutines.CoroutineDispatchersImpl
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DomainDeviceTest {
    private val loggerFactory = PaylibLoggerFactoryImpl(null)
    /**
     * The factory and the parser use the same default Json, which is the format the round-trip
     * assertions below rely on.
     */
    private val deeplinkFactory = DeeplinkJsonFactory.newInstance(Json, loggerFactory)
    private val parser = DeeplinkParserFactory.newInstance(loggerFactory, Json)
    /**
     * Base link for every created deeplink. The factory keeps it as the prefix and adds the
     * details after it, so parsing the bare base fails below.
     */
    private val returnDeeplink = "grimwanderings2://ru.rustore.sdk.billingclient.back"

    @Test
    fun returnDeeplinkIsReadBackIntoTheFinishReason() {
        val product = SourceState.Product("order-1", "full_game_version", 19900, "RUB", "The whole game", "Full game version")
        val tinkoff = deeplinkFactory.createDeeplink(returnDeeplink, DeeplinkDetails(product, DeeplinkPaymentType.Tinkoff(false)))
        assertTrue(tinkoff.startsWith(returnDeeplink))
        // Tinkoff(false) comes back as TinkoffPayCompletedWithState with the same false flag and
        // an equal product.
        assertEquals(FinishReason.TinkoffPayCompletedWithState(false, product), parser.parse(tinkoff))

        val invoice = SourceState.Invoice("invoice-1")
        val sbolpay = deeplinkFactory.createDeeplink(returnDeeplink, DeeplinkDetails(invoice, DeeplinkPaymentType.Sbolpay))
        // With no state parameter, an Sbolpay link parses to plain SbolPayCompleted, which carries
        // no invoice.
        assertEquals(FinishReason.SbolPayCompleted, parser.parse(sbolpay))
        // The bank app adds its outcome to the return deeplink.
        assertEquals(FinishReason.SbolPayCompletedWithState(SbolPayFinishState.CANCELLED, invoice), parser.parse("$sbolpay&state=cancelled"))
        // A state value the parser doesn't know, such as later, maps to INCORRECT instead of
        // throwing.
        assertEquals(FinishReason.SbolPayCompletedWithState(SbolPayFinishState.INCORRECT, invoice), parser.parse("$sbolpay&state=later"))
    }

    @Test
    fun deeplinksWithoutDetailsOrNotLinksAreParseErrors() {
        assertThrows(ReturnDeeplinkParseError::class.java) { parser.parse(returnDeeplink) }
        // A details parameter that is present but can't be parsed is also an error, not an empty
        // result.
        assertThrows(ReturnDeeplinkParseError::class.java) { parser.parse("$returnDeeplink?paylib_details=%7B") }
        // The factory rejects a base that isn't a link, and it throws the same error type the
        // parser uses.
        assertThrows(ReturnDeeplinkParseError::class.java) {
            deeplinkFactory.createDeeplink("back", DeeplinkDetails(null, DeeplinkPaymentType.Sbp))
        }
    }

    @Test
    fun tinkoffAndBankAppsAreFoundWhenInstalled() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val tinkoff = TinkoffAvailabilityInteractorImpl(context)
        val banks = BanksInteractorImpl(context, Json, CoroutineDispatchersImpl())
        // With nothing installed the interactor reports false, yet getBankApps still returns
        // entries, and the first of them has no label.
        assertFalse(tinkoff.isTinkoffSupported)
        assertNull(banks.getBankApps().first().label)

        // nonLocalizedLabel gives the app a label without a string resource, and that label is
        // what getBankApps reports below.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.idamob.tinkoff.android"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.idamob.tinkoff.android"
                nonLocalizedLabel = "Tinkoff"
            }
        })
        // The same instance now reports true, so the property consults the package manager on each
        // read rather than once.
        assertTrue(tinkoff.isTinkoffSupported)
        val apps = banks.getBankApps()
        assertEquals("com.idamob.tinkoff.android" to "Tinkoff", apps.first().packageName to apps.first().label)
        // There are seven entries, with the installed package first and the only one that has a
        // label.
        assertEquals(7, apps.size)
        assertTrue(apps.drop(1).all { it.label == null })
    }
}
