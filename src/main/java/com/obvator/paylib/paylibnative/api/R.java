package com.obvator.paylib.paylibnative.api;

public final class R {}
