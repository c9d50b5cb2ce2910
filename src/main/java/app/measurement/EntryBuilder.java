/*
 * Accumulates the fields of an EntryMessage through chained calls: each mutator first tests
 * isBuilt, runs copyOnWriteInternal and clears the flag when it is set, then forwards to the
 * matching static EntryMessage method with this.instance as target and returns this. Getters skip
 * that test and read this.instance as it stands. Repeated fields (items, sub-items, groups, codes)
 * are set by index, appended singly or from an Iterable, removed by index or cleared; nested
 * ItemListBuilder and SubItemBuilder arguments are built at the moment of the call and only the
 * result is passed on.
 */
package app.measurement;

import java.util.Collections;
import java.util.List;
import common.CallbackParam;

public final class EntryBuilder extends GeneratedBuilder<EntryMessage, EntryBuilder> {
    /**
     * Starts from EntryMessage's default instance, the same starting point the CallbackParam
     * constructor uses.
     */
    public EntryBuilder() {
        super(EntryMessage.getDefaultInstance());
    }

    /**
     * The isBuilt test runs before EntryMessage is touched so copyOnWriteInternal has had its turn
     * whenever a build preceded this call; clearing the flag right after keeps a chain such as
     * setSecondName(a).setStartTime(t) from calling it twice, until something sets isBuilt again.
     */
    public final EntryBuilder setSecondName(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setSecondName((EntryMessage) this.instance, str);
        return this;
    }

