/*
 * The format rules of one field of a protocol message model, read at run time by
 * ResponseValidationHelper: its JSON type, whether it must be present, a pattern, and its length
 * in characters or bytes.
 */
package com.brirara.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@interface FormatValidation {

    enum InclusionType {REQUIRED, OPTIONAL, CONDITIONAL}

    enum Units {symbols, bytes}

    ResponseFieldType type() default ResponseFieldType.STRING;

    InclusionType inclusionType() default InclusionType.REQUIRED;

    String regexp() default "";

    Units units() default Units.symbols;

    int minLength() default 0;

    int maxLength() default Integer.MAX_VALUE;
}
