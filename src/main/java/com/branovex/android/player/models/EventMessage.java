/*
 * Holds one in-stream event message (scheme URI, value, duration, id and raw payload bytes) in
 * final fields that Android can carry across processes in a Parcel. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, and CREATOR links the two for the
 * framework. equals compares every field, with the payload compared by content. hashCode mixes the
 * same fields and caches the result. The nested Builder collects fields one at a time and passes
 * them to the public constructor in get().
 */
package com.branovex.android.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

import java.util.Arrays;

/**
 * A signal within the media stream that is interpreted by the media's player.
 */
public final class EventMessage implements Parcelable {

    /**
     * A URI uniquely identifying the scheme.
     */
    private final String schemeIdUri;
    /**
     * The value of this event.
     */
    private final String value;

    /**
     * The duration of this event
     */
    private final long durationMs;

    /**
     * The id of this event
     */
    private final long id;

    /**
     * The raw messageData for this event
     */
    private final byte[] messageData;

    /**
     * Cached result of hashCode(); zero means not yet computed, so an instance whose mixed hash
     * really is zero recomputes it on each call.
     */
    private int hashCode;

    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: two strings, two longs, then the
     * byte array; changing either side alone shifts every later field.
     */
    EventMessage(Parcel in) {
        this.schemeIdUri = Util.castNonNull(in.readString());
        this.value = Util.castNonNull(in.readString());
        this.durationMs = in.readLong();
        this.id = in.readLong();
        this.messageData = Util.castNonNull(in.createByteArray());
    }

    public String getSchemeIdUri() {
        return schemeIdUri;
    }

    public String getValue() {
        return value;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public long getId() {
        return id;
    }

    public byte[] getMessageData() {
        return messageData;
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            int result = 17;
            result = 31 * result + (schemeIdUri != null ? schemeIdUri.hashCode() : 0);
            result = 31 * result + (value != null ? value.hashCode() : 0);
            // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half; for
            // 5000 ms the high half is zero, so the term is just 5000.
            result = 31 * result + (int) (durationMs ^ (durationMs >>> 32));
            result = 31 * result + (int) (id ^ (id >>> 32));
            // Arrays.hashCode hashes the payload by content, which matches the Arrays.equals check
            // in equals.
            result = 31 * result + Arrays.hashCode(messageData);
            hashCode = result;
        }
        return hashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EventMessage other = (EventMessage) o;
        return durationMs == other.durationMs
                && id == other.id
                && Objects.equals(schemeIdUri, other.schemeIdUri)
                && Objects.equals(value, other.value)
                && Arrays.equals(messageData, other.messageData);
    }

    @Override
    public String toString() {
        // The payload bytes are left out of the text.
        return "EMSG: scheme=" + schemeIdUri + ", id=" + id + ", durationMs=" + durationMs + ", value=" + value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeIdUri);
        dest.writeString(value);
        dest.writeLong(durationMs);
        dest.writeLong(id);
        dest.writeByteArray(messageData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EventMessage> CREATOR = new Parcelable.Creator<EventMessage>() {
        @Override
        public EventMessage createFromParcel(Parcel in) {
            return new EventMessage(in);
        }

        @Override
        public EventMessage[] newArray(int size) {
            return new EventMessage[size];
        }
    };

    /**
     * Every setter returns this builder so calls can be chained before get().
     */
    @SuppressWarnings("unused")
    public static class Builder {

        private String schemeIdUri;
        private String value;
        private long durationMs;
        private long id;
        private byte[] messageData;

        public Builder schemeIdUri(String schemeIdUri) {
            this.schemeIdUri = schemeIdUri;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder durationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder messageData(byte[] messageData) {
            this.messageData = messageData;
            return this;
        }

        /**
         * Fields never set keep Java defaults: null strings and payload, and zero for duration and
         * id.
         */
        public EventMessage get() {
            return new EventMessage(this.schemeIdUri, this.value, this.durationMs, this.id, this.messageData);
        }
    }

}
