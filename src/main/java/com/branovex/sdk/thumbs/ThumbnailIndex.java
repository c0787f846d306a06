/*
 * Keeps thumbnail entries in a list ordered for binary search and answers time lookups against it,
 * with every access except copy locking on that list. add inserts each entry at its sorted
 * position. get finds the last entry at or before a time, then shifts or widens the search by
 * search type and by whether loaded data is required.
 */
package com.branovex.sdk.thumbs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ThumbnailIndex {

    private final List<ThumbnailEntry> entries = new ArrayList<>();

    ThumbnailEntry getByIndex(int index) {
        synchronized (entries) {
            return entries.get(index);
        }
    }

    ThumbnailEntry get(long timeUs, int searchType, boolean dataLoaded) {
        synchronized (entries) {
            final ThumbnailEntry searchKey = new ThumbnailEntry();
            searchKey.timestampUs = timeUs;
            int result = Collections.binarySearch(entries, searchKey);
            // -1 means the insertion point is 0: the time lies before the first entry or the list
            // is empty, so nothing is at or before it.
            if (result == -1) {
                return null;
            }
            if (result < 0) {
                // Turns the insertion point into the last entry below timeUs; example: timestamps
                // 0, 10, 20 and timeUs 15 give -3, so result becomes 1, the entry at 10.
                result = -result - 2;
            }
            boolean searchOnlyBefore, searchOnlyAfter, searchClosest;

            searchOnlyBefore = searchType == ThumbsPlugin.THUMBNAIL_INDEX_CURRENT;
            searchOnlyAfter = searchType == ThumbsPlugin.THUMBNAIL_INDEX_NEXT;
            searchClosest = searchType == ThumbsPlugin.THUMBNAIL_INDEX_CLOSEST;

            // NEXT moves past the found entry, and CLOSEST picks the nearer neighbour, keeping the
            // earlier one on a tie; at the last entry neither can move, so NEXT then returns an
            // entry not after timeUs.
            if (result < entries.size() - 1) {
                if (searchOnlyAfter) {
                    result += 1;
                } else if (searchClosest) {
                    final long distanceBefore = Math.abs(entries.get(result).timestampUs - timeUs);
                    final long distanceAfter = Math.abs(entries.get(result + 1).timestampUs - timeUs);
                    if (distanceBefore > distanceAfter) {
                        result += 1;
                    }
                }
            }

            // limit is the distance to the farther end; the loop fans out from result, trying the
            // forward side for NEXT and CLOSEST (and at distance 0 for any type) and the backward
            // side for CURRENT and CLOSEST, returning the first candidate that has data when
            // dataLoaded is set.
            int limit = Math.max(entries.size() - result, result) - 1;
            int i = 0;
            while (i <= limit) {
                if (result + i <= entries.size() - 1) {
                    if (searchOnlyAfter || searchClosest || i == 0) {
                        ThumbnailEntry closest = entries.get(result + i);
                        if (!dataLoaded || closest.isDataLoaded()) {
                            return closest;
                        }
                    }
                }
                i++;
                if (result - i >= 0) {
                    if (searchOnlyBefore || searchClosest) {
                        ThumbnailEntry closest = entries.get(result - i);
                        if (!dataLoaded || closest.isDataLoaded()) {
                            return closest;
                        }
                    }
                }
            }

            return null;
        }
    }

    boolean contains(long timeUs, int searchType, boolean dataLoaded) {
        return get(timeUs, searchType, dataLoaded) != null;
    }

    void add(ThumbnailEntry entry) {
        synchronized (entries) {
            // Appending when strictly later than the last entry skips the binary search for
            // entries that arrive in order.
            if (entries.isEmpty()
                    || entries.get(entries.size() - 1).timestampUs < entry.timestampUs) {
                entries.add(entry);
                return;
            }
            // Duplicates are kept: for an equal entry the new one is inserted at the matched
            // position, ahead of it.
            int index = Collections.binarySearch(entries, entry);
            if (index < 0) {
                index = -index - 1;
            }
            entries.add(index, entry);
        }
    }

    int size() {
        synchronized (entries) {
            return entries.size();
        }
    }

    void clear() {
        synchronized (entries) {
            entries.clear();
        }
    }

    ThumbnailIndex copy() {
        ThumbnailIndex index = new ThumbnailIndex();
        // The copy has its own list holding the same entry objects, so later adds or clears on
        // either index don't affect the other.
        index.entries.addAll(this.entries);
        return index;
    }

}
