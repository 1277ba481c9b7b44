package com.obvator.paylib.palibsdk.client;

public final class R {
}
