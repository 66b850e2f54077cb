package com.appodeal.inmobi.unity;

public final class Manifest {
    public static final class permission {
        /**
         * Same com.calveza.rt permission string, though this class sits elsewhere.
         */
        public static final String C2D_MESSAGE = "com.calveza.rt.permission.C2D_MESSAGE";
    }
}
