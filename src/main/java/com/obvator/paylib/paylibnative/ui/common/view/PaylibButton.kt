package com.obvator.paylib.paylibnative.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.withStyledAttributes
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.databinding.PaymentButtonBinding

/**
 * A button showing an optional icon before its text, both taken from the PaylibButton attributes.
 */
internal class PaylibButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = PaymentButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.withStyledAttributes(attrs, R.styleable.PaylibButton) {
            binding.textView.text = getText(R.styleable.PaylibButton_android_text)
            getColorStateList(R.styleable.PaylibButton_paylib_button_text_color)?.let(binding.textView::setTextColor)
            // A background colour tints the background drawable the style gives.
            getColorStateList(R.styleable.PaylibButton_paylib_button_background_color)?.let { backgroundTintList = it }
            getDrawable(R.styleable.PaylibButton_paylib_button_icon)?.let { icon ->
                binding.icon.setImageDrawable(icon)
                binding.icon.visibility = View.VISIBLE
            }
            isEnabled = getBoolean(R.styleable.PaylibButton_android_enabled, true)
        }
    }
}
