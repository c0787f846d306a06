/*
 * Holds a DrmTodayConfiguration and, while registered with the PlayerController, adds that
 * configuration's properties to the headers of outgoing requests whose host ends with the suffix
 * tested in onRequest. The constructor registers the object only when the configuration has that
 * type, and release unregisters it. On the DrmSessionManager side it reports no sharing, no usable
 * schemes and no crypto type.
 */
package com.branovex.android.player;

import android.os.Looper;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayUriFactory;
import com.branovex.android.network.Request;
import com.branovex.android.network.RequestModifier;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;

import java.util.Locale;

/**
 * Adds DRMToday properties to requests; provides no DRM sessions itself.
 */
class ClearkeySessionManager implements DrmSessionManager, RequestModifier {
	private static final String TAG = "ClearkeySessionManager";
	private final PlayerController playerController;
	private final DrmTodayConfiguration configuration;

	/**
	 * With any other configuration type the object is still built, but it is not added as a
	 * request modifier and configuration stays null.
	 */
	public ClearkeySessionManager(PlayerController playerController, DrmConfiguration vodConfiguration) {
		this.playerController = playerController;
		if (vodConfiguration instanceof DrmTodayConfiguration) {
			this.configuration = (DrmTodayConfiguration) vodConfiguration;
			playerController.addRequestModifier(this);
		} else {
			com.branovex.utils.Log.w(TAG, "Initializing ClearkeySessionManager with non-DrmTodayConfiguration: " + vodConfiguration);
			configuration = null;
		}
	}

	@Override
	public void release() {
		// Unregisters even when the constructor never registered this object.
		playerController.removeRequestModifier(this);
	}


	// RequestModifier ////////////////////////////////////////////////////////////////////////

	@Override
	public Request onRequest(Request request) {

		// Lowercasing with Locale.US makes the suffix test case-insensitive regardless of device
		// locale. The authority also includes any port or user info, so the suffix only matches
		// when nothing follows the host name. Headers are changed in place, and the same request
		// object is returned.
		if (request.getUri().getAuthority().toLowerCase(Locale.US).endsWith("drmtoday.com")) {
			Log.i(TAG, "Adding DRMToday properties to request");
			DrmTodayUriFactory.appendRequestProperties(configuration, request.headers);
		}

		return request;
	}

    @Override
    public boolean sessionSharingEnabled() {
        // Each DrmSessionManager hook below answers as if no DRM scheme were supported: no
        // sharing, no placeholder, no sessions and no crypto type.
        return false;
    }

    @Override
    public DrmSession acquirePlaceholderSession(Looper playbackLooper, int trackType) {
        return null;
    }

    @Override
    public void prepare() {

    }

    @Override
    public boolean canAcquireSession(DrmInitData drmInitData) {
        return false;
    }

    @Override
    public DrmSession acquireSession(Looper playbackLooper, DrmInitData drmInitData) {
        return null;
    }

    @Override
    public Class<? extends ExoMediaCrypto> getExoMediaCryptoType(DrmInitData drmInitData) {
        return null;
    }

}
