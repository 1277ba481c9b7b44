package com.obvator.paylib.paylibpayment.impl.domain.network.data

import com.obvator.paylib.paylibpayment.api.config.BackendUrlProvider
import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibContext
import com.obvator.paylib.paylibutils.lib.BrandNames

/**
 * Resolution order: context-specific address, then the provider's common address, then the
 * fallback; a null provider goes straight to the fallback.
 */
fun resolveBaseUrl(urlProvider: BackendUrlProvider?, context: PaylibContext): String {
    // порядок: сначала адрес для контекста, потом общий адрес; пустой или отсутствующий заменяется fallback
    val url = urlProvider?.baseUrl(context)
        ?: urlProvider?.baseUrl
    // A blank address counts as absent, so an empty string from the provider still falls back.
    return if (url.isNullOrBlank()) "https://api.${BrandNames.brandName}pay.example/" else url
}
