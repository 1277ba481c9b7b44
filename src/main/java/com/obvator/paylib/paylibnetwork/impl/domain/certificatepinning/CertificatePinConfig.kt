/*
 * Holds the fixed set of certificate pins for each pinned host pattern and hands them out as
 * CertificatePin values. Each HostPin pairs a host pattern with a base64 hash and exposes it with
 * a "sha256/" prefix. The list is built once per instance, and getPins returns that list.
 */
package com.obvator.paylib.paylibnetwork.impl.domain.certificatepinning

import com.obvator.paylib.paylibutils.lib.BrandNames
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance under injection, so the pin list is built only once.
 */
@Singleton
internal class CertificatePinConfig @Inject constructor() {

    /**
     * The pattern is built from the brand name: brand "x" gives "**.xbank.ru".
     */
    private val wildcardHost = "**." + BrandNames.brandName + "bank.ru"

    /**
     * A pattern can have several hashes, and one hash can appear under more than one pattern.
     */
    private val pins: List<HostPin> = listOf(
        HostPin(wildcardHost, "4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng="),
        HostPin(wildcardHost, "RkhWTcfJAQN/YxOR12VkPo+PhmIoSfWd/JVkg44einY="),
        HostPin(wildcardHost, "86fLIetopQLDNxFZ0uMI66Xpl1pFgLlHHn9v6kT0i4I="),
        HostPin(wildcardHost, "IQBnNBEiFuhj+8x6X8XLgh01V9Ic5/V3IRQLNFFc7v4="),
        HostPin(wildcardHost, "hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU="),
        HostPin(wildcardHost, "Vu4+B6PSzUSmrPZia7tPO6DJsPKYY1Uuw4xs4pcf9bk="),
        HostPin(wildcardHost, "LrLVqGD+UOnCQjaFUpgBUORdtTIaWwBeJtZ2JTpAm/U="),
        HostPin(wildcardHost, "S0mHTmqv2QhJEfy5vyPVERSnyMEliJzdC8RXduOjhAs="),
        HostPin(wildcardHost, "v5hq7yRUY+L0KLZE4Yuah8/lWCR5ETQj2c04Erdd5LA="),
        HostPin(wildcardHost, "MbrhGKaFAjJt41vKPtRFW0Ppc3D7OsvmWz1UeYPO+4Q="),
        HostPin(wildcardHost, "StBNet6h9JVhiRNnUJJaqVodKayDe7uOe/7RYUQKlZc="),
        HostPin(wildcardHost, "BEeqSxjEi56NsW6RgJKG3Sfv1qULqA0whOuecLqOHco="),

        HostPin("**.partner-services.example", "BEeqSxjEi56NsW6RgJKG3Sfv1qULqA0whOuecLqOHco="),
        HostPin("**.partner-services.example", "7jmQNb8cKhITEInR2yl38ph7p79ZrkHA01Wc6Gx9PcE="),

        HostPin("**.dev-stand.example", "Sc7wL4FfOw8ued5w3JOSzu5MzB471PfqdyN4hnMYbX4="),
        HostPin("**.dev-stand.example", "7jmQNb8cKhITEInR2yl38ph7p79ZrkHA01Wc6Gx9PcE="),
    )

    /**
     * Returns the stored list itself rather than a copy.
     */
    fun getPins(): Collection<CertificatePin> = pins
}
