/*
 * A sliding error banner built through chained setters. inflate adds the layout to the parent, and
 * init parks the view at a hidden offset and ties the reset of its state to window detach. show
 * slides the view in and can dismiss it after four seconds. slideOut slides it back and removes
 * it, and that detach cancels the scope and clears both flags.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.extensions.toPx
import databinding.CloseDialogBinding as SnackbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R
import timber.log.Timber

class ErrorSnackbar(private val parent: ViewGroup, private val binding: SnackbarBinding) {
    companion object {
        /**
         * Hidden offset: the view sits 500 units, converted by toPx, above its resting place, and
         * slideOut returns it here.
         */
        private val HIDDEN_TRANSLATION_Y = -500.toPx().toFloat()

        @JvmStatic
        fun inflate(parent: ViewGroup): ErrorSnackbar {
            val layoutInflater = LayoutInflater.from(parent.context)

            // attachToRoot is true, so the root is added to parent at once.
            val binding = DataBindingUtil.inflate<SnackbarBinding>(layoutInflater, R.layout.snackbar, parent, true)

            return ErrorSnackbar(parent, binding)
        }
    }

    private val scope: CoroutineScope = MainScope()

    /**
     * Auto-dismiss timer from show; it is dropped when show runs again or the scope is cancelled.
     */
    private var dismissJob: Job? = null

    /**
     * show() sets isShowing, and it blocks later shows along with isHidden. Both flags are reset
     * only on detach.
     */
    var isShowing: Boolean = false
        private set
    private var isHidden: Boolean = false
    /**
     * Read only inside show, so set it before calling show.
     */
    var autoDismiss = false

    /** The snackbar's views, for screens that style it beyond the setters below. */
    val dataBinding: SnackbarBinding
        get() = binding

    /** The snackbar's own view. */
    @JvmField
    val view: View = binding.root

    init {
        with(binding.root) {
            when {
                isAttachedToWindow -> addOnAttachStateChangeListener(
                    DetachListener(
                        this,
                        this@ErrorSnackbar
                    )
                )
                else -> Timber.d("DETACHED").run {
                    scope.cancel()

                    isShowing = false
                    isHidden = false
                }
            }
        }

        binding.root.translationY = HIDDEN_TRANSLATION_Y

        binding.closeImageButton.setOnClickListener { slideOut() }
    }

    class DetachListener(
        private val attachedView: View,
        private val snackbar: ErrorSnackbar
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
        }

        override fun onViewDetachedFromWindow(view: View) {
            // Unregisters itself so the reset runs once.
            attachedView.removeOnAttachStateChangeListener(this)

            Timber.d("DETACHED").run {
                // A cancelled MainScope stays cancelled, so this instance cannot start another
                // auto-dismiss timer.
                snackbar.scope.cancel()

                snackbar.isShowing = false
                snackbar.isHidden = false
            }
        }
    }

    fun setIcon(@DrawableRes iconId: Int): ErrorSnackbar {
        binding.iconImageButton.setImageDrawable(
            ContextCompat.getDrawable(
                parent.context,
                iconId
            )
        )

        return this
    }

    fun setMessage(message: String): ErrorSnackbar {
        with(binding) {

            messageTextView.setVisibility(View.VISIBLE)
            messageTextView.setText(message)
        }

        return this
    }

    fun setIconTint(@ColorInt colorId: Int): ErrorSnackbar {
        binding.iconImageButton.setColorFilter(colorId)

        return this
    }

    /**
     * Resolves the color resource through the parent's context, then tints the icon the same way
     * setIconTint does.
     */
    fun setIconTintResource(@ColorRes colorResId: Int): ErrorSnackbar {
        val color = ContextCompat.getColor(parent.context, colorResId)

        binding.iconImageButton.setColorFilter(color)

        return this
    }

    fun setTitle(@StringRes title: Int): ErrorSnackbar {
        val titleString = parent.context.getString(title)

        with(binding) {
            titleTextView.setVisibility(View.VISIBLE)
            titleTextView.setText(titleString)
        }

        return this
    }

    fun show() {
        // Once either flag is set, further calls do nothing until a detach clears both.
        if (!isShowing && !isHidden) {
            isShowing = true

            dismissJob?.cancel()
            dismissJob = null

            binding.root.animate().setDuration(300).translationY(0f)

            if (autoDismiss) {
                dismissJob = scope.launch {
                    // Runs on the main thread; 4000 ms after show, slideOut starts unless the job
                    // or scope was cancelled first.
                    delay(4000)

                    slideOut()
                }
            }
        }
    }

    fun slideOut() {
        // Stops the close button and the timer from each starting an exit animation.
        if (!isHidden) {
            isHidden = true

            // Removing the view detaches it, which resets the flags and cancels the scope.
            val onComplete = Runnable { parent.removeView(binding.root) }

            // withEndAction runs after the 300 ms slide, so the view is removed only once it is
            // out of sight.
            binding.root.animate().setDuration(300).translationY(HIDDEN_TRANSLATION_Y)
                .withEndAction(onComplete)
        }
    }
}
