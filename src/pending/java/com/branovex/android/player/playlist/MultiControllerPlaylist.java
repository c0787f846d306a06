package com.branovex.android.player.playlist;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerView;
import com.branovex.android.player.PlayerViewLifecycleDelegate;
import com.branovex.android.player.Playlist;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implementation of {@link Playlist} based on multiple {@link PlayerController} instances.
 * {@link MultiControllerPlaylist} keeps the {@link PlayerController}(s) incoming player state changes and drives the flow
 * of the playlist.
 *
 *
 * To kick off the playback use any of the {@link #open(PlayerConfig...)} {@link #open(Bundle...)}
 */
public class MultiControllerPlaylist extends AbstractPlayerListener implements PlayerViewLifecycleDelegate.LifecycleListener, LoadedConfigsProvider, Playlist {
    private final static String TAG = "MultiControllerPlaylist";
    private static final int DEFAULT_BACK_PLAYERS = 0;
    private static final int DEFAULT_FORWARD_PLAYERS = 1;
    private static final boolean DEFAULT_LOOP = false;
    private static final boolean DEFAULT_PLAY_BACKGROUND = false;
    /**
     * Flag to indicate that all {@link PlayerController} state shall be maintained.
     */
    public static final int KEEP_ALL = -1;           // 0xffffffff
    /**
     * Flag to indicate that the bandwidth estimate of the previous {@link PlayerController} shall be used for the new {@link PlayerController}.
     */
    public static final int KEEP_BANDWIDTH_ESTIMATE = 1 << 0;
    /**
     * Flag to indicate that the video quality range (trackselection) of the previous {@link PlayerController} shall be used for the new {@link PlayerController}.
     */
    public static final int KEEP_VIDEO_QUALITY = 1 << 1;
    /**
     * Flag to indicate that the AudioTrack selection and settings of the previous {@link PlayerController} shall be used for the new {@link PlayerController}.
     */
    public static final int KEEP_AUDIO_TRACK = 1 << 2;
    /**
     * Flag to indicate that the Subtitle selection and settings of the previous {@link PlayerController} shall be used for the new {@link PlayerController}.
     */
    public static final int KEEP_SUBTITLE_TRACK = 1 << 3;
    /**
     * Flag to indicate that the TrickPlay configuration and settings of the previous {@link PlayerController} shall be used for the new {@link PlayerController}.
     */
    public static final int KEEP_TRICKPLAY_CONFIG = 1 << 4;
    /**
     * Default item change flags value - {@link #KEEP_BANDWIDTH_ESTIMATE}
     */
    public static final int DEFAULT_ITEM_CHANGE_FLAGS = KEEP_BANDWIDTH_ESTIMATE;
    /**
     * Constant for {@link MultiControllerPlaylist#setNextItemThreshold(int)} that will result in preloading starting immediately after the playback of the current item has started.
     */
    public static final int ITEM_THRESHOLD_UPON_START = Integer.MAX_VALUE;
    /**
     * Constant for {@link MultiControllerPlaylist#setNextItemThreshold(int)} that will result in preloading starting only after the {@link PlayerController#onFullyBuffered()} callback.
     */
    public static final int ITEM_THRESHOLD_FULLY_BUFFERED = -1;

    /**
     * -1 means no playlist has been opened yet.
     */
    private int currentConfigIndex = -1;

    private boolean loop = DEFAULT_LOOP;
    private int nextItemThresholdMs = ITEM_THRESHOLD_FULLY_BUFFERED;
    private int backPlayers = DEFAULT_BACK_PLAYERS;
    private int forwardPlayers = DEFAULT_FORWARD_PLAYERS;
    private boolean playBackground = DEFAULT_PLAY_BACKGROUND;
    private final PlayerView playerView;
    private final PlaylistListener listener;
    private ControllerHolder currentController;
    private ControllerPool pool;
    private ArrayList<PlayerConfig> playerConfigs;

    private MultiControllerPlaylist(Builder builder) {
        // Both public constructors go through the Builder. A Builder made from a view takes the
        // Context from that view.
        if (builder.context == null) {
            throw new NullPointerException("MultiControllerPlaylist requires a non-null Context.");
        }
        this.playerView = builder.playerView;
        this.listener = builder.listener;
        this.loop = builder.loop;
        this.nextItemThresholdMs = builder.nextItemThresholdMs;
        this.backPlayers = builder.backPlayers;
        this.forwardPlayers = builder.forwardPlayers;
        this.playBackground = builder.playBackground;

        if (playerView != null) {
            // The playlist follows the view lifecycle only when a view is given. With only a
            // Context, the lifecycle callbacks are never registered here.
            playerView.getLifecycleDelegate().addLifecycleListener(this);
        }

        // The current holder is created first because the pool is given it, so the pool can tell
        // it apart from the others.
        this.currentController = createHolder(builder.context, listener, playBackground);
        // The pool size is the number of items kept around the current one, not counting the
        // current one. With the defaults, 0 + 1 = 1.
        this.pool = createControllerPool(backPlayers + forwardPlayers, this, builder.context, listener, currentController, playBackground);

        // The flags are applied through the pool, so the pool must exist before this call.
        setItemChangeFlags(builder.itemChangeFlags);

    }

    /**
     * Override to inject custom {@link ControllerHolder} instances in base class.
     */
    ControllerHolder createHolder(Context context, PlaylistListener listener, boolean playBackground) {
        return new ControllerHolder(context, listener, playBackground);
    }

    public MultiControllerPlaylist(final PlayerView playerView, PlaylistListener listener) {
        this(new Builder(playerView)
                .listener(listener));
    }

    public MultiControllerPlaylist(Context context, PlaylistListener listener) {
        this(new Builder(context)
                .listener(listener));
    }

    ControllerPool createControllerPool(
            int size,
            LoadedConfigsProvider provider,
            Context context,
            PlaylistListener listener,
            ControllerHolder currentController,
            boolean playBackground) {
        return new ControllerPool(size, provider, context, listener, currentController, playBackground);
    }

    @Override
    public Collection<PlayerConfig> getLoadedConfigs() {
        // A set is used because, when looping over a short list, back and forward offsets can wrap
        // onto the same item. With 2 items, offset -1 and offset +1 both point at the other item.
        Set<PlayerConfig> loadedConfigs = new HashSet<>();
        // Before any call to open there is nothing loaded, and an empty set is returned.
        if (playerConfigs != null && currentConfigIndex != -1) {
            // items behind the current one
            for (int i = -backPlayers; i < 0; i++) {
                int index = getConfigIndex(i);
                if (index != -1) {
                    loadedConfigs.add(playerConfigs.get(index));
                }
            }
            loadedConfigs.add(playerConfigs.get(currentConfigIndex));
            // items ahead of the current one
            for (int i = 1; i <= forwardPlayers; i++) {
                int index = getConfigIndex(i);
                if (index != -1) {
                    loadedConfigs.add(playerConfigs.get(index));
                }
            }
        }
        return loadedConfigs;
    }

    /**
     * Helper method to move the player listeners of the old {@link PlayerController} instance
     * to a new {@link PlayerController}.
     */
    public static void migratePlayerListeners(PlayerController old, PlayerController newController) {
        // A null old controller means there are no listeners to move.
        if (old != null) {
            old.movePlayerListeners(newController);
        }
    }

    /**
     * Puts the playlist into a loop. Meaning that the playlist will loop from end to start and
     * has no playback end.
     *
     * Default is false.
     */
    public void enableLooping(boolean loop) {
        this.loop = loop;
    }

    /**
     * Tries to prefetch the next {@link PlayerController} if it isn't loaded yet.
     * This method checks on all reported playback progress changes to see if the 
     * threshold is exceeded.
     *
     * Set to {@link #ITEM_THRESHOLD_FULLY_BUFFERED} to disable prefetching until the buffering of
     * the current playback item is completed.
     * See {@link PlayerController#onFullyBuffered()}.
     *
     * Defaults to {@link #ITEM_THRESHOLD_FULLY_BUFFERED} 
     */
    public void setNextItemThreshold(int nextItemThresholdMs) {
        this.nextItemThresholdMs = nextItemThresholdMs;
    }

    /**
     * Sets the flags for the properties that shall be kept / transfered between item changes. Check out
     * {@link ItemChangeFlags} for more details on flags. 
     *
     * Defaults to {@link #DEFAULT_ITEM_CHANGE_FLAGS}.
     */
    public void setItemChangeFlags(@ItemChangeFlags int itemChangeFlags) {
        // The flags are stored per holder, and startPlayback reads them from the holder it
        // switches to.
        for (ControllerHolder holder : pool.holders()) {
            holder.setItemChangeFlags(itemChangeFlags);
        }
    }

    @Override
    public void onPostResume(com.branovex.android.player.PlayerController controller) {
        // the playerView has been resumed
        this.currentController.set(controller, 1);
        controller.addPlayerListener(this);
    }

    @Override
    public void onPostRelease(boolean pause) {
        // other controllers are released
        if (!pause) {
            // Only the non-current controllers are released. A pause-release leaves all of them
            // alone.
            for (ControllerHolder holder : pool.holders()) {
                if (!holder.equals(currentController)) { // don't release the playing one
                    holder.release();
                }
            }
        }
    }

    @Override
    public void onPostDestroy() {
        // destroy everything
        pool.destroyAll();
        if (playerConfigs != null) {
            playerConfigs.clear();
            playerConfigs = null;
        }
    }

    /**
     * Loads a playlist and starts playback of the first item in the given array of
     * {@link PlayerConfig}s or {@link android.os.Bundle}s.
     */
    @Override
    public void open(Parcelable ... parcelables) {
        open(0, parcelables);
    }

    @Override
    public void open(int startIndex, Parcelable ... parcelables) {
        open(Arrays.asList(parcelables), startIndex);
    }

    /**
     * Loads a playlist and starts playback of the first item in the given {@link android.os.Bundle} array.
     *
     * @param bundles array of PlayerConfig representations encoded as a Bundle. See
     *                {@link PlayerConfig.Builder#Builder(android.os.Bundle)}.
     */
    public void open(Bundle ... bundles) {
        open(Arrays.asList(bundles), 0);
    }

    /**
     * Loads a playlist and starts playback of the first item in the given {@link PlayerConfig} array.
     */
    public void open(PlayerConfig ... playerConfigs) {
        open(Arrays.asList(playerConfigs), 0);
    }

    /**
     * Loads a playlist starting playback from the given position.
     *
     * @param configs a List of either {@link android.os.Bundle} or {@link PlayerConfig}s. See
     *                {@link PlayerConfig.Builder#Builder(android.os.Bundle)}.
     *
     */
    @Override
    public void open(List<? extends Parcelable> configs) {
        open(configs, 0);
    }

    @Override
    public void open(int startIndex, List<? extends Parcelable> configs) {
        open(configs, startIndex);
    }

    protected void open(List<? extends Parcelable> configs, int startIndex) {
        // A null or empty list is ignored, and the current playlist is kept.
        if (configs != null && configs.size() > 0) {
            // The index is checked before anything is torn down, so a bad index leaves the running
            // playlist untouched.
            if (startIndex >= configs.size() || startIndex < 0) {
                throw new IllegalArgumentException("startIndex is greater than configs list size or smaller than 0");
            }
            // Controllers from an earlier open are destroyed before the new list replaces
            // playerConfigs.
            pool.destroyAll(); // tear down the old ones in case of subsequent calls to open
            playerConfigs = new ArrayList<>(configs.size());
            // Only the first element decides the type, so every element must be of that same type.
            // A mixed list fails with a ClassCastException.
            if (configs.get(0) instanceof Bundle) {
                for (Parcelable parcelable : configs) {
                    playerConfigs.add(new PlayerConfig.Builder((Bundle) parcelable).get());
                }
            } else if (configs.get(0) instanceof PlayerConfig) {
                for (Parcelable parcelable : configs) {
                    playerConfigs.add((PlayerConfig) parcelable);
                }
            } else {
                // Not the right configs type
                playerConfigs = null;
                throw new IllegalArgumentException("Expected a List of either Bundles or PlayerConfigs");
            }

            // The holder is created and attached before loading, so the view and this listener are
            // in place for the first item.
            currentController.create();
            currentConfigIndex = startIndex;
            attachController(currentController.get());


            PlayerConfig startConfig = playerConfigs.get(currentConfigIndex);
            currentController.load(startConfig, null);
            // The first item is reported with no previous controller, hence the null.
            maybeNotifyItemChange(startConfig, null, currentController.get()); // Notify about the first item
            currentController.get().play();
        }
    }


    /**
     * The view is cleared so the outgoing controller no longer renders into it.
     */
    private void detachController(PlayerController controller) {
        if (controller != null) {
            // detach old one
            controller.removePlayerListener(MultiControllerPlaylist.this);
            controller.setPlayerView(null);
        }
    }

    /**
     * The view gets the controller before this playlist registers as a listener on it.
     */
    private void attachController(PlayerController controller) {
        if (controller != null) {
            // add this to the new one
            if (playerView != null) {
                playerView.setPlayerController(controller);
            }
            controller.addPlayerListener(MultiControllerPlaylist.this);
        }
    }

    /**
     * Returns the currently active {@link PlayerController}. {@link PlayerController}s of a playlist are dynamically disposed -
     * hence it is not advisable to keep hard referenes around.
     *
     * @return the currently active {@link PlayerController}
     */
    public PlayerController getCurrentController() {
        // The holder is created on demand, so this returns a controller even before open.
        currentController.create();
        return currentController.get();
    }

    @Override
    public List<PlayerConfig> getPlaylist() {
        // A copy is wrapped, so callers cannot change the playlist through the returned list.
        if (playerConfigs == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<>(playerConfigs));
    }

    @Override
    public int getSize() {
        if (playerConfigs == null) {
            return 0;
        }
        return playerConfigs.size();
    }

    @Override
    public PlayerConfig getCurrentItem() {
        if (playerConfigs != null && currentConfigIndex >= 0) {
            return playerConfigs.get(currentConfigIndex);
        }
        return null;
    }

    @Override
    public int getCurrentItemIndex() {
        return currentConfigIndex;
    }

    @Override
    public void addItem(PlayerConfig config) {
        // Appends at the end. With no playlist opened, addItem does nothing.
        addItem(getSize(), config);
    }

    @Override
    public void addItem(int index, PlayerConfig config) {
        if (playerConfigs != null) {
            // The next config is captured before the insert, so it can be compared afterwards.
            PlayerConfig nextConfig = getConfig(getNextIndex());
            PlayerConfig current = currentConfigIndex != -1 ? playerConfigs.get(currentConfigIndex) : null;
            if (index < 0 || index > playerConfigs.size()) {
                throw new IndexOutOfBoundsException("The indicated position ("+index+") is greater than the playlist size ("+playerConfigs.size()+")");
            }
            playerConfigs.add(index, config);
            if (current != null) {
                // The current item is found again by identity, because inserting before it shifts
                // its position by one.
                currentConfigIndex = playerConfigs.indexOf(current);
            }
            // If the insertion changed which item comes next, and the old next item already had a
            // controller, the new next item is prepared too.
            if (getConfig(getNextIndex()) != nextConfig) {
                if (pool.getControllerForConfig(nextConfig) != null) {
                    prepareController(getNextIndex());
                }
            }
        }
    }
    
    @Override
    public void removeItem(PlayerConfig config) {
        if (playerConfigs != null) {
            // The next config is captured before removal. If the playing item is removed, playback
            // moves to that item, or to the new last item when there is no next one.
            PlayerConfig nextConfig = getConfig(getNextIndex());
            PlayerConfig current = getCurrentItem();
            if (currentConfigIndex != -1) {
                playerConfigs.remove(config);

                if (current == config) {
                    // we removed the item which was currently playing.
                    currentConfigIndex = nextConfig != null ? playerConfigs.indexOf(nextConfig) : playerConfigs.size() - 1;
                    startPlayback(currentConfigIndex);
                } else {
                    // update the current index if needed
                    currentConfigIndex = playerConfigs.indexOf(current);
                }
                // The preload window is rebuilt around the new index after the list changed.
                prepareControllers();
            }
        }
    }


    private void prepareControllers() {
        final Collection<Integer> backPlayerConfigs = new HashSet<>();
        // The full window of back and forward items is built only when it is larger than the
        // default of just the next item. Otherwise the next item is preloaded only once the time
        // threshold is crossed, or left to onFullyBuffered.
        if (backPlayers > 0 || forwardPlayers > 1) {
            for (int i = 1; i <= backPlayers; i++) {
                // working backwards
                int p = getConfigIndex(-i);
                if (p >= 0) {
                    backPlayerConfigs.add(p);
                }
            }
            // The current index is always kept in the set, so the pool does not release the
            // controller that is playing.
            backPlayerConfigs.add(currentConfigIndex);
            for (int i = 1; i <= forwardPlayers; i++) {
                int p = getConfigIndex(i);
                if (p >= 0) {
                    backPlayerConfigs.add(p);
                }
            }
        } else {
            // we are only carrying the next item with us
            backPlayerConfigs.add(currentConfigIndex);
            int nextConfig = getNextIndex();
            if (nextConfig != -1) {
                // here its more advanced because we check the threshold
                long playbackTimeSec = (int) (currentController.get().getPosition() / 1000);
                // do we have to deal with the threshold at all?
                if (nextItemThresholdMs != ITEM_THRESHOLD_FULLY_BUFFERED && currentController.get() != null && currentController.get().getDuration() / 1000 - playbackTimeSec < nextItemThresholdMs) {
                    // The next item is added only if it is not loaded yet, so it is not prepared a
                    // second time.
                    if (playerConfigs != null && !pool.isLoaded(playerConfigs.get(nextConfig))) {
                        backPlayerConfigs.add(nextConfig);
                    }
                }
            }
        }

        // The pool receives indices into playerConfigs, so this must run after any change to the
        // list and to currentConfigIndex.
        pool.prepareControllers(playerConfigs, backPlayerConfigs, currentController);
    }


    @Override
    public void swap(PlayerConfig p1, PlayerConfig p2) {
        // Swapping an item with itself changes nothing. Only identity is checked here, not equals.
        if (playerConfigs == null || p1 == p2) {
            return;
        }
        PlayerConfig currentItem = currentConfigIndex != -1 ? playerConfigs.get(currentConfigIndex) : null;

        int p1Index = playerConfigs.indexOf(p1);
        int p2Index = playerConfigs.indexOf(p2);

        if (p1Index < 0 || p2Index < 0) {
            throw new IllegalArgumentException("PlayerConfigs don't exist in current playlist!");
        }
        // Both indices are read before either set, so the two items trade places correctly.
        playerConfigs.set(p2Index, p1);
        playerConfigs.set(p1Index, p2);

        if (currentItem != null) {
            // update our index if the current item changed
            currentConfigIndex = playerConfigs.indexOf(currentItem);
        }

        // now make sure the order of pool prepare requests is adjusted
        prepareControllers();
    }

    public void slideNext() {
        maybeSwap(getNextIndex());
    }

    public void slidePrevious() {
        maybeSwap(getPreviousIndex());
    }

    private void maybeSwap(int newIndex) {
        // With one item or no neighbour, there is nothing to swap with.
        if (currentConfigIndex == -1 || playerConfigs == null || playerConfigs.size() <= 1 || newIndex < 0) {
            return;
        }
        // The current item trades places with its neighbour, so the same controller keeps playing
        // while its position in the list moves.
        swap(playerConfigs.get(currentConfigIndex), playerConfigs.get(newIndex));
    }

    @Override
    public void onStateChanged(PlayerController.State newState) {
        // to kick off the next one
        if (newState == PlayerController.State.Finished) {
            nextItem();
        }
    }

    @Override
    public PlayerConfig nextItem() {
        // The end is reported only when the last item finishes or is skipped. With looping on,
        // getNextIndex then wraps to 0.
        if (playerConfigs != null && currentConfigIndex == playerConfigs.size() - 1) {
            Log.v(TAG, "Reached playlist end");
            notifyPlaylistEnd();
        }
        return startPlayback(getNextIndex());
    }

    @Override
    public PlayerConfig playItem(int index) {
        return startPlayback(index);
    }

    @Override
    public PlayerConfig previousItem() {
        return startPlayback(getPreviousIndex());
    }



    private PlayerConfig startPlayback(int newIndex) {
        // This covers -1 from getConfigIndex at a list end without looping, and any call before
        // open.
        if (newIndex < 0 || playerConfigs == null) {
            return null;
        }
        Log.d(TAG, "Starting playback of item "+newIndex);


        PlayerConfig config = playerConfigs.get(newIndex);
        // The index is updated before the controller lookup. If no controller is found, the index
        // already points at the new item.
        currentConfigIndex = newIndex; // the new current index
        final ControllerHolder preparedController;
        // An item not yet in the pool is prepared on demand. This can return null, and then
        // playback stays on the old controller.
        if (!pool.isLoaded(config)) {
            // the controller has not been prepared yet
            preparedController = pool.prepareController(config, currentController);
        } else {
            preparedController = pool.getControllerForConfig(config);
        }
        // switch it quickly
        if (preparedController == null) {
            Log.w(TAG, "Couldn't find a PlayerController");
            return null;
        }

        // Listeners are told before the switch, while the old controller is still attached to the
        // view and still holds audio focus.
        maybeNotifyItemChange(playerConfigs.get(currentConfigIndex), currentController.get(), preparedController.get());

        // The old controller is detached before the new one is attached, so the view and this
        // listener are bound to only one controller at a time.
        detachController(currentController.get());

        attachController(preparedController.get());

        // prevent previous player to grab audiofocus once paused/stopped while idle
        currentController.get().disableAudioFocus();
        preparedController.get().resetAudioFocus();

        // In single mode the old item is paused and the new one plays. In background mode both
        // keep playing, and only the volume moves to the new controller.
        if (!playBackground) {
            // we only play back in single window mode - not in parallel controller mode
            currentController.get().pause();
            preparedController.get().play();
        } else {
            // ensure we play parallel
            // just make sure the old one is muted and the new one has control over audio
            currentController.get().setVolume(0f);
            preparedController.get().setVolume(1f);

        }
        // Trickplay state is copied from the outgoing controller before the swap, while
        // currentController still refers to it.
        if ((preparedController.itemChangeFlags & KEEP_TRICKPLAY_CONFIG) == KEEP_TRICKPLAY_CONFIG) {
            // apply trickplay keeper settings
            preparedController.get().setTrickplayConfiguration(currentController.get().getTrickplayConfiguration());
            preparedController.get().enableTrickplayMode(currentController.get().isTrickplayMode());
        }

        // After the swap, currentController refers to the new controller, and the previous one
        // stays in the pool.
        currentController.swap(preparedController);
        // clear up and prepare
        prepareControllers();
        return playerConfigs.get(currentConfigIndex);
    }

    private void maybeNotifyItemChange(PlayerConfig config, PlayerController current, PlayerController nextController) {
        if (listener != null) {
            listener.onItemChange(config, current, nextController);
        }
    }

    private void notifyPlaylistEnd() {
        if (listener != null) {
            listener.onPlaylistEndReached(loop);
        }
    }

    private int getNextIndex() {
        return getConfigIndex(1);
    }

    private int getPreviousIndex() {
        return getConfigIndex(-1);
    }

    /**
     * Returns the index of the currently active {@link PlayerConfig} at the given offset
     * +1 in case you need the next {@link PlayerConfig}
     * -1 in case you need the previous {@link PlayerConfig}
     */
    private int getConfigIndex(int offset) {
        if (playerConfigs != null) {
            int newIndex = currentConfigIndex + offset;

            // When looping, an index is always returned, so next and previous never run off either
            // end. With a single item, the next and previous index are the current one.
            if (loop) {
                int size = playerConfigs.size();
                // Java's % keeps the sign of the dividend, so the size is added and the modulo is
                // taken again to wrap negative offsets. With 5 items, current index 0 and offset
                // -1: (-1 % 5) = -1, (-1 + 5) % 5 = 4, the last item. Offset +1 from index 4 gives
                // 5 % 5 = 0.
                return ((newIndex % size) + size) % size; // cycle into all directions
            }

            // Without looping, an offset that leaves the list yields -1, which callers treat as
            // "no such item".
            if (newIndex >= 0 && newIndex < playerConfigs.size()) {
                return newIndex;
            }
        }
        return -1;
    }

    private PlayerConfig getConfig(int index) {
        if (index >= 0 && playerConfigs != null && index < playerConfigs.size()) {
            return playerConfigs.get(index);
        }
        return null;
    }

    private void prepareController(int index) {
        if (index != -1 && playerConfigs != null) {
            PlayerConfig config = playerConfigs.get(index);
            pool.prepareController(config, currentController);
        }
    }

    @Override
    public void onPlaybackPositionChanged(long positionMillis) {
        PlayerController currentPlayerController = currentController.get();
        if (currentPlayerController != null) {
            // we need to trigger the preloading here instead of before.
                if (getNextIndex() != -1 && nextItemThresholdMs != ITEM_THRESHOLD_FULLY_BUFFERED && currentPlayerController.getDuration()/1000 - positionMillis < nextItemThresholdMs) {
                    // check if we have reached the threshold
                    // update the preload here as well

                    if (playerConfigs != null && !pool.isLoaded(playerConfigs.get(getNextIndex()))) {
                        prepareControllers();
                    }
                }

            // While rewinding (negative speed), reaching the start of the item moves playback to
            // the previous item.
            if (currentPlayerController.getSpeed() < 0 && positionMillis <= 0) {
                previousItem();
            }
        }
    }

    @Override
    public void onFullyBuffered() {
        // without a threshold the next item is preloaded once the current one is fully buffered
        if (nextItemThresholdMs == ITEM_THRESHOLD_FULLY_BUFFERED) {
            prepareController(getNextIndex());
        }
    }

    @Override
    public void onError(BranovexPlayerException error) {

    }

    @Override
    public void onFatalErrorOccurred(BranovexPlayerException error) {

    }

    @Override
    public void onPostStart() {

    }

    @Override
    public void onSeekRangeChanged(long startTime, long endTime) {

    }

    @Override
    public void onSeekTo(long position) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {

    }

    /**
     * Notify the listeners on the events of a playlist.
     */
    public interface PlaylistListener {
        /**
         * Fired when this new {@link PlayerController} instance has been created by the playlist.
         *
         * Note that contrary to the lifecycle of {@link PlayerController} instances provided by standard providers
         * the actual {@link PlayerController} instance your are working with will change over the lifecycle of the application run.
         */
        void onControllerCreate(PlayerController playerController);

        /**
         * Fired when a new {@link PlayerConfig} instance has been loaded for a certain {@link PlayerController}.
         */
        PlayerConfig onControllerLoad(PlayerConfig config, PlayerController playerController);

        /**
         * Fired when {@link PlayerController} instance has been released by the playlist.
         *
         * Note that contrary to the lifecycle of {@link PlayerController} instances provided by standard providers
         * the actual {@link PlayerController} instance your are working with will change over the lifecycle of the application run.
         */
        void onControllerRelease(PlayerController playerController);

        /**
         * Fired when this new {@link PlayerController} instance has been destroyed by the playlist.
         *
         * Note that contrary to the lifecycle of {@link PlayerController} instances provided by standard providers
         * the actual {@link PlayerController} instance your are working with will change over the lifecycle of the application run.
         */
        void onControllerDestroy(PlayerController playerController);

        /**
         * Called when the end of the playlist is reached.
         *
         * @param loop if the playlist shall continue from the beginning or not 
         */
        void onPlaylistEndReached(boolean loop);

        /**
         * Callback to notifiy the listeners that a transition to another item is triggered.
         * This callback is triggered before the new updates the transition from a playerConfig to another one.
         * The <em>oldPlayerController</em> is still attached to the surface and still in control of audio.
         *
         * @param newPlayerConfig the new playerConfig
         * @param oldPlayerController the controller that handles the old player configuration which is currently attached to the surface
         * @param newPlayerController the controller that handles the new player configuration which is NOT yet attached to the surface
         */
        void onItemChange(PlayerConfig newPlayerConfig, PlayerController oldPlayerController, PlayerController newPlayerController);

        void onControllerError(PlayerController playerController, BranovexPlayerException error, PlayerConfig playerConfig);
    }

    public static abstract class AbstractPlaylistListener implements PlaylistListener {

        @Override
        public void onControllerCreate(PlayerController player) {

        }

        @Override
        public PlayerConfig onControllerLoad(PlayerConfig config, PlayerController player) {
            // The config is returned unchanged by default. An override can return a different
            // config to load.
            return config;
        }

        @Override
        public void onControllerRelease(PlayerController player) {

        }

        @Override
        public void onControllerDestroy(PlayerController player) {

        }

        @Override
        public void onPlaylistEndReached(boolean loop) {

        }

        @Override
        public void onItemChange(PlayerConfig config, PlayerController oldPlayer, PlayerController nextPlayer) {

        }

        @Override
        public void onControllerError(PlayerController playerController,
                                      BranovexPlayerException error, PlayerConfig playerConfig) {

        }
    }



    /**
     * Flags that define which state of the previous {@link PlayerController} is kept on item changes.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface ItemChangeFlags{}

    /**
     * Builder to construct a {@link MultiControllerPlaylist}.
     */
    public static final class Builder {
        private final PlayerView playerView;
        private final Context context;
        private PlaylistListener listener;
        private @ItemChangeFlags
        int itemChangeFlags = DEFAULT_ITEM_CHANGE_FLAGS;
        private int nextItemThresholdMs = ITEM_THRESHOLD_FULLY_BUFFERED;
        private int backPlayers = DEFAULT_BACK_PLAYERS;
        private int forwardPlayers = DEFAULT_FORWARD_PLAYERS;
        private boolean loop = DEFAULT_LOOP;
        private boolean playBackground = DEFAULT_PLAY_BACKGROUND;

        public Builder(PlayerView playerView) {
            this.playerView = playerView;
            // The Context comes from the view, so a null view throws here.
            this.context = playerView.getContext();
        }

        public Builder(Context context) {
            this.context = context;
            this.playerView = null;
        }

        /**
         * Sets the flags that shall be used to control which properties are transferred across different {@link PlayerController}
         * instances when playlist items change in the playlist.
         */
        public Builder itemChangeFlags(@ItemChangeFlags int itemChangeFlags) {
            this.itemChangeFlags = itemChangeFlags;
            return this;
        }

        /**
         * Sets the listener to receive the playlist events on {@link PlaylistListener#onPlaylistEndReached(boolean)}, {@link PlaylistListener#onItemChange(PlayerConfig, com.branovex.android.player.PlayerController, com.branovex.android.player.PlayerController)}
         */
        public Builder listener(PlaylistListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Sets if the playlist shall start over at the beginning once the end is reached or if the playback of the complete playlist shall stop.
         *
         * Default is <em>false</em>.
         */
        public Builder loop(boolean loop) {
            this.loop = loop;
            return this;
        }

        /**
         * Sets the threshold of the preloading in milliseconds.
         *
         * See {@link MultiControllerPlaylist#setNextItemThreshold(int)} for details
         */
        public Builder nextItemThresholdMs(int nextItemThresholdMs) {
            this.nextItemThresholdMs = nextItemThresholdMs;
            return this;
        }

        /**
         * Sets the number of playlist items behind the current playlist item that are prepared.
         *
         * Use this if you have set {@link #playBackground(boolean)} to have seamless transitions in e.g. scroll lists.
         */
        public Builder backPlayers(int backPlayers) {
            this.backPlayers = backPlayers;
            return this;
        }

        /**
         * Sets the number of playlist items ahead of the current playlist item that are prepared.
         *
         * Use this if you have set {@link #playBackground(boolean)} to have seamless transitions in e.g. scroll lists.
         */
        public Builder forwardPlayers(int forwardPlayers) {
            this.forwardPlayers = forwardPlayers;
            return this;
        }

        /**
         * Sets if the playlist operates in a background mode - e.g. to be used with scrolllists where it is desirable to mute the playing PlayerController instance once it goes out of focus.
         *
         * Use in combination with {@link #backPlayers(int)} and {@link #forwardPlayers(int)}.
         */
        public Builder playBackground(boolean playBackground) {
            this.playBackground = playBackground;
            return this;
        }

        public MultiControllerPlaylist get() {
            return new MultiControllerPlaylist(this);
        }
    }

}
