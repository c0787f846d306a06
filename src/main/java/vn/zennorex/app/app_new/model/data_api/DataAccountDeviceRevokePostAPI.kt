/*
 * Carries one deviceId, empty by default, on top of BaseDataPostAPI's shared fields.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAccountDeviceRevokePostAPI(var deviceId: String = "") : BaseDataPostAPI()
