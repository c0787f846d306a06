/*
 * Serializes and parses a small protobuf-nano message used to build provisioning payloads. It has
 * two string fields (numbers 1 and 2) and a repeated bytes field (number 3). Callers fill the
 * public fields, then computeProvisionBytes or MessageNano.toByteArray sizes the message with
 * computeSerializedSize and writes it with writeTo. parseFrom goes the other way through
 * mergeFrom's tag loop. Empty strings and null key ids are left out of the output, so reading back
 * yields the defaults that clear sets.
 */
package com.branovex.android.cas;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * The common Ca descriptor.
 */
public interface CaDescriptorUtil {

    /**
     * A nano buffer used for provision data retrieval.
     */
    final class ProvisionBytesComposer extends MessageNano {
        /**
         * Shared zero-length array, created on the first emptyArray call; volatile so the unlocked
         * first check in emptyArray sees a fully built array.
         */
        private static volatile ProvisionBytesComposer[]
                _emptyArray;
        public java.lang.String provider;
        public java.lang.String contentId;
        /**
         * Each entry is written as its own field-3 record, and null entries are skipped on write.
         */
        public byte[][] entitlementKeyIds;

        public static ProvisionBytesComposer[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The second null check inside the lock keeps two racing threads from each
                // creating an array; the lock object is the one InternalNano uses for lazy
                // initialization.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray
                                = new ProvisionBytesComposer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProvisionBytesComposer() {
            // Starts every field at its default so writeTo and computeSerializedSize never meet
            // null strings.
            clear();
        }

        public ProvisionBytesComposer clear() {
            provider = "";
            contentId = "";
            entitlementKeyIds = WireFormatNano.EMPTY_BYTES_ARRAY;
            // -1 marks the cached serialized size as unknown after the fields are reset.
            cachedSize = -1;
            return this;
        }

        public byte[] computeProvisionBytes() {
            // Sizes the message, then writes it with writeTo into a buffer of that length; an
            // all-default message gives an empty array.
            return MessageNano.toByteArray(this);
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // An empty string equals the default, so it is omitted, which matches what mergeFrom
            // leaves when the field is absent.
            if (!this.provider.equals("")) {
                output.writeString(1, this.provider);
            }
            if (!this.contentId.equals("")) {
                output.writeString(2, this.contentId);
            }
            if (this.entitlementKeyIds != null && this.entitlementKeyIds.length > 0) {
                for (int i = 0; i < this.entitlementKeyIds.length; i++) {
                    byte[] element = this.entitlementKeyIds[i];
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
                // A field-3 tag fits in one byte, so one byte per non-null entry is added on top
                // of length prefix plus data; a 16-byte id costs 1 + 1 + 16 = 18 bytes.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public CaDescriptorUtil.ProvisionBytesComposer mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags are field number times 8 plus wire type 2 (length-delimited), so 10, 18 and
                // 26 are fields 1, 2 and 3; a tag of 0 means the input is exhausted.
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
                        // Counts how many field-3 records follow back to back without moving the
                        // read position, so the array grows once per run rather than once per
                        // entry; a run of three ids arriving after two already held gives a
                        // five-slot array.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = this.entitlementKeyIds == null ? 0 : this.entitlementKeyIds.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            java.lang.System.arraycopy(
                                    this.entitlementKeyIds, 0, newArray, 0, i);
                        }
                        // The first id's tag was consumed by the outer loop, so each later id
                        // needs readTag to skip its own tag before readBytes; the last id is read
                        // without one, leaving the following tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readBytes();
                        // Repeated entries accumulate: ids already present stay in front of the
                        // newly read ones.
                        this.entitlementKeyIds = newArray;
                        break;
                    }
                    default: {
                        // Unrecognized fields are skipped; a false return, which an end-group tag
                        // produces, ends parsing.
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static CaDescriptorUtil.ProvisionBytesComposer parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parses the whole array into a fresh instance whose fields start at the clear
            // defaults.
            return com.google.protobuf.nano.MessageNano
                    .mergeFrom(new CaDescriptorUtil.ProvisionBytesComposer(), data);
        }

        public static CaDescriptorUtil.ProvisionBytesComposer parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads from the stream's current position until a zero tag or an end-group tag.
            return new CaDescriptorUtil.ProvisionBytesComposer().mergeFrom(input);
        }
    }
}
