/*
 * Shows the questionnaire by setting the shared container layout as its only content, adding no
 * logic of its own.
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import com.am.aspen.page.base.BaseActivity

class PostRegisterQuestionnaireActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.am.aspen.R.layout.activity_container)
    }
}
