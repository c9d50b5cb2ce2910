/*
 * A factory, shared through one instance, that builds DefaultHeartBeatInfo from the container's
 * Context and the set of registered HeartBeatConsumer components.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;

public final class HeartbeatComponentFactory implements ComponentFactory {
    public static final HeartbeatComponentFactory INSTANCE = new HeartbeatComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        // Any container that is not a RestrictedComponentContainer fails this cast with
        // ClassCastException.
        RestrictedComponentContainer restrictedContainer = (RestrictedComponentContainer) container;
        return new DefaultHeartBeatInfo(restrictedContainer.get(Context.class), restrictedContainer.setOf(HeartBeatConsumer.class));
    }
}
