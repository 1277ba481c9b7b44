package com.obvator.paylib.paylibutils;

public final class R {
}
