/*
 * Subclass of BaseDataPostAPI that adds no fields or behaviour of its own.
 */
package vn.zennorex.app.app_new.model.data_api

class DataEmptyPostAPI( ) : BaseDataPostAPI()
