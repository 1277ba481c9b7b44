/*
 * Builds and holds the billing client's object graph as one process-wide instance, creating each
 * dependency lazily on first access. Reading a public entry point pulls in the private layers
 * beneath it, from the HTTP client and JSON parser up through data sources, repositories and use
 * cases. Shared instances such as the time source and the token repository mean all consumers see
 * the same objects. setContext must run before anything reaches the signature data source, which
 * is built from the stored context.
 */
package ru.rustore.sdk.billingclient.di

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.ref.WeakReference

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

import ru.rustore.sdk.billingclient.SuperAppTokenProvider
import ru.rustore.sdk.billingclient.data.RuStoreAppPayTokenProvider
import ru.rustore.sdk.billingclient.data.datasource.LocalSmartPayTokenDataSource
import ru.rustore.sdk.billingclient.data.datasource.RemoteSmartPayTokenDataSource
import ru.rustore.sdk.billingclient.data.datasource.SignatureDataSource
import ru.rustore.sdk.billingclient.data.datasource.TimeDataSource
import ru.rustore.sdk.billingclient.data.mapper.SignatureMapper
import ru.rustore.sdk.billingclient.data.mapper.SmartPayTokenMapper
import ru.rustore.sdk.billingclient.data.network.OkHttpClientFactory
import ru.rustore.sdk.billingclient.data.network.SmartPayTokenApi
import ru.rustore.sdk.billingclient.data.repository.SignatureRepository
import ru.rustore.sdk.billingclient.data.repository.SmartPayTokenRepository
import ru.rustore.sdk.billingclient.data.repository.TimeRepository
import ru.rustore.sdk.billingclient.domain.SmartPayTokenInteractor
import ru.rustore.sdk.billingclient.domain.usecase.GetUserIdWithoutRuStoreUseCase
import ru.rustore.sdk.billingclient.domain.usecase.IsSmartPayTokenExpiredUseCase

internal class ServiceLocator {

    /**
     * Settable from outside and passed to no object built here; it stays null until a caller
     * assigns it.
     */
    var superAppTokenProvider: SuperAppTokenProvider? = null
    /**
     * The weak reference keeps the locator from holding the context alive. It is read only when
     * the signature data source is first built.
     */
    private var context: WeakReference<Context>? = null

    //----------------------------------------------------------------------------------------------
    // External
    val ruStoreAppPayTokenProvider: RuStoreAppPayTokenProvider by lazy {
        RuStoreAppPayTokenProvider()
    }

    //----------------------------------------------------------------------------------------------
    // Infrastructure layer
    private val smartPayTokenApi: SmartPayTokenApi by lazy {
        SmartPayTokenApi(
            okHttpClient = okHttpClient,
            gson = gson,
        )
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClientFactory.create()
    }

    private val gson: Gson by lazy {
        GsonBuilder().create()
    }

    //----------------------------------------------------------------------------------------------
    // Data layer
    private val remoteSmartPayTokenDataSource: RemoteSmartPayTokenDataSource by lazy {
        RemoteSmartPayTokenDataSource(api = smartPayTokenApi)
    }

    private val localSmartPayTokenDataSource: LocalSmartPayTokenDataSource by lazy {
        LocalSmartPayTokenDataSource()
    }

    @Suppress("DEPRECATION")
    private val signatureDataSource: SignatureDataSource by lazy {
        // requireNotNull throws if setContext was never called or the context was already
        // collected. lazy does not cache a failed initializer, so a later access after setContext
        // retries the construction.
        SignatureDataSource(context = requireNotNull(context?.get()))
    }

    //----------------------------------------------------------------------------------------------
    // Data layer
    private val smartPayTokenMapper: SmartPayTokenMapper by lazy {
        SmartPayTokenMapper()
    }

    private val signatureMapper: SignatureMapper by lazy {
        SignatureMapper()
    }

    /**
     * The same instance feeds the token repository, which stamps new tokens with it, and the time
     * repository behind the expiry check.
     */
    private val timeDataSource: TimeDataSource by lazy {
        TimeDataSource()
    }

    //----------------------------------------------------------------------------------------------
    // Data layer
    private val smartPayTokenRepository: SmartPayTokenRepository by lazy {
        SmartPayTokenRepository(
            remoteSmartPayTokenDataSource = remoteSmartPayTokenDataSource,
            localSmartPayTokenDataSource = localSmartPayTokenDataSource,
            timeDataSource = timeDataSource,
            smartPayTokenMapper = smartPayTokenMapper,
            signatureMapper = signatureMapper,
        )
    }

    private val timeRepository: TimeRepository by lazy {
        TimeRepository(
            dataSource = timeDataSource,
        )
    }

    private val signatureRepository: SignatureRepository by lazy {
        SignatureRepository(dataSource = signatureDataSource)
    }

    //----------------------------------------------------------------------------------------------
    // Domain layer
    private val isSmartPayTokenExpiredUseCase: IsSmartPayTokenExpiredUseCase by lazy {
        IsSmartPayTokenExpiredUseCase(
            repository = timeRepository,
        )
    }

    /**
     * Building the interactor builds the signature repository and so the signature data source, so
     * this throws unless a live context was set first.
     */
    val smartPayTokenInteractor: SmartPayTokenInteractor by lazy {
        SmartPayTokenInteractor(
            smartPayTokenRepository = smartPayTokenRepository,
            signatureRepository = signatureRepository,
            isSmartPayTokenExpiredUseCase = isSmartPayTokenExpiredUseCase,
        )
    }

    /**
     * Uses the same token repository instance as the interactor, so both share one local token
     * cache.
     */
    val getUserIdWithoutRuStoreUseCase: GetUserIdWithoutRuStoreUseCase by lazy {
        GetUserIdWithoutRuStoreUseCase(
            repository = smartPayTokenRepository,
        )
    }

    //----------------------------------------------------------------------------------------------
    fun setContext(context: WeakReference<Context>) {
        // Replacing the reference later has no effect on a signature data source that was already
        // built.
        this.context = context
    }

    companion object {
        @JvmStatic
        val instance: ServiceLocator by lazy {
            ServiceLocator()
        }
    }
}
