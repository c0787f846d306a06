/*
 * Persists download records as protobuf messages in one folder: one "<id>.dat" file per download
 * plus a shared index file listing the stored ids. Reads check an in-memory cache of Download
 * objects first, then fall back to parsing the per-id file, and cache the result on success.
 * Writers convert a Download to its DTO, add its id to the in-memory index, and, when told to
 * store, write the DTO file and then the index file. A fair read-write lock guards the index and
 * files. The save helpers take a flag saying whether to acquire the write lock themselves.
 */
package com.branovex.sdk.downloader;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.utils.IOUtils;
import com.branovex.utils.Log;
import com.google.protobuf.MessageLite;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

class DownloadStorage {

    private static final String STORAGE_FILE = "storage.dat";
    /**
     * Fair mode grants the lock to waiting threads in roughly arrival order, so a steady flow of
     * readers cannot hold off writers indefinitely.
     */
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock(true);
    private final Lock readLock = readWriteLock.readLock();
    private final Lock writeLock = readWriteLock.writeLock();

    private final File storage;
    /**
     * In-memory copy of the index, loaded lazily by getStorageDTO. Protobuf messages are
     * immutable, so each change to the ids builds and assigns a new instance.
     */
    private DownloadsProtocol.StorageDTO storageDTO;
    /**
     * The cache is a synchronized HashMap and some paths touch it outside the locks, such as the cache
     * lookup in getDownload and the put in save.
     */
    private final Map<String, Download> cache;


    DownloadStorage(File storage) {
        this.storage = storage;
        this.cache = Collections.synchronizedMap(new HashMap<String, Download>());
    }

    /**
     * A DRM configuration without an offlineId is stripped before caching. The Download overload
     * of saveInternal then writes the DTO file and the index, taking the write lock itself.
     */
    void save(Download download) throws IOException {
        if (download == null) {
            throw new NullPointerException("NULL download can not be persisted");
        }
        checkDrmConfiguration(download);
        cache.put(download.getId(), download);
        saveInternal(download, true, true);
    }

