/*
 * Adds no fields of its own to BaseDataPostAPI and only supplies a distinct type.
 */
package vn.zennorex.app.app_new.model.data_api

class DataListAvatarPostAPI : BaseDataPostAPI()
