/*
 * Connects a card layout that shows a selected image to an ImageViewModel, in three parts: the
 * constructor maps the views, clicks come back through one indexed handler, and LiveData changes
 * set bits in dirtyFlags. Seven LiveData values are observed under local field ids 0 to 6, each
 * with its own change bit. Setting the view model and calling invalidateAll set their own bits,
 * and these refresh every view. executeBindings takes and clears the bits, reads only the values
 * whose bits or derived bits are set, and then pushes text, images, visibility and listeners onto
 * the views. The upload click reads the selected image's bytes and starts an upload coroutine in
 * the view model's scope.
 */
package app.databinding2;

import android.content.Context;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.theme.EventColors;
import click.ClickListener;
import app.databinding.AbstractCardBinding;
import timber.log.Timber;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.sportid.image.ImageViewModel;
import app.image.ImageUploadTaskKt;

import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
public class ImageFragmentBinding extends AbstractCardBinding implements ClickListener.ClickHandler {

    /**
     * Lets mapBindings place the views with these ids at slots 13 and 14, which the private
     * constructor casts to CoordinatorLayout and CardView for the base class.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.circle_container, 13);
        viewIds.put(R.id.avatar_card_view, 14);
    }

    /**
     * Bits 0x1 to 0x40 mark changes to the seven observed LiveData values (local field ids 0 to 6
     * in order), 0x80 marks a new view model and 0x100 a full refresh; executeBindings adds 0x200
     * to 0x4000 itself to choose which values to read. The -1 start sets every bit, but the
     * constructor's invalidateAll replaces it with 0x100.
     */
    public long dirtyFlags = -1L;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ImageView previewImageView;
    public final ImageView cameraImageView;
    public final ImageView uploadImageView;
    public final FrameLayout clickContainer;
    // listeners
    public final View.OnClickListener clearClickListener;
    public final View.OnClickListener cameraClickListener;
    public final View.OnClickListener retryClickListener;
    public final View.OnClickListener uploadClickListener;
    public final View.OnClickListener pickClickListener;

    /**
     * Builds a 15-slot array of the layout's views with mapBindings, using viewIds for slots 13
     * and 14, and hands it to the private constructor, which casts each slot to its view type.
     */
    public ImageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private ImageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData slots and matches local field ids 0 to 6 in
        // onFieldChange; the views at slots 14, 13, 2, 9, 4 and 3 go to the base class, and this
        // class then uses them as image, button, subtitle and title.
        super(bindingComponent, root, 7
                , (CardView) bindings[14]
                , (CoordinatorLayout) bindings[13]
                , (ImageView) bindings[2]
                , (AppCompatButton) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Each bound view's tag is reset to null once the view has been picked out of the array,
        // including the root RelativeLayout at slot 0.
        this.image.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.primaryButton = (AppCompatButton) bindings[11];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[12];
        this.secondaryButton.setTag(null);
        this.previewImageView = (ImageView) bindings[5];
        this.previewImageView.setTag(null);
        this.cameraImageView = (ImageView) bindings[6];
        this.cameraImageView.setTag(null);
        this.uploadImageView = (ImageView) bindings[7];
        this.uploadImageView.setTag(null);
        this.clickContainer = (FrameLayout) bindings[8];
        this.clickContainer.setTag(null);
        this.button.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        clearClickListener = new ClickListener(this, 4);
        // The id passed to each ClickListener selects the onIndexClick case, whatever the field
        // name says: 4 and 5 both call onConfirmPressed, 1 sets shouldFinish, 2 sets showError and
        // 3 runs the upload path.
        cameraClickListener = new ClickListener(this, 1);
        retryClickListener = new ClickListener(this, 5);
        uploadClickListener = new ClickListener(this, 3);
        pickClickListener = new ClickListener(this, 2);
        // invalidateAll must run after all listener fields are assigned, because the 0x100 pass it
        // requests is what attaches them to the views.
        invalidateAll();
    }

