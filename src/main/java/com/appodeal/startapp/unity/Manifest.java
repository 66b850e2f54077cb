/*
 * Holds one permission-name constant, grouped under a nested permission class.
 */
package com.appodeal.startapp.unity;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.calveza.rt.permission.C2D_MESSAGE";
    }
}
