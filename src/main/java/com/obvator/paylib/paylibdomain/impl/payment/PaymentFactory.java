/*
 * Dependency-free factory for PaymentProcessor: one shared factory instance, created lazily, hands
 * out a new processor on each get().
 */
package com.obvator.paylib.paylibdomain.impl.payment;

import dagger.internal.Factory;

public final class PaymentFactory implements Factory<PaymentProcessor> {

  /**
   * The holder class is initialized only on the first getInstance() call, following JVM
   * class-initialization rules, which delays building the shared factory until it is needed.
   */
  private static final class InstanceHolder {
    private static final PaymentFactory instance = new PaymentFactory();
  }

  public static PaymentFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public PaymentProcessor get() {
    return createPayment();
  }

  public static PaymentProcessor createPayment() {
   return new PaymentProcessor();
  }
}
