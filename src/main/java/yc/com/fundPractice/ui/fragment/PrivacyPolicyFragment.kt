/*
 * A privacy dialog the user cannot cancel. Its agree button calls the listener, if one was set,
 * and then dismisses the dialog.
 */
package yc.com.fundPractice.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import yc.com.fundPractice.R

/**
 * The privacy policy; its agree button tells the listener, then closes the dialog.
 */
class PrivacyPolicyFragment : DialogFragment() {

    interface OnAgreeListener {
        fun onAgree()
    }

    /**
     * Null until setOnAgreeListener runs; with no listener set, agreeing only closes the dialog.
     */
    private var onAgreeListener: OnAgreeListener? = null

    fun setOnAgreeListener(listener: OnAgreeListener) {
        onAgreeListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not cancelable: back presses and taps outside leave it open, so the user must agree.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_privacy_policy, container, false)
        view.findViewById<Button>(R.id.btn_agree)!!.setOnClickListener {
            onAgreeListener?.onAgree()
            dismiss()
        }
        return view
    }
}
