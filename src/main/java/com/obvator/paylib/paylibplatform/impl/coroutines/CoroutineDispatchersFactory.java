package com.obvator.paylib.paylibplatform.impl.coroutines;

import dagger.internal.Factory;

/**
 * Stateless factory returning a new CoroutineDispatchersImpl on each get(), so callers needing one
 * shared instance must scope it.
 */
public final class CoroutineDispatchersFactory implements Factory<CoroutineDispatchersImpl> {
  @Override
  public CoroutineDispatchersImpl get() {
    return newInstance();
  }

  public static CoroutineDispatchersFactory create() {
    // The single factory instance lives in a holder class, created lazily and once on first call.
    return CoroutineDispatchersFactory.SingletonHolder.INSTANCE;
  }

  public static CoroutineDispatchersImpl newInstance() {
    return new CoroutineDispatchersImpl();
  }

  private static final class SingletonHolder {
    private static final CoroutineDispatchersFactory INSTANCE = new CoroutineDispatchersFactory();
  }
}
