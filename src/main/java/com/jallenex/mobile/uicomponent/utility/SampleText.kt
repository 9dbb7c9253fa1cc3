/*
 * Sample text of the given number of words, for the components' previews and sample constants
 * (LumiDialog.longTitleText and the like): the words of a fixed filler sentence, repeated as
 * needed. The tree lacked this function: it is written from its callers.
 */
package com.jallenex.mobile.uicomponent.utility

private val SampleWords =
    "Lorem ipsum dolor sit amet consectetur adipiscing elit sed do eiusmod tempor incididunt ut labore et dolore magna aliqua".split(" ")

fun Int.generateSentence(): String = List(coerceAtLeast(0)) { SampleWords[it % SampleWords.size] }.joinToString(" ")
