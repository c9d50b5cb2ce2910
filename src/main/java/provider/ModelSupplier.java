package provider;

import di.InstanceFactory;

/**
 * Factory whose get returns a fresh EventDao on every call. The factory itself is shared through
 * Holder.INSTANCE.
 */
public final class ModelSupplier implements InstanceFactory {

    public static final class Holder {

        public static final ModelSupplier INSTANCE = new ModelSupplier();

    }

    @Override
    public Object get() {
        return new EventDao();
    }
}
