package com.belleria.base;

public final class R {
    private R() {
    }
}
