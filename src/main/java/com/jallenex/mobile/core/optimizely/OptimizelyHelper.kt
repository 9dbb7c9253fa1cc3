/*
 * Wraps an Optimizely SDK manager and keeps a current user id and attribute map, which serve as
 * defaults for flag decisions, feature checks, variable reads and event tracking. initialize must
 * run first. It stores the user, reads the SDK key from the app configuration map, then builds and
 * starts the manager. Until a manager exists, queries return null or false and tracking does
 * nothing. setUserId and updateAttributes change the stored defaults, and later calls read them at
 * call time.
 */
package com.jallenex.mobile.core.optimizely

import android.content.Context
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.optimizelydecision.OptimizelyDecision
import configuration.CXConfigurationManager

open class OptimizelyHelper {

    companion object {
        /**
         * The synchronized lazy builds one shared instance on the first read of instance, even
         * when several threads race; the public constructor can still make others.
         */
        private val instanceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OptimizelyHelper() }
        val instance: OptimizelyHelper by instanceDelegate
    }

    /**
     * Stays null until initialize finds an OptimizelyConfiguration entry; every query reaches the
     * client through it.
     */
    private var mOptimizelyManager: OptimizelyManager? = null

    enum class MergeStrategy {
        REPLACE,
        MERGE
    }

    private var userId: String = ""
    /**
     * Starts empty; replaced by initialize and updateAttributes, whose MERGE keeps older keys.
     */
    private var userAttributes: Map<String, Any> = emptyMap()

    /**
     * 解析 Flag
     * @param flagKey Flag Key
     * @return 已开启的 Decision, 否则 null
     */
    @JvmOverloads
    fun decideFlag(flagKey: String): OptimizelyDecision? {
        // The client comes from the shared singleton, while the user id and attributes come from
        // this object; the two differ only for a separately constructed instance.
        val optimizelyClientInstance = instance
        var decision: OptimizelyDecision? = null
        val optimizelyUserContext = optimizelyClientInstance.getOptimizelyClient()?.createUserContext(userId, userAttributes)

        optimizelyUserContext?.let {
            decision = it.decide(flagKey)
            // A decision that exists but is disabled also yields null, so callers cannot tell a
            // disabled flag from a missing client.
            if (decision?.enabled == true) {
                return decision
            }
        }
        return null
    }

    /**
     * 判断 Feature Flag 是否开启
     * @param featureKey Feature Key
     * @param userId UserId
     * @param userAttributes Attribute
     * @return 是否开启
     */
    @JvmOverloads
    fun isFeatureEnabled(
        featureKey: String,
        userId: String = this.userId,
        userAttributes: Map<String, Any> = this.userAttributes
    ): Boolean {
        // Returns false when no manager has been built.
        return getOptimizelyClient()?.isFeatureEnabled(
            featureKey,
            userId,
            userAttributes
        ) ?: false
    }

    /**
     * 返回 Feature Variable String
     * @param featureKey Feature Key
     * @param variableKey Variable Key
     * @param userId UserId
     * @param userAttributes Attribute
     * @return String 值
     */
    @JvmOverloads
    fun getFeatureVariableString(
        featureKey: String,
        variableKey: String,
        userId: String = this.userId,
        userAttributes: Map<String, Any> = this.userAttributes
    ): String? {
        // Returns null when no manager has been built.
        return getOptimizelyClient()?.getFeatureVariableString(
            featureKey,
            variableKey,
            userId,
            userAttributes
        )
    }

    /**
     * 获取 Optimizely Client
     * @return OptimizelyClient
     */
    fun getOptimizelyClient(): OptimizelyClient? {
        return mOptimizelyManager?.optimizely
    }

    /**
     * 获取 Optimizely Manager
     * @return OptimizelyManager
     */
    fun getOptimizelyManager(): OptimizelyManager? {
        return mOptimizelyManager
    }

    /**
     * 初始化 Optimizely Manager
     * UserAttributes 为 Map, 存放相关参数
     * @param context
     * @param userId UserId
     * @param userAttributes Attribute
     */
    fun initialize(
        context: Context,
        userId: String,
        userAttributes: Map<String, Any>
    ) {
        this.userId = userId
        this.userAttributes = userAttributes
        // A missing or non-map entry leaves the manager null and every query inert, yet the user
        // id and attributes above are still stored.
        val optimizelyConfigMap = CXConfigurationManager.getConfigurationMap()["OptimizelyConfiguration"] as? MutableMap<*, *>
        if (optimizelyConfigMap != null) {
            // A non-string sdkKey becomes null and is passed to the builder as null.
            val sdkKey = optimizelyConfigMap["sdkKey"] as? String

            // Calling initialize again builds a fresh manager and drops the old reference.
            mOptimizelyManager = OptimizelyManager.builder().withSDKKey(sdkKey).build(context)

            // The completion callback is empty, so nothing here waits for startup to finish.
            mOptimizelyManager?.initialize(
                context,
                null
            ) {
                // 初始化完成回调, 无需额外处理
            }
        }
    }

    /**
     * 同步用户参数
     */
    protected fun syncAttributes() {
        // Builds a user context from the stored id and attributes and sets each of that context's
        // attributes back onto it.
        this.mOptimizelyManager?.let {
            it.optimizely?.createUserContext(userId, userAttributes)?.let { userContext ->
                for ((attrName, attrValue) in userContext.attributes) {
                    userContext.setAttribute(attrName, attrValue)
                }
            }
        }
    }

    /**
     * 更新 Attribute
     * @param newAttributes Map
     * @param mergeStrategy MERGE or REPLACE
     */
    @JvmOverloads
    fun updateAttributes(
        newAttributes: Map<String, Any>,
        mergeStrategy: MergeStrategy
    ) {
        // Stored {a=1, b=2} and new {b=3}: MERGE gives {a=1, b=3} because the right-hand map wins
        // on shared keys, while REPLACE gives {b=3}.
        when (mergeStrategy) {
            MergeStrategy.MERGE -> userAttributes = (userAttributes + newAttributes).toMutableMap()
            MergeStrategy.REPLACE -> userAttributes = newAttributes.toMutableMap()
        }
        // Runs after the assignment so the context is built from the updated map.
        syncAttributes()
    }

    /**
     * Pass in the custom name of the event. This is the event key you define when you create a custom
     * event in Optimizely.
     *
     * @param eventName Represents the key for the event in your Optimizely Event.
     */
    @JvmOverloads
    fun trackEventForCurrentUser(eventName: String) {
        // Uses the stored user id and attributes and sends no event tags.
        getOptimizelyClient()?.track(eventName, userId, userAttributes)
    }

    /**
     * Pass in the custom name of the event. This is the event key you define when you create a custom
     * event in Optimizely.
     *
     * @param eventName Represents the key for the event in your Optimizely Event.
     * @param userId Represents the user of the current event tracking
     * @param userAttributes Represents the user attributes
     * @param eventTags         Represents how you want to tag the event you're tracking. eventTags is
     * optional.
     */
    @JvmOverloads
    fun trackEvent(
        eventName: String,
        userId: String = this.userId,
        userAttributes: Map<String, Any> = this.userAttributes,
        eventTags: Map<String, Any> = mapOf()
    ) {
        // The default arguments are read when the call is made, so they reflect the latest
        // setUserId and updateAttributes.
        getOptimizelyClient()?.track(
            eventName,
            userId,
            userAttributes,
            eventTags
        )
    }

    /**
     * 设置用户ID
     * @param userId 用户ID
     */
    fun setUserId(userId: String) {
        // Changes only the id; attributes stay as they were and no sync runs.
        this.userId = userId
    }
}
