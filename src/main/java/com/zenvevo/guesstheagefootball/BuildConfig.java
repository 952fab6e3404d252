package com.zenvevo.guesstheagefootball;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
