package com.branovex.android.player.playlist;

import android.content.Context;

import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.utils.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Internal package class that is responsible of managing the availability of
 * {@link PlayerController} instances to be used by a playlist.
 */
class ControllerPool {
    private static final String TAG = "ControllerPool";

    /**
     * Pool of {@link ControllerHolder} instances that have been created for the
     * specified {@link PlayerController}s
     */
    private final List<ControllerHolder> holders;

    /**
     * Held weakly, so getFreeHolder fails with a NullPointerException if the provider has been
     * collected.
     */
    private final WeakReference<LoadedConfigsProvider> loadedConfigsProvider;

    ControllerPool(int numPlayerControllers,
                   LoadedConfigsProvider loadedConfigsProvider, Context ctx,
                   MultiControllerPlaylist.PlaylistListener playlistListener, ControllerHolder keepControllerHolder, boolean enableAudioFocusMgmt) {
        super();

        if (numPlayerControllers < 0) {
            throw new IllegalArgumentException(
                    "The number of Player controllers can't be negative: "
                            + numPlayerControllers);
        }
        // One extra slot is reserved for the optional kept holder. Zero controllers with no kept
        // holder gives an empty pool, in which every prepare returns null.
        this.holders = new ArrayList<>(numPlayerControllers + 1);
        for (int i = 0; i < numPlayerControllers; i++) {
            holders.add(createHolder(ctx, playlistListener, enableAudioFocusMgmt));
        }
        // The kept holder comes from the caller and goes last, so the first-holder fallback reuses
        // it only when the pool has no other holders.
        if (keepControllerHolder != null) {
            holders.add(keepControllerHolder);
        }
        this.loadedConfigsProvider = new WeakReference<>(loadedConfigsProvider);
    }

    ControllerHolder getControllerForConfig(PlayerConfig config) {
        for (ControllerHolder holder : holders) {
            // Matches by identity, not equals, so an equal but distinct config counts as not
            // loaded.
            if (holder.loadedConfig != null && holder.loadedConfig == config) {
                return holder;
            }
        }
        return null;
    }

    /**
     * Prepares the {@link PlayerController} for the specified
     * {@link PlayerConfig}.
     *
     * @param config               - The {@link PlayerConfig} that needs to be prepared.
     * @param controllerFromAnotherPlaylist - holder whose controller is passed along when loading;
     *                             might be null
     * @return Returns the {@link ControllerHolder} in which the
     * {@link PlayerController} has been prepared for the
     * {@link PlayerConfig} object specified as an input parameter. If there
     * is already an existing {@link PlayerController} loaded for the
     * specified {@link PlayerConfig}, or no holder is available, then <CODE>null</CODE> is returned.
     */
    ControllerHolder prepareController(PlayerConfig config, ControllerHolder controllerFromAnotherPlaylist) {
        Log.d(TAG, "Preparing controller for: " + config.contentUrl);
        if (getControllerForConfig(config) != null) {
            // The controller has already been loaded
            Log.i(TAG, "Controller for " + config.contentUrl + " already prepared");
            return null;
        }
        final ControllerHolder holder = getFreeHolder();
        if (holder == null) {
            Log.w(TAG, "No more available ControllerHolders");
            return null;
        }

        // pass the controller of the other holder, if any, to the load call
        PlayerController existingController = null;
        if (controllerFromAnotherPlaylist != null) {
            existingController = controllerFromAnotherPlaylist.get();
        }

        // create must run before get(), and audio focus is turned off before load. Pooled
        // controllers do not take focus themselves.
        holder.create();
        holder.get().disableAudioFocus(); // disable PlayerController audio focus
        holder.load(config, existingController);
        return holder;
    }

    /**
     * @return The first free {@link ControllerHolder} that can be used for
     * loading a {@link PlayerController} -or- <CODE>null</CODE> if
     * there are no holders at all. If no holder is free, a holder whose config is
     * no longer loaded (or else the first holder) is released before being returned.
     */
    private ControllerHolder getFreeHolder() {
        // Picks in three stages: first an unloaded holder; then one whose config the provider no
        // longer reports, released first; and as a last resort the first holder, released even
        // though its config is still in use.
        if (holders.size() == 0) {
            Log.w(TAG, "No holders");
            return null;
        } else {
            // first try to find a fully available holder
            for (ControllerHolder holder : holders) {
                if (holder.loadedConfig == null) {
                    return holder;
                }
            }
            // otherwise find a holder that we no longer need (where loaded config is no longer around)
            Collection<PlayerConfig> loadedConfigs = loadedConfigsProvider.get().getLoadedConfigs();
            for (ControllerHolder holder : holders) {
                // A holder with a null loadedConfig never reaches this loop, because the first
                // loop would already have returned it.
                if (!loadedConfigs.contains(holder.loadedConfig)) {
                    // found a loaded controller that is no longer in the list of active controllers, release
                    holder.release();
                    return holder;
                }
            }

            Log.w(TAG, "No available ControllerHolder, releasing first one for re-use");
            holders.get(0).release();
            return holders.get(0);
        }
    }

    boolean isLoaded(PlayerConfig config) {
        return getControllerForConfig(config) != null;
    }

    /**
     * Getter for the unmodifiable collection of the {@link ControllerHolder}
     * instances that are managed by this class.
     *
     * @return all holders
     */
    Collection<ControllerHolder> holders() {
        return Collections.unmodifiableCollection(this.holders);
    }

    /**
     * Prepares or releases controllers depending on what is contained in <code>randomlyAccessibleConfigs</code>.
     * This method will initiate the preparation of controllers if necessary and wont block until it has been completed.
     *
     * @param randomlyAccessibleConfigs - configs that should stay loaded
     * @param sequentiallyAccessibleConfigs - indices into <code>randomlyAccessibleConfigs</code> of the configs to prepare
     * @param existingController  - holder whose controller is passed along when loading; might be null
     */
    void prepareControllers(List<PlayerConfig> randomlyAccessibleConfigs, Collection<Integer> sequentiallyAccessibleConfigs, ControllerHolder existingController) {
        // prepare the configs at the requested indices
        if (randomlyAccessibleConfigs != null) {
            // Goes through the configs in list order and prepares only the indices listed, so
            // earlier indices take the free holders first. Indices past the end of the list are
            // ignored.
            for (int i = 0; i < randomlyAccessibleConfigs.size(); i++) {
                if (sequentiallyAccessibleConfigs.contains(i)) {
                    prepareController(randomlyAccessibleConfigs.get(i), existingController);
                }
            }
        }

        // get rid of controllers whose config is no longer in the list
        for (ControllerHolder holder : holders) {
            if (holder.loadedConfig != null) {
                if (randomlyAccessibleConfigs == null || !randomlyAccessibleConfigs.contains(holder.loadedConfig)) {
                    // found a loaded controller that is no longer in the list of active controllers
                    holder.release();
                }
            }
        }
    }

    ControllerHolder createHolder(Context ctx,
                                  MultiControllerPlaylist.PlaylistListener playlistListener, boolean enableAudioFocusMgmt) {
        return new ControllerHolder(ctx, playlistListener, enableAudioFocusMgmt);
    }

    /**
     * Destroys every holder, including the kept one passed in by the caller.
     */
    void destroyAll() {
        for (ControllerHolder holder : holders) {
            holder.destroy();
        }
    }
}
