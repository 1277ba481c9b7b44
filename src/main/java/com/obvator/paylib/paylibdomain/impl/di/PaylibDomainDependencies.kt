/*
 * Inputs the host supplies to the domain graph; here only its feature flags.
 */
package com.obvator.paylib.paylibdomain.impl.di

import com.obvator.paylib.paylibdomain.api.config.PaylibDomainFeatureFlags

public interface PaylibDomainDependencies {
    public val domainFeatureFlags: PaylibDomainFeatureFlags
}
