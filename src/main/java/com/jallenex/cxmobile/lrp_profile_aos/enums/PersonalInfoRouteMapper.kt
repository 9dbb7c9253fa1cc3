package com.jallenex.cxmobile.lrp_profile_aos.enums

/**
 * Route names of the profile's navigation graphs. A route enum's constant name is its route, for
 * every route family (profile, edit profile, personal info, sign-in password, travel documents,
 * rewards), so an entry route handed in as a string (such as the profile activity's start route)
 * matches the destination of the same name.
 */
object PersonalInfoRouteMapper {
    fun path(route: Enum<*>): String = route.name

    fun map(route: Enum<*>): String = path(route)

    fun toRoute(route: Enum<*>): String = path(route)
}

/** The route name of this route constant. */
fun Enum<*>.routeName(): String = PersonalInfoRouteMapper.path(this)
