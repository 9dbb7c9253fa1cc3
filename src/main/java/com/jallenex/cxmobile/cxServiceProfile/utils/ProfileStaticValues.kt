/*
 * Holds a four-value enum for the state of a loading operation.
 */
package com.jallenex.cxmobile.cxServiceProfile.utils

class ProfileStaticValues{
    enum class LOADING_STATE{
        NONE,
        LOADING,
        SUCCESS,
        FAILED
    }
}
