package com.am.amlmobile.offerlisting.viewmodels;

/**
 * Declares a class with no fields or methods, so an instance carries nothing but its type.
 */
public final class EmptyViewModel
{
}
