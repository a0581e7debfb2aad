// Stand-in for the ad service's AdSize: the ad service is not rebuilt here.
package com.google.ads;

public final class AdSize {
	/** The standard banner. */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
