// Stand-in for the game's GameHelper (Play Games sign-in helper): no service is reached. It starts
// signed out; beginUserInitiatedSignIn() and onStart(activity) connect its GoogleApiClient and
// tell the listener onSignInSucceeded(); onStop() disconnects it. onActivityResult keeps the last
// result it was given, for a test to read.
package com.ixlario.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInSucceeded();

		void onSignInFailed();
	}

	private final GoogleApiClient apiClient = new GoogleApiClient();
	private Activity activity;
	private GameHelperListener listener;
	private boolean debugLog;
	private int lastRequestCode;
	private int lastResultCode;
	private Intent lastResultData;

	public GameHelper(final Activity activity, final int clientsMask) {
		this.activity = activity;
	}

	public void setup(final GameHelperListener listener) {
		this.listener = listener;
	}

	public void enableDebugLog(final boolean enabled) {
		debugLog = enabled;
	}

	public void setMaxAutoSignInAttempts(final int max) {
	}

	public void onStart(final Activity activity) {
		this.activity = activity;
		signIn("onStart");
	}

	public void onStop() {
		apiClient.disconnect();
		log("onStop: signed out");
	}

	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		lastRequestCode = requestCode;
		lastResultCode = resultCode;
		lastResultData = data;
		log("onActivityResult: request " + requestCode + ", result " + resultCode);
	}

	public int getLastRequestCode() {
		return lastRequestCode;
	}

	public int getLastResultCode() {
		return lastResultCode;
	}

	public Intent getLastResultData() {
		return lastResultData;
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public void beginUserInitiatedSignIn() {
		signIn("beginUserInitiatedSignIn");
	}

	/**
	 * Sign-in always succeeds at once here and never calls onSignInFailed(), unlike the library
	 * helper, whose connection can fail.
	 */
	private void signIn(final String from) {
		apiClient.connect();
		log(from + ": signed in");
		if (listener != null) {
			listener.onSignInSucceeded();
		}
	}

	private void log(final String message) {
		if (debugLog) {
			System.out.println("GameHelper " + message);
		}
	}
}
