package com.obvator.paylib.payliblogging.impl;

public final class R {}
