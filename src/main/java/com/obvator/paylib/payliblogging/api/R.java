package com.obvator.paylib.payliblogging.api;

public final class R {}
