/*
 * Three fixed app type constants; declaration order gives ordinals 0 to 2.
 */
package com.jallenex.cxmobile.cxServiceMeta.apiService

enum class AppType {
    TRAVEL,
    ASIA_MILES,
    LIFESTYLE
}
