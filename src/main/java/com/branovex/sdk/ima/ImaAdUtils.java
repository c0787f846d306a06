/*
 * Static helpers linking the IMA SDK to the player. One builds an empty FrameLayout on the SDK
 * context to host ad UI. The other copies an IMA ad's fields into the player's Ad model and maps
 * the pod time offset to a position code.
 */
package com.branovex.sdk.ima;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.Ad;
import com.branovex.utils.TimeUtils;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;

final class ImaAdUtils {
    static FrameLayout createAdFrameLayout() {
        FrameLayout adFrame = new FrameLayout(PlayerSDK.getContext());
        // MATCH_PARENT both ways makes the frame fill whatever container it is added to.
        adFrame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        return adFrame;
    }

    /**
     * Converts IMA SDK Ad to our own representation.
     */
    static Ad fromIma(com.google.ads.interactivemedia.v3.api.Ad imaAd, Uri adTag, Uri adAsset, int streamType, long startPositionMs) {
        if (imaAd == null) {
            return null;
        }
        Ad ad = new Ad();
        ad.position = getSdkAdPosition(imaAd);
        // IMA reports duration in seconds; the model stores milliseconds.
        ad.durationMs = TimeUtils.s2ms(imaAd.getDuration());
        // The start position comes from the caller, not from the IMA ad.
        ad.positionMs = startPositionMs;
        ad.id = imaAd.getAdId();
        ad.title = imaAd.getTitle();
        ad.skipTimeOffset = imaAd.getSkipTimeOffset();
        ad.streamType = streamType;
        ad.playerType = 1;
        ad.adTagUri = adTag;
        ad.adAssetUri = adAsset;
        return ad;
    }

    // 0: pre-roll (offset 0), 2: post-roll (offset -1), 1: mid-roll otherwise
    private static int getSdkAdPosition(com.google.ads.interactivemedia.v3.api.Ad imaAd) {
        if (imaAd != null) {
            AdPodInfo podInfo = imaAd.getAdPodInfo();
            if (podInfo != null) {
                if (podInfo.getTimeOffset() == 0) {
                    return 0;
                } else if (podInfo.getTimeOffset() == -1) {
                    return 2;
                }
            }
        }
        // A null ad or missing pod info also falls through to mid-roll, as does any other offset
        // such as 30.
        return 1;
    }
}
