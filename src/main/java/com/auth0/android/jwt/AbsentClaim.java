/*
 * Represents a claim the token lacks: every scalar conversion yields null, while the collection
 * conversions give empty results.
 */
package com.auth0.android.jwt;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class AbsentClaim implements Claim {

    @Override
    public Boolean asBoolean() {
        return null;
    }

    @Override
    public Integer asInt() {
        return null;
    }

    @Override
    public Double asDouble() {
        return null;
    }

    @Override
    public String asString() {
        return null;
    }

    @Override
    public Date asDate() {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T[] asArray(Class<T> tClazz) throws DecodeException {
        // Builds a zero-length array of the requested element type, so callers can loop over it
        // without a null check.
        return (T[]) Array.newInstance(tClazz, 0);
    }

    @Override
    public <T> List<T> asList(Class<T> tClazz) throws DecodeException {
        return Collections.emptyList();
    }
}
