/*
 * Dagger factory that hands out the RootContainerHost currently stored in RootContainerHolder,
 * through one shared stateless factory instance.
 */
package com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi;

import com.obvator.paylib.paylibnative.ui.rootcontainer.RootContainerHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootContainerHostFactory implements Factory<RootContainerHost> {
  @Override
  public RootContainerHost get() {
    return provideRootContainer();
  }

  public static RootContainerHostFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RootContainerHost provideRootContainer() {
    // Nothing is cached: each call reads the holder again, and a null there makes
    // checkNotNullFromProvides throw instead of injecting null.
    return Preconditions.checkNotNullFromProvides(RootContainerHolder.INSTANCE.getInstance());
  }

  private static final class InstanceHolder {
    private static final RootContainerHostFactory INSTANCE = new RootContainerHostFactory();
  }
}
