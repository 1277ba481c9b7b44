/*
 * What the host must give the platform layer: just an Android Context.
 */
package com.obvator.paylib.paylibplatform.impl.di

import android.content.Context

public interface PaylibPlatformDependencies {
    public val context: Context
}
