package com.obvator.paylib.paylibpayment.api;

public final class R {
}
