/*
 * Builds an app-themed AlertDialog from an inflated layout binding through chained setters. The
 * constructor picks the layout from type. Each setter fills a text, icon or message view, makes
 * its containers visible and returns this; the button setters also store their DialogInterface
 * listener in a listener field. buildDialog puts the binding's root into a non-cancelable dialog
 * and gives each of five clickable views an AlertButtonClickListener numbered 0 to 4, and
 * showDialog builds and shows in one step.
 */
package app.listeners

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BaseLayoutBinding
import app.databinding.ToolbarIconBinding
import databinding.ButtonDialogBinding
import nl.meetmijntijd.greatrun.R

class EventAlertDialog(
    @JvmField val context: Context,
    type: Int
) {

    /**
     * Typed as Any because init can store either of two binding classes; every method below casts
     * it to BaseLayoutBinding.
     */
    @JvmField val binding: Any
    var firstListener: DialogInterface.OnClickListener? = null
    var secondListener: DialogInterface.OnClickListener? = null
    var thirdListener: DialogInterface.OnClickListener? = null
    var fourthListener: DialogInterface.OnClickListener? = null
    var fifthListener: DialogInterface.OnClickListener? = null
    /**
     * Only a type equal to this value, 1, selects the alert_dialog layout in init.
     */
    val firstKind = 1
    val secondKind = 1 shl 1 /** 2 */
    init {
        // Any other type, for example 0 or 2, inflates BaseLayoutBinding without a parent.
        if (type != firstKind) binding = BaseLayoutBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        else binding = DataBindingUtil.inflate<ButtonDialogBinding>(
            LayoutInflater.from(context),
            R.layout.alert_dialog,
            null, false
        )
    }

    fun buildDialog(): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.EventTheme_AlertDialog)
        builder.setView((binding as BaseLayoutBinding).root)
        // Back presses and outside taps do not close the dialog, so it has to be dismissed in
        // code.
        builder.setCancelable(false)
        // The dialog is created first so each of the five click listeners below can hold it, along
        // with an index from 0 (titleView) to 4 (badgeView).
        val dialog = builder.create()

        (binding as BaseLayoutBinding).titleView.setOnClickListener(AlertButtonClickListener(this, dialog, 0))
        (binding as BaseLayoutBinding).subtitleView.setOnClickListener(AlertButtonClickListener(this, dialog, 1))
        (binding as BaseLayoutBinding).timeView.setOnClickListener(AlertButtonClickListener(this, dialog, 2))

        (binding as BaseLayoutBinding).captionView.setOnClickListener(AlertButtonClickListener(this, dialog, 3))
        (binding as BaseLayoutBinding).badgeView.setOnClickListener(AlertButtonClickListener(this, dialog, 4))
        return dialog
    }


    /**
     * Hides the spacer and shows contentContainer with the resolved string on titleView, then
     * keeps the listener; returning this lets calls chain.
     */
    fun setFirstButton(resId: Int, onClickListener: DialogInterface.OnClickListener?): EventAlertDialog {
        val text = context.getString(resId)
        (binding as BaseLayoutBinding).spacerView.visibility = View.GONE
        (binding as BaseLayoutBinding).contentContainer.visibility = View.VISIBLE
        (binding as BaseLayoutBinding).titleView.text = text
        firstListener = onClickListener
        return this
    }

    /**
     * Same pattern for footerContainer and subtitleView; either of the first two button setters
     * alone hides the spacer.
     */
    fun setSecondButton(resId: Int, onClickListener: DialogInterface.OnClickListener?): EventAlertDialog {
        val text = context.getString(resId)
        (binding as BaseLayoutBinding).spacerView.visibility = View.GONE
        (binding as BaseLayoutBinding).footerContainer.visibility = View.VISIBLE
        (binding as BaseLayoutBinding).subtitleView.text = text
        secondListener = onClickListener
        return this
    }

    /**
     * Inflates a fresh icon view on each call and replaces whatever overlayContainer held, so
     * repeated calls leave one icon.
     */
    fun setIcon(icon: Int, tint: Int?): EventAlertDialog {
        val iconBinding = ToolbarIconBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        iconBinding.iconView.setImageDrawable(ContextCompat.getDrawable(context, icon))
        // A null tint keeps the drawable's own colors; otherwise one color tints it in every
        // state.
        if (tint != null) iconBinding.iconView.imageTintList = ColorStateList.valueOf(tint)
        (binding as BaseLayoutBinding).overlayContainer.removeAllViews()
        (binding as BaseLayoutBinding).overlayContainer.addView(iconBinding.root)
        return this
    }

    /**
     * Shows iconContainer together with detailView; setSubtitle shows the same container for
     * footerView.
     */
    fun setMessage(resId: Int): EventAlertDialog {
        val message = context.getString(resId)
        (binding as BaseLayoutBinding).detailView.setText(message)
        (binding as BaseLayoutBinding).iconContainer.visibility = View.VISIBLE
        (binding as BaseLayoutBinding).detailView.visibility = View.VISIBLE
        return this
    }

    fun setSubtitle(resId: Int): EventAlertDialog {
        val subtitle = context.getString(resId)
        (binding as BaseLayoutBinding).footerView.setText(subtitle)
        (binding as BaseLayoutBinding).iconContainer.visibility = View.VISIBLE
        (binding as BaseLayoutBinding).footerView.visibility = View.VISIBLE
        return this
    }

    /**
     * Delegates with a null listener, which also resets fourthListener.
     */
    fun setThirdButton(resId: Int): EventAlertDialog {
        val text = context.getString(resId)
        return setThirdButtonText(text, null)
    }

    fun setThirdButtonText(text: CharSequence?, onClickListener: DialogInterface.OnClickListener?): EventAlertDialog {
        (binding as BaseLayoutBinding).captionView.setText(text)
        (binding as BaseLayoutBinding).actionContainer.visibility = View.VISIBLE
        (binding as BaseLayoutBinding).dividerView.visibility = View.VISIBLE
        (binding as BaseLayoutBinding).captionView.visibility = View.VISIBLE
        // The divider between the two action views appears only once both are visible: whichever
        // of this method or setFourthButton runs second turns it on.
        if ((binding as BaseLayoutBinding).badgeView.visibility == View.VISIBLE) (binding as BaseLayoutBinding).actionDivider.visibility = View.VISIBLE
        // captionView's listener is kept in fourthListener, and badgeView's in fifthListener.
        fourthListener = onClickListener
        return this
    }

    fun setFourthButton(resId: Int, onClickListener: DialogInterface.OnClickListener?): EventAlertDialog {
        val badgeString = context.getString(resId)
        (binding as BaseLayoutBinding).badgeView.setText(badgeString)
        (binding as BaseLayoutBinding).actionContainer.visibility = View.VISIBLE
        (binding as BaseLayoutBinding).dividerView.visibility = View.VISIBLE
        (binding as BaseLayoutBinding).badgeView.visibility = View.VISIBLE
        if ((binding as BaseLayoutBinding).captionView.visibility == View.VISIBLE) (binding as BaseLayoutBinding).actionDivider.visibility = View.VISIBLE
        fifthListener = onClickListener
        return this
    }

    /**
     * Each call builds a new AlertDialog around the same binding root.
     */
    fun showDialog(): AlertDialog {
        val dialog = buildDialog()
        dialog.show()
        return dialog
    }
}
