/*
 * One hook that receives a FilterableManifest and returns the manifest to use in its place.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.offline.FilterableManifest;

/**
 * Changes a manifest before it is used (for example, keeps only the tracks a download holds).
 */
public interface ManifestModifier {
    FilterableManifest onManifest(FilterableManifest manifest);
}
