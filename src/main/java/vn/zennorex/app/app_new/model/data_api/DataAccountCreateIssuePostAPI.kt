/*
 * Carries a note and a list of issue ids; Gson writes the list under the key issueId.
 */
package vn.zennorex.app.app_new.model.data_api

import com.google.gson.annotations.SerializedName

class DataAccountCreateIssuePostAPI(
    @SerializedName("note")
    var note: String = "",
    @SerializedName("issueId")
    var listIssueId: List<String> = emptyList(),

    ) : BaseDataPostAPI()
