/*
 * The wellness service's session for the screens that hold it; it works through the module's
 * WellnessRepository.
 */
package com.am.aspen.sprout

import com.am.aspen.repo.WellnessRepository

class SproutManager(val repository: WellnessRepository)
