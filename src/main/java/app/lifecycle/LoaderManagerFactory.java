/*
 * Abstract entry point that builds a LoaderManagerImpl for an owner typed as both t_2 and p0_2,
 * passing it the owner and owner.m().
 */
package app.lifecycle;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.t_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManagerFactory {
    public static <T extends t_2 & p0_2> LoaderManagerFactory forOwner(T owner) {
        return new LoaderManagerImpl(owner, owner.m());
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
