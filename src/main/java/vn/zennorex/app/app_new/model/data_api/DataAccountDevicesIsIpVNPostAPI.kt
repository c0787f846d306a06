/*
 * Carries one ip string, empty by default, alongside the inherited BaseDataPostAPI fields.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAccountDevicesIsIpVNPostAPI(var ip: String = "") : BaseDataPostAPI()
