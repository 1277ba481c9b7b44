/*
 * What the platform layer gives other layers: the Android context and the coroutine dispatchers.
 */
package com.obvator.paylib.paylibplatform.api.di

import android.content.Context
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers

public interface PaylibPlatformTools {
    public val context: Context
    public val coroutineDispatchers: CoroutineDispatchers
}
