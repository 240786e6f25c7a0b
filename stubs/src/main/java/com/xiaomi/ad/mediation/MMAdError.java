package com.xiaomi.ad.mediation;

/**
 * Stand-in for the Xiaomi ad mediation SDK's error (an ad service: not rebuilt): the code of what
 * went wrong, named by toString since the wrappers print it.
 */
public class MMAdError {
    private final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
