// Stand-in for Google Play services' GoogleApiClient: a connection that is either up or down.
// No service is reached; GameHelper connects and disconnects it.
package com.google.android.gms.common.api;

public class GoogleApiClient {
	private boolean connected;

	public boolean isConnected() {
		return connected;
	}

	/**
	 * This connects at once; Play services connects asynchronously, and isConnected() turns true
	 * only after its callback.
	 */
	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}
}
