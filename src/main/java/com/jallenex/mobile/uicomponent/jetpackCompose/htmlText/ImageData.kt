package com.jallenex.mobile.uicomponent.jetpackCompose.htmlText

/***
 * Data structure storing image information
 * @param url string url of the image
 * @param width width of the image
 * @param height height of the image
 * @param alt alt text related to the image
 * @param updatedSize true if the size is already adjusted
 * @param imgId identifier of the image
 */
data class ImageData(
    val url: String,
    val width: Float,
    val height: Float,
    val alt: String,
    val updatedSize: Boolean = false,
    val imgId: Int
)
