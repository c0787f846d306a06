package com.branovex.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.android.exoplayer2.util.Util;

/**
 * Configuration for controlling everything regards to the network operations in the SDK.
 */
public class NetworkConfiguration implements Parcelable {

    /**
     * The default connect timeout.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000;

    /**
     * The default read timeout.
     */
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8000;
    /**
     * The three DRM defaults are -1. No code here swaps -1 for another value: it is stored and
     * returned unchanged, so whatever reads these timeouts must handle a negative value.
     */
    public static final int DEFAULT_DRM_CONNECT_TIMEOUT_MILLIS = -1;
    public static final int DEFAULT_DRM_READ_TIMEOUT_MILLIS = -1;
    public static final int DEFAULT_DRM_ACQUISITION_TIMEOUT_MILLIS = -1;
    /**
     * This constant is not final. It is read only when the no-argument constructor or a new
     * Builder runs, so changing it affects only instances created afterwards.
     */
    public static int DEFAULT_DRAIN_CONNECTION_TIMEOUT_MS = 100;

    /**
     * Maximum time to wait for connection with the Server
     */
    public final int manifestConnectionTimeoutMs;
    /**
     * Maximum time to wait for connection with the Server
     */
    public final int segmentsConnectionTimeoutMs;
    /**
     * Maximum time to wait while reading data from Server
     */
    public final int manifestReadTimeoutMs;
    /**
     * Maximum time to wait while reading data from Server
     */
    public final int segmentsReadTimeoutMs;

    /**
     * An instance of the retry configuration to be used for retries
     * of the {@link Request#DATA_TYPE_MANIFEST} operations
     */
    public final RetryConfiguration manifestRetryConfiguration;

    /**
     * An instance of the retry configuration to be used for retries
     * of the {@link Request#DATA_TYPE_SEGMENT} operations
     */
    public final RetryConfiguration segmentsRetryConfiguration;

    /**
     * An instance of the retry configuration to be used for retries
     * of the {@link Request#DATA_TYPE_DRM_LICENSE} operations
     */
    public final RetryConfiguration drmRetryConfiguration;

    /**
     * An instance of the retry configuration to be used for retries
     * of the {@link Request#DATA_TYPE_DRM_PROVISION} operations
     */
    public final RetryConfiguration provisioningRetryConfiguration;

    /**
     * Connection drain timeout measured in milliseconds. During this timeout all the data connections' drain
     * requests are going to wait only this amount of time before continuing.
     */
    public final int drainConnectionTimeoutMs;

    /**
     * Maximum time to wait for connection with the Server
     */
    public final int drmConnectionTimeoutMs;
    /**
     * Maximum time to wait while reading data from Server
     */
    public final int drmReadTimeoutMs;

    /**
     * This timeout is stored, parcelled and compared, but neither readTimeoutMs nor
     * connectionTimeoutMs ever returns it.
     */
    public final int drmAcquisitionTimeoutMs;

    public final int dashCallbackConnectionTimeoutMs;
    public final int dashCallbackReadTimeoutMs;
    public final int iptvReadTimeoutMs;

    /**
     * Default instance. Manifest and segment requests use the VOD retry configuration, and DRM
     * license and provisioning requests use the no-retries configuration. The field values must
     * stay in step with the initial values of the Builder so that both routes give equal
     * instances.
     */
    public NetworkConfiguration() {
        this.manifestConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MILLIS;
        this.segmentsConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MILLIS;
        this.manifestReadTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;
        this.segmentsReadTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;
        this.manifestRetryConfiguration = RetryConfiguration.DEFAULT_VOD_CONFIGURATION;
        this.segmentsRetryConfiguration = RetryConfiguration.DEFAULT_VOD_CONFIGURATION;
        this.drmRetryConfiguration = RetryConfiguration.DEFAULT_NO_RETRIES_CONFIGURATION;
        this.provisioningRetryConfiguration = RetryConfiguration.DEFAULT_NO_RETRIES_CONFIGURATION;
        this.drainConnectionTimeoutMs = DEFAULT_DRAIN_CONNECTION_TIMEOUT_MS;
        this.drmConnectionTimeoutMs = DEFAULT_DRM_CONNECT_TIMEOUT_MILLIS;
        this.drmReadTimeoutMs = DEFAULT_DRM_READ_TIMEOUT_MILLIS;
        this.drmAcquisitionTimeoutMs = DEFAULT_DRM_ACQUISITION_TIMEOUT_MILLIS;
        this.dashCallbackConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MILLIS;
        this.dashCallbackReadTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;
        this.iptvReadTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;
    }

