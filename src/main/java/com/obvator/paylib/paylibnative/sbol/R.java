package com.obvator.paylib.paylibnative.sbol;

public final class R {}
