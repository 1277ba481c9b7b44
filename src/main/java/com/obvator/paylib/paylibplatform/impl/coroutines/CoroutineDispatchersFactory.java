package com.obvator.paylib.paylibplatform.impl.coroutines;

import dagger.internal.Factory;

/**
 * Stateless factory returning a new CoroutineDispatchers2 on each get(), so callers needing one
 * shared instance must scope it.
 */
public final class CoroutineDispatchersFactory implements Factory<CoroutineDispatchers2> {
  @Override
  public CoroutineDispatchers2 get() {
    return newInstance();
  }

  public static CoroutineDispatchersFactory create() {
    // The single factory instance lives in a holder class, created lazily and once on first call.
    return CoroutineDispatchersFactory.SingletonHolder.INSTANCE;
  }

  public static CoroutineDispatchers2 newInstance() {
    return new CoroutineDispatchers2();
  }

  private static final class SingletonHolder {
    private static final CoroutineDispatchersFactory INSTANCE = new CoroutineDispatchersFactory();
  }
}
