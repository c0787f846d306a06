/*
 * Query and header are string-to-string maps, each an empty map by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataHistoryTransactionPostAPI(
  var query: Map<String, String> = emptyMap(),
  var header: Map<String, String> = emptyMap()
) : BaseDataPostAPI()
