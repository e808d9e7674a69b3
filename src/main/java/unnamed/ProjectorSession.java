/*
 * Bundles the application and its receiver with the update-check plumbing. Requests are sent into
 * checks and read back from events as a flow, and store and updates carry the update state.
 */
package unnamed;

import com.briroria.pixel.projector.ProjectorApplication;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The application's second lazy value: the application together with its receiver.
 */
public final class ProjectorSession {
    public final ProjectorApplication application;
    public final ProjectorReceiver receiver;
    /** Update check requests; requests made while a check runs count as one. */
    public final Channel<Unit> checks = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
    /**
     * receiveAsFlow hands each request to only one collector, so several collectors split the
     * requests between them.
     */
    public final Flow<Unit> events = FlowKt.receiveAsFlow(checks);
    /** The update state the screens show, and the update feature behind it. */
    public final UpdateStore store = new UpdateStore(new UpdateInfo());
    public final RefreshOwner updates;

    public ProjectorSession(ProjectorApplication application, ProjectorReceiver receiver) {
        this.application = application;
        this.receiver = receiver;
        // Field initializers have already run and both arguments are stored, so the this passed
        // here has every other field set.
        this.updates = new RefreshOwner(this);
    }

    /** Update prompts are held back while the receiver holds them back. */
    public boolean isSuppressed() {
        return receiver.isSuppressed();
    }
}
