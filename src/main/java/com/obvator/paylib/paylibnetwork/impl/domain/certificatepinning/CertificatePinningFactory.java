/*
 * Dagger factory for the certificate pin configuration, taking no inputs. create returns one
 * shared factory held lazily in a holder class, and every get constructs a new configuration
 * object.
 */
package com.obvator.paylib.paylibnetwork.impl.domain.certificatepinning;

import dagger.internal.Factory;

public final class CertificatePinningFactory implements Factory<CertificatePinConfig> {
  @Override
  public CertificatePinConfig get() {
    return newInstance();
  }

  public static CertificatePinningFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CertificatePinConfig newInstance() {
    return new CertificatePinConfig();
  }

  private static final class InstanceHolder {
    private static final CertificatePinningFactory INSTANCE = new CertificatePinningFactory();
  }
}
