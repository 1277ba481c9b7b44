package com.obvator.paylib.paylibplatform.impl;

public final class R {
}
