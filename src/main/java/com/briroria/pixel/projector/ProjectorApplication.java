package com.briroria.pixel.projector;

import android.app.Application;

import unnamed.LazyHolder;
import unnamed.ServiceProvider;

public final class ProjectorApplication extends Application {
    public static final int DEFAULT_VALUE;
    static
    {
        DEFAULT_VALUE = 0;
    }

    public final LazyHolder mainStateLazy;
    public final LazyHolder receiverStateLazy;

    /**
     * Both holders are built with this application; the receiver service reads receiverStateLazy
     * through getValue.
     */
    public ProjectorApplication() {
        mainStateLazy=new LazyHolder(new ServiceProvider(this,(byte)0));
        receiverStateLazy=new LazyHolder(new ServiceProvider(this,(byte)1));
    }
}
