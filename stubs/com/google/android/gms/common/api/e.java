package com.google.android.gms.common.api;

/** Stand-in for the services API client type: its connection callbacks b and failure listener c. */
public final class e {
    public interface b {
    }

    public interface c {
    }
}
