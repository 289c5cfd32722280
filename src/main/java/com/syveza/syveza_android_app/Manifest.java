/*
 * Exposes the C2D_MESSAGE permission string as a constant that code can reference.
 */
package com.syveza.syveza_android_app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.torviria.syveza.permission.C2D_MESSAGE";
    }
}
