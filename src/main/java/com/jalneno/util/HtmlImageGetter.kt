package com.jalneno.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gives the images of an HTML text (<img src>) to Html.fromHtml: each starts as an empty
 * placeholder and is loaded with Glide off the main thread, then drawn at the text view's width
 * (keeping its proportions) and the text laid out again. An image that can't be loaded stays empty.
 */
class HtmlImageGetter(
    private val scope: LifecycleCoroutineScope,
    private val resources: Resources,
    private val glide: RequestManager,
    private val htmlTextView: TextView
) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        // Html.fromHtml needs a drawable at once, so a placeholder is returned now and filled in
        // later.
        val holder = DrawablePlaceholder(resources)
        scope.launch(Dispatchers.IO) {
            try {
                // submit().get() blocks until the image is loaded, which is why this runs on the
                // IO dispatcher.
                val bitmap = glide.asBitmap().load(source).submit().get()
                // Before layout the view's width is 0; in that case the image keeps its own width.
                val width = htmlTextView.width.takeIf { it > 0 } ?: bitmap.width
                // Integer scaling keeps the proportions: 800x600 at width 400 gives a height of
                // 300. coerceAtLeast(1) guards against division by zero.
                val height = bitmap.height * width / bitmap.width.coerceAtLeast(1)
                val drawable = BitmapDrawable(resources, bitmap).apply { setBounds(0, 0, width, height) }
                withContext(Dispatchers.Main) {
                    holder.drawable = drawable
                    holder.setBounds(0, 0, width, height)
                    // Setting the same text again makes the view measure the placeholder with its
                    // new bounds.
                    htmlTextView.text = htmlTextView.text
                }
            } catch (e: Exception) {
                // The image stays an empty placeholder.
            }
        }
        return holder
    }

    /**
     * An empty BitmapDrawable whose bounds are set once the image loads; it draws whatever
     * drawable it then holds.
     */
    private class DrawablePlaceholder(resources: Resources) : BitmapDrawable(resources, null as Bitmap?) {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }
    }
}
