/*
 * One Observer class serves two streams of a settings fragment, and the constructor's mode picks
 * the stream. Mode 0 treats any emitted Boolean as a signal to pop the navigation back stack.
 * Every other mode hands the emitted list to the fragment's adapter.
 */
package app.settings;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.feature.settings.SettingsFragment;
import ui.binding.BaseFragment;

public final class SettingsObserver<T> implements Observer<T> {
  public final int mode;
  public final SettingsFragment fragment;

  public SettingsObserver(SettingsFragment settingsFragment, int mode) {
    this.mode = mode;
    this.fragment = settingsFragment;
  }

  @Override
  public final void onChanged(T obj) {
    // The Boolean cast in case 0 is never read, so true and false both navigate back.
    switch (this.mode) {
      case 0:
        BaseFragment this$0 = this.fragment;
        Boolean value = (Boolean) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getNavController().popBackStack();
        return;
      default:
        SettingsFragment settingsFragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        SettingsAdapter settingsAdapter = settingsFragment.adapter;
        // When the fragment has no adapter the list is dropped, not kept for later.
        if (settingsAdapter != null) {
          Intrinsics.checkNotNullExpressionValue(list, "it");
          settingsAdapter.submitList(list);
        }
    }
  }
}
