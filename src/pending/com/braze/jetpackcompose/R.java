package com.braze.jetpackcompose;

public final class R {
    private R() {
    }
}
