package com.jallenex.cxmobile.lrp.common.appProviders

/** The message of a NoXProvided exception: which provider a composable read without its host. */
fun providerMissingMessage(name: String): String =
    "No $name provided: compose this content inside an AppProviderHost that provides it"
