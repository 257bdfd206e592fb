/*
 * Exposes a custom permission name as a string constant inside the nested permission class.
 */
package com.bj1580.fuse;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.bj1580.fuse.permission.MIPUSH_RECEIVE";
    }
}
