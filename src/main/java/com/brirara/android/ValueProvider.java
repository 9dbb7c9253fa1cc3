/*
 * A text value that an enum constant carries, such as a transaction status letter.
 */
package com.brirara.android;

interface ValueProvider {

    String getValue();
}
