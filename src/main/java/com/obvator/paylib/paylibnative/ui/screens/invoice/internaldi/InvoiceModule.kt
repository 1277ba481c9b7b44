/*
 * Declares an empty Dagger module interface that contributes no bindings of its own.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.internaldi

import dagger.Module

@Module
internal interface InvoiceModule
