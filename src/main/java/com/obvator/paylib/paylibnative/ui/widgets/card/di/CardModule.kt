/*
 * Dagger module for the card widget's bindings; as shown it declares none.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.di

import dagger.Module

@Module
internal interface CardModule {
}
