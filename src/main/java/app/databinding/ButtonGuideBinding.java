/*
 * Abstract base for a guide layout binding that keeps final references to a primary button, left
 * and right icons, a spacer, and title and subtitle text views for subclasses and callers. The
 * constructor forwards the component, root and local field count to ViewDataBinding and then
 * stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonGuideBinding extends ViewDataBinding {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
  }

  public final AppCompatButton primaryButton;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final Space spacer;

  public final TextView titleText;

  public final TextView subtitleText;

  public ButtonGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, Guideline centerGuide, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, Space spacer, TextView titleText, TextView subtitleText) {
    // The base constructor must run first; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
