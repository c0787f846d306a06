/*
 * Completion of a token task leads to at most one enqueued sendToken call, whose callback runs
 * later and may write one flag through SFUtils.
 */
package vn.zennorex.a

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.SFUtils

/**
 * Receives the Firebase messaging token that HomeActivity asks for while the push server has not
 * confirmed one yet, and sends it to the account service; only a successful answer sets
 * isPushSeverSuccess, so a failure is retried on the next start.
 */
class TokenListener(private val activity: HomeActivity) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // isSuccessful is checked first because reading the result of a failed task throws, so
        // task.result is read only after it; null and empty tokens are not sent.
        if (!task.isSuccessful || task.result.isNullOrEmpty()) return
        ApiUtils.createAccountService(activity).sendToken(task.result).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // A non-2xx answer writes nothing and leaves the flag as it was.
                if (response.isSuccessful) SFUtils(activity).putBoolean("isPushSeverSuccess", true)
            }

            override fun onFailure(call: Call<String>, t: Throwable) {}
        })
    }
}
