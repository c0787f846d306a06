/*
 * Holds decoded mini-game rule text; each field defaults to an empty string when its JSON key is
 * absent.
 */
package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RuleInfoModel(
    @SerialName("rule_title")
    val ruleTitle: String = "",
    @SerialName("rule_description")
    val ruleDescription: String = "",
    @SerialName("rule_note")
    val ruleNote: String = ""
){
    fun isRuleInfoEmpty(): Boolean {
        // Returns true as soon as any one field is empty, not only when all three are.
        return ruleTitle.isEmpty() || ruleDescription.isEmpty() || ruleNote.isEmpty()
    }
}
