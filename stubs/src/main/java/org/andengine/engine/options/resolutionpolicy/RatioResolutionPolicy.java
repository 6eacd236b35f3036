// Stand-in for AndEngine's RatioResolutionPolicy: keeps the view at a width:height ratio; the
// ratio is only kept (nothing is laid out here).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float ratio;

	public RatioResolutionPolicy(final float width, final float height) {
		this.ratio = width / height;
	}
}
