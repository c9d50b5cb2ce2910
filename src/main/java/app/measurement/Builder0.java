/*
 * Assembles a Container by entries: addEntry builds the given EntryBuilder and adds the resulting
 * EntryMessage to the instance under construction, after running copyOnWriteInternal whenever
 * isBuilt is set.
 */
package app.measurement;

import common.CallbackParam;

public final class Builder0 extends GeneratedBuilder<Container, Builder0> {
    public Builder0() {
        super(Container.getDefaultInstance());
    }

    public final EntryMessage build2() {
        return ((Container) this.instance).getFirstEntry();
    }

    public final Builder0 addEntry(EntryBuilder entryBuilder) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        Container.addEntry((Container) this.instance, (EntryMessage) entryBuilder.build());
        return this;
    }

    /**
     * Discards its argument and chains to the no-argument constructor; Container.dynamicMethod
     * calls it with null.
     */
    public Builder0(CallbackParam CallbackParam) {
        this();
    }
}
