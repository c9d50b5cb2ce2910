package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.editprofile.SettingsEditProfileViewModel;
import koin.KoinApp;
import nu.veldezo.event_core.components.EventActionButton;

/**
 * Holds the save button and a KoinApp value passed in by the subclass.
 */
public abstract class ActionBarBinding2 extends ViewDataBinding {

    public final EventActionButton saveButton;

    public final KoinApp app;

    public SettingsEditProfileViewModel viewModel;

    public ActionBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                EventActionButton saveButton, KoinApp app) 
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.app = app;
    }

}
