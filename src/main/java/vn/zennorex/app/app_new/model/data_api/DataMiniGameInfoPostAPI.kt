/*
 * Holds one mutable gameID string, which is empty until it is set.
 */
package vn.zennorex.app.app_new.model.data_api

class DataMiniGameInfoPostAPI(var gameID: String = "") :
    BaseDataPostAPI()
