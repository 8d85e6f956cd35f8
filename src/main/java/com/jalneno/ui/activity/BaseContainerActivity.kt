package com.jalneno.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import toothpick.Toothpick

abstract class BaseContainerActivity<out B : ViewBinding> : AppCompatActivity() {

    abstract fun getViewBinding(): B

    /**
     * Holds the binding once created, so a repeated onCreate reuses it instead of calling
     * getViewBinding again.
     */
    private var _binding: @UnsafeVariance B? = null
    /**
     * Throws if read before onCreate has assigned _binding.
     */
    protected val binding: @UnsafeVariance B
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = _binding ?: getViewBinding()
        setContentView(_binding?.root)

        val scope = Toothpick.openScope("appscope")
        Toothpick.inject(this, scope)
    }
}
