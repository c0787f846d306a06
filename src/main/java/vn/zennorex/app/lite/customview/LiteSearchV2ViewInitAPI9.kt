package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.model.APIErrorModel

/**
 * Sự kiện trả API lỗi (Bỏ qua không thao tác gì)
 */
@kotlin.Suppress("ObjectPropertyName", "NonAsciiCharacters")
private object LiteSearchV2ViewInitAPI9 : kotlin.jvm.functions.Function3<kotlin.Int, kotlin.Int, vn.zennorex.app.app_new.model.APIErrorModel, kotlin.Unit> {
    override fun invoke(first: Int, second: Int, error: APIErrorModel) {

    }
}
