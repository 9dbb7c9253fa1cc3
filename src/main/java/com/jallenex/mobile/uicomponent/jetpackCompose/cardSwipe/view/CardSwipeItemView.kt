/*
 * Renders one swipeable card as a fixed-width Compose column from a CardSwipeItemViewModel. The
 * top part is an image loaded by Glide into a hosted AppCompatImageView, and below it sits a
 * padded text block with an optional pillar title, title, body and link. The legacy views
 * (CustomTextView, CXLrpLink) are embedded with AndroidView: each factory builds its view once,
 * and each update lambda copies the model's current values into it whenever Compose runs that
 * lambda. Sections whose value is null or empty are left out entirely, and the spacing between
 * sections depends on which ones are present.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view

import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CustomTextView.CustomStyle
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.loadUrlWithFallBackAndListener
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.viewModel.CardSwipeItemViewModel
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.CARD_SWIPE_IMAGE_LEFT_PADDING
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.CARD_SWIPE_IMAGE_RIGHT_PADDING
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.CARD_SWIPE_IMAGE_VERTICAL_PADDING
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_0
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_16
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_24
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_7
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_8
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import android.view.View

/**
 * Holds no state of its own: every value comes from listItem, and the only thing passed back out
 * is a link click, which goes to listItem.onLinkButtonClick.
 */
