package com.bridelin.ninjaflash.android;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
