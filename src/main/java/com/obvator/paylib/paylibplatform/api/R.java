package com.obvator.paylib.paylibplatform.api;

public final class R {

}
