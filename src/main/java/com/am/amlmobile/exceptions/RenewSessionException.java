/*
 * Concrete AmlException with no extra fields, using the inherited code, message and detail.
 */
package com.am.amlmobile.exceptions;

public class RenewSessionException extends AmlException {
}
