package com.obvator.paylib.paylibdomain.api;

public final class R {
}
