/*
 * Holds a parcelable tagging value made of app, pillar, path and an enabled flag, with two ways to
 * build it. TaggingContextBuilder, run through the companion's create lambda, starts from nothing.
 * TaggingBuilder starts from an existing context and appends levels to a copy of its path. The
 * Parcel write order in writeToParcel must match the read order in createFromParcel.
 */
package com.jallenex.cxmobile.lrp.model

import android.os.Parcel
import android.os.Parcelable

data class TaggingContext(
    val app: String? = null,
    val pillar: String? = null,
    val path: List<String>? = null,
    val enabled: Boolean = true,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as app, pillar, path, then enabled as byte 1 or 0, and createFromParcel
     * reads them in the same order, so reordering either side misreads values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(app)
            writeString(pillar)
            writeStringList(path)
            writeByte(if (enabled) 1 else 0)
        }
    }

    class TaggingContextBuilder {
        private var app: String? = null
        private var name: List<String>? = null
        private var pillar: String? = null

        fun setName(value: List<String>) {
            name = value
        }

        fun setNames(vararg value: String) {
            name = value.toList()
        }

        fun setApp(value: String?) {
            app = value
        }

        fun setPillarToMember() {
            pillar = "MEMBER"
        }

        /**
         * Enabled is never passed here, so it stays true, and any setter not called leaves its
         * field null.
         */
        fun build(): TaggingContext {
            return TaggingContext(
                path = name,
                app = app,
                pillar = pillar,
            )
        }
    }

    /**
     * Adds to a context: the user type (the pillar), page levels and tags (appended to the path),
     * and the flow and step names (appended after them). Every setter name the screens use writes
     * the same fields.
     */
    class TaggingBuilder(base: TaggingContext) {
        /**
         * App and enabled are fixed to the base's values. Levels is a new mutable copy of
         * base.path (empty when it is null), so appending never changes the base.
         */
        private val app: String? = base.app
        private val enabled: Boolean = base.enabled
        private var pillar: String? = base.pillar
        private val levels: MutableList<String> = base.path.orEmpty().toMutableList()

        var userType: String?
            get() = pillar
            set(value) { pillar = value }
        /**
         * The getter returns the last level, but the setter appends, so setting "A" twice adds two
         * entries; setting null does nothing.
         */
        var pageName: String?
            get() = levels.lastOrNull()
            set(value) { value?.let { addTag(it) } }
        /**
         * FlowName and stepName always read back null, although setting them appends to levels.
         */
        var flowName: String?
            get() = null
            set(value) { value?.let { addTag(it) } }
        var stepName: String?
            get() = null
            set(value) { value?.let { addTag(it) } }

        fun userType(value: String) { pillar = value }
        fun setCustomerType(value: String) { pillar = value }
        fun setMemberType(value: String) { pillar = value }
        fun siteSection(value: String) { pillar = value }

        /** A page path such as "EDIT_PROFILE/TRAVEL_DOCS" and an optional sub-page. */
        fun page(path: String, subPage: String? = null) {
            // For example, "/A//B/" with subPage "X" appends A, B, X, because empty segments from
            // extra slashes are dropped.
            levels.addAll(path.split('/').filter { it.isNotEmpty() })
            subPage?.let { levels.add(it) }
        }
        fun setPage(path: String, subPage: String? = null) = page(path, subPage)
        fun pageHierarchy(path: String, subPage: String? = null) = page(path, subPage)

        fun addTag(tag: String) { levels.add(tag) }
        fun addTags(vararg tags: String) { levels.addAll(tags) }

        /**
         * Levels is copied, so tags added after build do not change the returned context.
         */
        fun build(): TaggingContext = TaggingContext(app = app, pillar = pillar, path = levels.toList(), enabled = enabled)
    }

    companion object CREATOR : Parcelable.Creator<TaggingContext> {
        /**
         * Enabled becomes true for any nonzero byte.
         */
        override fun createFromParcel(parcel: Parcel): TaggingContext {
            return with(parcel) {
                TaggingContext(
                    app = readString(),
                    pillar = readString(),
                    path = createStringArrayList(),
                    enabled = readByte() != 0.toByte()
                )
            }
        }

        override fun newArray(size: Int): Array<TaggingContext?> {
            return arrayOfNulls(size)
        }

        /**
         * The lambda runs with a new builder as its receiver, so create { setNames("A", "B") }
         * gives path [A, B] with app and pillar null.
         */
        fun create(set: TaggingContextBuilder.() -> Unit): TaggingContext {
            val builder = TaggingContextBuilder()
            builder.set()
            return builder.build()
        }

        val empty = TaggingContext()
    }
}
