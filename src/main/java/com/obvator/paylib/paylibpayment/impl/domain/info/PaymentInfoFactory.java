/*
 * Dagger factory that builds a payment info object from an Android Context. create wraps the
 * context provider, and each get resolves it again and returns a new instance through newInstance.
 */
package com.obvator.paylib.paylibpayment.impl.domain.info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInfoFactory implements Factory<PaymentInfo> {
  private final Provider<Context> contextProvider;

  public PaymentInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentInfo get() {
    return newInstance(contextProvider.get());
  }

  public static PaymentInfoFactory create(Provider<Context> contextProvider) {
    return new PaymentInfoFactory(contextProvider);
  }

  public static PaymentInfo newInstance(Context context) {
    return new PaymentInfo(context);
  }
}
