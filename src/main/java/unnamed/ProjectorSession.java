package unnamed;

import com.briroria.pixel.projector.ProjectorApplication;

/**
 * The application's second lazy value: the application together with its receiver.
 */
public final class ProjectorSession {
    public final ProjectorApplication application;
    public final ProjectorReceiver receiver;

    public ProjectorSession(ProjectorApplication application, ProjectorReceiver receiver) {
        this.application = application;
        this.receiver = receiver;
    }
}
