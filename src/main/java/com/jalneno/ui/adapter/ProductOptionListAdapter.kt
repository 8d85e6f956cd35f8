package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.data.model.store.ProductDetail
import com.data.model.store.server.AddToCartRequest
import com.jalneno.R
import com.jalneno.databinding.ViewProductCheckBoxOptionItemBinding
import com.jalneno.databinding.ViewProductOptionCheckBoxBinding
import com.jalneno.databinding.ViewProductOptionRadioButtonBinding
import com.jalneno.databinding.ViewProductRadioOptionItemBinding
import com.jalneno.databinding.ViewProductSpinnerOptionItemBinding
import com.jalneno.databinding.ViewProductTextAreaOptionItemBinding
import com.jalneno.databinding.ViewProductTextOptionItemBinding
import com.jalneno.extensions.formatBRL

/**
 * The options of a product, one row each by its type: radio buttons ("radio"), a drop-down
 * ("select", first entry = none), check boxes ("checkbox") or a text field ("text", "textarea").
 * The user's picks are kept in selectedOptions, keyed by product option id, in the form that
 * add-to-cart sends: the value id, a list of value ids for check boxes, or the text.
 */
class ProductOptionListAdapter(
    private val optionList: List<ProductDetail.Option>
) : RecyclerView.Adapter<ProductOptionListAdapter.OptionViewHolder>() {

    /**
     * This map outlives scrolling, and every bind reads it back to restore the row. An option with
     * no pick has no key at all.
     */
    val selectedOptions = HashMap<Int, AddToCartRequest.Option>()

    /**
     * This is counted once, at construction, and only options whose required is exactly 1 count.
     */
    val requiredOptionsCount: Int = optionList.count { it.required == 1 }

    inner class OptionViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null value removes the option instead of storing an empty one. This is how cleared picks
     * leave the map.
     */
    private fun select(option: ProductDetail.Option, value: Any?) {
        if (value == null) selectedOptions.remove(option.productOptionId)
        else selectedOptions[option.productOptionId] = AddToCartRequest.Option(option.productOptionId, value)
    }

    /**
     * Any unknown or null type is shown as a one-line text field.
     */
    override fun getItemViewType(position: Int): Int = when (optionList[position].type) {
        "radio" -> RADIO
        "select" -> SELECT
        "checkbox" -> CHECKBOX
        "textarea" -> TEXT_AREA
        else -> TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return OptionViewHolder(
            when (viewType) {
                RADIO -> ViewProductRadioOptionItemBinding.inflate(inflater, parent, false)
                SELECT -> ViewProductSpinnerOptionItemBinding.inflate(inflater, parent, false)
                CHECKBOX -> ViewProductCheckBoxOptionItemBinding.inflate(inflater, parent, false)
                TEXT_AREA -> ViewProductTextAreaOptionItemBinding.inflate(inflater, parent, false)
                else -> ViewProductTextOptionItemBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = optionList[position]
        val values = option.productOptionValue.orEmpty()
        val title = if (option.required == 1) "${option.name} *" else option.name
        val inflater = LayoutInflater.from(holder.itemView.context)
        when (val binding = holder.binding) {
            is ViewProductRadioOptionItemBinding -> {
                binding.optionName.text = title
                binding.colorList.visibility = View.GONE
                // The holder may be reused, so buttons from the previous option are removed before
                // new ones are added.
                binding.radioGroup.removeAllViews()
                values.forEach { value ->
                    val button = ViewProductOptionRadioButtonBinding.inflate(inflater, binding.radioGroup, false).radioButton
                    // The RadioGroup tells its buttons apart by id, so each one needs a distinct
                    // id.
                    button.id = View.generateViewId()
                    button.text = valueText(value)
                    binding.radioGroup.addView(button)
                    // The checked state is set before the listener is attached, so restoring a
                    // saved pick does not call select.
                    button.isChecked = (selectedOptions[option.productOptionId]?.value == value.productOptionValueId)
                    button.setOnCheckedChangeListener { _, checked -> if (checked) select(option, value.productOptionValueId) }
                }
            }
            is ViewProductSpinnerOptionItemBinding -> {
                binding.optionName.text = title
                // Index 0 is "Selecione", meaning none, so value i sits at spinner index i + 1.
                val names = listOf("Selecione") + values.map { valueText(it) }
                binding.spinner.adapter = ArrayAdapter(holder.itemView.context, R.layout.view_product_option_spinner_item, names)
                // indexOfFirst gives -1 when nothing is saved, and the +1 turns that into index 0.
                binding.spinner.setSelection(values.indexOfFirst { selectedOptions[option.productOptionId]?.value == it.productOptionValueId } + 1)
                binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    // Index 0 gives getOrNull(-1) = null, which removes the pick.
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) =
                        select(option, values.getOrNull(index - 1)?.productOptionValueId)

                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                }
            }
            is ViewProductCheckBoxOptionItemBinding -> {
                binding.optionName.text = title
                binding.checkBoxGroup.removeAllViews()
                values.forEach { value ->
                    val box = ViewProductOptionCheckBoxBinding.inflate(inflater, binding.checkBoxGroup, false).checkBox
                    box.text = valueText(value)
                    // For check boxes the stored value is a list of value ids, e.g. [12, 15].
                    box.isChecked = (selectedOptions[option.productOptionId]?.value as? List<*>)?.contains(value.productOptionValueId) == true
                    box.setOnCheckedChangeListener { _, checked ->
                        val picked = (selectedOptions[option.productOptionId]?.value as? List<*>).orEmpty()
                            .filterIsInstance<Int>().toMutableList()
                        if (checked) picked.add(value.productOptionValueId) else picked.remove(value.productOptionValueId)
                        select(option, picked.takeIf { it.isNotEmpty() })
                    }
                    binding.checkBoxGroup.addView(box)
                }
            }
            is ViewProductTextAreaOptionItemBinding -> bindText(option, title, binding.optionName, binding.textInput)
            is ViewProductTextOptionItemBinding -> bindText(option, title, binding.optionName, binding.textInput)
        }
    }

    private fun bindText(option: ProductDetail.Option, title: String?, name: TextView, input: EditText) {
        name.text = title
        // Text the user already typed takes precedence over the option's own value.
        input.setText(selectedOptions[option.productOptionId]?.value as? String ?: option.value)
        // Blank text counts as no pick.
        input.doAfterTextChanged { text -> select(option, text?.toString()?.takeIf { it.isNotBlank() }) }
    }

    /** A value's name, with its price change when it has one, e.g. "GG (+R$ 5,00)". */
    private fun valueText(value: ProductDetail.Option.ProductOptionValue): String {
        // A null or non-positive price shows only the name. A pricePrefix of "-" gives, e.g., "P
        // (-R$ 2,00)".
        val price = value.price ?: 0.0
        return if (price > 0) "${value.name} (${value.pricePrefix ?: "+"}${price.formatBRL()})"
        else value.name.orEmpty()
    }

    override fun getItemCount(): Int = optionList.size

    /**
     * These are view types. onCreateViewHolder and onBindViewHolder both rely on them mapping one
     * to one to the binding classes.
     */
    private companion object {
        const val RADIO = 0
        const val SELECT = 1
        const val CHECKBOX = 2
        const val TEXT = 3
        const val TEXT_AREA = 4
    }
}
