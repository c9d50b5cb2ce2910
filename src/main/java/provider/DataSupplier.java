/*
 * Factory whose get builds a new DataDao on every call. Holder keeps one shared instance of the
 * factory itself.
 */
package provider;

import di.InstanceFactory;

public final class DataSupplier implements InstanceFactory {

    public static final class Holder {

        public static final DataSupplier INSTANCE = new DataSupplier();

    }

    @Override
    public Object get() {
        return new DataDao();
    }

}
