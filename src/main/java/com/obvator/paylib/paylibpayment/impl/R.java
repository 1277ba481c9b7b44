package com.obvator.paylib.paylibpayment.impl;

public final class R {
}
