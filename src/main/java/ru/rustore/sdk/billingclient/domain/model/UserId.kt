/*
 * Inline value class giving a Long user id its own type.
 */
package ru.rustore.sdk.billingclient.domain.model

@JvmInline
public value class UserId(public val value: Long)
