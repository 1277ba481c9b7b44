// Stand-in for the store SDK's core exceptions (not served): why the store app can't serve a call.
package ru.rustore.sdk.core.exception

open class RuStoreException(message: String) : RuntimeException(message)

class RuStoreNotInstalledException : RuStoreException("RuStore is not installed")

class RuStoreOutdatedException : RuStoreException("RuStore is outdated")

class RuStoreUserUnauthorizedException : RuStoreException("RuStore user is not authorized")
