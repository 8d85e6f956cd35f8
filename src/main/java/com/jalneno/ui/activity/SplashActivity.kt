/*
 * Shows the splash and then opens MainActivity. If a user token is stored, it asks the presenter
 * to refresh it and waits for events. Otherwise it continues at once. A User event stores the user
 * and continues, and a ServerException also continues. A 6000 ms fallback continues in any case.
 */
package com.jalneno.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.data.exception.ServerException
import com.data.model.tickets.User
import com.data.model.tickets.server.SignInResponse
import com.data.prefs
import com.jalneno.R
import com.jalneno.presenter.SplashPresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import toothpick.Toothpick

class SplashActivity : AppCompatActivity() {

    @Inject lateinit var presenter: SplashPresenter

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate to apply to the window.
        setTheme(R.style.SplashTheme)
        super.onCreate(savedInstanceState)

        // Injection runs before presenter is used and before the first event can arrive.
        Toothpick.inject(this, Toothpick.openScope("appscope"))

        EventBus.getDefault().register(this)

        // This is a fallback if no event arrives. Whichever path reaches onExit first removes this
        // pending callback, so it does not run again.
        handler.postDelayed({
            showMainActivity()
        }, 6000)

        if (prefs.getUserToken() != null) {
            presenter.refreshUserToken()
        } else {
            showMainActivity()
        }
    }

    override fun onDestroy() {
        // onExit may already have unregistered, so the check avoids unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun showMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        if (intent.getBooleanExtra("fromNotification", false)) {
            // All extras are copied only when the fromNotification flag is true.
            mainIntent.putExtras(intent)
        }
        startActivity(mainIntent)

        onExit()
    }

    private fun onExit() {
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        finish()
    }

    @Subscribe
    fun onEvent(signResult: SignInResponse.Result) {
        // The refreshed token result goes to the presenter, and navigation waits for a User or
        // ServerException event.
        presenter.onTokenRefreshed(signResult)
    }

    @Subscribe
    fun onEvent(user: User) {
        presenter.setUser(user)
        showMainActivity()
    }

    @Subscribe
    fun onEvent(error: ServerException) {
        showMainActivity()
    }
}