    /**
     * Value is passed as a raw long; any range rules belong to EntryMessage.setStartTime, none are
     * applied here.
     */
    public final EntryBuilder setStartTime(long j) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setStartTime((EntryMessage) this.instance, j);
        return this;
    }


    public final EntryBuilder setEndTime(long j) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setEndTime((EntryMessage) this.instance, j);
        return this;
    }

    /**
     * Ignores its argument; unlike Builder0's CallbackParam constructor it calls super directly
     * instead of chaining through this().
     */
    public EntryBuilder(CallbackParam CallbackParam2) {
        super(EntryMessage.getDefaultInstance());
    }

    /**
     * Clear methods take no value; what the field is reset to is decided inside EntryMessage, and
     * they still go through the isBuilt step like any setter.
     */
    public final EntryBuilder clearCount() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearCount((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder clearName() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearName((EntryMessage) this.instance);
        return this;
    }

    /**
     * Goes through the same isBuilt step as setEndTime, so a clear right after a build also
     * triggers copyOnWriteInternal.
     */
    public final EntryBuilder clearEndTime() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearEndTime((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder setFlagged(boolean z) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setFlagged((EntryMessage) this.instance, z);
        return this;
    }

    /**
     * Duration is forwarded as given; nothing here ties it to the start or end time set elsewhere
     * on this builder.
     */
    public final EntryBuilder setDuration(long j) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setDuration((EntryMessage) this.instance, j);
        return this;
    }

    public final EntryBuilder clearFlagged() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearFlagged((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder clearDuration() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearDuration((EntryMessage) this.instance);
        return this;
    }

    /**
     * String setters pass str through unchecked; null handling, if any, happens in the
     * EntryMessage method.
     */
    public final EntryBuilder setCategory(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setCategory((EntryMessage) this.instance, str);
        return this;
    }

    public final EntryBuilder clearCategory() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearCategory((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder setSize(long j) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setSize((EntryMessage) this.instance, j);
        return this;
    }

    /**
     * Int-valued setters such as this, setPriority, setMode and setIndex forward the int
     * unchanged, with no range check in the builder.
     */
    public final EntryBuilder setLevel(int i) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setLevel((EntryMessage) this.instance, i);
        return this;
    }

    public final EntryBuilder setOrigin(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setOrigin((EntryMessage) this.instance, str);
        return this;
    }

    /**
     * Reads straight from this.instance without the isBuilt step, so it never triggers
     * copyOnWriteInternal and reflects the latest setter on the current instance.
     */
    public final String getName() {
        return ((EntryMessage) this.instance).getName();
    }

    public final EntryBuilder setTag(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setTag((EntryMessage) this.instance, str);
        return this;
    }

    public final EntryBuilder clearOrigin() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearOrigin((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder setActive(boolean z) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setActive((EntryMessage) this.instance, z);
        return this;
    }

    /**
     * The Iterable is passed on unread; this builder neither copies nor checks its elements.
     */
    public final EntryBuilder addAllGroups(Iterable<? extends GroupMessage> iterable) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.addAllGroups((EntryMessage) this.instance, iterable);
        return this;
    }

    public final EntryBuilder clearGroups() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearGroups((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder clearStatus() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearStatus((EntryMessage) this.instance);
        return this;
    }

    /**
     * setKey only forwards; changing a key here does not touch any container the entry was already
     * added to through Builder0.
     */
    public final EntryBuilder setKey(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setKey((EntryMessage) this.instance, str);
        return this;
    }

    public final EntryBuilder setPriority(int i) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setPriority((EntryMessage) this.instance, i);
        return this;
    }

    public final EntryBuilder clearPriority() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearPriority((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder setOffset(long j) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setOffset((EntryMessage) this.instance, j);
        return this;
    }

    /**
     * setSequence and clearSequence pair up: both run the isBuilt step before reaching
     * EntryMessage.
     */
    public final EntryBuilder setSequence(long j) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setSequence((EntryMessage) this.instance, j);
        return this;
    }

    // Always ends in a NullPointerException.
    public final EntryBuilder clearExtra() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage entry = (EntryMessage) this.instance;
        int flags = EntryMessage.flags;
        throw null;
    }

    public final EntryBuilder clearSequence() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearSequence((EntryMessage) this.instance);
        return this;
    }

    public final EntryBuilder setMode(int i) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setMode((EntryMessage) this.instance, i);
        return this;
    }

    public final EntryBuilder setVariant(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setVariant((EntryMessage) this.instance, str);
        return this;
    }

    /**
     * Any Iterable of Integer is handed on unread, as in addAllGroups.
     */
    public final EntryBuilder addAllCodes(Iterable<? extends Integer> iterable) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.addAllCodes((EntryMessage) this.instance, iterable);
        return this;
    }

    public final EntryBuilder setRevision(long j) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setRevision((EntryMessage) this.instance, j);
        return this;
    }

    public final EntryBuilder setChecksum(long j) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setChecksum((EntryMessage) this.instance, j);
        return this;
    }

    /**
     * Plain read of the current instance, no isBuilt step.
     */
    public final String getSecondName() {
        return ((EntryMessage) this.instance).getSecondName();
    }

    public final EntryBuilder setComment(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setComment((EntryMessage) this.instance, str);
        return this;
    }

    public final EntryBuilder setHandle(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setHandle((EntryMessage) this.instance, str);
        return this;
    }

    /**
     * Wraps the instance's current list in Collections.unmodifiableList, so add, set or remove
     * through the result throw UnsupportedOperationException; edits must go through setItem,
     * addItem, removeItem or the clear methods.
     */
    public final List<ItemListMessage> getItemsList() {
        return Collections.unmodifiableList(((EntryMessage) this.instance).getItemsList());
    }

    /**
     * Counts on the current instance; no copy or build is triggered.
     */
    public final int getItemsCount() {
        return ((EntryMessage) this.instance).getItemsCount();
    }

    /**
     * Index checking is left to EntryMessage.getItem; i is passed through untouched.
     */
    public final ItemListMessage getItem(int i) {
        return ((EntryMessage) this.instance).getItem(i);
    }

    /**
     * itemListBuilder.build() is evaluated as an argument, after the isBuilt step and before
     * EntryMessage.setItem runs, and only its result travels with i.
     */
    public final EntryBuilder setItem(int i, ItemListBuilder itemListBuilder) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setItem((EntryMessage) this.instance, i, (ItemListMessage) itemListBuilder.build());
        return this;
    }

    /**
     * Same order as setItem: the isBuilt step, then itemListBuilder.build(), then
     * EntryMessage.addItem with the built message.
     */
    public final EntryBuilder addItem(ItemListBuilder itemListBuilder) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.addItem((EntryMessage) this.instance, (ItemListMessage) itemListBuilder.build());
        return this;
    }

    /**
     * Unlike addItem, takes finished ItemListMessage values, so no build runs here; the Iterable
     * is forwarded unread.
     */
    public final EntryBuilder addAllItems(Iterable<? extends ItemListMessage> iterable) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.addAllItems((EntryMessage) this.instance, iterable);
        return this;
    }

    /**
     * clearAllItems and clearItems forward to different EntryMessage methods; which fields each
     * one resets is decided there.
     */
    public final EntryBuilder clearAllItems() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearAllItems((EntryMessage) this.instance);
        return this;
    }

    /**
     * i goes to EntryMessage.removeItem unchanged; an out-of-range index is handled, or rejected,
     * there.
     */
    public final EntryBuilder removeItem(int i) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.removeItem((EntryMessage) this.instance, i);
        return this;
    }

    public final EntryBuilder clearItems() {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.clearItems((EntryMessage) this.instance);
        return this;
    }

    /**
     * Read-only view of the sub-item list, built the same way as getItemsList.
     */
    public final List<SubItemMessage> getSubItemsList() {
        return Collections.unmodifiableList(((EntryMessage) this.instance).getSubItemsList());
    }

    public final EntryBuilder setPath(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setPath((EntryMessage) this.instance, str);
        return this;
    }

    public final int getSubItemsCount() {
        return ((EntryMessage) this.instance).getSubItemsCount();
    }

    public final EntryBuilder setChannel(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setChannel((EntryMessage) this.instance, str);
        return this;
    }

    public final SubItemMessage getSubItem(int i) {
        return ((EntryMessage) this.instance).getSubItem(i);
    }

    public final EntryBuilder setSummary(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setSummary((EntryMessage) this.instance, str);
        return this;
    }

    /**
     * Unlike setItem, takes a finished SubItemMessage, so no build step runs before
     * EntryMessage.setSubItem.
     */
    public final EntryBuilder setSubItem(int i, SubItemMessage subItem) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setSubItem((EntryMessage) this.instance, i, subItem);
        return this;
    }

    public final EntryBuilder setIndex(int i) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setIndex((EntryMessage) this.instance, i);
        return this;
    }

    /**
     * Overload for a finished SubItemMessage; the SubItemBuilder overload builds first and then
     * reaches the same EntryMessage.addSubItem.
     */
    public final EntryBuilder addSubItem(SubItemMessage subItem) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.addSubItem((EntryMessage) this.instance, subItem);
        return this;
    }

    public final EntryBuilder setCode(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setCode((EntryMessage) this.instance, str);
        return this;
    }

    /**
     * subItemBuilder.build() runs after the isBuilt step, so the sub-builder's state at this
     * moment is what gets passed on.
     */
    public final EntryBuilder addSubItem(SubItemBuilder subItemBuilder) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.addSubItem((EntryMessage) this.instance, (SubItemMessage) subItemBuilder.build());
        return this;
    }

    public final String getTitle() {
        return ((EntryMessage) this.instance).getTitle();
    }

    /**
     * Index is forwarded unchanged to EntryMessage.removeSubItem.
     */
    public final EntryBuilder removeSubItem(int i) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.removeSubItem((EntryMessage) this.instance, i);
        return this;
    }

    public final EntryBuilder setDescription(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setDescription((EntryMessage) this.instance, str);
        return this;
    }

    public final EntryBuilder setCapacity(long j) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setCapacity((EntryMessage) this.instance, j);
        return this;
    }

    public final EntryBuilder setReference(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setReference((EntryMessage) this.instance, str);
        return this;
    }

    /**
     * Reads the current instance with no isBuilt step, so calling it between setCount and
     * clearCount never triggers copyOnWriteInternal.
     */
    public final long getCount() {
        return ((EntryMessage) this.instance).getCount();
    }

    public final EntryBuilder setCount(long j) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setCount((EntryMessage) this.instance, j);
        return this;
    }

    public final EntryBuilder setElapsed(long j) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        EntryMessage.setElapsed((EntryMessage) this.instance, j);
        return this;
    }

    /**
     * Read-only accessor; no setter for this value goes through this builder.
     */
    public final long getLimit() {
        return ((EntryMessage) this.instance).getLimit();
    }
}
