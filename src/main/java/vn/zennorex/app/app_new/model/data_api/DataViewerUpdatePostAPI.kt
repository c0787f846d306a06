/*
 * Wraps one DataEditViewerModel, built with its no-argument constructor by default.
 */
package vn.zennorex.app.app_new.model.data_api

import vn.zennorex.app.app_new.model.DataEditViewerModel

class DataViewerUpdatePostAPI(
    var dataEditViewer: DataEditViewerModel = DataEditViewerModel()
) : BaseDataPostAPI()
