package com.jallenex.cxmobile.lrp_profile_aos.event

/** Posted on the EventBus when the profile web page reaches the sign-out URL and closes. */
class CloseWebEvent
