package com.appodeal.ads.unity;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name carries the com.calveza.rt prefix, not this class's package.
         */
        public static final String C2D_MESSAGE = "com.calveza.rt.permission.C2D_MESSAGE";
    }
}
