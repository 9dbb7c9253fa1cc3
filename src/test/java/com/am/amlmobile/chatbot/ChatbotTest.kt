/*
 * The chatbot prototype, started as its activity, against the server replacement's socket.io answer
 * (the "chatbot.server.url" setting points it at this machine).
 */
package com.am.amlmobile.chatbot

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class ChatbotTest {

    /** The bot greets on connect; a typed message shows at once and the bot's answer to it follows. */
    @Test
    fun chatWithTheBot() {
        System.setProperty("chatbot.server.url", TestApp.serve())
        val controller = Robolectric.buildActivity(ChatbotActivity::class.java, Intent(app, ChatbotActivity::class.java)).setup()
        val chat = controller.get()
        val list = chat.requireViewById<RecyclerView>(R.id.rv_messages)
        fun top() = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_message)?.text.toString()
        TestApp.until { list.adapter!!.itemCount == 1 }
        assertEquals("Hi, I am the miles assistant. Ask me about your miles, partners or your card.", top())
        chat.requireViewById<EditText>(R.id.et_input).setText("When do my miles expire?")
        chat.requireViewById<android.view.View>(R.id.btn_send).performClick()
        assertEquals(2, list.adapter!!.itemCount)
        TestApp.until { list.adapter!!.itemCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Miles expire at the end of the month three years after you earn them.", top())
        controller.pause().stop().destroy()
    }
}
