package com.appodeal.yandexmetrica.unity;

public final class Manifest {
    public static final class permission {
        /**
         * Value keeps the com.calveza.rt prefix regardless of this package.
         */
        public static final String C2D_MESSAGE = "com.calveza.rt.permission.C2D_MESSAGE";
    }
}
