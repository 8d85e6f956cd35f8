/*
 * Shows a QR code full screen as a dialog: show passes the code text through fragment arguments,
 * and onViewCreated turns that text into a bitmap once the view exists. onCreateView must run
 * first because it caches the ImageView that onViewCreated fills.
 */
package com.jalneno.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalneno.R
import com.jalneno.extensions.generateQrCode

open class FullScreenQrCodeDialog : DialogFragment() {
    private lateinit var ivQrCode: ImageView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_full_screen_qr_code_dialog, container, false)
        ivQrCode = view.findViewById(R.id.ivQrCode)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments survive fragment recreation, so the image is rebuilt from the stored text;
        // with no text the view stays blank.
        arguments?.getString(ARG_QR_CODE).let {
            if (it != null)
                ivQrCode.setImageBitmap(it.generateQrCode(300, requireContext()))
        }
    }

    companion object {
        private const val ARG_QR_CODE = "ARG_QR_CODE"

        private const val TAG = "QR_CODE_DIALOG"

        fun show(
            manager: FragmentManager,
            qrCode: String
        ): FullScreenQrCodeDialog? {
            var result: FullScreenQrCodeDialog? = null

            try {
                manager.executePendingTransactions()

                val ft = manager.beginTransaction()

                // Drops any dialog already shown under TAG so at most one stays on screen;
                // show(ft, TAG) below commits that removal together with the new dialog.
                val prev = manager.findFragmentByTag(TAG)
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.addToBackStack(null)

                manager.executePendingTransactions()

                result = FullScreenQrCodeDialog().apply {
                    val bundle = Bundle()
                    bundle.putString(ARG_QR_CODE, qrCode)

                    arguments = bundle

                    show(ft, TAG)
                }

            } catch (e: Exception) {
            }

            // This is null when any step above threw, because the exception is dropped without
            // logging.
            return result
        }
    }
}
