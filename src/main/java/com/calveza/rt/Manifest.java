/*
 * Holds the same permission constant; here the string's prefix matches this package.
 */
package com.calveza.rt;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.calveza.rt.permission.C2D_MESSAGE";
    }
}
