package com.obvator.paylib.paylibpayment.api.config

/**
 * Keys and values are strings, so a typed setting has to be converted by its reader.
 */
public interface InternalConfigProvider {
    /**
     * Internal settings by name; empty when the host sets none.
     */
    public fun get(): Map<String, String>
}
