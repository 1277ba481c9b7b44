// Stand-in for the store SDK's core user profile (not served): asks the store app's profile provider for the signed-in user.
package ru.rustore.sdk.core.user

import android.content.Context
import android.net.Uri
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException
import ru.rustore.sdk.core.util.RuStoreUtils

data class UserProfile(val userId: Long)

class UserProfileProvider {
    /**
     * Reads the column userId of content://ru.vk.store.provider.user/profile?applicationId=...;
     * no provider means an outdated store app, no row means no signed-in user.
     */
    fun getUserProfile(context: Context, applicationId: String): Result<UserProfile> = runCatching {
        if (!RuStoreUtils.isRuStoreInstalled(context)) throw RuStoreNotInstalledException()
        val uri = Uri.parse("content://$AUTHORITY/profile").buildUpon()
            .appendQueryParameter("applicationId", applicationId).build()
        val cursor = context.contentResolver.query(uri, null, null, null, null) ?: throw RuStoreOutdatedException()
        cursor.use {
            if (!it.moveToFirst()) throw RuStoreUserUnauthorizedException()
            UserProfile(it.getLong(it.getColumnIndexOrThrow("userId")))
        }
    }

    private companion object {
        const val AUTHORITY = "ru.vk.store.provider.user"
    }
}
