package com.jallenex.cxmobile.lrp.common

/**
 * What a screen's setup made of its launch: the value it needs (a view model, a parsed pattern)
 * or the reason it could not have it (an intent missing its extras, a pattern that does not
 * compile), so the screen closes instead of running without it.
 */
sealed class ActivityViewModelHolder<out S, out E>

/** The setup succeeded with value. */
class ActivityViewModelSuccess<out S>(val value: S) : ActivityViewModelHolder<S, Nothing>()

/** The setup failed for reason. */
class InvalidIntentState<out E>(val reason: E) : ActivityViewModelHolder<Nothing, E>()
