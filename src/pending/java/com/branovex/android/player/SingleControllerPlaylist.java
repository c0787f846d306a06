/*
 * Runs a playlist of PlayerConfig items on one player by concatenating one child MediaSource per
 * item into a ConcatenatingMediaSource, so each playlist index is also a timeline window index.
 * The lists playerConfigs and configsBySources and the children of mainMediaSource are kept in
 * step by addItem, removeItem, swap, createMediaSource and releaseInternal; the public mutators do
 * nothing until createMediaSource has built mainMediaSource. A player event listener, attached
 * when the source is built, reports item changes to PlaylistListeners, restores a saved index and
 * position on the first timeline change, and moves to the next or previous item at the timeline
 * edges during trick play. Seeks can cross item boundaries, and when an item's period is prepared
 * its DRM licence can be fetched early.
 */
package com.branovex.android.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Log;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MaskingMediaPeriod;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * <p>Playlist player implementation backed by a single {@link PlayerController}.</p>
 * <p>The implementation uses ExoPlayer's ConcatenatingMediaSource under the hood.</p>
 * Features:
 * <ul>
 * <li>Ability to listen for window changes</li>
 * <li>Ability to add/remove/swap items</li>
 * <li>Ability to move to the next or previous item, optionally wrapping around the playlist edges</li>
 * <li>Ability to handle seekWith across item boundaries</li>
 * <li>Ability to pre-acquire DRM sessions when the period of an item is prepared</li>
 * </ul>
 */
public class SingleControllerPlaylist extends PlayerController implements Playlist {

	private final static String TAG = "ConcatenatingPlayerCtl";

	/**
	 * Keys under which saveState writes the player state, the current index and the whole
	 * playlist, and which openState and openOnHdmiConnected read back.
	 */
	private final static String SAVED_PLAYBACK_STATE_BUNDLE_KEY = "SAVED_PLAYBACK_STATE_BUNDLE_KEY";
	private final static String SAVED_PLAYLIST_INDEX_BUNDLE_KEY = "SAVED_PLAYLIST_INDEX_BUNDLE_KEY";
	private final static String SAVED_PLAYLIST_CONFIGS_BUNDLE_KEY = "SAVED_PLAYLIST_CONFIGS_BUNDLE_KEY";

	/**
	 * Window index to seek to on the next timeline change after a restore; -1 means no restore is
	 * pending.
	 */
	private int resumingWindowIndex = -1;
	private PlayerConfig resumingPlayerConfig;

	/**
	 * Null before createMediaSource and after releaseInternal; the add, remove and swap methods
	 * and getSize check it.
	 */
	private ConcatenatingMediaSource mainMediaSource;

	/**
	 * Item configs in playlist order; the config at index i belongs to child source i of
	 * mainMediaSource and to timeline window i.
	 */
	private final AtomicReference<List<PlayerConfig>> playerConfigs
			= new AtomicReference<>(new ArrayList<PlayerConfig>());
	/**
	 * Maps each child source instance back to its config, so handlePeriodPrepared can find the DRM
	 * settings of a prepared period.
	 */
	private final AtomicReference<Map<MediaSource, PlayerConfig>> configsBySources
			= new AtomicReference<>(new HashMap<MediaSource, PlayerConfig>());

	/**
	 * The media source for the current window. Used to detect whether the item really changed.
	 */
	private AtomicReference<MediaSource> currentMediaSource = new AtomicReference<>();

	private final HashSet<PlaylistListener> playlistListeners = new HashSet<>();

	/**
	 * Window index last reported to listeners; -1 until the first item change has been handled.
	 */
	private int currentWindowIndex;

	private boolean wrapPlaylist;

	/**
	 * Did the window change because the playlist was updated?
	 */
	private boolean currentWindowChanged;

	/**
	 * Registered on the player in createMediaSource and removed in releaseInternal; only the
	 * timeline, discontinuity, state and period-prepared callbacks do any work.
	 */
	private final Player.EventListener eventListener = new Player.EventListener() {
		@Override
		public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
			// A restore set up by openState or openOnHdmiConnected is applied once, when the first
			// timeline with the restored items arrives; the fields are then cleared so later
			// timeline changes from add or remove do not seek again.
			if (resumingWindowIndex != -1) {
				final ExoPlayer player = getPlayer();
				if (player != null) {

					// restore the index and position
					playItem(player,
							resumingWindowIndex,
							TimeUtils.us2ms(resumingPlayerConfig != null ?
									resumingPlayerConfig.positionUs
									: C.TIME_UNSET));
				}
				resumingWindowIndex = -1;
				resumingPlayerConfig = null;
			}
		}

