/*
 * Builder for ListMessage that edits its two repeated long fields, items and values. Each mutator
 * first checks isBuilt: if a message was already handed out, copyOnWriteInternal runs and the flag
 * is cleared, so later edits go to a separate instance. The static ListMessage helper then applies
 * the change, and the builder returns itself so calls can be chained.
 */
package app.measurement;

import internal.ConstructorMarker;

public final class ListBuilder extends GeneratedBuilder<ListMessage, ListBuilder> {
    public ListBuilder() {
        super(ListMessage.getDefaultInstance());
    }

    public final ListBuilder addAllItems(Iterable<? extends Long> values) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ListMessage.addAllItems(instance, values);
        return this;
    }

    public final ListBuilder addAllValues(Iterable<? extends Long> values) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ListMessage.addAllValues(instance, values);
        return this;
    }

    /**
     * Takes a single int, while the bulk methods take Long values.
     */
    public final ListBuilder addItem(int value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ListMessage.addItem(instance, value);
        return this;
    }

    public final ListBuilder addValue(int value) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ListMessage.addValue(instance, value);
        return this;
    }

    public final ListBuilder clearItems() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ListMessage.clearItems(instance);
        return this;
    }

    public final ListBuilder clearValues() {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ListMessage.clearValues(instance);
        return this;
    }

    /**
     * The marker argument is ignored, so this builds exactly like the no-argument constructor.
     */
    public ListBuilder(ConstructorMarker marker) {
        super(ListMessage.getDefaultInstance());
    }
}
