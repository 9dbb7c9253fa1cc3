/*
 * Exception whose message comes from providerMissingMessage with "AppDependencies".
 */
package com.jallenex.cxmobile.lrp.common.appProviders

class NoAppDependenciesProvided : Exception() {
    override val message: String = providerMissingMessage("AppDependencies")
}
