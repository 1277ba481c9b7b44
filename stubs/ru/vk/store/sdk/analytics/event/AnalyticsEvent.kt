// Stand-in for the store's analytics event (not served): a named event with string parameters.
package ru.vk.store.sdk.analytics.event

abstract class AnalyticsEvent {
    abstract val eventName: String
    open val eventData: Map<String, String> = emptyMap()
}
