/*
 * The app's data bindings: each layout comes to its binding through DataBindingUtil and the app's mapper, as the
 * screens inflate them, and bound variables show in their views.
 */
package com.am.amlmobile.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.am.BR
import com.am.R
import com.am.amlmobile.HostedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class BindingsTest {
    // A FragmentActivity, as the screens that inflate them: some layouts hold a fragment (a dining branch's map).
    private val parent = FrameLayout(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get())
    private val inflater = LayoutInflater.from(parent.context)

    private fun failure(e: Throwable) = generateSequence(e) { it.cause }.last().toString()

    /** Every layout of the app's mapper inflates through DataBindingUtil; every binding class's own inflate (the
     * screens' call, for the layout it names) gives that class; and every concrete binding is the mapper's for one. */
    @Test
    fun everyLayoutInflatesToItsBinding() {
        val failures = mutableListOf<String>()
        val built = mutableSetOf<Class<*>>()
        val keys = Class.forName("com.am.amlmobile.AppDataBinderMapper\$LayoutIdTagKeys").getDeclaredField("sKeys")
            .apply { isAccessible = true }.get(null) as Map<*, *>
        for ((tag, id) in keys) runCatching {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id as Int, parent, false)
            binding.executePendingBindings()
            built += binding.javaClass
            // Each view (or included binding) that the binding reads from its layout's tags and ids is there.
            generateSequence<Class<*>>(binding.javaClass) { it.superclass }.takeWhile { it != ViewDataBinding::class.java }
                .flatMap { it.declaredFields.asSequence() }.filter { f -> !Modifier.isStatic(f.modifiers) &&
                    (View::class.java.isAssignableFrom(f.type) || ViewDataBinding::class.java.isAssignableFrom(f.type)) }
                .forEach { f -> if (f.apply { isAccessible = true }.get(binding) == null) failures += "$tag: ${f.name} missing" }
        }.onFailure { failures += "$tag: ${failure(it)}" }
        val dir = File(ActionBarBinding::class.java.getResource("ActionBarBinding.class")!!.toURI()).parentFile
        val classes = dir.list()!!.filter { it.endsWith(".class") && '$' !in it }
            .map { Class.forName("com.am.amlmobile.databinding." + it.removeSuffix(".class")) }
        for (c in classes.filter { Modifier.isAbstract(it.modifiers) || !ViewDataBinding::class.java.isAssignableFrom(it) }) {
            runCatching {
                val binding = c.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                if (!c.isInstance(binding)) failures += "${c.simpleName}: $binding"
                if (binding is ViewBinding) built += binding.javaClass
            }.onFailure { failures += "${c.simpleName}: ${failure(it)}" }
        }
        for (c in classes) if (!Modifier.isAbstract(c.modifiers) && c !in built) failures += "${c.simpleName}: not built"
        assertEquals("", failures.joinToString("\n"))
        assertTrue(built.size > 140)
    }

    /** A value set on a binding's variable (by its BR id, as the screens and adapters set them) shows in its text. */
    @Test
    fun boundVariablesShowInTheirViews() {
        for ((layout, values) in listOf(
            R.layout.layout_back_title_header to mapOf(BR.title to "Flights", BR.subtitle to "Asia"),
            R.layout.layout_title_shadow_header to mapOf(BR.title to "Partner"),
            R.layout.layout_back_title_header_with_filter to mapOf(BR.title to "Offers"),
            R.layout.item_more_landing to mapOf(BR.name to "Settings"),
            R.layout.item_more_landing_quick_link to mapOf(BR.name to "Help"),
            R.layout.layout_landing_miles_header to mapOf(BR.milesAmount to "12,345", BR.unreadCount to 3),
            R.layout.item_region_and_language_setting_header to mapOf(BR.title to "Region"),
            R.layout.item_region_and_language_setting_description to mapOf(BR.title to "Choose"))) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
            for ((id, value) in values) assertTrue(binding.setVariable(id, value))
            binding.executePendingBindings()
            val texts = mutableListOf<String>()
            fun collect(v: View) {
                if (v is TextView) texts += v.text.toString()
                if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
            }
            collect(binding.root)
            for (value in values.values) assertTrue("$value in $texts", value.toString() in texts)
        }
    }
}
