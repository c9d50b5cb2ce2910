/*
 * Builder for ItemListMessage that exposes items, name and time getters over its current instance.
 * Each mutator repeats the copy-on-write guard from GeneratedBuilder before delegating to the
 * static ItemListMessage setters, so a message returned by an earlier build keeps its items and
 * name.
 */
package app.measurement;

import f2.CallbackParam;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends GeneratedBuilder<ItemListMessage, ItemListBuilder> {
    public ItemListBuilder() {
        super(ItemListMessage.getDefaultInstance());
    }

    public final List<SampleMessage> getItemsList() {
        // Wraps the current instance's list read-only, so callers must go through setItems,
        // addItems or removeItems to change items.
        return Collections.unmodifiableList(this.instance.getItemsList());
    }

    public final int getItemsCount() {
        return this.instance.getItemsCount();
    }

    public final SampleMessage getItems(int i) {
        return this.instance.getItems(i);
    }

    public final ItemListBuilder setItems(int i, SampleMessage sampleMessage) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        ItemListMessage.setItems(this.instance, i, sampleMessage);
        return this;
    }

    public final ItemListBuilder addItems(ItemMessageBuilder itemMessageBuilder) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        // The passed builder is built first, so the stored item is a finished message rather than
        // the caller's builder.
        ItemListMessage.addItems(this.instance, itemMessageBuilder.build());
        return this;
    }

    public final ItemListBuilder removeItems(int i) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        ItemListMessage.removeItems(this.instance, i);
        return this;
    }

    public final String getName() {
        return this.instance.getName();
    }

    public final ItemListBuilder setName(String str) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        ItemListMessage.setName(this.instance, str);
        return this;
    }

    public final long getStartTime() {
        return this.instance.getStartTime();
    }

    public final long getEndTime() {
        return this.instance.getEndTime();
    }

    /**
     * Ignores its CallbackParam and starts from the same default instance as the no-argument
     * constructor.
     */
    public ItemListBuilder(CallbackParam param) {
        super(ItemListMessage.getDefaultInstance());
    }
}
