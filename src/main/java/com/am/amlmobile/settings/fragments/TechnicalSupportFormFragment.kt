/*
 * Builds a two-field form in code and, on send, checks it and turns it into an e-mail intent.
 * onCreateView creates the EditText fields and keeps them in lateinit properties, and submit reads
 * them back. submit therefore depends on onCreateView having run, which holds because only the
 * button created there calls it. The app and device details are read when the message is sent, not
 * when the form is built.
 */
package com.am.amlmobile.settings.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.am.R
import com.am.amlmobile.BaseFragment

/**
 * The technical support form: a subject and a description of the problem, sent by e-mail to
 * support with the app's and the device's versions added. Both fields must be filled in.
 */
class TechnicalSupportFormFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subject: EditText
    private lateinit var description: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        subject = EditText(context).apply { setHint(R.string.technical_support_subject_hint) }
        description = EditText(context).apply { setHint(R.string.technical_support_description_hint) }
        val send = Button(context).apply { setText(R.string.technical_support_send) }
        send.setOnClickListener { submit() }
        layout.addView(subject)
        layout.addView(description)
        layout.addView(send)
        return layout
    }

    private fun submit() {
        // Trimming makes whitespace-only input count as empty: a subject of "   " becomes "" and
        // shows the error instead of sending.
        val subjectText = subject.text.toString().trim()
        val descriptionText = description.text.toString().trim()
        if (subjectText.isEmpty() || descriptionText.isEmpty()) {
            showError(getString(R.string.technical_support_empty_field_error))
            return
        }
        val context = requireContext()
        // Flag 0 asks for no extra package details; a null versionName is printed as "null" by the
        // string template below.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // For a description "Crash" the body reads "Crash", a blank line, "--", then "App
        // <version>, Android <release>, <manufacturer> <model>".
        val body = "$descriptionText\n\n--\nApp $version, Android ${Build.VERSION.RELEASE}, ${Build.MANUFACTURER} ${Build.MODEL}"
        // ACTION_SENDTO with a mailto URI restricts the handlers to mail apps; the address comes
        // from a string resource.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.technical_support_email)))
                .putExtra(Intent.EXTRA_SUBJECT, subjectText)
                .putExtra(Intent.EXTRA_TEXT, body)
        // The chooser has no title and lets the member pick the mail app each time.
        startActivity(Intent.createChooser(mail, null))
    }
}
