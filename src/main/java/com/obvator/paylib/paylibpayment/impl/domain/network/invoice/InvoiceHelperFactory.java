/*
 * Builds InvoiceHelper objects without dependencies: get() and newInstance() return a new helper
 * per call, while getInstance() returns one shared factory.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.invoice;

import dagger.internal.Factory;

public final class InvoiceHelperFactory implements Factory<InvoiceHelper> {
    @Override
    public InvoiceHelper get() {
        return newInstance();
    }

    public static InvoiceHelperFactory getInstance() {
        return InvoiceHelperFactory.SingletonHolder.INSTANCE;
    }

    public static InvoiceHelper newInstance() {
        return new InvoiceHelper();
    }

    /**
     * Created once, on the first getInstance() call.
     */
    private static final class SingletonHolder {
        static final InvoiceHelperFactory INSTANCE = new InvoiceHelperFactory();
    }
}
