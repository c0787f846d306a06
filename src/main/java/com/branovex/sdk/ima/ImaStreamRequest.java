/*
 * Holds the parameters of an IMA stream request in either VOD form (content source id and video
 * id) or live form (asset key), together with an API key, an optional fallback URL and the snap
 * back flag. All public constructors lead to one private constructor, and the form used decides
 * isLive. toAdRequest packs every field into a Bundle inside an AdRequest, and fromAdRequest
 * unpacks it only when all seven keys are present, so the two form a round trip. equals and
 * hashCode compare all seven fields as a value.
 */
package com.branovex.sdk.ima;

import android.os.Bundle;

import com.branovex.android.adverts.AdRequest;
import com.google.android.exoplayer2.util.Util;

public final class ImaStreamRequest {

  /**
   * These keys are shared by toAdRequest and fromAdRequest; a request is only read back if the
   * bundle was written with the same key names.
   */
  private static final String VIDEO_ID_KEY = "VIDEO_ID_KEY";

  private static final String CONTENT_SOURCE_ID_KEY = "CONTENT_SOURCE_ID_KEY";
  private static final String API_KEY_KEY = "API_KEY_KEY";
  private static final String FALLBACK_URL_KEY = "FALLBACK_URL_KEY";
  private static final String AD_SNAPBACK_KEY = "AD_SNAPBACK_KEY";

  private static final String ASSET_KEY_KEY = "ASSET_KEY_KEY";
  private static final String IS_LIVE_KEY = "IS_LIVE_KEY";

  public final String contentSourceId;
  public final String videoId;
  public final String apiKey;
  public final String assetKey;
  public final String fallbackUrl;
  public final boolean adSnapback;
  /**
   * Set by the constructor form: false for the VOD constructors and true for the live ones;
   * ImaStreamLoader uses it to choose the request kind.
   */
  boolean isLive;

  /**
   * @param contentSourceId The identifier for the source of the video content used in the
   *                        source_id parameter of the request.
   * @param videoId         The identifier for the video content used in the video_id parameter of
   *                        the request.
   * @param apiKey          The video player's API key, which is available with the publisher
   *                        account, used to get access to protected content streams. You can leave
   *                        this parameter empty for open access content streams.
   */
  public ImaStreamRequest(String contentSourceId, String videoId, String apiKey) {
    // Defaults to no fallback URL and snap back turned on.
    this(contentSourceId, videoId, apiKey, null, true);
  }

  /**
   * @param contentSourceId The identifier for the source of the video content used in the
   *                        source_id parameter of the request.
   * @param videoId         The identifier for the video content used in the video_id parameter of
   *                        the request.
   * @param apiKey          The video player's API key, which is available with the publisher
   *                        account, used to get access to protected content streams. You can leave
   *                        this parameter empty for open access content streams.
   * @param fallbackUrl     A custom url that is used if an error occurs loading the stream.
   *                        Set <code>null</code> to disable it.
   * @param adSnapback      If {@code true} a seek over an ad position will return to the position the
   *                        user wanted to seek and will not return to the content position where the
   *                        ad was placed.
   */
  public ImaStreamRequest(String contentSourceId, String videoId, String apiKey, String fallbackUrl, boolean adSnapback) {
    // VOD form: the asset key is null and isLive is false.
    this(contentSourceId, videoId, apiKey, null, fallbackUrl, false, adSnapback);
  }

  /**
   * Creates a new live request
   *
   * @param assetKey The asset key provided by your DFP account. This identifies the video content
   *                 used for this session.
   * @param apiKey   The video player's API key, which is available with the publisher account,
   *                 used to get access to protected content streams. You can leave this parameter
   *                 empty for open access content streams.
   */
  public ImaStreamRequest(String assetKey, String apiKey) {
    // Defaults to no fallback URL and snap back turned on.
    this(assetKey, apiKey, null, true);
  }

  /**
   * Creates a new live request
   *
   * @param assetKey    The asset key provided by your DFP account. This identifies the video
   *                    content
   *                    used for this session.
   * @param apiKey      The video player's API key, which is available with the publisher account,
   *                    used to get access to protected content streams. You can leave this parameter
   *                    empty for open access content streams.
   * @param fallbackUrl A custom url that is used if an error occurs loading the stream.
   *                    Set <code>null</code> to disable it.
   * @param adSnapback  If {@code true} a seek over an ad position will return to the position the
   *                    user wanted to seek and will not return to the content position where the
   *                    ad was placed.
   */
  public ImaStreamRequest(String assetKey, String apiKey, String fallbackUrl, boolean adSnapback) {
    // Live form: content source id and video id are null and isLive is true.
    this(null, null, apiKey, assetKey, fallbackUrl, true, adSnapback);
  }

