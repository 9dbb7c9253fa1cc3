package com.jallenex.cxmobile.router

/** The route or service of a type, as the Router finds it. */
object RouterProvider {
    @JvmStatic
    fun <T : Any> get(type: Class<T>): T = Router.routerTo(type)
}
