/*
 * Shows one row per FilterOption, and the option's input type picks the kind of row. Options and
 * current values are kept in two separate collections, and setOptions and setValues each replace
 * one of them whole. Each bind pairs an option with its value by key. Value edits go out through
 * onValueChanged, while button rows go out through onFilterChanged, which also gets the value
 * current at tap time.
 */
package app.ranking.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmailInputBinding
import app.databinding.FilterBarBinding
import app.databinding.RangeFilterBinding
import app.databinding.SearchBarBinding
import app.databinding.SliderBinding
import app.databinding.SwitchRowBinding
import app.filter.ui.DateFilterViewHolder
import app.filter.ui.FilterSelectViewHolder
import app.filter.ui.FilterViewHolder
import app.filter.ui.RangeSliderViewHolder
import app.filter.ui.SliderViewHolder
import app.filter.ui.SwitchViewHolder
import app.filter.ui.TextFilterViewHolder
import app.filter.ui.TextPickerViewHolder
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.FilterType

/**
 * Adapter used to show the list of available [FilterOption]s
 */
class FilterAdapter(
    private val onValueChanged: (String, String?) -> Unit,
    private val onFilterChanged: (String, String?, FilterScreenType) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows keep the order given to setOptions, and the adapter does no sorting of its own.
     */
    private val options: MutableList<FilterOption> = mutableListOf()
    /**
     * Values are stored by option key, and a key with no entry binds as null.
     */
    private val values: MutableMap<String, String> = mutableMapOf()

    /**
     * The value is looked up at tap time, not at bind time, so a later setValues is seen without a
     * rebind.
     */
    private val onButtonClicked = { key: String, screen: FilterScreenType ->
        onFilterChanged(key, values[key], screen)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, and onCreateViewHolder matches the same ordinals. For
        // example, an option whose inputType is SLIDER gets SLIDER.ordinal and a slider row.
        return options[position].inputType.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any input type not listed here falls back to a text picker row.
        return when (viewType) {
            FilterType.TEXT_INPUT.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                // Each branch inflates its layout without attaching it, because RecyclerView
                // attaches the row itself.
                val binding: SearchBarBinding = DataBindingUtil.inflate(inflater, R.layout.item_filter_text_input, parent, false)
                TextFilterViewHolder(binding, onValueChanged)
            }
            FilterType.TEXT_PICKER.ordinal -> TextPickerViewHolder.create(parent, onValueChanged)
            FilterType.DATE_PICKER.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<EmailInputBinding>(inflater, R.layout.item_filter_date_picker, parent, false)
                DateFilterViewHolder(binding, onValueChanged)
            }
            FilterType.BUTTON.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<FilterBarBinding>(inflater, R.layout.item_filter_button, parent, false)
                // Only button rows get onButtonClicked, and every other row gets onValueChanged.
                FilterSelectViewHolder(binding, onButtonClicked)
            }
            FilterType.SLIDER.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<SliderBinding>(inflater, R.layout.item_filter_slider, parent, false)
                SliderViewHolder(binding, onValueChanged)
            }
            FilterType.RANGE_SLIDER.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<RangeFilterBinding>(inflater, R.layout.item_filter_range_slider, parent, false)
                RangeSliderViewHolder(binding, onValueChanged)
            }
            FilterType.TOGGLE.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<SwitchRowBinding>(inflater, R.layout.item_filter_toggle, parent, false)
                SwitchViewHolder(binding, onValueChanged)
            }
            else -> TextPickerViewHolder.create(parent, onValueChanged)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        // Every holder created above is taken to be a FilterViewHolder<String?>, and a holder of
        // another type would throw ClassCastException here.
        val filterHolder = holder as FilterViewHolder<String?>
        filterHolder.bind(values[option.key], option)
    }

    /** Shows [newOptions], each with its current value. */
    fun setOptions(newOptions: List<FilterOption>) {
        // Values are kept when the options change, so an option that comes back binds with its
        // earlier value.
        options.clear()
        options.addAll(newOptions)
        notifyDataSetChanged()
    }

    /** The current value of each option, by key. */
    fun setValues(newValues: Map<String, String>) {
        // This replaces all values, so a key left out of newValues binds as null afterwards.
        values.clear()
        values.putAll(newValues)
        notifyDataSetChanged()
    }
}
