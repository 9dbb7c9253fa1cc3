/*
 * Wraps a single Fragment reference as one immutable value object.
 */
package com.am.amlmobile.router.model

import androidx.fragment.app.Fragment

data class DiningInstantEarnMilesTutorialForResultBean(val fragment: Fragment)
