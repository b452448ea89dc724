package com.obrera.digitalvrl.ShowMyAccount;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
