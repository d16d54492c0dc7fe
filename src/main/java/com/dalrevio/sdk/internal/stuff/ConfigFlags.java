package com.dalrevio.sdk.internal.stuff;

import android.content.Context;

import common.BoolRes;

/**
 * Reads one boolean resource once, at construction, into an immutable field; the static instance
 * is a shared slot not assigned here.
 */
public final class ConfigFlags {
    public static ConfigFlags instance;
    public final boolean enabled;

    public ConfigFlags(Context context) {
        this.enabled = context.getResources().getBoolean(BoolRes.configFlag);
    }
}
