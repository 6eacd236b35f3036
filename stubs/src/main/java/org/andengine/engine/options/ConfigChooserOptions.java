// Stand-in for AndEngine's ConfigChooserOptions: whether multisampling is requested; only kept.
package org.andengine.engine.options;

public class ConfigChooserOptions {
	private boolean requestedMultiSampling;

	public ConfigChooserOptions setRequestedMultiSampling(final boolean requestedMultiSampling) {
		this.requestedMultiSampling = requestedMultiSampling;
		return this;
	}
}
