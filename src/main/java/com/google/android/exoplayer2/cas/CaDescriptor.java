/*
 * Defines a protobuf-nano message holding a provider string (field 1), a content id string (field
 * 2) and repeated entitlement key ids as bytes (field 3). Writing uses computeSerializedSize for
 * the length and writeTo for the bytes. Reading goes through parseFrom, which delegates to
 * mergeFrom's tag loop. Empty strings and null ids are never written, and clear resets every field
 * to those same defaults, so an absent field reads back as its default.
 */
package com.google.android.exoplayer2.cas;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * The common Ca descriptor.
 */
public interface CaDescriptor {

    /**
     * A nano buffer used for provision data retrieval.
     */
    final class ProvisionBytesComposer extends MessageNano {
        /**
         * Lazily built zero-length array shared by all callers; volatile lets the unlocked first
         * check in emptyArray see a fully built array.
         */
        private static volatile ProvisionBytesComposer[]
                _emptyArray;
        public java.lang.String provider;
        public java.lang.String contentId;
        public byte[][] entitlementKeyIds;

        public static ProvisionBytesComposer[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Rechecked under the shared nano lazy-init lock so concurrent first calls
                    // create only one array.
                    if (_emptyArray == null) {
                        _emptyArray
                                = new ProvisionBytesComposer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProvisionBytesComposer() {
            clear();
        }

        /**
         * Resets to defaults and returns this so calls can be chained; entitlementKeyIds becomes
         * the library's shared empty array rather than null.
         */
        public ProvisionBytesComposer clear() {
            provider = "";
            contentId = "";
            entitlementKeyIds = WireFormatNano.EMPTY_BYTES_ARRAY;
            // Marks the cached serialized size as unknown so it is not reused after the fields are
            // reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // An empty string matches the default, so the field is skipped and costs no bytes.
            if (!this.provider.equals("")) {
                output.writeString(1, this.provider);
            }
            if (!this.contentId.equals("")) {
                output.writeString(2, this.contentId);
            }
            if (this.entitlementKeyIds != null && this.entitlementKeyIds.length > 0) {
                for (int i = 0; i < this.entitlementKeyIds.length; i++) {
                    byte[] element = this.entitlementKeyIds[i];
                    // Null slots are skipped rather than written as empty values, in step with
                    // computeSerializedSize.
                    if (element != null) {
                        output.writeBytes(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.provider.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.provider);
            }
            if (!this.contentId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.contentId);
            }
            if (this.entitlementKeyIds != null && this.entitlementKeyIds.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.entitlementKeyIds.length; i++) {
                    byte[] element = this.entitlementKeyIds[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Adds the one-byte tag for each written id, since computeBytesSizeNoTag covers
                // only length prefix and data; a 20-byte id totals 1 + 1 + 20 = 22 bytes.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public CaDescriptor.ProvisionBytesComposer mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 10 is field 1, 18 is field 2 and 26 is field 3, each with wire type 2
                // (length-delimited); tag 0 signals end of input and returns the filled message.
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.provider = input.readString();
                        break;
                    }
                    case 18: {
                        this.contentId = input.readString();
                        break;
                    }
                    case 26: {
                        // Peeks ahead to count consecutive field-3 records, then sizes the new
                        // array once; with one id held and two arriving, the array has three
                        // slots.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = this.entitlementKeyIds == null ? 0 : this.entitlementKeyIds.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            java.lang.System.arraycopy(
                                    this.entitlementKeyIds, 0, newArray, 0, i);
                        }
                        // Reads all but the last id, each followed by readTag to consume the next
                        // repeated tag; the final id leaves the following tag for the outer loop
                        // to read.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readBytes();
                        // Earlier ids were copied to the front, so repeated merges append rather
                        // than replace.
                        this.entitlementKeyIds = newArray;
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static CaDescriptor.ProvisionBytesComposer parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parses a full byte array into a new, cleared instance.
            return com.google.protobuf.nano.MessageNano
                    .mergeFrom(new CaDescriptor.ProvisionBytesComposer(), data);
        }

        public static CaDescriptor.ProvisionBytesComposer parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Stream variant that consumes tags until the end of input or a group end.
            return new CaDescriptor.ProvisionBytesComposer().mergeFrom(input);
        }
    }
}
