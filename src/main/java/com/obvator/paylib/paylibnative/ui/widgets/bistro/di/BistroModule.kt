/*
 * Declares an empty Dagger module with no bindings.
 */
package com.obvator.paylib.paylibnative.ui.widgets.bistro.di

import dagger.Module

@Module
internal interface BistroModule
