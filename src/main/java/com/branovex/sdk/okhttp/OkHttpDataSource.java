package com.branovex.sdk.okhttp;

import android.net.Uri;

import com.branovex.android.SdkConsts;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.HttpRedirectListener;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Predicate;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

/**
 * HTTP data source backed by an OkHttp Call.Factory; it also acts as a network interceptor so
 * redirects seen on the wire can be reported to a redirect listener. Not thread safe: open, read
 * and close share per-request state.
 */
public class OkHttpDataSource implements HttpDataSource, Interceptor {
    private static final String TAG = "OkHttpDataSource";
    private static final boolean isNetwork = true;
    /**
     * One skip buffer shared across instances; a thread takes it with getAndSet(null) and puts it
     * back after skipping, so concurrent skippers each allocate their own buffer instead of
     * sharing one.
     */
    private static final AtomicReference<byte[]> skipBufferReference = new AtomicReference();
    private final Predicate<String> contentTypePredicate;
    private final List<TransferListener> listeners = new ArrayList();
    final Call.Factory callFactory;
    private final String userAgent;
    private final okhttp3.CacheControl cacheControl;
    private final HttpDataSource.RequestProperties defaultRequestProperties;
    private final HttpDataSource.RequestProperties requestProperties;
    private DataSpec dataSpec;
    private Response response;
    private InputStream responseByteStream;
    private boolean opened;
    private long bytesToSkip;
    private long bytesToRead;
    private long bytesSkipped;
    private long bytesRead;
    private final NetworkConfiguration networkConfiguration;
    private HttpRedirectListener redirectListener;

    public OkHttpDataSource(Call.Factory callFactory, String userAgent, Predicate<String> contentTypePredicate, TransferListener listener, NetworkConfiguration networkConfiguration) {
        this(callFactory, userAgent, contentTypePredicate, listener, (CacheControl)null, (HttpDataSource.RequestProperties)null, networkConfiguration);
    }

    public OkHttpDataSource(Call.Factory callFactory, String userAgent, Predicate<String> contentTypePredicate) {
        this(callFactory, userAgent, contentTypePredicate, (TransferListener)null, SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION);
    }

    public OkHttpDataSource(Call.Factory callFactory, String userAgent, Predicate<String> contentTypePredicate, TransferListener listener, CacheControl cacheControl, HttpDataSource.RequestProperties defaultRequestProperties, NetworkConfiguration networkConfiguration) {
        // OkHttp clients get this instance as a network interceptor so redirects can be reported
        this.callFactory = Assertions.checkNotNull(callFactory instanceof OkHttpClient ? ((OkHttpClient)callFactory).newBuilder().addNetworkInterceptor(this).build() : callFactory);
        this.userAgent = Assertions.checkNotEmpty(userAgent);
        this.contentTypePredicate = contentTypePredicate;
        this.cacheControl = cacheControl;
        this.defaultRequestProperties = defaultRequestProperties;
        this.requestProperties = new HttpDataSource.RequestProperties();
        this.networkConfiguration = networkConfiguration;
        if (listener != null) {
            this.listeners.add(listener);
        }

    }

    public Uri getUri() {
        return this.response == null ? null : Uri.parse(this.response.request().url().toString());
    }

