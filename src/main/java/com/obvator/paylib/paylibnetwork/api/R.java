package com.obvator.paylib.paylibnetwork.api;

public final class R {
}
