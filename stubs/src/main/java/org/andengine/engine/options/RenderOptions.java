// Stand-in for AndEngine's RenderOptions: holds the OpenGL config chooser options (nothing renders).
package org.andengine.engine.options;

public class RenderOptions {
	private final ConfigChooserOptions configChooserOptions = new ConfigChooserOptions();

	public ConfigChooserOptions getConfigChooserOptions() {
		return configChooserOptions;
	}
}
