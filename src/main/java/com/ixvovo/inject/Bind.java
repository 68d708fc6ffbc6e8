/*
 * Annotation whose class value stays readable through reflection at runtime.
 */
package com.ixvovo.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Bind {

    Class value();
    
}