    /**
     * Copies every field from the builder, so the result does not change if the builder is
     * modified afterwards. Retry configurations are shared by reference.
     */
    private NetworkConfiguration(Builder builder) {
        this.manifestRetryConfiguration = builder.manifestRetryConfiguration;
        this.segmentsRetryConfiguration = builder.segmentsRetryConfiguration;
        this.drmRetryConfiguration = builder.drmRetryConfiguration;
        this.provisioningRetryConfiguration = builder.provisioningRetryConfiguration;
        this.manifestReadTimeoutMs = builder.manifestReadTimeoutMs;
        this.segmentsReadTimeoutMs = builder.segmentsReadTimeoutMs;
        this.manifestConnectionTimeoutMs = builder.manifestConnectionTimeoutMs;
        this.segmentsConnectionTimeoutMs = builder.segmentsConnectionTimeoutMs;
        this.drainConnectionTimeoutMs = builder.drainConnectionTimeoutMs;
        this.drmConnectionTimeoutMs = builder.drmConnectionTimeoutMs;
        this.drmReadTimeoutMs = builder.drmReadTimeoutMs;
        this.drmAcquisitionTimeoutMs = builder.drmAcquisitionTimeoutMs;
        this.dashCallbackConnectionTimeoutMs = builder.dashCallbackConnectionTimeoutMs;
        this.dashCallbackReadTimeoutMs = builder.dashCallbackReadTimeoutMs;
        this.iptvReadTimeoutMs = builder.iptvReadTimeoutMs;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: four ints, four
     * parcelables, then seven ints. Adding, removing or reordering a field in only one of the two
     * methods shifts every later value.
     */
    NetworkConfiguration(Parcel in) {
        this.segmentsConnectionTimeoutMs = in.readInt();
        this.segmentsReadTimeoutMs = in.readInt();
        this.manifestConnectionTimeoutMs = in.readInt();
        this.manifestReadTimeoutMs = in.readInt();
        // The retry configurations are read in the order segments, drm, provisioning, manifest.
        // This is not the order in which the fields are declared.
        this.segmentsRetryConfiguration = in.readParcelable(RetryCounter.class.getClassLoader());
        this.drmRetryConfiguration = in.readParcelable(RetryCounter.class.getClassLoader());
        this.provisioningRetryConfiguration = in.readParcelable(RetryCounter.class.getClassLoader());
        this.manifestRetryConfiguration = in.readParcelable(RetryCounter.class.getClassLoader());
        this.drainConnectionTimeoutMs = in.readInt();
        this.drmConnectionTimeoutMs = in.readInt();
        this.drmReadTimeoutMs = in.readInt();
        this.drmAcquisitionTimeoutMs = in.readInt();
        this.dashCallbackConnectionTimeoutMs = in.readInt();
        this.dashCallbackReadTimeoutMs = in.readInt();
        this.iptvReadTimeoutMs = in.readInt();
    }

    /**
     * Returns the read timeout which shall be used for the provided type of requests.
     *
     * @param type The type to use
     * @return The timeout to use for this type
     */
    public int readTimeoutMs(@Request.RequestType int type) {
        // Each request type maps to one field. DATA_TYPE_DATAGRAM has its own read timeout, but
        // connectionTimeoutMs has no datagram case and sends it to the segment timeout.
        switch (type) {
            case Request.DATA_TYPE_MANIFEST: {
                return manifestReadTimeoutMs;
            }

            // Any type not listed here is treated as a segment request.

            // DRM requests use the DRM read timeout
            case Request.DATA_TYPE_DRM_PROVISION:
            // License and provisioning requests share one read timeout, which is -1 unless it was
            // set on the builder.
            case Request.DATA_TYPE_DRM_LICENSE: {
                return drmReadTimeoutMs;
            }
            case Request.DATA_TYPE_DASH_CALLBACK:
                return dashCallbackReadTimeoutMs;

            case Request.DATA_TYPE_DATAGRAM:
                return iptvReadTimeoutMs;

            case Request.DATA_TYPE_SEGMENT: {
                return segmentsReadTimeoutMs;
            }

            // This also covers DATA_TYPE_OTHER and any value outside the declared constants, so an
            // unknown type never throws.
            default:
                return segmentsReadTimeoutMs;
        }
    }

    /**
     * Returns the the connection timeout which shall be used for the provided type of requests.
     *
     * @param type The type to use
     */
    public int connectionTimeoutMs(@Request.RequestType int type) {
        // There is no separate connection timeout for DATA_TYPE_DATAGRAM. It falls to the default
        // and uses the segment connection timeout.
        switch (type) {
            case Request.DATA_TYPE_MANIFEST: {
                return manifestConnectionTimeoutMs;
            }

            // DRM requests use the DRM connection timeout
            case Request.DATA_TYPE_DRM_PROVISION:
            case Request.DATA_TYPE_DRM_LICENSE: {
                return this.drmConnectionTimeoutMs;
            }

            case Request.DATA_TYPE_DASH_CALLBACK: {
                return dashCallbackConnectionTimeoutMs;
            }

            // The explicit labels for OTHER and SEGMENT return the same value as the default, so
            // removing them does not change the result.
            case Request.DATA_TYPE_OTHER:
            case Request.DATA_TYPE_SEGMENT:
            default: {
                return segmentsConnectionTimeoutMs;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeInt(this.segmentsConnectionTimeoutMs);
        dest.writeInt(this.segmentsReadTimeoutMs);
        dest.writeInt(this.manifestConnectionTimeoutMs);
        dest.writeInt(this.manifestReadTimeoutMs);
        // The retry configurations are written with flags 0. The Parcel constructor reads each one
        // back with a class loader.
        dest.writeParcelable(segmentsRetryConfiguration, 0);
        dest.writeParcelable(drmRetryConfiguration, 0);
        dest.writeParcelable(provisioningRetryConfiguration, 0);
        dest.writeParcelable(manifestRetryConfiguration, 0);
        dest.writeInt(this.drainConnectionTimeoutMs);
        dest.writeInt(this.drmConnectionTimeoutMs);
        dest.writeInt(this.drmReadTimeoutMs);
        dest.writeInt(this.drmAcquisitionTimeoutMs);
        dest.writeInt(this.dashCallbackConnectionTimeoutMs);
        dest.writeInt(this.dashCallbackReadTimeoutMs);
        dest.writeInt(this.iptvReadTimeoutMs);
    }

    @Override
    public int hashCode() {
        // The hash covers the same fifteen fields as equals, so equal instances always produce
        // equal hashes. A null retry configuration contributes 0.
        int hash = 0;
        hash = 31 * hash + Integer.valueOf(this.segmentsConnectionTimeoutMs).hashCode();
        hash = 31 * hash + Integer.valueOf(this.segmentsReadTimeoutMs).hashCode();
        hash = 31 * hash + Integer.valueOf(this.manifestConnectionTimeoutMs).hashCode();
        hash = 31 * hash + Integer.valueOf(this.manifestReadTimeoutMs).hashCode();
        hash = 31 * hash + (segmentsRetryConfiguration != null ? segmentsRetryConfiguration.hashCode() : 0);
        hash = 31 * hash + (drmRetryConfiguration != null ? drmRetryConfiguration.hashCode() : 0);
        hash = 31 * hash + (provisioningRetryConfiguration != null ? provisioningRetryConfiguration.hashCode() : 0);
        hash = 31 * hash + (manifestRetryConfiguration != null ? manifestRetryConfiguration.hashCode() : 0);
        hash = 31 * hash + Integer.valueOf(this.drainConnectionTimeoutMs).hashCode();
        hash = 31 * hash + Integer.valueOf(this.drmConnectionTimeoutMs).hashCode();
        hash = 31 * hash + Integer.valueOf(this.drmReadTimeoutMs).hashCode();
        hash = 31 * hash + Integer.valueOf(this.drmAcquisitionTimeoutMs).hashCode();
        hash = 31 * hash + Integer.valueOf(this.dashCallbackConnectionTimeoutMs).hashCode();
        hash = 31 * hash + Integer.valueOf(this.dashCallbackReadTimeoutMs).hashCode();
        hash = 31 * hash + Integer.valueOf(this.iptvReadTimeoutMs).hashCode();

        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The exact runtime classes are compared, so a subclass instance never equals a base
        // instance even when every field matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        NetworkConfiguration secondConfiguration = (NetworkConfiguration) obj;

        // Util.areEqual treats two null retry configurations as equal, which matches how null is
        // handled in hashCode.
        return this.segmentsConnectionTimeoutMs == secondConfiguration.segmentsConnectionTimeoutMs
                && this.segmentsReadTimeoutMs == secondConfiguration.segmentsReadTimeoutMs
                && this.manifestConnectionTimeoutMs == secondConfiguration.manifestConnectionTimeoutMs
                && this.manifestReadTimeoutMs == secondConfiguration.manifestReadTimeoutMs
                && Util.areEqual(segmentsRetryConfiguration, secondConfiguration.segmentsRetryConfiguration)
                && Util.areEqual(drmRetryConfiguration, secondConfiguration.drmRetryConfiguration)
                && Util.areEqual(provisioningRetryConfiguration, secondConfiguration.provisioningRetryConfiguration)
                && Util.areEqual(manifestRetryConfiguration, secondConfiguration.manifestRetryConfiguration)
                && this.drainConnectionTimeoutMs == secondConfiguration.drainConnectionTimeoutMs
                && this.drmConnectionTimeoutMs == secondConfiguration.drmConnectionTimeoutMs
                && this.drmReadTimeoutMs == secondConfiguration.drmReadTimeoutMs
                && this.drmAcquisitionTimeoutMs == secondConfiguration.drmAcquisitionTimeoutMs
                && this.dashCallbackConnectionTimeoutMs == secondConfiguration.dashCallbackConnectionTimeoutMs
                && this.dashCallbackReadTimeoutMs == secondConfiguration.dashCallbackReadTimeoutMs
                && this.iptvReadTimeoutMs == secondConfiguration.iptvReadTimeoutMs;
    }

    @Override
    public String toString() {
        return "NetworkConfiguration{" +
                "manifestConnectionTimeoutMs=" + manifestConnectionTimeoutMs +
                ", segmentsConnectionTimeoutMs=" + segmentsConnectionTimeoutMs +
                ", manifestReadTimeoutMs=" + manifestReadTimeoutMs +
                ", segmentsReadTimeoutMs=" + segmentsReadTimeoutMs +
                ", drainConnectionTimeoutMs=" + drainConnectionTimeoutMs +
                ", manifestRetryConfiguration=" + manifestRetryConfiguration +
                ", segmentsRetryConfiguration=" + segmentsRetryConfiguration +
                ", drmRetryConfiguration=" + drmRetryConfiguration +
                ", provisioningRetryConfiguration=" + provisioningRetryConfiguration +
                ", drmConnectionTimeoutMs=" + drmConnectionTimeoutMs +
                ", drmReadTimeoutMs=" + drmReadTimeoutMs +
                ", drmAcquisitionTimeoutMs=" + drmAcquisitionTimeoutMs +
                ", dashCallbackConnectionTimeoutMs=" + dashCallbackConnectionTimeoutMs +
                ", dashCallbackReadTimeoutMs=" + dashCallbackReadTimeoutMs +
                ", iptvReadTimeoutMs=" + iptvReadTimeoutMs +
                '}';
    }

    /**
     * Mutable builder. Each setter returns the same builder so calls can be chained, and later
     * calls overwrite earlier ones for the same field.
     */
    public static class Builder {

        private int segmentsConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MILLIS;
        private int manifestConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MILLIS;
        private int segmentsReadTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;
        private int manifestReadTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;
        /**
         * The retry fields are assigned in the constructors rather than here, so the copy
         * constructor does not first set them to the defaults.
         */
        private RetryConfiguration segmentsRetryConfiguration;
        private RetryConfiguration drmRetryConfiguration;
        private RetryConfiguration provisioningRetryConfiguration;
        private RetryConfiguration manifestRetryConfiguration;
        private int drainConnectionTimeoutMs = DEFAULT_DRAIN_CONNECTION_TIMEOUT_MS;
        private int drmConnectionTimeoutMs = DEFAULT_DRM_CONNECT_TIMEOUT_MILLIS;
        private int drmReadTimeoutMs = DEFAULT_DRM_READ_TIMEOUT_MILLIS;
        private int drmAcquisitionTimeoutMs = DEFAULT_DRM_ACQUISITION_TIMEOUT_MILLIS;
        private int dashCallbackConnectionTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MILLIS;
        private int dashCallbackReadTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;
        private int iptvReadTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;

        public Builder() {
            segmentsRetryConfiguration = RetryConfiguration.DEFAULT_VOD_CONFIGURATION;
            drmRetryConfiguration = RetryConfiguration.DEFAULT_NO_RETRIES_CONFIGURATION;
            provisioningRetryConfiguration = RetryConfiguration.DEFAULT_NO_RETRIES_CONFIGURATION;
            manifestRetryConfiguration = RetryConfiguration.DEFAULT_VOD_CONFIGURATION;
        }

        /**
         * Starts from the values of an existing configuration. The retry configuration objects are
         * shared, not copied.
         */
        public Builder(final NetworkConfiguration another) {
            this.segmentsConnectionTimeoutMs = another.segmentsConnectionTimeoutMs;
            this.manifestConnectionTimeoutMs = another.manifestConnectionTimeoutMs;
            this.segmentsReadTimeoutMs = another.segmentsReadTimeoutMs;
            this.manifestReadTimeoutMs = another.manifestReadTimeoutMs;
            this.segmentsRetryConfiguration = another.segmentsRetryConfiguration;
            this.drmRetryConfiguration = another.drmRetryConfiguration;
            this.provisioningRetryConfiguration = another.provisioningRetryConfiguration;
            this.manifestRetryConfiguration = another.manifestRetryConfiguration;
            this.drainConnectionTimeoutMs = another.drainConnectionTimeoutMs;
            this.drmConnectionTimeoutMs = another.drmConnectionTimeoutMs;
            this.drmReadTimeoutMs = another.drmReadTimeoutMs;
            this.drmAcquisitionTimeoutMs = another.drmAcquisitionTimeoutMs;
            this.dashCallbackConnectionTimeoutMs = another.dashCallbackConnectionTimeoutMs;
            this.dashCallbackReadTimeoutMs = another.dashCallbackReadTimeoutMs;
            this.iptvReadTimeoutMs = another.iptvReadTimeoutMs;
        }

        /**
         * This method sets one {@link RetryConfiguration} for segment and manifest requests.
         *
         * @param retryConfiguration The retry configuration to use
         * @return The Builder
         */
        public Builder retryConfiguration(RetryConfiguration retryConfiguration) {
            // Setting null is rejected here. A null can still reach a configuration through the
            // copy constructor or the parcel constructor, which is why equals and hashCode allow
            // for it.
            if (retryConfiguration == null) {
                throw new NullPointerException("NULL retry configuration is not permitted");
            }

            // Sets only segment and manifest retries. DRM license and provisioning retries keep
            // their own values.
            this.segmentsRetryConfiguration = retryConfiguration;
            this.manifestRetryConfiguration = retryConfiguration;

            return this;
        }

        /**
         * Sets the retry configuration to be used for all segments. This includes video segments,
         * audio segments, subtitle segments, etc. Essentially all media content encoded in the
         * media files is part of this segment.
         *
         * @param retryConfiguration The configuration to be used for retries
         * @return The Builder
         */
        public Builder segmentsRetryConfiguration(RetryConfiguration retryConfiguration) {
            if (retryConfiguration == null) {
                throw new NullPointerException("NULL retry configuration is not permitted");
            }

            this.segmentsRetryConfiguration = retryConfiguration;

            return this;
        }

        /**
         * Sets the retry configuration to be used for drm license acquisition requests
         *
         * @param configuration The configuration to be used for retries
         * @return The Builder
         */
        public Builder drmRetryConfiguration(RetryConfiguration configuration) {
            if (configuration == null) {
                throw new NullPointerException("NULL retry configuration is not permitted");
            }

            this.drmRetryConfiguration = configuration;

            return this;
        }

        /**
         * Sets the retry configuration to be used for drm provisioning requests
         *
         * @param configuration The configuration to be used for retries
         * @return The Builder
         */
        public Builder provisioningRetryConfiguration(RetryConfiguration configuration) {
            if (configuration == null) {
                throw new NullPointerException("NULL retry configuration is not permitted");
            }

            this.provisioningRetryConfiguration = configuration;

            return this;
        }

        /**
         * Defines the {@link RetryConfiguration} to be used for manifests or playlists. This
         * includes all types of Manifest or playlist a type of files.
         *
         * @param retryConfiguration or playlist The configuration to be used for retries
         * @return The Builder
         */
        public Builder manifestRetryConfiguration(RetryConfiguration retryConfiguration) {
            if (retryConfiguration == null) {
                throw new NullPointerException("NULL retry configuration is not permitted");
            }

            this.manifestRetryConfiguration = retryConfiguration;

            return this;
        }

        /**
         * Defines the timeout to be used for connections with the Server while requesting information.
         * This value affects segment and manifest requests.
         *
         * @param connectionTimeoutMs The timeout in milliseconds to be used
         * @return The Builder
         */
        public Builder connectionTimeoutMs(int connectionTimeoutMs) {
            // This does not touch the DRM or dash callback connection timeouts. Calling a specific
            // setter later overrides this value for that type only.
            this.segmentsConnectionTimeoutMs = connectionTimeoutMs;
            this.manifestConnectionTimeoutMs = connectionTimeoutMs;
            return this;
        }

        /**
         * Defines the timeout to be used for connections with the Server while requesting media segments
         *
         * @param connectionTimeoutMs The timeout in milliseconds to be used
         * @return The Builder
         */
        public Builder segmentsConnectionTimeoutMs(int connectionTimeoutMs) {
            this.segmentsConnectionTimeoutMs = connectionTimeoutMs;
            return this;
        }

        /**
         * Defines the timeout to be used for connections with the Server while requesting manifests
         * or playlists.
         *
         * @param connectionTimeoutMs The timeout in milliseconds to be used
         * @return The Builder
         */
        public Builder manifestConnectionTimeoutMs(int connectionTimeoutMs) {
            this.manifestConnectionTimeoutMs = connectionTimeoutMs;
            return this;
        }

        /**
         * Defines the connection timeout to be used for drm requests
         *
         * @param connectionTimeoutMs The connection timeout to use
         * @return The Builder
         */
        public Builder drmConnectionTimeoutMs(int connectionTimeoutMs) {
            this.drmConnectionTimeoutMs = connectionTimeoutMs;
            return this;
        }

        /**
         * Defines the connection timeout to be used when a callback event occurs to send the callback
         * to the server.
         *
         * @param connectionTimeoutMs The connection timeout to use in milliseconds
         * @return The builder
         */
        public Builder dashCallbackConnectionTimeoutMs(int connectionTimeoutMs) {
            this.dashCallbackConnectionTimeoutMs = connectionTimeoutMs;
            return this;
        }

        /**
         * Defines the timeout in which the Player should expect new information from the Server on an
         * already established connection.
         *
         * @param readTimeoutMs The timeout in milliseconds to be used
         * @return The Builder
         */
        public Builder readTimeoutMs(int readTimeoutMs) {
            // Besides segments and manifests, this also sets the IPTV read timeout. The DRM and
            // dash callback read timeouts are left unchanged.
            this.segmentsReadTimeoutMs = readTimeoutMs;
            this.manifestReadTimeoutMs = readTimeoutMs;
            this.iptvReadTimeoutMs = readTimeoutMs;
            return this;
        }

        /**
         * Defines the timeout in which the Player should expect new information from the Server on an
         * already established connection. This configuration applies only on the requests made to get
         * the media segments from the server.
         *
         * @param readTimeoutMs The timeout in milliseconds to be used
         * @return The Builder
         */
        public Builder segmentsReadTimeoutMs(int readTimeoutMs) {
            this.segmentsReadTimeoutMs = readTimeoutMs;
            return this;
        }

        /**
         * Defines the timeout in which the Player should expect new information from the Server on an
         * already established connection. This configuration applies only on the requests made to get
         * the manifests or playlists from the server.
         *
         * @param readTimeoutMs The timeout in milliseconds to be used
         * @return The Builder
         */
        public Builder manifestReadTimeoutMs(int readTimeoutMs) {
            this.manifestReadTimeoutMs = readTimeoutMs;
            return this;
        }

        /**
         * Defines the timeout in which the Player should expect new information from the Server on an
         * already established connection for drm requests.
         *
         * @param readTimeoutMs The timeout to use
         * @return The Builder
         */
        public Builder drmReadTimeoutMs(int readTimeoutMs) {
            this.drmReadTimeoutMs = readTimeoutMs;
            return this;
        }

        /**
         * Sets the read timeout that readTimeoutMs returns for DATA_TYPE_DATAGRAM requests.
         */
        public Builder iptvReadTimeoutMs(int readTimeoutMs) {
            this.iptvReadTimeoutMs = readTimeoutMs;
            return this;
        }

        /**
         * Defines the timeout in which the Player should expect new information from the Server on an
         * already established connection for callback requests from the Dash stream.
         *
         * @param readTimeout The timeout to use in milliseconds.
         * @return The builder.
         */
        public Builder dashCallbackReadTimeoutMs(int readTimeout) {
            this.dashCallbackReadTimeoutMs = readTimeout;
            return this;
        }

        /**
         * Defines the time to wait until an instance of a drm engine is returned to the system for usage
         * or marked as failed instance if a timeout occurred. This time applies only on sessions
         * acquired from the engine not on the instances itself (i.e. if we have a session and the instance
         * is dead if it does not return a result in this interval it will be marked as corrupted anyway.)
         * <p>
         * <b>NOTE:</b> This is timeout is NOT going to be applied for network connections but only
         * on the drm engines level of the device. For network connections use
         * {@link #drmConnectionTimeoutMs(int)} and {@link #drmReadTimeoutMs(int)}
         *
         * @param acquisitionTimeoutMs The acquisition timeout to use
         * @return The Builder
         */
        public Builder drmAcquisitionTimeoutMs(int acquisitionTimeoutMs) {
            // No value check is made, so negative values, including the -1 default, are stored as
            // given.
            this.drmAcquisitionTimeoutMs = acquisitionTimeoutMs;
            return this;
        }

        /**
         * Sets the time to wait for configured data sources to drain whenever a request is made to
         * cancel the current draining requests.
         *
         * @param drainTimeoutMs The timeout
         * @return The Builder
         */
        public Builder drainConnectionTimeoutMs(int drainTimeoutMs) {
            // No range check is made. Zero and negative values are stored unchanged.
            this.drainConnectionTimeoutMs = drainTimeoutMs;
            return this;
        }

        /**
         * Each call returns a new instance built from the current builder state, so one builder
         * can produce several configurations.
         */
        public NetworkConfiguration get() {
            return new NetworkConfiguration(this);
        }

    }

    /**
     * Required by Parcelable. It rebuilds an instance through the package-private Parcel
     * constructor.
     */
    public static final Creator<NetworkConfiguration> CREATOR = new Creator<NetworkConfiguration>() {

        @Override
        public NetworkConfiguration createFromParcel(Parcel source) {
            return new NetworkConfiguration(source);
        }

        @Override
        public NetworkConfiguration[] newArray(int size) {
            return new NetworkConfiguration[size];
        }
    };

}
