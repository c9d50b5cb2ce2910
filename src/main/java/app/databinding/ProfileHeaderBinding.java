/*
 * Holds the views of the item_timetable layout: an avatar, three plain views and three text views,
 * plus two icons. inflate builds it with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final AppCompatImageView avatar;
    public final View badge;
    public final View divider;
    public final AppCompatImageView actionIcon;
    public final View separator;
    public final AppCompatImageView statusIcon;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView detailText;

    /**
     * Twelve views reach the constructor in a fixed order. The Guideline is not stored, and the
     * third text view becomes detailText.
     */
    public ProfileHeaderBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, View view2, View view3, AppCompatImageView appCompatImageView2, View view4, AppCompatImageView appCompatImageView3, TextView textView, TextView textView2, Guideline guideline, TextView textView3) {
        super(obj, view, i);
        // The order matters: each argument goes to one field by position, so reordering the
        // parameters would swap views silently.
        this.avatar = appCompatImageView;
        this.badge = view2;
        this.divider = view3;
        this.actionIcon = appCompatImageView2;
        this.separator = view4;
        this.statusIcon = appCompatImageView3;
        this.nameText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }

    /**
     * Inflates item_timetable into root, attaching it only when attachToRoot is true.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_timetable, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
