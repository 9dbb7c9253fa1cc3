/*
 * Pairs a group number with an item number; equal pairs compare equal.
 */
package com.jallenex.mobile.uicomponent.lumiList

data class LumiListIndex(val group: Int, val item: Int)