    public void addTransferListener(TransferListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }

    }

    public Map<String, List<String>> getResponseHeaders() {
        return this.response == null ? null : this.response.headers().toMultimap();
    }

    public void setRedirectListener(HttpRedirectListener redirectListener) {
        this.redirectListener = redirectListener;
    }

    public void setRequestProperty(String name, String value) {
        Assertions.checkNotNull(name);
        Assertions.checkNotNull(value);
        this.requestProperties.set(name, value);
    }

    public void clearRequestProperty(String name) {
        Assertions.checkNotNull(name);
        this.requestProperties.remove(name);
    }

    public void clearAllRequestProperties() {
        this.requestProperties.clear();
    }

    public int getResponseCode() {
        return this.response == null ? -1 : this.response.code();
    }

    /**
     * Sends the request and returns the number of bytes that will be read, or -1 when unknown. On
     * a non-2xx status or a rejected content type the connection is closed before throwing, so
     * callers must not call close for those failures.
     */
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        this.dataSpec = dataSpec;
        this.bytesRead = 0L;
        this.bytesSkipped = 0L;
        Request request = this.makeRequest(dataSpec);

        int responseCode;
        try {
            Call call = this.callFactory.newCall(request);
            this.response = call.execute();
            this.responseByteStream = this.response.body().byteStream();
        } catch (IOException e) {
            throw new HttpDataSource.HttpDataSourceException("Unable to connect to " + dataSpec.uri.toString(), e, dataSpec, 1);
        }

        responseCode = this.response.code();
        if (!this.response.isSuccessful()) {
            Map headers = this.response.headers().toMultimap();
            String message = this.response.message();
            this.closeConnectionQuietly();
            HttpDataSource.InvalidResponseCodeException ex = new HttpDataSource.InvalidResponseCodeException(responseCode, message, headers, dataSpec);
            // A 416 gets a DataSourceException(0) cause so callers can tell an unsatisfiable range
            // apart from other bad status codes.
            if (responseCode == 416) {
                ex.initCause(new DataSourceException(0));
            }

            throw ex;
        } else {
            String contentType;
            MediaType mediaType = this.response.body().contentType();
            if (mediaType != null) {
                contentType = mediaType.toString();
            } else {
                contentType = null;
            }

            if (this.contentTypePredicate != null && !this.contentTypePredicate.evaluate(contentType)) {
                this.closeConnectionQuietly();
                throw new HttpDataSource.InvalidContentTypeException(contentType, dataSpec);
            } else {
                // A 200 answer to a ranged request means the server ignored the Range header and
                // sent the whole body, so the first position bytes must be skipped by hand. A 206
                // already starts at position, so nothing is skipped.
                this.bytesToSkip = responseCode == 200 && dataSpec.position != 0L?dataSpec.position:0L;
                long contentLength;
                if (dataSpec.length != -1L) {
                    this.bytesToRead = dataSpec.length;
                } else {
                    contentLength = this.response.body().contentLength();
                    // Example: Content-Length 1000 with position 300 on a 200 response gives 700
                    // bytes to read. An unknown length stays -1.
                    this.bytesToRead = contentLength != -1L?contentLength - this.bytesToSkip:-1L;
                }

                // Set only after every failure path above, so close does nothing for a source that
                // never opened.
                this.opened = true;
                Iterator iterator = this.listeners.iterator();

                while(iterator.hasNext()) {
                    TransferListener listener = (TransferListener)iterator.next();
                    listener.onTransferStart(this, dataSpec, isNetwork);
                }

                return this.bytesToRead;
            }
        }
    }

    /**
     * Any pending skip is finished before the first real read, so skipped bytes are never handed
     * to the caller.
     */
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSource.HttpDataSourceException {
        try {
            this.skipInternal();
            return this.readInternal(buffer, offset, readLength);
        } catch (IOException e) {
            throw new HttpDataSource.HttpDataSourceException(e, this.dataSpec, 2);
        }
    }

    /**
     * Calling close again, or without a successful open, does nothing. Leftover bytes are drained
     * within the configured timeout so OkHttp can reuse the connection; a timeout of 0 or less
     * turns draining off. With an unknown length, bytesRemaining is -1, so no draining happens.
     */
    public void close() throws HttpDataSource.HttpDataSourceException {
        if(this.opened) {
            long bytes = this.bytesRemaining();
            ResponseBody body = this.response.body();
            if(bytes > 0L && body != null && (this.networkConfiguration.drainConnectionTimeoutMs > 0)) {
                if(Thread.interrupted()) {
                    Log.d("OkHttpDataSource", "Trying to drain connection on interrupted thread!");
                }

                long start = System.currentTimeMillis();
                boolean result = Util.discard(body.source(), this.networkConfiguration.drainConnectionTimeoutMs, TimeUnit.MILLISECONDS);
                if(!result) {
                    Log.i("OkHttpDataSource", "Unable to drain the connection in time. The connection will likely not be reused! Time: " + (System.currentTimeMillis() - start) + "ms");
                } else {
                    Log.d("OkHttpDataSource", "Successfully drained the open connection in " + (System.currentTimeMillis() - start) + "ms");
                }
            }

            this.opened = false;

            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                TransferListener listener = (TransferListener)iterator.next();
                listener.onTransferEnd(this, this.dataSpec, isNetwork);
            }

            this.closeConnectionQuietly();
        }
    }

    protected final long bytesSkipped() {
        return this.bytesSkipped;
    }

    protected final long bytesRead() {
        return this.bytesRead;
    }

    /**
     * Returns -1 when the length is unknown, otherwise the bytes still expected.
     */
    protected final long bytesRemaining() {
        return this.bytesToRead == -1L?this.bytesToRead:this.bytesToRead - this.bytesRead;
    }

    /**
     * Default properties are applied first and per-instance properties after, so with header()
     * replacing values a per-instance property wins over a default with the same name.
     */
    private Request makeRequest(DataSpec dataSpec) {
        long position = dataSpec.position;
        long length = dataSpec.length;
        boolean allowGzip = dataSpec.isFlagSet(1);
        HttpUrl url = HttpUrl.parse(dataSpec.uri.toString());
        Request.Builder builder = (new Request.Builder()).url(url);
        if(this.cacheControl != null) {
            builder.cacheControl(this.cacheControl);
        }

        if(this.defaultRequestProperties != null) {
            Iterator iterator = this.defaultRequestProperties.getSnapshot().entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                builder.header((String)entry.getKey(), (String)entry.getValue());
            }
        }

        Map.Entry property;
        for(Iterator properties = this.requestProperties.getSnapshot().entrySet().iterator(); properties.hasNext(); builder.header((String)property.getKey(), (String)property.getValue())) {
            property = (Map.Entry)properties.next();
        }

        // Example: position 100 and length 50 give "bytes=100-149". Position 100 with unknown
        // length gives "bytes=100-". Position 0 with unknown length sends no Range.
        if(position != 0L || length != -1L) {
            String rangeRequest = "bytes=" + position + "-";
            if(length != -1L) {
                rangeRequest = rangeRequest + (position + length - 1L);
            }

            builder.addHeader("Range", rangeRequest);
        }

        builder.addHeader("User-Agent", this.userAgent);
        // Flag 1 allows gzip; without it, identity encoding is asked for so the byte counts match
        // the content length and range offsets.
        if(!allowGzip) {
            builder.addHeader("Accept-Encoding", "identity");
        }

        // A body turns the request into a POST with no media type.
        if(dataSpec.httpBody != null) {
            builder.post(RequestBody.create((MediaType)null, dataSpec.httpBody));
        }

        return builder.build();
    }

    /**
     * Throws EOFException if the stream ends before position is reached, and
     * InterruptedIOException if the thread is interrupted between chunks. Skipped bytes are still
     * reported to the listeners as transferred.
     */
    private void skipInternal() throws IOException {
        if(this.bytesSkipped != this.bytesToSkip) {
            byte[] skipBuffer = skipBufferReference.getAndSet(null);
            if(skipBuffer == null) {
                skipBuffer = new byte[4096];
            }

            while(this.bytesSkipped != this.bytesToSkip) {
                // Each chunk is at most the 4096-byte buffer. For example, skipping 10000 bytes
                // takes at least three reads.
                int read = (int)Math.min(this.bytesToSkip - this.bytesSkipped, (long)skipBuffer.length);
                read = this.responseByteStream.read(skipBuffer, 0, read);
                if(Thread.interrupted()) {
                    throw new InterruptedIOException();
                }

                if(read == -1) {
                    throw new EOFException();
                }

                this.bytesSkipped += (long)read;
                Iterator iterator = this.listeners.iterator();

                while(iterator.hasNext()) {
                    TransferListener listener = (TransferListener)iterator.next();
                    listener.onBytesTransferred(this, this.dataSpec, isNetwork, read);
                }
            }

            // The buffer is returned only on success; if an exception is thrown it is dropped and
            // a later skip allocates a new one.
            skipBufferReference.set(skipBuffer);
        }
    }

    /**
     * Returns -1 at the end of data. When the length is known, the read is capped at the bytes
     * remaining, and an early end of stream is an EOFException rather than a normal end.
     */
    private int readInternal(byte[] buffer, int offset, int readLength) throws IOException {
        if(readLength == 0) {
            return 0;
        } else {
            if(this.bytesToRead != -1L) {
                long remaining = this.bytesToRead - this.bytesRead;
                if(remaining == 0L) {
                    return -1;
                }

                readLength = (int)Math.min((long)readLength, remaining);
            }

            int read = this.responseByteStream.read(buffer, offset, readLength);
            if(read == -1) {
                if(this.bytesToRead != -1L) {
                    throw new EOFException();
                } else {
                    return -1;
                }
            } else {
                this.bytesRead += (long)read;
                Iterator iterator = this.listeners.iterator();

                while(iterator.hasNext()) {
                    TransferListener listener = (TransferListener)iterator.next();
                    listener.onBytesTransferred(this, this.dataSpec, isNetwork, read);
                }

                return read;
            }
        }
    }

    /**
     * Requires a non-null response; afterwards getUri, getResponseHeaders and getResponseCode
     * report that there is no response.
     */
    private void closeConnectionQuietly() {
        this.response.body().close();
        this.response = null;
        this.responseByteStream = null;
    }

    /**
     * Runs for each network hop, so every 3xx along a redirect chain is reported with its
     * Location. The Location header is parsed as an absolute URL; a relative value makes new URL
     * throw, and that exception fails the call.
     */
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        if(this.redirectListener != null) {
            int code = response.code();
            if(code / 100 == 3) {
                String header = response.header("location");
                if(header != null && !header.isEmpty()) {
                    URL base = request.url().url();
                    URL next = new URL(header);
                    this.redirectListener.onRedirect(code, base, next);
                }
            }
        }

        return response;
    }
}