    // sourceId is the id the click listener was created with
    @Override
    public final void onIndexClick(int sourceId, View view) {
        // Every case re-reads this.viewModel and does nothing while it is null, so clicks before
        // setVariable have no effect; ids not listed fall through silently.
        switch (sourceId) {
            // Ids 5 and 4 take the same action.
            case 5: {
                ImageViewModel viewModel = (ImageViewModel) this.viewModel;
                if (viewModel != null) {
                    viewModel.onConfirmPressed();
                }
                break;
            }
            case 1: {
                ImageViewModel viewModel = (ImageViewModel) this.viewModel;
                if (viewModel != null) {
                    viewModel.shouldFinish.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                ImageViewModel viewModel = (ImageViewModel) this.viewModel;
                if (viewModel != null) {
                    viewModel.showError.setValue(Boolean.TRUE);
                }
                break;
            }
            case 3: {
                ImageViewModel viewModel = (ImageViewModel) this.viewModel;
                if (viewModel != null) {
                    // With no image selected, the view model is told to show its error instead of
                    // uploading anything.
                    if (viewModel.selectedImageUri.getValue() == null) {
                        viewModel.showError.setValue(Boolean.TRUE);
                    } else {
                        Uri uri = viewModel.selectedImageUri.getValue();
                        if (uri != null) {
                            // read the whole selected image into memory before uploading it
                            byte[] bytes;
                            try {
                                // Uses the static context held by EventColors to reach a
                                // ContentResolver; openInputStream may return null, and then no
                                // bytes are produced and nothing is uploaded.
                                Context context = EventColors.context;
                                InputStream stream = context.getContentResolver().openInputStream(uri);
                                if (stream == null) {
                                    bytes = null;
                                } else {
                                    // The buffer starts at available() bytes or 8192, whichever is
                                    // larger: a stream reporting 3 bytes gets an 8192-byte buffer
                                    // and one reporting 50000 gets 50000. copyTo then moves the
                                    // stream through in 8192-byte chunks until it reaches the end.
                                    ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192,
                                            stream.available()));
                                    kotlin.io.ByteStreamsKt.copyTo(stream, buffer, 8192);
                                    bytes = buffer.toByteArray();
                                }
                                // A failure while closing is only logged, so bytes that were
                                // already read are still uploaded.
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while opening or reading is logged and leaves bytes
                                // null, which skips the upload without any signal to the view
                                // model.
                                Timber.e(e);
                                bytes = null;
                            }
                            if (bytes != null) {
                                // bytes is assigned in several branches and so is not effectively
                                // final; copying it to a final local lets the lambda capture it.
                                final byte[] imageBytes = bytes;
                                // launch returns at once, so the click handler does not wait for
                                // uploadImage, which runs in the view model's own scope and is
                                // cancelled along with that scope.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        (scope, continuation) -> ImageUploadTaskKt.uploadImage(viewModel, imageBytes, continuation));
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                ImageViewModel viewModel = (ImageViewModel) this.viewModel;
                if (viewModel != null) {
                    viewModel.onConfirmPressed();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes that arrive while the views are
        // being updated set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageViewModel viewModel = (ImageViewModel) this.viewModel;
        Boolean viewModelLoadingGetValue;
        boolean notLoading;
        LiveData viewModelSelectedImageUri;
        boolean selectedImageUriNull;
        boolean selectedImageUriNotNull;
        int submitResId;
        Uri selectedImageUri;
        // 0x1ff covers every bit that is set from outside (0x1 to 0x100); with none of them set,
        // the else branch leaves all values at their defaults.
        if ((0x1ffL & dirtyFlags) != 0L) {
            // 0x183 combines loading, the selected URI, a new view model and a full refresh; the
            // URI bit is included because the upload button's visibility depends on both loading
            // and the URI.
            long loadingDirtyFlags = dirtyFlags & 0x183L;
            if (loadingDirtyFlags != 0L) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                // Registering slot 0 with the current loading LiveData, or null, points the
                // observer at whatever the view model now exposes, so later changes come back
                // through onFieldChange id 0.
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                } else {
                    viewModelLoadingGetValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // loading value counts as not loading.
                notLoading = !ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if (loadingDirtyFlags != 0L) {
                    // 0x1000 asks a later block to re-read the selected URI for the upload button;
                    // 0x800 marks the loading case.
                    if (notLoading) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                notLoading = false;
                viewModelLoadingGetValue = null;
            }
            // 0x1be combines the URI bit, the four title and description resource bits, a new view
            // model and a full refresh; each of these needs the URI to choose between the normal
            // and the changed text.
            if ((dirtyFlags & 0x1beL) != 0L) {
                if (viewModel != null) {
                    viewModelSelectedImageUri = viewModel.selectedImageUri;
                } else {
                    viewModelSelectedImageUri = null;
                }
                updateLiveDataRegistration(1, viewModelSelectedImageUri);
                if (viewModelSelectedImageUri != null) {
                    selectedImageUri = (Uri) viewModelSelectedImageUri.getValue();
                } else {
                    selectedImageUri = null;
                }
                if (selectedImageUri == null) {
                    selectedImageUriNull = true;
                } else {
                    selectedImageUriNull = false;
                }
                // For the title, a null URI sets 0x400 so that titleResId is read, and a non-null
                // URI sets 0x200 so that titleChangedResId is read; only the chosen one is read
                // and registered in this pass.
                if ((dirtyFlags & 0x19aL) != 0L) {
                    if (selectedImageUriNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The description makes the same choice, with 0x4000 for descriptionResId and
                // 0x2000 for descriptionChangedResId.
                if ((dirtyFlags & 0x1a6L) != 0L) {
                    if (selectedImageUriNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // selectedImageUriNotNull feeds the primary button and the upload image, so it is
                // computed here only when their mask 0x182 is dirty.
                if ((dirtyFlags & 0x182L) != 0L && selectedImageUri != null) {
                    selectedImageUriNotNull = true;
                } else {
                    selectedImageUriNotNull = false;
                }
            } else {
                selectedImageUriNull = false;
                selectedImageUriNotNull = false;
                viewModelSelectedImageUri = null;
                selectedImageUri = null;
            }
            // 0x1c0 combines submitResId, a new view model and a full refresh; a missing LiveData
            // or value unboxes to 0.
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData viewModelSubmitResId;
                if (viewModel != null) {
                    viewModelSubmitResId = viewModel.submitResId;
                } else {
                    viewModelSubmitResId = null;
                }
                updateLiveDataRegistration(6, viewModelSubmitResId);
                submitResId = ViewDataBinding.safeUnbox(
                        viewModelSubmitResId != null ? (Integer) viewModelSubmitResId.getValue() : null);
            } else {
                submitResId = 0;
            }
        } else {
            viewModelSelectedImageUri = null;
            submitResId = 0;
            viewModelLoadingGetValue = null;
            notLoading = false;
            selectedImageUri = null;
            selectedImageUriNull = false;
            selectedImageUriNotNull = false;
        }
        // When only the loading bit is dirty, the URI block above is skipped and selectedImageUri
        // stays null, so it is re-read here. For example, flags of 0x1 with loading false set
        // 0x1000, this block finds a selected URI, selectedImageUriNotNull becomes true, and the
        // button is shown.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                viewModelSelectedImageUri = viewModel.selectedImageUri;
            }
            updateLiveDataRegistration(1, viewModelSelectedImageUri);
            if (viewModelSelectedImageUri != null) {
                selectedImageUri = (Uri) viewModelSelectedImageUri.getValue();
            }
            selectedImageUriNotNull = selectedImageUri != null;
        }
        Integer viewModelDescriptionChangedResIdGetValue;
        // Each of the four resource ids below is read only when its choice bit was set above;
        // otherwise it stays null.
        if ((0x2000L & dirtyFlags) != 0L) {
            LiveData viewModelDescriptionChangedResId;
            if (viewModel != null) {
                viewModelDescriptionChangedResId = viewModel.descriptionChangedResId;
            } else {
                viewModelDescriptionChangedResId = null;
            }
            updateLiveDataRegistration(2, viewModelDescriptionChangedResId);
            if (viewModelDescriptionChangedResId != null) {
                viewModelDescriptionChangedResIdGetValue = (Integer) viewModelDescriptionChangedResId.getValue();
            } else {
                viewModelDescriptionChangedResIdGetValue = null;
            }
        } else {
            viewModelDescriptionChangedResIdGetValue = null;
        }
        Integer viewModelTitleChangedResIdGetValue;
        if ((dirtyFlags & 0x200L) != 0L) {
            LiveData viewModelTitleChangedResId;
            if (viewModel != null) {
                viewModelTitleChangedResId = viewModel.titleChangedResId;
            } else {
                viewModelTitleChangedResId = null;
            }
            updateLiveDataRegistration(3, viewModelTitleChangedResId);
            if (viewModelTitleChangedResId != null) {
                viewModelTitleChangedResIdGetValue = (Integer) viewModelTitleChangedResId.getValue();
            } else {
                viewModelTitleChangedResIdGetValue = null;
            }
        } else {
            viewModelTitleChangedResIdGetValue = null;
        }
        Integer viewModelTitleResIdGetValue;
        if ((0x400L & dirtyFlags) != 0L) {
            LiveData viewModelTitleResId;
            if (viewModel != null) {
                viewModelTitleResId = viewModel.titleResId;
            } else {
                viewModelTitleResId = null;
            }
            updateLiveDataRegistration(4, viewModelTitleResId);
            if (viewModelTitleResId != null) {
                viewModelTitleResIdGetValue = (Integer) viewModelTitleResId.getValue();
            } else {
                viewModelTitleResIdGetValue = null;
            }
        } else {
            viewModelTitleResIdGetValue = null;
        }
        Integer viewModelDescriptionResIdGetValue;
        if ((dirtyFlags & 0x4000L) != 0L) {
            LiveData viewModelDescriptionResId;
            if (viewModel != null) {
                viewModelDescriptionResId = viewModel.descriptionResId;
            } else {
                viewModelDescriptionResId = null;
            }
            updateLiveDataRegistration(5, viewModelDescriptionResId);
            if (viewModelDescriptionResId != null) {
                viewModelDescriptionResIdGetValue = (Integer) viewModelDescriptionResId.getValue();
            } else {
                viewModelDescriptionResIdGetValue = null;
            }
        } else {
            viewModelDescriptionResIdGetValue = null;
        }
        long titleDirtyFlags = 0x19aL & dirtyFlags;
        // With no image selected the title comes from titleResId, and with one selected it comes
        // from titleChangedResId; a null value from either unboxes to 0.
        int titleResId = titleDirtyFlags != 0L ? ViewDataBinding.safeUnbox(
                selectedImageUriNull ? viewModelTitleResIdGetValue : viewModelTitleChangedResIdGetValue) : 0;
        long buttonDirtyFlags = dirtyFlags & 0x183L;
        // This parses as (buttonDirtyFlags != 0 && notLoading) ? selectedImageUriNotNull : false,
        // so the button is visible only while nothing is loading and an image is selected.
        boolean buttonVisible = buttonDirtyFlags != 0L && notLoading ? selectedImageUriNotNull : false;
        long descriptionDirtyFlags = dirtyFlags & 0x1a6L;
        int descriptionResId = descriptionDirtyFlags != 0L ? ViewDataBinding.safeUnbox(
                selectedImageUriNull ? viewModelDescriptionResIdGetValue : viewModelDescriptionChangedResIdGetValue) : 0;
        // Listeners are attached only on a full refresh. image gets id 1 (shouldFinish),
        // primaryButton id 4 and secondaryButton id 5 (both onConfirmPressed), clickContainer id 2
        // (showError), and button id 3 (upload).
        if ((dirtyFlags & 0x100L) != 0L) {
            this.image.setOnClickListener(cameraClickListener);
            this.primaryButton.setOnClickListener(clearClickListener);
            this.secondaryButton.setOnClickListener(retryClickListener);
            this.clickContainer.setOnClickListener(pickClickListener);
            this.button.setOnClickListener(uploadClickListener);
        }
        // With an image selected, both image views show it and the primary button and upload image
        // are visible; with none selected, the secondary button and the preview and camera images
        // are visible instead.
        if ((dirtyFlags & 0x182L) != 0L) {
            this.imageView.setImageURI(selectedImageUri);
            VeldezoInputBindingsKt.setViewGoneUnless(this.primaryButton, selectedImageUriNotNull);
            VeldezoInputBindingsKt.setViewGoneUnless(this.secondaryButton, selectedImageUriNull);
            VeldezoInputBindingsKt.setViewGoneUnless(this.previewImageView, selectedImageUriNull);
            VeldezoInputBindingsKt.setViewGoneUnless(this.cameraImageView, selectedImageUriNull);
            this.uploadImageView.setImageURI(selectedImageUri);
            VeldezoInputBindingsKt.setViewGoneUnless(this.uploadImageView, selectedImageUriNotNull);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // Passes the raw Boolean, which is null when there is no view model or no loading
            // value yet.
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // setText with an int looks up submitResId as a string resource.
            this.button.setText(submitResId);
        }
        if (buttonDirtyFlags != 0L) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.button, buttonVisible);
        }
        if (descriptionDirtyFlags != 0L) {
            // descriptionResId and titleResId are likewise string resource ids handed to setText.
            this.subtitle.setText(descriptionResId);
        }
        if (titleDirtyFlags != 0L) {
            this.title.setText(titleResId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit, including one set by onFieldChange or setVariable, is still
        // waiting for executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them; 0x100 lies in every mask
            // executeBindings checks, so the next pass rebuilds every view and reattaches the
            // listeners.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 selected URI,
        // 2 changed description, 3 changed title, 4 title, 5 description, 6 submit text. Returning
        // true tells ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelSelectedImageUri((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelDescriptionChangedResId((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelTitleChangedResId((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelTitleResId((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelDescriptionResId((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelSubmitResId((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    // fieldId 0 means the whole observed value changed
    private boolean onChangeViewModelLoading(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Only the bit is recorded here; the views change on the next executeBindings.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Follows the loading handler's pattern with bit 0x2; the handlers below use 0x4, 0x8, 0x10,
     * 0x20 and 0x40, in slot order.
     */
    private boolean onChangeViewModelSelectedImageUri(MutableLiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelDescriptionChangedResId(MutableLiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelTitleChangedResId(MutableLiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelTitleResId(MutableLiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelDescriptionResId(MutableLiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeViewModelSubmitResId(MutableLiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 6 is accepted, and any other id returns false so the caller knows it
        // was not handled; an object that is not an ImageViewModel makes the cast throw
        // ClassCastException.
        if (6 == variableId) {
            this.viewModel = (ImageViewModel) variable;
            synchronized (this) {
                // 0x80 is in every value mask, so a new view model re-reads and re-registers every
                // observed LiveData; it is not in the 0x100 test, so listeners are not reattached.
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
