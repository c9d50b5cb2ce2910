/*
 * Fills a race statistics bottom sheet from a RaceDetailViewModel. It shows participant counts,
 * the average age, the formatted race distance, the male and female records and a loading state.
 * Two LiveData are observed: loading as local field 0, setting bit 0x1, and race as field 1,
 * setting 0x2. A new view model sets 0x4 and invalidateAll sets 0x8. executeBindings reads the
 * bits once, rereads and re-registers only the LiveData whose group is dirty, then writes the race
 * views under mask 0xe and the loading views under mask 0xd.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

import view.binding.VeldezoInputBindingsKt;
public class RaceStatsSheetBinding extends EventDetailBinding3 {

    /**
     * There are 27 slots in all. The ids listed here cover slots 12 to 26, and the lower slots are
     * found through binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_sheet, 12);
        sViewsWithIds.put(R.id.poiContainer, 13);
        sViewsWithIds.put(R.id.lengthSubtitle, 14);
        sViewsWithIds.put(R.id.statsFlow, 15);
        sViewsWithIds.put(R.id.amountMenContainer, 16);
        sViewsWithIds.put(R.id.amountMenDesc, 17);
        sViewsWithIds.put(R.id.divider1, 18);
        sViewsWithIds.put(R.id.amountWomenContainer, 19);
        sViewsWithIds.put(R.id.amountWomenDesc, 20);
        sViewsWithIds.put(R.id.divider2, 21);
        sViewsWithIds.put(R.id.averageAgeContainer, 22);
        sViewsWithIds.put(R.id.averageAgeDesc, 23);
        sViewsWithIds.put(R.id.recordMenDesc, 24);
        sViewsWithIds.put(R.id.recordWomenDesc, 25);
        sViewsWithIds.put(R.id.actionButton, 26);
    }

    public RaceStatsSheetBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 27 must be at least one above the highest index the constructor reads,
        // which is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private RaceStatsSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (nu.veldezo.event_core.components.EventButton) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[15]
            );
        // Clears the binding tags on the views this class writes to, plus the NestedScrollView
        // root.
        this.positionText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.divider.setTag(null);
        this.detailText.setTag(null);
        this.progressIndicator.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.recycler.setTag(null);
        this.emptyText.setTag(null);
        this.buttonLayout.setTag(null);
        this.actionText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation alone satisfies both masks 0xd and 0xe, so every bound view is
                // rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the view model. Storing it sets 0x4, which reruns both LiveData reads and moves
        // both observers to the new model's LiveData.
        if (6 == variableId) {
            this.viewModel = (race.detail.RaceDetailViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true from either handler tells the binding to schedule executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRace((androidx.lifecycle.LiveData<nu.veldezo.event_core.data.model.Race>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Field id 0 is the id a LiveData observer reports, so every value change marks the
        // loading bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRace(androidx.lifecycle.LiveData<nu.veldezo.event_core.data.model.Race> ViewModelRace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelRaceStatisticsFemaleParticipantsCount = null;
        java.lang.String viewModelRaceStatisticsMaleRecord = null;
        // The view model is read once into a local, so the whole pass uses the same one even if
        // setVariable runs meanwhile.
        race.detail.RaceDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelRaceFormatDistanceAppContextFalse = null;
        java.lang.Integer viewModelRaceStatisticsMaleParticipantsCount = null;
        java.lang.String viewModelRaceStatisticsFemaleRecord = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        nu.veldezo.event_core.data.model.Race viewModelRaceGetValue = null;
        java.lang.Integer viewModelRaceStatisticsAverageAge = null;
        boolean viewModelRaceStatisticsMaleRecordViewVISIBLEViewVISIBLEViewGONE = false;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<nu.veldezo.event_core.data.model.Race> viewModelRace = null;
        nu.veldezo.event_core.data.model.RaceStats viewModelRaceStatistics = null;
        boolean viewModelRaceStatisticsMaleRecordViewVISIBLEViewVISIBLEViewGONE1 = false;
        boolean viewModelLoading2 = false;
        boolean viewModelRaceStatisticsFemaleRecordViewVISIBLEViewVISIBLEViewGONE = false;
        java.lang.String stringValueOfFemaleParticipantsCount = null;
        java.lang.String stringValueOfAverageAge = null;
        java.lang.String stringValueOfMaleParticipantsCount = null;

        // Mask 0xf is any of the four bits; the two inner masks then split the work by source.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves the observer on field 0 to the current loading LiveData, and drops it when
                // there is none.
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // read !viewModel.loading.getValue().booleanValue()
                viewModelLoading2 = !safeUnbox(viewModelLoadingGetValue);
            }
            // Mask 0xe is a race change, a new view model or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.race
                    viewModelRace = viewModel.getRace();
                }
                // Field 1 follows the race LiveData in the same way as field 0 follows loading.
                updateLiveDataRegistration(1, viewModelRace);

                if (viewModelRace != null) {
                    // read viewModel.race.getValue()
                    viewModelRaceGetValue = viewModelRace.getValue();
                }

                // Without a race value, statistics and distance stay null, and every later read
                // falls back to null or 0.
                if (viewModelRaceGetValue != null) {
                    // read viewModel.race.getValue().statistics
                    viewModelRaceStatistics = viewModelRaceGetValue.getStatistics();
                    // read viewModel.race.getValue().formatDistance(context, false)
                    viewModelRaceFormatDistanceAppContextFalse = viewModelRaceGetValue.formatDistance(getRoot().getContext(), false);
                }

                // The statistics are read only when the race has them; otherwise counts, age and
                // records stay null.
                if (viewModelRaceStatistics != null) {
                    // read viewModel.race.getValue().statistics.maleRecord
                    viewModelRaceStatisticsMaleRecord = viewModelRaceStatistics.getMaleRecord();
                    // read viewModel.race.getValue().statistics.femaleParticipantsCount
                    viewModelRaceStatisticsFemaleParticipantsCount = viewModelRaceStatistics.getFemaleParticipantsCount();
                    // read viewModel.race.getValue().statistics.femaleRecord
                    viewModelRaceStatisticsFemaleRecord = viewModelRaceStatistics.getFemaleRecord();
                    // read viewModel.race.getValue().statistics.averageAge
                    viewModelRaceStatisticsAverageAge = viewModelRaceStatistics.getAverageAge();
                    // read viewModel.race.getValue().statistics.maleParticipantsCount
                    viewModelRaceStatisticsMaleParticipantsCount = viewModelRaceStatistics.getMaleParticipantsCount();
                }

                // read viewModel.race.getValue().statistics.maleRecord != null
                viewModelRaceStatisticsMaleRecordViewVISIBLEViewVISIBLEViewGONE = (viewModelRaceStatisticsMaleRecord) != (null);
                // read viewModel.race.getValue().statistics.femaleRecord != null
                viewModelRaceStatisticsFemaleRecordViewVISIBLEViewVISIBLEViewGONE = (viewModelRaceStatisticsFemaleRecord) != (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelRaceStatisticsMaleRecordViewVISIBLEViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // the divider is only shown when both records are present
                viewModelRaceStatisticsMaleRecordViewVISIBLEViewVISIBLEViewGONE1 = viewModelRaceStatisticsMaleRecordViewVISIBLEViewVISIBLEViewGONE ? viewModelRaceStatisticsFemaleRecordViewVISIBLEViewVISIBLEViewGONE : false;
                // safeUnbox maps a null Integer to 0, so a missing count shows as "0", while a
                // female count of 412 becomes "412".
                stringValueOfFemaleParticipantsCount = java.lang.String.valueOf(safeUnbox(viewModelRaceStatisticsFemaleParticipantsCount));
                stringValueOfAverageAge = java.lang.String.valueOf(safeUnbox(viewModelRaceStatisticsAverageAge));
                stringValueOfMaleParticipantsCount = java.lang.String.valueOf(safeUnbox(viewModelRaceStatisticsMaleParticipantsCount));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The race-driven views are filled as follows: positionText gets the male count,
            // nameText the female count, statusText the average age and detailText the distance.
            // emptyText and actionText get the male and female records.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, stringValueOfMaleParticipantsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringValueOfFemaleParticipantsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, stringValueOfAverageAge);
            // Worked case: a male record with no female record gives divider false, buttonLayout
            // true and footerLayout false.
            VeldezoInputBindingsKt.setViewGoneUnless(this.divider, viewModelRaceStatisticsMaleRecordViewVISIBLEViewVISIBLEViewGONE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelRaceFormatDistanceAppContextFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelRaceStatisticsMaleRecord);
            VeldezoInputBindingsKt.setViewGoneUnless(this.buttonLayout, viewModelRaceStatisticsMaleRecordViewVISIBLEViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelRaceStatisticsFemaleRecord);
            VeldezoInputBindingsKt.setViewGoneUnless(this.footerLayout, viewModelRaceStatisticsFemaleRecordViewVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The progress indicator gets the loading value and the recycler its negation. When
            // loading is null, the indicator gets null and the recycler true.
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressIndicator, viewModelLoadingGetValue);
            VeldezoInputBindingsKt.setViewGoneUnless(this.recycler, viewModelLoading2);
        }
    }

    /**
     * This field is declared after the methods but is still initialised before the constructor
     * body runs; invalidateAll then replaces its value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
