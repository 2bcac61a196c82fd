package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** Stand-in for the measurement API: its checks and the measurement core. */
public abstract class MeasurementApi {
    public Core core;

    public abstract void checkOnWorkerThread();

    public abstract void checkInitialized();

    /** Enabled state, config, events, storage, monitor and ids. */
    public abstract static class Core {
        public Config config;

        public abstract boolean isEnabled();

        public abstract Events events();

        public abstract Storage storage();

        public abstract Monitor monitor();

        public abstract Ids ids();
    }

    public interface Config {
        Object get(String appId, ConfigFlag flag);
    }

    public interface Events {
        EventParcel makeEvent(String appId, String name, Bundle params, String origin, long time, boolean checkOrigin, boolean checkName);
    }

    public interface Storage {
        void setConditionalUserProperty(ConditionalUserPropertyParcel conditional);
    }

    /** notice: the channel for notices. */
    public static class Monitor {
        public Channel notice;
    }

    public interface Channel {
        void log(String message);
    }

    public interface Ids {
        String appId();
    }
}
