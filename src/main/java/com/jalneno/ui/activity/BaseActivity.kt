/*
 * Provides a shared activity base that injects dependencies from the "appscope" Toothpick scope,
 * listens on the default EventBus while resumed, and switches a blocking loading state on the
 * window's decor view. A ServerException posted to the bus reaches onEvent, which forwards it to
 * onServerError to clear the loading state and show the message.
 */
package com.jalneno.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.data.exception.ServerException
import com.jalneno.extensions.hideLoading
import com.jalneno.extensions.isUserInteractionEnabled
import com.jalneno.extensions.showLoading
import com.jalneno.util.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import toothpick.Toothpick

/**
 * Activities extending this must supply getLayoutResource, whose layout onCreate sets as the content view
 * before Toothpick injection into the "appscope" scope.
 */
abstract class BaseActivity : AppCompatActivity() {

    val eventBus: EventBus
        get() = EventBus.getDefault()

    abstract fun getLayoutResource(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())

        val scope = Toothpick.openScope("appscope")
        Toothpick.inject(this, scope)
    }

    override fun onResume() {
        super.onResume()
        // Registration follows the resumed state, so only a foreground activity receives
        // ServerException events, and the isRegistered check avoids registering the same activity
        // twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    open fun showLoading() {
        with(window.decorView) {
            isUserInteractionEnabled(false)
            showLoading()
        }
    }

    open fun hideLoading() {
        with(window.decorView) {
            isUserInteractionEnabled(true)
            hideLoading()
        }
    }

    /**
     * Open so subclasses can change the handling; a null exception or a null message still hides
     * loading but shows no dialog.
     */
    open fun onServerError(exception: ServerException?) {
        hideLoading()
        exception?.message?.let { DialogUtils.showMessage(this, it) }
    }

    @Subscribe
    fun onEvent(exception: ServerException) = onServerError(exception)
}
