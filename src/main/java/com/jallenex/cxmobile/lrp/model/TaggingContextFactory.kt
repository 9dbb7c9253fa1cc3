package com.jallenex.cxmobile.lrp.model

/**
 * Builds a screen's tagging context from the base context that the app providers hand out (its
 * app name), supplemented by the screen's own user type, page and tags.
 */
object TaggingContextFactory {
    @JvmStatic
    fun create(base: TaggingContext, block: TaggingContext.TaggingBuilder.() -> Unit): TaggingContext =
        TaggingContext.TaggingBuilder(base).apply(block).build()

    @JvmStatic
    fun supplement(base: TaggingContext, block: TaggingContext.TaggingBuilder.() -> Unit): TaggingContext =
        create(base, block)
}

/** The base context with the screen's additions. */
fun supplement(base: TaggingContext, block: TaggingContext.TaggingBuilder.() -> Unit): TaggingContext =
    TaggingContextFactory.create(base, block)

/** The base context with the screen's own user type and page put over it. */
fun override(base: TaggingContext, block: TaggingContext.TaggingBuilder.() -> Unit): TaggingContext =
    TaggingContextFactory.create(base, block)

/** This context with more levels (a flow or step name) added. */
fun TaggingContext.withTagging(block: TaggingContext.TaggingBuilder.() -> Unit): TaggingContext =
    TaggingContextFactory.create(this, block)

/** The same, for a page's levels. */
fun TaggingContext.withPageTagging(block: TaggingContext.TaggingBuilder.() -> Unit): TaggingContext =
    TaggingContextFactory.create(this, block)

/** The same, for a composable's own levels. */
fun TaggingContext.modify(block: TaggingContext.TaggingBuilder.() -> Unit): TaggingContext =
    TaggingContextFactory.create(this, block)
