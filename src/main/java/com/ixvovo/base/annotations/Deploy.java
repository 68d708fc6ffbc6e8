/*
 * Runtime-visible annotation carrying a string array for reflective lookup.
 */
package com.ixvovo.base.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Deploy {
    public String[] value();
}