  /**
   * The parameter order differs from the public constructors: assetKey comes after apiKey, and
   * isLive comes before adSnapback.
   */
  private ImaStreamRequest(String contentSourceId, String videoId, String apiKey, String assetKey, String fallbackUrl, boolean isLive, boolean adSnapback) {

    this.contentSourceId = contentSourceId;
    this.videoId = videoId;
    this.apiKey = apiKey;
    this.assetKey = assetKey;
    this.fallbackUrl = fallbackUrl;
    this.isLive = isLive;
    this.adSnapback = adSnapback;
  }

  /**
   * @return A {@link AdRequest}
   */
  public AdRequest toAdRequest() {
    // Null strings are still stored under their key, so containsKey is true for them and
    // fromAdRequest accepts, for example, a VOD request whose assetKey is null.
    Bundle bundle = new Bundle();
    bundle.putString(CONTENT_SOURCE_ID_KEY, contentSourceId);
    bundle.putString(VIDEO_ID_KEY, videoId);
    bundle.putString(API_KEY_KEY, apiKey);
    bundle.putString(ASSET_KEY_KEY, assetKey);
    bundle.putString(FALLBACK_URL_KEY, fallbackUrl);
    bundle.putBoolean(AD_SNAPBACK_KEY, adSnapback);
    bundle.putBoolean(IS_LIVE_KEY, isLive);
    return new AdRequest(bundle);
  }

  /**
   * Creates an {@link ImaStreamRequest} from a given {@link AdRequest}.
   *
   * @param request The ad request to create the stream request from
   * @return The {@link ImaStreamRequest} stored at this request. {@code null} if this request
   * doesn't have a stored {@link ImaStreamRequest}
   */
  static ImaStreamRequest fromAdRequest(AdRequest request) {
    ImaStreamRequest ret = null;
    Bundle bundle = request.request;
    // A request without a bundle gives null instead of throwing.
    if (bundle == null) {
      return ret;
    }

    // All seven keys must be present; a bundle written by toAdRequest always has them, and any
    // other bundle gives null. Values are not checked, so a stored null string comes back as null.
    if (bundle.containsKey(CONTENT_SOURCE_ID_KEY) &&
        bundle.containsKey(VIDEO_ID_KEY) &&
        bundle.containsKey(API_KEY_KEY) &&
        bundle.containsKey(ASSET_KEY_KEY) &&
        bundle.containsKey(FALLBACK_URL_KEY) &&
        bundle.containsKey(AD_SNAPBACK_KEY) &&
        bundle.containsKey(IS_LIVE_KEY)) {
      // The arguments follow the private constructor's order, with isLive read before adSnapback.
      ret = new ImaStreamRequest(
          bundle.getString(CONTENT_SOURCE_ID_KEY),
          bundle.getString(VIDEO_ID_KEY),
          bundle.getString(API_KEY_KEY),
          bundle.getString(ASSET_KEY_KEY),
          bundle.getString(FALLBACK_URL_KEY),
          bundle.getBoolean(IS_LIVE_KEY),
          bundle.getBoolean(AD_SNAPBACK_KEY)
      );
    }
    return ret;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ImaStreamRequest ImaStreamRequest = (ImaStreamRequest) o;
    // Util.areEqual treats two nulls as equal, which matches the null-as-zero hashing below.
    return Util.areEqual(contentSourceId, ImaStreamRequest.contentSourceId) &&
        Util.areEqual(videoId, ImaStreamRequest.videoId) &&
        Util.areEqual(apiKey, ImaStreamRequest.apiKey) &&
        Util.areEqual(assetKey, ImaStreamRequest.assetKey) &&
        Util.areEqual(fallbackUrl, ImaStreamRequest.fallbackUrl) &&
        isLive == ImaStreamRequest.isLive &&
        adSnapback == ImaStreamRequest.adSnapback;
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier scheme over the same fields in the same order that equals
    // compares, so equal requests always hash equally.
    int result = 0;
    result = 31 * result + (contentSourceId != null ? contentSourceId.hashCode() : 0);
    result = 31 * result + (videoId != null ? videoId.hashCode() : 0);
    result = 31 * result + (apiKey != null ? apiKey.hashCode() : 0);
    result = 31 * result + (assetKey != null ? assetKey.hashCode() : 0);
    result = 31 * result + (fallbackUrl != null ? fallbackUrl.hashCode() : 0);
    result = 31 * result + Boolean.valueOf(isLive).hashCode();
    result = 31 * result + Boolean.valueOf(adSnapback).hashCode();
    return result;
  }
}
