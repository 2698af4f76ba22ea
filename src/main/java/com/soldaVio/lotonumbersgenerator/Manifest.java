/*
 * Constant holder exposing the package-scoped C2D_MESSAGE permission name as a string.
 */
package com.soldaVio.lotonumbersgenerator;

public final class Manifest {
    /* C2D Messaging */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.soldaVio.lotonumbersgenerator.permission.C2D_MESSAGE";
    }
}
