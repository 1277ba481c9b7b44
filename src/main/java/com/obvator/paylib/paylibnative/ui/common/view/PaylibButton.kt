/*
 * A LinearLayout button whose text, colours and icon come from XML attributes at inflation. A
 * ButtonStyle can replace them later. Its ids may be plain resources or theme attributes, which
 * resourceOf and colorOf turn into a drawable id or colours.
 */
package com.obvator.paylib.paylibnative.ui.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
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

    /**
     * Declared before init so the binding exists when the attributes are applied.
     */
    private val binding = PaymentButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.withStyledAttributes(attrs, R.styleable.PaylibButton) {
            binding.textView.text = getText(R.styleable.PaylibButton_android_text)
            getColorStateList(R.styleable.PaylibButton_paylib_button_text_color)?.let(binding.textView::setTextColor)
            // A background colour tints the background drawable the style gives.
            getColorStateList(R.styleable.PaylibButton_paylib_button_background_color)?.let { backgroundTintList = it }
            // The icon is shown only when the attribute is present; otherwise its visibility is
            // left as the layout sets it.
            getDrawable(R.styleable.PaylibButton_paylib_button_icon)?.let { icon ->
                binding.icon.setImageDrawable(icon)
                binding.icon.visibility = View.VISIBLE
            }
            isEnabled = getBoolean(R.styleable.PaylibButton_android_enabled, true)
        }
    }

    fun setText(text: CharSequence?) {
        binding.textView.text = text
    }

    fun setStyle(style: ButtonStyle) {
        // A null colour clears the tint, so an unresolvable background attribute leaves the
        // drawable untinted.
        backgroundTintList = colorOf(style.backgroundColor)
        colorOf(style.foregroundColor)?.let(binding.textView::setTextColor)
        // resourceOf yields 0 for an attribute that does not resolve. That is treated like no
        // icon, so the icon is hidden.
        val icon = style.icon?.let(::resourceOf)?.takeIf { it != 0 }
        if (icon != null) binding.icon.setImageResource(icon)
        binding.icon.visibility = if (icon != null) View.VISIBLE else View.GONE
    }

    // A theme attribute is resolved through the theme; any other id is the resource itself.
    private fun resolve(id: Int): TypedValue? {
        val value = TypedValue()
        // getResourceTypeName throws Resources.NotFoundException for an id that names no resource.
        if (resources.getResourceTypeName(id) != "attr") return value.apply { resourceId = id }
        return value.takeIf { context.theme.resolveAttribute(id, it, true) }
    }

    private fun resourceOf(id: Int): Int = resolve(id)?.resourceId ?: 0

    private fun colorOf(id: Int): ColorStateList? = resolve(id)?.let {
        // An attribute that resolves to a literal colour has no resource id; for example, #FF0000
        // gives data 0xFFFF0000, which is used directly. A plain colour id always takes the
        // resource path.
        if (it.resourceId != 0) ContextCompat.getColorStateList(context, it.resourceId) else ColorStateList.valueOf(it.data)
    }
}
