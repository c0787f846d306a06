/*
 * Distinct int codes classifying API failures; SOURCE retention keeps the annotation out of
 * compiled class files.
 */
package vn.zennorex.tracking.network.utils_network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ApiErrorType {
	int SOCKET_TIMEOUT = 1;
	int NETWORK_ERROR  = 2;
	int UNKNOWN_ERROR  = 3;
}
