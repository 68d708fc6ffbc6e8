/*
 * Runtime annotation for a property; its encoder names the Decodeable class that
 * SimplePropertyInfo instantiates, defaulting to identity.
 */
package com.ixvovo.base.annotations;

import com.ixvovo.base.model.Decodeable;
import com.ixvovo.base.property.IdentityEncodeable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Property {

	Class<? extends Decodeable> encoder() default IdentityEncodeable.class;

}