@Composable
fun CardSwipeItemView(listItem: CardSwipeItemViewModel) {
    // Fixing the outer column to CARD_SWIPE_COMPONENT_WIDTH gives the image and the text block the
    // same width.
    Column(
        modifier = Modifier
            .width(CxCardSwipe.CARD_SWIPE_COMPONENT_WIDTH)
    ) {
        // Credit card images are fitted inside the frame, other images fill it
        val scaleType = if (listItem.imageType == CardSwipeImageResType.CreditCardType) {
            ImageView.ScaleType.FIT_CENTER
        } else {
            // FIT_XY stretches the drawable to the frame's exact size without keeping its aspect
            // ratio.
            ImageView.ScaleType.FIT_XY
        }
        // The image frame has a fixed height and width. The load runs inside update, so it starts
        // again each time update runs. If the placeholder drawable resolves to null, the ?.let
        // skips the load and the view shows no image.
        AndroidView(
            factory = { context -> AppCompatImageView(context) },
            modifier = Modifier
                .height(CxCardSwipe.CARD_SWIPE_IMAGE_HEIGHT)
                .width(CxCardSwipe.CARD_SWIPE_COMPONENT_WIDTH),
            update = { imageView ->
                imageView.contentDescription =
                    imageView.context.getString(R.string.item_benefit_card_image_resource_description)
                ResourcesCompat.getDrawable(
                    imageView.context.resources,
                    R.drawable.img_placeholder,
                    null
                )?.let { placeholder ->
                    imageView.loadUrlWithFallBackAndListener(
                        listItem.imageUrl.get() ?: "",
                        placeholder,
                        object : RequestListener<Drawable> {
                            // Returning false tells Glide the failure was not handled here, so
                            // Glide goes on with its own failure handling for the target.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            // Returning true at the end tells Glide this listener has consumed the
                            // resource, so Glide will not set it on the target itself.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Credit-card padding is applied only after a successful load, so
                                // the placeholder still fills the frame without padding. The same
                                // padding values are used for top and bottom.
                                if (listItem.imageType == CardSwipeImageResType.CreditCardType) {
                                    imageView.setPadding(
                                        CARD_SWIPE_IMAGE_LEFT_PADDING,
                                        CARD_SWIPE_IMAGE_VERTICAL_PADDING,
                                        CARD_SWIPE_IMAGE_RIGHT_PADDING,
                                        CARD_SWIPE_IMAGE_VERTICAL_PADDING
                                    )
                                }
                                // Because of the return true below, this is the only place the
                                // loaded drawable reaches the view; without this line the image
                                // would never appear.
                                imageView.setImageDrawable(resource)
                                return true
                            }
                        }
                    )
                }
                imageView.setScaleType(scaleType)
            }
        )
        // The bottom padding is 0 because the Spacer at the end of this column supplies the 24
        // bottom gap.
        Column(
            modifier = Modifier
                .width(CxCardSwipe.CARD_SWIPE_COMPONENT_WIDTH)
                .padding(
                    start = PADDING_24,
                    top = PADDING_24,
                    end = PADDING_24,
                    bottom = PADDING_0
                )
        ) {
            // Shown only when the pillar title is neither null nor empty, in H5 style with the
            // pillar-title colour.
            if (!listItem.pillarTitle.get().isNullOrEmpty()) {
                AndroidView(
                    factory = { context -> CustomTextView(context) },
                    modifier = Modifier,
                    update = { textView ->
                        textView.text = listItem.pillarTitle.get()
                        textView.setCustomStyle(CustomStyle.H5)
                        textView.setTextColor(
                            textView.context.getColor(
                                R.color.card_swipe_pillar_title_color
                            )
                        )
                    }
                )
            }

            // Uses the same null-or-empty test as the pillar title; when the title is missing,
            // nothing is drawn for it, including the spacer.
            if (!listItem.title.get().isNullOrEmpty()) {
                if (!listItem.pillarTitle.get().isNullOrEmpty()) {
                    // The 8 gap is added only when both the pillar title and the title are shown,
                    // so a title on its own starts right at the block's top padding.
                    Spacer(modifier = Modifier.height(PADDING_8).fillMaxWidth())
                }
                // Setting includeFontPadding to false removes the font's extra top and bottom
                // padding, so the H4 title sits close to its neighbours.
                AndroidView(
                    factory = { context -> CustomTextView(context) },
                    modifier = Modifier,
                    update = { textView ->
                        textView.text = listItem.title.get()
                        textView.setCustomStyle(CustomStyle.H4)
                        textView.setTextColor(
                            textView.context.getColor(
                                R.color.card_swipe_content_color
                            )
                        )
                        textView.includeFontPadding = false
                    }
                )
            }
            // The number of body entries picks the layout. An empty list draws nothing. ["a"]
            // becomes one plain paragraph with 8 top padding. ["a","b"] becomes two bullet rows,
            // each with 16 top padding.
            if (listItem.body.isNotEmpty()) {
                if (listItem.body.size == 1) {
                    // Each body string is parsed as HTML, so its markup becomes styled text. Here
                    // size is 1, so getOrNull(0) always finds an entry and the "" fallback is not
                    // reached.
                    AndroidView(
                        factory = { context -> CustomTextView(context) },
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(top = PADDING_8),
                        update = { textView ->
                            textView.text = Html.fromHtml(
                                listItem.body.getOrNull(0)
                                    ?: ""
                            )
                            textView.setCustomStyle(CustomStyle.Body_14)
                            textView.setTextColor(
                                textView.context.getColor(
                                    R.color.card_swipe_content_color
                                )
                            )
                        }
                    )
                } else {
                    // The forEach emits one column per entry, in list order. Inside it, it refers
                    // to the current body string.
                    listItem.body.forEach {
                        Column(
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(top = PADDING_16)
                        ) {
                            Row(
                                modifier = Modifier
                                    .wrapContentHeight()
                            ) {
                                // A fixed drawable serves as the bullet, with 7 padding above and
                                // below it. Accessibility services read its content description as
                                // the literal text "bulletPoint".
                                Image(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(top = PADDING_7, bottom = PADDING_7),
                                    painter = painterResource(R.drawable.card_swipe_oval),
                                    contentDescription = "bulletPoint",
                                    contentScale = ContentScale.Fit
                                )
                                // The 16 start padding separates the text from the bullet. The
                                // update lambda captures this row's entry, so each row's text view
                                // parses only its own string as HTML.
                                AndroidView(
                                    factory = { context -> CustomTextView(context) },
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .padding(start = PADDING_16),
                                    update = { textView ->
                                        textView.text = Html.fromHtml(it)
                                        textView.setCustomStyle(CustomStyle.Body_14)
                                        textView.setTextColor(
                                            textView.context.getColor(
                                                R.color.card_swipe_content_color
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }

            // The link appears only when the URL is neither null nor empty, but the URL itself is
            // never passed to the view. The view gets the title and the arrow icon, and a click is
            // handed to the model.
            if (!listItem.linkButtonURL.get().isNullOrEmpty()) {
                AndroidView(
                    factory = { context -> CXLrpLink(context) },
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = PADDING_16),
                    update = { link ->
                        link.setLinkContent(listItem.linkButtonTitle.get())
                        link.setLinkIcon(R.drawable.icon_link_arrow)
                        link.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
                            // The click listener is set again on every update, and each click
                            // calls the model's handler on the listItem currently in use.
                            override fun onClick(view: View) = listItem.cxCardSwipeClickInterface?.onLinkWithTextItemClick(listItem) ?: Unit
                        }
                    }
                )
            }
            // This closing spacer is always added, so every card ends with a 24 gap below its last
            // section, even when every optional section is missing.
            Spacer(modifier = Modifier.height(PADDING_24).fillMaxWidth())
        }
    }
}
