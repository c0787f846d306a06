/*
 * Inflates player_activity_new through data binding in onCreate and adds no other behaviour;
 * binding stays null until then.
 */
package vn.zennorex.app.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import vn.zennorex.app.R
import vn.zennorex.app.databinding.PlayerActivityNewBinding

class PlayerActivity : AppCompatActivity() {
    var binding: PlayerActivityNewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.player_activity_new)

    }

}
