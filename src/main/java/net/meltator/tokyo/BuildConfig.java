package net.meltator.tokyo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