		@Override
		public void onPositionDiscontinuity(final int reason) {
			// Only a transition into another period can change the window; seeks and other
			// discontinuities are picked up through the state change callback.
			if (reason == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
				maybeReportWindowChange();
			}
		}

		@Override
		public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
			// Both checks run on every state change: the first reports a window change that came
			// from a seek, and the second uses the new position to decide on a trick-play move
			// across an item edge.
			maybeReportWindowChange();
			maybeTransitionItem();
		}

		@Override
		public void onPeriodPrepared(MediaPeriod mediaPeriod, TrackSelectionArray trackSelections) {
			handlePeriodPrepared(mediaPeriod, trackSelections);
		}

		@Override
		public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
		}

		@Override
		public void onLoadingChanged(boolean isLoading) {
		}

		@Override
		public void onRepeatModeChanged(int repeatMode) {
		}

		@Override
		public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

		}

		@Override
		public void onPlayerError(ExoPlaybackException error) {
		}

		@Override
		public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
		}

		@Override
		public void onSeekProcessed() {
		}

		@Override
		public void onFullyBuffered() {
		}
	};


	/**
	 * If we are on the edges of the timeline and need to move to another item, this method triggers
	 * the appropriate calls to move to that item.
	 */
	private void maybeTransitionItem() {
		// Rewinding to position 0 or below moves to the previous item; Long.MIN_VALUE asks
		// playItem to start that item at its end so rewinding goes on from there. Moving forward
		// happens only above normal speed and in SEEK speedup mode, once the position reaches the
		// duration, and the new item then starts at 0.
		long position = getPosition();
		if (getSpeed() < 0 && position <= 0) {
			// move to the previous window when playing backwards and on the edge of the timeline
			previousItem(Long.MIN_VALUE);
		} else if (getSpeed() > 1 && getTrickplayConfiguration().speedupMode == TrickplayConfiguration.SpeedupMode.SEEK
				&& position >= getDuration()) {
			// only move to the next window when playing forwards on the edge
			if (nextItem() != null) {
				// succeeded in moving to the next window. Now play from the beginning.
				setPosition(0);
			}
		}
	}

	/**
	 * Reports when the player's window index differs from the last one seen, or when an add or
	 * remove at the current index set currentWindowChanged even though the index itself is
	 * unchanged.
	 */
	private void maybeReportWindowChange() {
		final ExoPlayer player = getPlayer();
		if (player != null) {
			final int windowIndex = player.getCurrentWindowIndex();
			if (windowIndex != currentWindowIndex
					|| currentWindowChanged) {
				currentWindowChanged = false;
				// we changed window index
				onItemChange(windowIndex);
			}
		}

	}

	/**
	 * The index is stored before listeners run, so getCurrentItem already returns the new item
	 * inside a callback. Listeners are told only when the child source really differs, so a change
	 * of index caused only by inserting or removing earlier items does not fire.
	 */
	private void onItemChange(int windowIndex) {
		final boolean playlistChanged = maybeUpdateCurrentMediaSource(windowIndex);

		currentWindowIndex = windowIndex;

		if (playlistChanged) {
			// playlist has really changed
			final PlayerConfig currentItem = playerConfigs.get().get(windowIndex);
			Log.d(TAG, "onItemChange: " + currentItem.contentUrl);

			// snapshot
			Iterator<PlaylistListener> it = new HashSet<>(playlistListeners).iterator();
			while (it.hasNext()) {
				final PlaylistListener listener = it.next();
				listener.onItemChange(currentItem);
			}
		}
	}

	/**
	 * Update the media source belonging to the current item.
	 *
	 * @param windowIndex The new window index
	 * @return True if the playlist has really changed, false if we did not actually change the playlist
	 */
	private boolean maybeUpdateCurrentMediaSource(final int windowIndex) {
		// While currentWindowIndex is still -1 the first item counts as a change, whatever the
		// stored source. Later, sources are compared by identity: adding an item before the
		// current one shifts its index, but the same source instance is found and false is
		// returned.
		if (currentWindowIndex == -1
				&& mainMediaSource != null) {
			// first time
			currentMediaSource.set(mainMediaSource.getMediaSource(windowIndex));
			return true;
		} else {
			final MediaSource oldMediaSource = currentMediaSource.get();
			final MediaSource newMediaSource = mainMediaSource != null ?
					mainMediaSource.getMediaSource(windowIndex)
					: null;

			// and now update
			currentMediaSource.set(newMediaSource);

			return oldMediaSource != newMediaSource;
		}
	}

	public interface PlaylistListener {
		void onItemChange(PlayerConfig currentItem);
	}

	/**
	 * Create the controller for a Media Item
	 *
	 * @param context Android Player Context
	 */
	public SingleControllerPlaylist(Context context, PlaylistListener listener) {
		super(context);
		if (listener != null) {
			playlistListeners.add(listener);
		}
		this.currentWindowIndex = -1;
		this.wrapPlaylist = false;
		this.currentWindowChanged = false;
	}

	/**
	 * <p>
	 * Register a {@link PlaylistListener}.
	 *
	 * @param listener to register
	 */
	public void addPlaylistListener(PlaylistListener listener) {
		playlistListeners.add(listener);
	}

	/**
	 * <p>
	 * Remove a previously registered {@link PlaylistListener}.
	 *
	 * @param listener to remove
	 */
	public void removePlaylistListener(PlaylistListener listener) {
		playlistListeners.remove(listener);
	}

	private DrmConfiguration initialDrmConfiguration;
	/**
	 * Used by onCreateRendererContainers when the config passed to it has no DRM configuration of
	 * its own.
	 */
	public void setInitialDrmConfiguration(DrmConfiguration drmConfiguration) {
		this.initialDrmConfiguration = drmConfiguration;
	}


	@Override
	public MediaSource createContentMediaSource(PlayerConfig playerConfig, PlayerPlugin playerPlugin) {
		// A preset live configuration, when present, replaces the item's own on a copy of its
		// config before the child source is built.
		final LiveConfiguration preset = getPresetLiveConfiguration();
		if (preset != null) {
			playerConfig = new PlayerConfig.Builder(playerConfig)
					.liveConfiguration(preset)
					.get();
		}
		return createContentMediaSourceInternal(playerConfig, playerPlugin);
	}

	@Override
	public void open(final PlayerConfig item) {
		open(Collections.singletonList(item));

	}

	@Override
	public void open(final Bundle itemBundle) {
		open(Collections.singletonList(itemBundle));
	}

	@Override
	public void open(final int index, final Parcelable... items) {
		open(index, Arrays.asList(items));
	}

	@Override
	public void open(final Parcelable... items) {
		open(0, items);
	}


	@Override
	public void addItem(final PlayerConfig item) {
		// Appending uses getSize, the count of child sources, which is 0 before the main source
		// exists, in which case addItem does nothing.
		addItem(getSize(), item);
	}

	@Override
	public synchronized void addItem(final int index, final PlayerConfig item) {
		// Calls made before createMediaSource or after releaseInternal are ignored without an
		// error.
		if (mainMediaSource != null) {
			final PlayerPlugin plugin = getPlayerPlugin(item);
			if (plugin != null) {
				if (getPlayer() != null) {
					// Inserting at the current window index pushes the playing item one place
					// later, so the next window check must report even if the index is the same.
					if (index == getPlayer().getCurrentWindowIndex()) {
						// report the item change on the next window check
						currentWindowChanged = true;
					}
				}
				final MediaSource childMediaSource = createContentMediaSource(item, plugin);
				// The config map and list are updated before the child source is added, so when
				// the resulting timeline change comes in, the config at each window index is
				// already in place.
				configsBySources.get().put(childMediaSource, item);
				playerConfigs.get().add(index, item);
				mainMediaSource.addMediaSource(index, childMediaSource);
			} else {
				// No plugin means nothing is added to any of the three structures, keeping them in
				// step.
				Log.e(TAG, "Cannot find a Player Plugin for " + item);
			}
		}

	}


	@Override
	public synchronized void removeItem(final PlayerConfig item) {
		if (mainMediaSource != null) {
			// indexOf matches by equals, so with duplicates only the first equal config is
			// removed.
			int index = playerConfigs.get().indexOf(item);
			if (index != -1) {
				// report the item change on the next window check
				if (getPlayer() != null) {
					if (index == getPlayer().getCurrentWindowIndex()) {
						currentWindowChanged = true;
					}
				}
				// The child source is read before removal because it is the key in
				// configsBySources.
				final MediaSource childMediaSource = mainMediaSource.getMediaSource(index);
				mainMediaSource.removeMediaSource(index);
				configsBySources.get().remove(childMediaSource);
				playerConfigs.get().remove(index);
			} else {
				Log.e(TAG, "Cannot remove item which is not in the Playlist: " + item.contentUrl);
			}
		}
	}

	@Override
	public synchronized void swap(final PlayerConfig item1, final PlayerConfig item2) {
		if (mainMediaSource != null) {

			// Worked case: configs [A,B,C,D,E], swapping B and E gives index1 1, index2 4, so lo 1
			// and hi 4.
			final int index1 = playerConfigs.get().indexOf(item1);
			final int index2 = playerConfigs.get().indexOf(item2);
			if (index1 != -1 && index2 != -1) {
				// both media sources must exist
				final int lo = Math.min(index1, index2);
				final int hi = Math.max(index1, index2);
				if (lo < hi) {
					// Sources [A,B,C,D,E]: removing E leaves [A,B,C,D], moving B from 1 to hi-1
					// gives [A,C,D,B], and inserting E at 1 gives [A,E,C,D,B].
					final MediaSource ms = mainMediaSource.getMediaSource(hi);
					mainMediaSource.removeMediaSource(hi);
					mainMediaSource.moveMediaSource(lo, hi - 1);
					mainMediaSource.addMediaSource(lo, ms);
				}

				// Each remove is followed by an add at the same index, so the list size never
				// changes between steps; for B and E the list goes [A,B,C,D,B] and then
				// [A,E,C,D,B], matching the sources.
				playerConfigs.get().remove(index2);
				playerConfigs.get().add(index2, item1);
				playerConfigs.get().remove(index1);
				playerConfigs.get().add(index1, item2);
			} else {
				Log.e(TAG, "Both PlayerConfigs must exist in the Playlist");
			}
		}
	}


	@Override
	public PlayerConfig getCurrentItem() {
		// -1 means no item has been reported yet, and null is returned.
		return currentWindowIndex != -1 ?
				playerConfigs.get().get(currentWindowIndex)
				: null;
	}

	@Override
	public int getCurrentItemIndex() {
		return currentWindowIndex;
	}

	@Override
	public List<PlayerConfig> getPlaylist() {
		// The returned list is a read-only view, so it shows later additions, removals and swaps.
		return Collections.unmodifiableList(playerConfigs.get());
	}

	@Override
	public void open(final List<? extends Parcelable> items) {
		open(0, items);
	}

	@Override
	public void open(final int index, List<? extends Parcelable> items) {
		final PlayerConfig cfg;
		// The chosen item is converted to a config here, and the full list is converted again by
		// the private open.
		if (index >= 0 && index < items.size()) {
			// cast to the chosen index
			final Parcelable parcel = items.get(index);
			if (parcel instanceof Bundle) {
				// construct the parcel
				cfg = new PlayerConfig.Builder((Bundle) parcel).get();
			} else if (parcel instanceof PlayerConfig) {
				// already a playerConfig
				cfg = (PlayerConfig) parcel;
			} else {
				throw new IllegalArgumentException("Expected a List of either Bundles or PlayerConfigs");
			}
			// open with the config
			open(cfg, null, items);
		} else {
			throw new IllegalArgumentException("Invalid start index : " + index);
		}
	}

	private void open(final PlayerConfig playerConfig, final ExtraParameters extraParams, final List<? extends Parcelable> items) {
		// The type of the first element decides how all elements are converted, and the previous
		// playlist is cleared first.
		if (items != null && items.size() > 0) {
			final List<PlayerConfig> configs = playerConfigs.get();
			configs.clear();
			final Parcelable parcelable = items.get(0);
			if (parcelable instanceof Bundle) {
				for (Parcelable bundle : items) {
					configs.add(new PlayerConfig.Builder((Bundle) bundle).get());
				}
			} else if (parcelable instanceof PlayerConfig) {
				for (Parcelable config : items) {
					PlayerConfig cfg = (PlayerConfig) config;
					configs.add(cfg);
				}
			} else {
				throw new IllegalArgumentException("Expected a List of either Bundles or PlayerConfigs");
			}

			// The base open is expected to lead to createMediaSource, which builds one child
			// source per entry of playerConfigs filled in just above.
			super.open(playerConfig, extraParams);
		} else {
			throw new IllegalArgumentException("Open list must not be null or empty");
		}
	}

	@Override
	protected void openOnHdmiConnected(final Bundle savedInstanceState, final ConfigurationProvider configurationProvider) {
		PlayerConfig cfg;
		int index;
		ArrayList<PlayerConfig> playlist;

		// The saved state must hold the player bundle, a playlist index other than -1 and the
		// playlist; a missing piece throws IllegalArgumentException.
		final Bundle psb = savedInstanceState.getBundle(SAVED_PLAYBACK_STATE_BUNDLE_KEY);
		if (psb != null) {
			cfg = new PlayerConfig.Builder(psb).get();
			resumingPlayerConfig = cfg;
		} else {
			throw new IllegalArgumentException("Expected a Bundle with player state");
		}
		// now give the provider a chance to update the config
		if (configurationProvider != null) {
			// A config returned by the provider replaces the restored one as both the config
			// passed to open and the source of the resume position.
			final PlayerConfig providedConfig = configurationProvider.getPlayerConfig(cfg);
			if (providedConfig != null) {
				// update config
				Log.d(TAG, "Updated config before restart");
				resumingPlayerConfig = providedConfig;
			}
		}

		index = savedInstanceState.getInt(SAVED_PLAYLIST_INDEX_BUNDLE_KEY, -1);
		// Setting the index before opening lets the first timeline change seek to the saved item
		// and position.
		resumingWindowIndex = index;
		if (index == -1) {
			throw new IllegalArgumentException("Expected a valid playlist index");
		}

		playlist = savedInstanceState.getParcelableArrayList(SAVED_PLAYLIST_CONFIGS_BUNDLE_KEY);
		if (playlist != null) {
			open(resumingPlayerConfig, new ExtraParameters(true), playlist);

			// The pause is requested right after opening, so playback of the restored item starts
			// paused when the config asks for it.
			if (resumingPlayerConfig.pauseOnHdmiDisconnected) {
				Log.d(TAG, "Pausing on HDM disconnected");
				pause();
			}
		} else {
			throw new IllegalArgumentException("Expected a valid playlist list");
		}

	}

	@Override
	public void openState(final Bundle savedInstanceState) {
		PlayerConfig cfg;
		int index;
		ArrayList<PlayerConfig> playlist;

		final Bundle psb = savedInstanceState.getBundle(SAVED_PLAYBACK_STATE_BUNDLE_KEY);
		if (psb != null) {
			cfg = new PlayerConfig.Builder(psb).get();
			resumingPlayerConfig = cfg;
		} else {
			throw new IllegalArgumentException("Expected a Bundle with player state");
		}

		index = savedInstanceState.getInt(SAVED_PLAYLIST_INDEX_BUNDLE_KEY, -1);
		// Unlike the HDMI path, no provider is consulted, and the saved index also picks which
		// item is passed to the base open.
		resumingWindowIndex = index;
		if (index == -1) {
			throw new IllegalArgumentException("Expected a valid playlist index");
		}

		playlist = savedInstanceState.getParcelableArrayList(SAVED_PLAYLIST_CONFIGS_BUNDLE_KEY);
		if (playlist != null) {
			open(resumingWindowIndex, playlist);
		} else {
			throw new IllegalArgumentException("Expected a valid playlist list");
		}
	}

	@Override
	public boolean saveState(final Bundle savedInstanceState) {
		Bundle psb = new Bundle();
		// Nothing is written to the caller's bundle when the base class cannot save its state, and
		// false is returned.
		if (super.saveState(psb)) {
			savedInstanceState.putBundle(SAVED_PLAYBACK_STATE_BUNDLE_KEY, psb);
			savedInstanceState.putParcelableArrayList(SAVED_PLAYLIST_CONFIGS_BUNDLE_KEY, new ArrayList<Parcelable>(getPlaylist()));
			savedInstanceState.putInt(SAVED_PLAYLIST_INDEX_BUNDLE_KEY, currentWindowIndex == -1 ? -1 : currentWindowIndex);
		} else {
			return false;
		}

		return true;
	}

	public void setWrapAroundPlaylistEdges(boolean wrapAroundPlaylistEdges) {
		// When set, nextItem wraps from the last item to the first and previousItem from the first
		// to the last.
		this.wrapPlaylist = wrapAroundPlaylistEdges;
	}


	@Override
	public PlayerConfig nextItem() {
		final ExoPlayer player = getPlayer();
		if (player != null) {
			// The player returns -1 when there is no next window; playing the item then fails and
			// the wrap branch is tried.
			final int index = player.getNextWindowIndex();
			if (index != -1
					&& playItem(player, index, C.TIME_UNSET)) {
				return playerConfigs.get().get(index);
			} else if (wrapPlaylist
					&& player.getCurrentWindowIndex() != 0
					&& playItem(player, 0, C.TIME_UNSET)) {
				return playerConfigs.get().get(0);
			}
		}
		return null;
	}

	public PlayerConfig playItem(final int index, final long time) {
		final ExoPlayer player = getPlayer();
		if (player != null) {
			// time is treated as microseconds and converted to milliseconds unless it is
			// C.TIME_UNSET, which is passed on to mean the item's default position.
			final long ms = time != C.TIME_UNSET ? C.usToMs(time) : C.TIME_UNSET;
			if (index != -1
					&& (playItem(player, index, ms))) {
				return playerConfigs.get().get(index);
			}
		}
		return null;
	}

	@Override
	public PlayerConfig playItem(final int index) {
		return playItem(index, C.TIME_UNSET);
	}

	public int getPreviousItemIndex() {
		final ExoPlayer player = getPlayer();
		if (player != null) {
			// Asks the player so the answer follows its timeline order; -1 when there is no
			// player.
			return player.getPreviousWindowIndex();
		}
		return -1;
	}

	public int getNextItemIndex() {
		final ExoPlayer player = getPlayer();
		if (player != null) {
			return player.getNextWindowIndex();
		}
		return -1;
	}

	@Override
	public PlayerConfig previousItem() {
		return previousItem(C.TIME_UNSET);
	}

	public PlayerConfig previousItem(final long targetUs) {
		final ExoPlayer player = getPlayer();
		if (player != null) {
			// targetUs may be Long.MIN_VALUE, which playItem turns into the end of the item, as
			// used by maybeTransitionItem when rewinding.
			final int index = player.getPreviousWindowIndex();
			if (index != -1
					&& playItem(player, index, targetUs)) {
				return playerConfigs.get().get(index);

			} else if (wrapPlaylist) {
				final Timeline timeline = player.getCurrentTimeline();
				// With wrapping the target is the last window; on an empty timeline this is -1 and
				// playItem refuses it.
				final int lastIndex = timeline.getWindowCount() - 1;
				if (player.getCurrentWindowIndex() != lastIndex
						&& playItem(player, lastIndex, targetUs)) {
					return playerConfigs.get().get(lastIndex);
				}
			}
		}
		return null;
	}

	@Override
	public void seekWith(final long offset) {
		final ExoPlayer player = getPlayer();
		if (player == null) {
			return;
		}

		final Timeline timeline = player.getCurrentTimeline();
		if (timeline.isEmpty()) {
			return;
		}

		// Worked forward case: position 50, duration 60 and offset 30 give timeToEnd 10 and
		// overflow 20. With next windows of durations 15 and 40, the first takes 15 leaving 5, and
		// the seek lands at 5 in the second.
		if (offset > 0) {
			long duration = getDuration();
			long position = getPosition();
			long timeToEnd = duration - position;
			if (offset > timeToEnd) {
				long overflowUs = offset - timeToEnd;
				final Timeline.Window window = new Timeline.Window();
				final int windowCount = timeline.getWindowCount();
				final int currentIndex = player.getCurrentWindowIndex();
				for (int i = currentIndex + 1; i < windowCount; i++) {
					timeline.getWindow(i, window);
					// An overflow equal to a window's duration lands at that window's end rather
					// than moving on to the next window.
					if (overflowUs <= window.getDurationUs()) {
						try {
							player.seekTo(i, TimeUtils.us2ms(overflowUs));
						}
						catch (IllegalSeekPositionException e) {
							Log.e(TAG, "Failed seeking with offset us : " + overflowUs + ", error : " + e.getMessage());
						}
						return;
					}
					else {
						overflowUs -= window.getDurationUs();
					}
				}

				// we could not seek within the timeline (the offset was too much for our time-line)
				// seek to the end then.
				int windowIndex = timeline.getLastWindowIndex(false);
				timeline.getWindow(windowIndex, window);
				try {
					player.seekTo(windowIndex, window.getDurationMs());
				}
				catch (IllegalSeekPositionException e) {
					Log.e(TAG, "Failed seeking to the end with offset us : " + overflowUs + ", error : " + e.getMessage());
				}
			} else {
				// we can seek inside the current window
				super.seekWith(offset);
			}

		} else if (offset < 0) {
			// Worked backward case: position 10 and offset -30 give underflow 20. With earlier
			// windows of durations 15 and then 40, going back, the first takes 15 leaving 5, and
			// the seek lands at 40 - 5 = 35 in the second.
			final long offsetUs = -offset;
			long position = getPosition();
			if (offsetUs <= position) {
				// we can seek inside the current window
				super.seekWith(-offsetUs);
			} else {
				long underflowUs = offsetUs - position;
				final Timeline.Window window = new Timeline.Window();
				final int currentIndex = player.getCurrentWindowIndex();
				for (int i = currentIndex - 1; i >= 0; i--) {
					timeline.getWindow(i, window);
					if (underflowUs <= window.getDurationUs()) {
						try {
							player.seekTo(i, TimeUtils.us2ms(window.getDurationUs() - underflowUs));
						}
						catch (IllegalSeekPositionException e) {
							Log.e(TAG, "Failed seeking with offset us : " + underflowUs + ", error : " + e.getMessage());
						}
						return;
					}
					else {
						underflowUs -= window.getDurationUs();
					}
				}

				// we could not seek within the timeline (the offset was too much for our time-line)
				// seek to the start then.
				int windowIndex = timeline.getFirstWindowIndex(false);
				timeline.getWindow(windowIndex, window);
				try {
					player.seekTo(windowIndex, 0);
				}
				catch (IllegalSeekPositionException e) {
					Log.e(TAG, "Failed seeking to the start with offset us : " + underflowUs + ", error : " + e.getMessage());
				}
			}
		}
	}


	@Override
	protected synchronized void releaseInternal() {
		final ExoPlayer player = getPlayer();
		if (player != null) {
			// The listener is detached before the base release so no callback runs against the
			// state cleared below.
			player.removeListener(eventListener);
		}

		super.releaseInternal();

		// Clearing the main source makes later add, remove and swap calls no-ops and getSize
		// return 0.
		mainMediaSource = null;
		configsBySources.get().clear();
		playerConfigs.get().clear();
	}

	@Override
	protected MediaSource createMediaSource(PlayerPlugin playerPlugin) {

		// A fresh concatenating source is built on each call, with one child per config in
		// playerConfigs order.
		mainMediaSource = new ConcatenatingMediaSource();

		// The error is reported but building continues; the items play without ads.
		if (originalPlayerConfig.get().adRequest != null) {
			Log.e(TAG, "Ignoring adRequest, incompatible with SingleControllerPlaylist");
			playerListeners.fireError(new BranovexPlayerException(
					1,
					31,
					"Unsupported Ad Request while using SingleControllerPlaylist",
					null
			));
		}

		configsBySources.get().clear();
		for (PlayerConfig playerConfig : playerConfigs.get()) {

			// When the given plugin cannot play an item, the first registered plugin that can is
			// used, and that plugin stays in use for later items unless one of them is also
			// unsupported by it. If none can, the given plugin is kept.
			if (!playerPlugin.isFormatSupported(playerConfig.contentType, playerConfig.drmConfiguration)) {
				// Don't use what was given, but rather look if anyone else can play the item
				for (PlayerPlugin playerPlugin2 : PlayerSDK.getPlayerPlugins()) {
					if (playerPlugin2.isFormatSupported(playerConfig.contentType, playerConfig.drmConfiguration)) {
						playerPlugin = playerPlugin2;
						break;
					}
				}
			}


			Log.v(TAG, "Creating child MediaSource from: " + playerPlugin.getClass().getSimpleName());
			final MediaSource mediaSource = createContentMediaSource(playerConfig, playerPlugin);
			// Each child instance is recorded so a prepared period can be traced back to its item.
			configsBySources.get().put(mediaSource, playerConfig);
			mainMediaSource.addMediaSource(mediaSource);
		}

		final ExoPlayer player = getPlayer();
		if (player != null) {
			// The event listener is attached only if a player exists at this point.
			player.addListener(eventListener);
		}

		return mainMediaSource;
	}

	@Override
	public synchronized int getSize() {
		return mainMediaSource != null ? mainMediaSource.getSize() : 0;
	}

	@Override
	protected DrmConfiguration onCreateRendererContainers(PlayerConfig originalPlayerConfig) {
		// Order of choice: the config's own DRM settings, then setInitialDrmConfiguration, then
		// the first playlist item that has DRM settings; null when none has any.
		DrmConfiguration selectedDrmConfiguration = originalPlayerConfig.drmConfiguration;
		if (selectedDrmConfiguration == null) {
			if (initialDrmConfiguration != null) {
				selectedDrmConfiguration = initialDrmConfiguration;
			} else {
				// find one that has a drm configuration
				for (PlayerConfig item : playerConfigs.get()) {
					if (item.drmConfiguration != null) {
						selectedDrmConfiguration = item.drmConfiguration;
						break;
					}
				}
			}
		}
		return selectedDrmConfiguration;
	}

	protected void handlePeriodPrepared(MediaPeriod mediaPeriod, TrackSelectionArray trackSelections) {
		// Only a MaskingMediaPeriod exposes the child source it came from, which is needed to find
		// the item's config; other period types are ignored.
		if (mediaPeriod instanceof MaskingMediaPeriod) {
			MaskingMediaPeriod maskingMediaPeriod = (MaskingMediaPeriod) mediaPeriod;
			MediaSource mediaSource = maskingMediaPeriod.mediaSource;
			PlayerConfig playerConfig = configsBySources.get().get(mediaSource);
			if (playerConfig != null && playerConfig.drmConfiguration != null) {
				DrmConfiguration drmConfiguration = playerConfig.drmConfiguration;

				if (drmConfiguration != null) {
					// update the config of the session managers
					Map<TrackRendererPlugin.Type, BranovexDrmSessionManager> type2Drm = new HashMap<>();
					// Every session manager is switched to this item's DRM settings and indexed by
					// track type; a later manager with the same type replaces an earlier one in
					// the map.
					for (DrmLicenseManager drmLicenseManager : drmLicenseManagers) {
						if (drmLicenseManager instanceof BranovexDrmSessionManager) {
							BranovexDrmSessionManager sessionManager = (BranovexDrmSessionManager) drmLicenseManager;

							sessionManager.updateConfig(drmConfiguration);
							type2Drm.put(sessionManager.getTrackType(), sessionManager);
						} else {
							Log.e(TAG, "Unexpected DrmLicenseManager: " + drmLicenseManager);
						}
					}

					// attempt to acquire the drm licence of the desired track
					for (int i = 0; i < trackSelections.length; i++) {
						TrackSelection trackSelection = trackSelections.get(i);
						if (trackSelection != null) {
							Format selectedFormat = trackSelection.getSelectedFormat();
							if (selectedFormat.drmInitData == null) {
								// no drm init data
								// ignore DRM block
								Log.w(TAG, "Cannot acquire session because no drmInitData is available: " + playerConfig.contentUrl);
							} else {
								// prefetch license
								TrackRendererPlugin.Type trackType = TrackRendererPlugin.Type.Other;
								if (MimeTypes.isAudio(selectedFormat.containerMimeType)) {
									trackType = TrackRendererPlugin.Type.Audio;
								} else if (MimeTypes.isVideo(selectedFormat.containerMimeType)) {
									trackType = TrackRendererPlugin.Type.Video;
								} else if (MimeTypes.isText(selectedFormat.containerMimeType)) {
									trackType = TrackRendererPlugin.Type.Subtitle;
								}

								// fetch the actual license handler
								BranovexDrmSessionManager drmSessionManager = type2Drm.get(trackType);

								// if not available, use the "other" drm manager
								if (drmSessionManager == null) {
									drmSessionManager = type2Drm.get(TrackRendererPlugin.Type.Other);
								}

								if (drmSessionManager != null) {
									if (drmSessionManager.canAcquireSession(selectedFormat.drmInitData)) {
										Log.i(TAG, "Pre-acquiring DRM session for " + playerConfig.contentUrl);
										// The licence is fetched on the calling thread's looper,
										// so the request is made while the period is being
										// prepared rather than when the item starts playing.
										drmSessionManager.fetchLicence(Looper.myLooper(), selectedFormat.drmInitData, true);
									} else {
										Log.e(TAG, "Cannot acquire DRM session. DRM Manager can't acquire init data.");
									}
								} else {
									Log.e(TAG, "Cannot acquire DRM session. DRM Manager not found.");
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	int requiredConcurrentSessions() {
		return 2;
	}

	/**
	 * Returns true once the seek has been issued, and false for index -1, an empty timeline or a
	 * position the player rejects.
	 */
	private boolean playItem(final ExoPlayer player, final int index, final long positionUs) {
		final Timeline timeline = player.getCurrentTimeline();
		if (index != -1
				&& !timeline.isEmpty()) {

			long position = positionUs;
			final Timeline.Window window = new Timeline.Window();
			timeline.getWindow(index, window);
			// Long.MIN_VALUE means the end of the window, taken from its duration. Any other value
			// except C.TIME_UNSET is shifted by the window's offset in its first period: a request
			// of 5000 ms with a 2000 ms offset seeks to 3000 ms.
			if (position == Long.MIN_VALUE) {
				// play from the end of the window
				position = C.usToMs(window.getDurationUs());
			} else if (position != C.TIME_UNSET) {
				position -= C.usToMs(window.positionInFirstPeriodUs);
			}
			try {
				// C.TIME_UNSET passes through unchanged, which the player treats as the window's
				// default position.
				player.seekTo(index, position);
				return true;
			} catch (IllegalSeekPositionException e) {
				Log.w(TAG, "Invalid index to start playing from: " + index + ", position ms = " + position);
				return false;
			}
		}
		return false;
	}
}
