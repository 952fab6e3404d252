/*
 * Stand-in for StartApp's SplashConfig: the splash screen's settings.
 */
package com.startapp.android.publish.splash;

/**
 * Chained setters store the splash settings, and toString joins them for the splash log line.
 */
public class SplashConfig {

	public enum Theme {
		DEEP_BLUE
	}

	public enum Orientation {
		PORTRAIT
	}

	private Theme theme;
	private int logo;
	private Orientation orientation;

	public SplashConfig setTheme(Theme theme) {
		this.theme = theme;
		return this;
	}

	public SplashConfig setLogo(int logo) {
		this.logo = logo;
		return this;
	}

	public SplashConfig setOrientation(Orientation orientation) {
		this.orientation = orientation;
		return this;
	}

	@Override
	public String toString() {
		return theme + " logo " + logo + " " + orientation;
	}
}
