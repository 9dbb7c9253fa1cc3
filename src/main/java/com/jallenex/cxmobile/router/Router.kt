package com.jallenex.cxmobile.router

/**
 * Finds the app's implementation of a route the sign-in module asks for. The app registers its
 * own subclass (its home screen) at start; a route nobody registered is the module's own default,
 * made once from its no-argument constructor.
 */
object Router {
    private val routes = HashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(type: Class<T>, route: T) {
        synchronized(routes) { routes[type] = route }
    }

    @JvmStatic
    fun <T : Any> routerTo(type: Class<T>): T = synchronized(routes) {
        @Suppress("UNCHECKED_CAST")
        routes.getOrPut(type) { type.getDeclaredConstructor().newInstance() } as T
    }

    @JvmStatic
    fun <T : Any> getRoute(type: Class<T>): T = routerTo(type)

    @JvmStatic
    fun <T : Any> getService(type: Class<T>): T = routerTo(type)

    @JvmStatic
    fun <T : Any> route(type: Class<T>): T = routerTo(type)

    @JvmStatic
    fun <T : Any> navigate(type: Class<T>): T = routerTo(type)

    @JvmStatic
    fun <T : Any> get(type: Class<T>): T = routerTo(type)
}
