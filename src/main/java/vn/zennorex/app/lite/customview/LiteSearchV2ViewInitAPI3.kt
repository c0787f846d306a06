/*
 * A private singleton function that receives a MetaDataModel holding DataSuggestSearchPostAPI
 * data. Its invoke body does no work, so passing it as a callback discards the result.
 */
package vn.zennorex.app.lite.customview

/**
 * Sự kiện trả kết quả gợi ý search
 */
@kotlin.Suppress("ObjectPropertyName", "NonAsciiCharacters")
private object LiteSearchV2ViewInitAPI3 : kotlin.jvm.functions.Function1<vn.zennorex.app.app_new.core.viewmodel.MetaDataModel<vn.zennorex.app.app_new.model.data_api.DataSuggestSearchPostAPI>, kotlin.Unit> {
    override fun invoke(metaData: vn.zennorex.app.app_new.core.viewmodel.MetaDataModel<vn.zennorex.app.app_new.model.data_api.DataSuggestSearchPostAPI>) {

    }
}