    /**
     * A cache hit returns the shared instance, so changes callers make to it are seen by later
     * lookups. On a miss the file is parsed under the read lock; getDownloadDto gives null for a
     * missing or empty file, and only a non-null result is cached.
     */
    Download getDownload(String downloadId) throws IOException {
        Download download = cache.get(downloadId);
        if (download != null) {
            return download;
        }
        readLock.lock();
        try {
            download = Models.fromDto(getDownloadDto(downloadId));
            if (download != null) {
                cache.put(downloadId, download);
            }
            return download;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * The cache entry is evicted first. The id leaves the index, and the index file is rewritten,
     * only if the file deletion succeeds. Returns false when the file was absent or could not be
     * deleted, and the id then stays in the index.
     */
    boolean delete(String downloadId) throws IOException {
        writeLock.lock();
        boolean deleted = false;
        try {
            cache.remove(downloadId);
            File toRemove = getStorageFile(downloadId);
            if (toRemove.exists()) {
                deleted = toRemove.delete();
            }
            if (deleted) {
                // The protobuf list is read-only, so it is copied. List.remove(Object) drops only
                // the first match.
                List<String> idList = new ArrayList<>(getStorageDTO().getIdsList());
                idList.remove(downloadId);
                storageDTO = getStorageDTO().toBuilder()
                        .clearIds()
                        .addAllIds(idList)
                        .build();
                saveStorage();

            }
        } finally {
            writeLock.unlock();
        }
        return deleted;
    }

    /**
     * Counts the ids in the index, not the cache entries. May trigger the lazy index load.
     */
    int size() {
        return getStorageDTO().getIdsCount();
    }

    String[] getDownloadIds() {
        final DownloadsProtocol.StorageDTO storageDTO = getStorageDTO();
        return storageDTO.getIdsList().toArray(new String[storageDTO.getIdsCount()]);
    }

    /**
     * Walks the ids in index order and returns the first download whose state matches, using the
     * cached object when there is one. Ids with a missing or empty file are skipped. Returns null
     * when nothing matches.
     */
    Download getDownloadByState(int state) throws IOException {
        readLock.lock();
        try {
            final DownloadsProtocol.StorageDTO storageDTO = getStorageDTO();
            final List<String> ids = storageDTO.getIdsList();
            for (final String downloadId : ids) {
                Download download = cache.get(downloadId);
                if (download != null) {
                    if (download.getState() == state) {
                        return download;
                    }
                } else {
                    // Only the DTO is read to compare state, so downloads that do not match are
                    // never converted or cached.
                    DownloadsProtocol.DownloadDTO dto = getDownloadDto(downloadId);
                    if (dto == null) {
                        continue;
                    }
                    if (dto.getState() == state) {
                        download = Models.fromDto(dto);
                        if (download != null) {
                            cache.put(downloadId, download);
                        }
                        return download;
                    }
                }
            }
            return null;
        } finally {
            readLock.unlock();
        }

    }

    /**
     * The lock flag also serves as storeToDisk. With true, the write lock is taken here and the
     * DTO and index files are written. With false, only the shared object and the in-memory index
     * change, and nothing is written until a later save or persist.
     */
    void incrementDownloadedBytes(String downloadId, boolean lock, int incBy) throws IOException {
        boolean locked = false;
        try {
            Download download = getDownload(downloadId);
            if (download != null) {
                if (lock) {
                    writeLock.lock();
                    locked = true;
                }
                download.setBytesDownloaded(download.getBytesDownloaded() + incBy);
                // The second argument is false because any needed write lock is already held
                // above. The third argument, storeToDisk, is the caller's flag.
                saveInternal(download, false, lock);
            }
        } finally {
            if (locked) {
                writeLock.unlock();
            }
        }
    }

    /**
     * Each id is loaded through getDownload, so every record found ends up cached. Ids whose file
     * is missing or empty are left out of the list.
     */
    List<Download> getDownloads() throws IOException {
        List<Download> downloads = new ArrayList<>();
        for (String downloadId : getStorageDTO().getIdsList()) {
            Download download = getDownload(downloadId);
            if (download == null) {
                continue;
            }
            downloads.add(download);
        }
        return downloads;
    }

    /**
     * Marks one chunk finished in the cached object, if there is one, and in the DTO, then writes
     * the DTO file and index under the write lock. An out-of-range index, negative included,
     * changes no chunk, but the DTO is still rewritten. An id with neither a cache entry nor a
     * file is ignored.
     */
    void finishedChunkDownload(String downloadId, int chunkIndex) throws IOException {
        writeLock.lock();
        try {
            Download download = cache.get(downloadId);
            DownloadsProtocol.DownloadDTO dto;
            if (download != null) {
                if (chunkIndex >= 0 && download.getChunks() != null && chunkIndex < download.getChunks().length) {
                    download.getChunks()[chunkIndex].finished = true;
                }
                dto = Models.toDto(download);
            } else {
                dto = getDownloadDto(downloadId);
            }
            if (dto == null) {
                return;
            }
            if (chunkIndex >= 0 && chunkIndex < dto.getChunksCount()) {
                // Repeated protobuf fields are immutable, so the list is copied, the one element
                // is rebuilt with finished set, and the whole list is swapped in. For example,
                // index 2 of 5 chunks replaces only element 2.
                List<DownloadsProtocol.ChunkDTO> chunks = new ArrayList<>(dto.getChunksList());
                DownloadsProtocol.ChunkDTO old = chunks.get(chunkIndex);
                DownloadsProtocol.ChunkDTO updated = old.toBuilder().setFinished(true).build();
                chunks.set(chunkIndex, updated);
                dto = dto.toBuilder().clearChunks().addAllChunks(chunks).build();
            }
            saveInternal(dto, false, true);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * A cached download is updated and always rewritten. An uncached one is read from its file and
     * rewritten only when the state actually changes. Unknown ids are ignored.
     */
    void setDownloadState(final String downloadId, int state) throws IOException {
        writeLock.lock();
        try {
            Download download = cache.get(downloadId);
            DownloadsProtocol.DownloadDTO dto;
            if (download != null) {
                download.setState(state);
                dto = Models.toDto(download);
            } else {
                dto = getDownloadDto(downloadId);
                if (dto == null || dto.getState() == state) {
                    return;
                }
            }
            if (dto == null) {
                return;
            }
            // On the cached path the DTO already carries the new state. On the file path it still
            // holds the old one, so the builder sets the state for both paths.
            saveInternal(dto.toBuilder().setState(state).build(), false, true);
        } finally {
            writeLock.unlock();
        }
    }


    /**
     * Writes the index first, then each cached download to its own file. Each of those saves
     * rewrites the index again.
     */
    void persist() throws IOException {
        /**
         * We make a complete cache snapshot
         */
        saveStorage();
        for (Download download : cache.values()) {
            saveInternal(download, true, true);
        }
    }

    File getStorageFile(Download download) {
        return getStorageFile(download.getId());
    }

    /**
     * Per-download files sit directly in the storage folder; for example, id "abc" maps to
     * <storage>/abc.dat.
     */
    File getStorageFile(String id) {
        return new File(storage, id + ".dat");
    }

    //Util

    private void saveInternal(Download download, boolean lock, boolean storeToDisk) throws IOException {
        // When storing, the DTO overload performs the file writes and the index update under its
        // own lock handling. The code below then caches the object and re-checks the index, which
        // by then already holds the id.
        if (storeToDisk) {
            saveInternal(Models.toDto(download), lock, true);
        }

        if (lock) {
            writeLock.lock();
        }
        cache.put(download.getId(), download);
        try {
            List<String> ids = new ArrayList<>(getStorageDTO().getIdsList());
            if (!ids.contains(download.getId())) {
                ids.add(download.getId());
                storageDTO = getStorageDTO().toBuilder()
                        .clearIds()
                        .addAllIds(ids)
                        .build();
            }
        } finally {
            if (lock) {
                writeLock.unlock();
            }
        }
    }

    /**
     * Adds the id to the in-memory index if it is absent. When storeToDisk is set, it writes the
     * per-download file before the index file. The cache is not touched here, so callers that
     * change a cached Download update that object themselves.
     */
    private void saveInternal(DownloadsProtocol.DownloadDTO dto, boolean lock, boolean storeToDisk) throws IOException {
        if (lock) {
            writeLock.lock();
        }
        try {
            List<String> ids = new ArrayList<>(getStorageDTO().getIdsList());
            if (!ids.contains(dto.getId())) {
                ids.add(dto.getId());
                storageDTO = getStorageDTO().toBuilder()
                        .clearIds()
                        .addAllIds(ids)
                        .build();
            }
            if (storeToDisk) {
                store(dto, getStorageFile(dto.getId()));
                saveStorage();
            }
        } finally {
            if (lock) {
                writeLock.unlock();
            }
        }
    }

    /**
     * On first use it starts from the empty default index and replaces it with the parsed index
     * file if that file exists. A read or parse failure is only logged, and the empty index stays.
     * This may take the read lock while the same thread holds the write lock, which
     * ReentrantReadWriteLock permits.
     */
    private DownloadsProtocol.StorageDTO getStorageDTO() {
        if (this.storageDTO == null) {
            readLock.lock();
            try {
                this.storageDTO = DownloadsProtocol.StorageDTO.getDefaultInstance();
                File storage = new File(this.storage, STORAGE_FILE);
                if (storage.exists()) {
                    try {
                        this.storageDTO = DownloadsProtocol.StorageDTO.parseFrom(read(storage));
                    } catch (IOException e) {
                        Log.e("ContentValues", "Error while loading storage meta-data: " + e.getMessage(), e);
                    }
                }
            } finally {
                readLock.unlock();
            }
        }
        return this.storageDTO;
    }

    private void saveStorage() throws IOException {
        store(getStorageDTO(), new File(this.storage, STORAGE_FILE));
    }

    /**
     * Reads the whole file into memory. The stream is closed even when the read throws.
     */
    private byte[] read(File file) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            return IOUtils.toByteArray(in);
        } finally {
            in.close();
        }
    }

    /**
     * Serializes before opening the file, so a serialization error leaves the existing file as it
     * was. FileOutputStream truncates the target. The explicit close flushes the buffer and
     * reports write errors. closeQuietly only matters when write or close threw.
     */
    private void store(MessageLite dto, File output) throws IOException {
        byte[] data = dto.toByteArray();
        OutputStream out = new BufferedOutputStream(new FileOutputStream(output));
        try {
            out.write(data);
            out.close();
        } finally {
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * Returns null for a missing or zero-length file. Protobuf parse errors surface as
     * IOException.
     */
    private DownloadsProtocol.DownloadDTO getDownloadDto(final String downloadId) throws IOException {
        File storageFile = getStorageFile(downloadId);
        if (!storageFile.exists()) {
            return null;
        }
        final byte[] raw = read(storageFile);
        if (raw == null || raw.length == 0) {
            return null;
        }
        return DownloadsProtocol.DownloadDTO.parseFrom(raw);
    }

    /**
     * Mutates the given download. A DRM configuration lacking an offlineId is removed with a
     * warning, so the download goes ahead and is stored as non-DRM.
     */
    private void checkDrmConfiguration(Download download) {
        DrmConfiguration drmConfiguration = download.getDrmConfiguration();
        if (drmConfiguration == null) {
            // This is not a drm download
            return;
        }
        if (drmConfiguration.offlineId == null) {
            Log.w("ContentValues", "The offlineId is null. The download is continued without drm configuration.");
            download.setDrmConfiguration(null);
        }
    }

    /**
     * Returns the same array when toRemove is absent. Otherwise it returns a new array one shorter
     * with the first match removed and the order kept. Example: removing b from [a,b,c] copies [a]
     * and then [c], giving [a,c].
     */
    private static String[] findAndRemove(String[] input, String toRemove) {
        int pos = -1;
        for (int i = 0; i < input.length; i++) {
            if (input[i].equals(toRemove)) {
                pos = i;
                break;
            }
        }

        if (pos < 0) {
            return input;
        }

        String[] output = new String[input.length - 1];
        System.arraycopy(input, 0, output, 0, pos);
        System.arraycopy(input, pos + 1, output, pos, input.length - pos - 1);
        return output;
    }

    /**
     * Returns the same array when add is already present, otherwise a copy with add appended.
     * Example: [a,b] plus c gives [a,b,c].
     */
    private static String[] addElement(String[] input, String add) {
        int pos = -1;
        for (int i = 0; i < input.length; i++) {
            if (input[i].equals(add)) {
                pos = i;
                break;
            }
        }

        if (pos >= 0) {
            return input;
        }

        String[] output = new String[input.length + 1];
        System.arraycopy(input, 0, output, 0, input.length);
        output[input.length] = add;
        return output;
    }
}
