package vn.zennorex.app.ui.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * The older sign-in activity as its callers name it: the host PhoneVerifyFragment casts its
 * context to, and the target of UserProfileComponent.inject.
 */
class SignActivity : AppCompatActivity()
