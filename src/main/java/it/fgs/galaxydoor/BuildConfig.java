package it.fgs.galaxydoor;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
