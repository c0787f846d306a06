/*
 * Fans each analytics event out to a list of sessions, so the player can drive several trackers
 * through one AnalyticsSession. Every event method passes its arguments unchanged, in list order,
 * to each session. The constructor keeps the given list itself, not a copy, so later changes by
 * the caller's code show up here. The plugin hooks inherited from the component type do nothing,
 * and id returns null.
 */
package com.branovex.analytics;

import android.os.Bundle;

import com.branovex.android.adverts.Ad;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;

import java.util.Collections;
import java.util.List;

public class AnalyticsSessionProxy implements AnalyticsSession {
    private static final String TAG = "Analytics";
    /**
     * May be null; every forwarding method checks for that and then makes no calls.
     */
    private final List<AnalyticsSession> sessions;

    public AnalyticsSessionProxy(List<AnalyticsSession> sessions) {
        this.sessions = sessions;
    }

    /**
     * Read-only view over the same list, so changes to it still show through; a null list makes
     * this throw NullPointerException.
     */
    public List<AnalyticsSession> getSessions() {
        return Collections.unmodifiableList(sessions);
    }

    @Override
    public void start(PlayerController controller, AnalyticsMetaData mediaItem) {
        // An empty list would give no calls anyway, so the size check only skips the loop.
        if (sessions != null && sessions.size() != 0) {
            // If one session throws, the exception leaves this loop and the sessions after it do
            // not get the event.
            for (AnalyticsSession session : sessions) {
                session.start(controller, mediaItem);
            }
        }
    }

    @Override
    public void stop() {
        if (sessions != null && sessions.size() != 0) {
            for (AnalyticsSession session : sessions) {
                session.stop();
            }
        }
    }

    @Override
    public void adStart(Ad ad) {
        if (sessions != null && sessions.size() != 0) {
            for (AnalyticsSession session : sessions) {
                session.adStart(ad);
            }
        }
    }

    @Override
    public void adStop() {
        if (sessions != null && sessions.size() != 0) {
            for (AnalyticsSession session : sessions) {
                session.adStop();
            }
        }
    }

    @Override
    public void adError(BranovexPlayerException e) {
        if (sessions != null && sessions.size() != 0) {
            for (AnalyticsSession session : sessions) {
                session.adError(e);
            }
        }
    }

    @Override
    public void adSkipped() {
        if (sessions != null && sessions.size() != 0) {
            for (AnalyticsSession session : sessions) {
                session.adSkipped();
            }
        }
    }

    @Override
    public void sendError(String code, String message, int state) {
        if (sessions != null && sessions.size() != 0) {
            for (AnalyticsSession session : sessions) {
                session.sendError(code, message, state);
            }
        }
    }

    @Override
    public void seekStart(long toMs) {
        if (sessions != null && sessions.size() != 0) {
            for (AnalyticsSession session : sessions) {
                session.seekStart(toMs);
            }
        }
    }

    @Override
    public void seekEnd() {
        if (sessions != null && sessions.size() != 0) {
            for (AnalyticsSession session : sessions) {
                session.seekEnd();
            }
        }
    }

    @Override
    public void seekProcessed() {
        if (sessions != null && sessions.size() != 0) {
            for (AnalyticsSession session : sessions) {
                session.seekProcessed();
            }
        }
    }

    @Override
    public void detachFromController() {
        // Only null is checked here, unlike in the event methods above; an empty list just loops
        // zero times, so the result is the same.
        if (sessions != null) {
            for (AnalyticsSession session : sessions) {
                session.detachFromController();
            }
        }
    }

    @Override
    public void release() {
        // Forwards release to each session in list order; the proxy holds nothing of its own to
        // free.
        if (sessions != null) {
            for (AnalyticsSession session : sessions) {
                session.release();
            }
        }
    }

    @Override
    public void onExoPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (sessions != null) {
            for (AnalyticsSession session : sessions) {
                session.onExoPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    /**
     * Gives no class as this component's id.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Class id() {
        return null;
    }

    /**
     * The open and destroy hooks are not passed on, so wrapped sessions get only the calls that
     * AnalyticsSession itself declares.
     */
    @Override
    public void onOpenState(PlayerController controller, PlayerConfig playerConfig) {

    }

    @Override
    public void onOpenBundle(PlayerController controller, Bundle playerState) {

    }

    @Override
    public void onDestroy(PlayerController controller) {

    }
}
