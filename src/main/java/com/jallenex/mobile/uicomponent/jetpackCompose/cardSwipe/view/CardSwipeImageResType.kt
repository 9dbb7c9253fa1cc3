/*
 * The kind of picture a swipe card shows, written from its readers: a card model defaults to a
 * credit card picture, which the card view fits inside its image frame (other kinds fill it).
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view

enum class CardSwipeImageResType {
    CreditCardType,
}
