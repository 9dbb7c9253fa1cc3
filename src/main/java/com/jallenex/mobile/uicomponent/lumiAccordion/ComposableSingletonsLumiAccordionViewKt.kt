/*
 * Supplies the content lambdas for three sample accordion items, and each lambda ignores its
 * Boolean argument. Only the first item keeps state: a remembered flag that a button flips and
 * shows as its own label.
 */
package com.jallenex.mobile.uicomponent.lumiAccordion

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain

/**
 * Composable lambdas with the sample content of the accordion items.
 */
internal object ComposableSingletonsLumiAccordionViewKt {

  /**
   * Content of the first item: a text and a button that toggles a flag and shows its value.
   */
  val lambda_1: @Composable (Boolean) -> Unit = { _ ->
    var state by remember { mutableStateOf(value = false) }

    Column {
      LumiTextView.Plain(
        "This is the content of the first item. It can contain any composable content."
      )
      // Each click inverts the flag, and recomposition changes the label from "false" to "true"
      // and back. The flag survives recomposition but starts again at false if the content leaves
      // the composition.
      Button(onClick = { state = !state }) {
        Text(state.toString())
      }
    }
  }

  /**
   * Content of the second item.
   */
  val lambda_2: @Composable (Boolean) -> Unit = { _ ->
    LumiTextView.Plain(
      "This is the content of the second item. It's initially expanded."
    )
  }

  /**
   * Content of the third item.
   */
  val lambda_3: @Composable (Boolean) -> Unit = { _ ->
    LumiTextView.Plain(
      "This is the content of the third item."
    )
  }
}
