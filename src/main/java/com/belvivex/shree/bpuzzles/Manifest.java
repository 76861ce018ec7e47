/*
 * Holds one permission name as a string constant inside the nested permission class.
 */
package com.belvivex.shree.bpuzzles;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.belvivex.shree.bpuzzles.permission.C2D_MESSAGE";
    }
}
