/*
 * Holds one named attribute together with its gathering method, a reflective Method, and a mutable
 * Value that is either a string, a string list, or a reason code explaining why no value exists.
 */
package com.brirara.android;

import java.lang.reflect.Method;
import java.util.List;

/**
 * An {@link Attribute} model that describes an attribute with its name,
 * gathering method and value.
 */
@SuppressWarnings("WeakerAccess")
class Attribute {

    enum ReturnType {BOOLEAN, STRING, LIST}

    final String name;

    final AttrGatheringMethod gatheringMethod;

    final Method method;

    /**
     * Left null until assigned after construction; getValue returns it as is.
     */
    Value value;

    Attribute(String name, AttrGatheringMethod gatheringMethod, Method method) {
        this.name = name;
        this.gatheringMethod = gatheringMethod;
        this.method = method;
    }

    String getName() {
        return name;
    }

    Value getValue() {
        return this.value;
    }

    public static class Value {
        private String string;
        private List<String> list;
        private NoValueReason noValueReason;

        /**
         * A List goes to list and anything else is cast to String, so an object that is neither
         * throws ClassCastException; a null argument leaves both fields null.
         */
        Value(Object value) {
            if (value instanceof List) {
                this.list = (List<String>) value;
            } else {
                this.string = (String) value;
            }
        }

        Value(NoValueReason noValueReason) {
            this.noValueReason = noValueReason;
        }

        /**
         * False for a Value built with a reason, and also for one built from null.
         */
        boolean hasValue() {
            return string != null || list != null;
        }

        /**
         * The reason code wins over any value, then list over string; for example
         * VALUE_IS_NULL_OR_BLANK yields "RE04".
         */
        public Object getValueOrReason() {
            if (noValueReason != null) {
                return noValueReason.getCode();
            }

            return (list != null) ? list : string;
        }

        public String getString() {
            return string;
        }

        public enum NoValueReason {

            MARKET_OR_REGIONAL_RESTRICTION("RE01"),
            NOT_SUPPORTED_BY_PLATFORM_VERSION("RE02"),
            PERMISSION_NOT_GRANTED("RE03"),
            VALUE_IS_NULL_OR_BLANK("RE04");

            private String code;

            NoValueReason(String code) {
                this.code = code;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
