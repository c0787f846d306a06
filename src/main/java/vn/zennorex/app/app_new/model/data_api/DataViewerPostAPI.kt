package vn.zennorex.app.app_new.model.data_api

//Data của body giao tiếp
class DataViewerPostAPI() : BaseDataPostAPI()
