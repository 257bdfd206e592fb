/*
 * Groups a new-user flag, a nullable school id and a role string.
 */
package com.bj1580.fuse.bean

data class Role (val newUser:Boolean,
                 val schoolId:Long?,
                 val role:String
)
