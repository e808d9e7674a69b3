package com.briroria.pixel.projector;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ServiceProvider;

public final class ProjectorApplication extends Application {
    public static final int DEFAULT_VALUE;
    static
    {
        DEFAULT_VALUE = 0;
    }

    public final Lazy sessionLazy;
    public final Lazy receiverLazy;

    /**
     * Both lazy values are built with this application; the receiver service reads receiverLazy
     * through getValue.
     */
    public ProjectorApplication() {
        sessionLazy=LazyKt.lazy(new ServiceProvider(this,(byte)0));
        receiverLazy=LazyKt.lazy(new ServiceProvider(this,(byte)1));
    }
}
