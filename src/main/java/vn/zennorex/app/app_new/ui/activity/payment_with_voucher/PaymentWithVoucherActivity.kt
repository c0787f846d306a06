/*
 * An activity that hosts a navigation graph for voucher payments and returns a result code to
 * whoever launched it. Callers start it through one of the four companion functions, which put a
 * fromScreen string, a biometric type string, the ordinal of a TypeStartDestination and, for the
 * payment flows, one payment model into the intent. initValue sets up the layout and then calls
 * initNavGraph. That method reads the extras back, repacks them into a bundle for the graph's
 * fragments and picks the start fragment from the destination type. Event bus registration is
 * paired with onStart and onStop, so sign-out events arrive only between those callbacks.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Intent
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseActivity
import vn.zennorex.app.app_new.model.data_app.DataPaymentMoviePassModel
import vn.zennorex.app.app_new.model.data_app.DataPaymentSVODModel
import vn.zennorex.app.app_new.model.data_app.DataPaymentTVODModel
import vn.zennorex.app.app_new.model.event_bus.EventSignOutAllDevices
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.RibbonNewestDataModel
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.ActivityPaymentWithVoucherBinding

class PaymentWithVoucherActivity : BaseActivity<ActivityPaymentWithVoucherBinding>() {

	/**
	 * Set from the "fromScreen" extra in initNavGraph and keeps its empty default until then.
	 */
	private var fromScreen: String = ""

	/**
	 * Travels in the intent as its ordinal and is read back with values()[ordinal], so intents
	 * must be built and read with the same constant order; NONE is the result when the extra is
	 * absent.
	 */
	enum class TypeStartDestination {
		PAYMENT_TVOD,
		PAYMENT_SVOD,
		PAYMENT_MOVIE_PASS,
		LIST_MOVIE_PASS,
		NONE
	}

	override val bindingInflater: (LayoutInflater) -> ActivityPaymentWithVoucherBinding get() {
		return ActivityPaymentWithVoucherBinding::inflate
	}

	override fun initValue(savedInstanceState: Bundle?, intent: Intent?) {
		super.initValue(savedInstanceState, intent)
		initLayoutNew(binding.layoutContent, false, null, false, false, false, true)

		// Init
		initAPI()
		init()
		initListenerViews()
		// The three hooks above have empty bodies, so this call is what decides the screen's
		// content.
		initNavGraph()
	}

	private fun initNavGraph() {
		// With a null intent nothing below runs and no graph is set.
		intent?.let { safeIntent ->
			val extraFromScreen =
				safeIntent.getStringExtra("fromScreen")
					.checkNull()
			fromScreen = extraFromScreen

			val biometricType = intent.getStringExtra("BiometricType").checkNull()

			// API 33 and up uses the typed overload; older versions read an untyped Parcelable and
			// safe-cast it, so an extra of another type gives null instead of throwing.
			val dataPaymentTVOD: DataPaymentTVODModel? =
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					safeIntent.getParcelableExtra(
						"keyDataPaymentTVOD",
						DataPaymentTVODModel::class.java
					)
				} else {
					safeIntent.getParcelableExtra<Parcelable>("keyDataPaymentTVOD") as? DataPaymentTVODModel
				}

			val dataPaymentSVOD: DataPaymentSVODModel? =
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					safeIntent.getParcelableExtra(
						"keyDataPaymentSVOD",
						DataPaymentSVODModel::class.java
					)
				} else {
					safeIntent.getParcelableExtra<Parcelable>("keyDataPaymentSVOD") as? DataPaymentSVODModel
				}

			val dataPaymentMoviePass: DataPaymentMoviePassModel? =
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					safeIntent.getParcelableExtra(
							"keyDataPaymentMoviePass",
						DataPaymentMoviePassModel::class.java
					)
				} else {
					safeIntent.getParcelableExtra<Parcelable>("keyDataPaymentMoviePass") as? DataPaymentMoviePassModel
				}

			// Extras are stored under new keys ("keyDataPaymentTVOD" becomes "dataPaymentTVOD",
			// "BiometricType" becomes "biometricType"), and the fragments read these as start
			// arguments; models the caller did not send are put as null.
			val bundle = Bundle()
			bundle.apply {
				putString("fromScreen", extraFromScreen)
				putParcelable(
					"dataPaymentTVOD", dataPaymentTVOD
				)
				putParcelable(
					"dataPaymentSVOD", dataPaymentSVOD
				)
				putParcelable(
					"dataPaymentMoviePass", dataPaymentMoviePass
				)
				putString(
					"biometricType", biometricType
				)
			}

			val graphInflater = navController.navInflater
			val navGraph =
				graphInflater.inflate(R.navigation.nav_graph_payment_with_voucher)
			// Example: startPaymentSVODActivity stores ordinal 1, which maps to PAYMENT_SVOD and
			// the confirm fragment, while ordinal 3 maps to LIST_MOVIE_PASS and the list fragment.
			when (getTypeStartDestination()) {
				TypeStartDestination.PAYMENT_TVOD, TypeStartDestination.PAYMENT_SVOD, TypeStartDestination.PAYMENT_MOVIE_PASS -> {
					navGraph.setStartDestination(R.id.paymentWithVoucherConfirmFragment)
				}
				TypeStartDestination.LIST_MOVIE_PASS -> {
					navGraph.setStartDestination(R.id.listMoviePassFragment)
				}
				else -> {
					ToastUtils.showToast(
						baseContext,
						getString(R.string.message_error),
						ToastUtils.Type.Error,
						true
					)
					// finish() does not return from this method, so setGraph below still runs with
					// the graph's own start destination before the activity closes.
					finishActivityWithResult(RESULT_CANCELED)
				}
			}

			navController.setGraph(
				navGraph, bundle
			)
		}
	}

	private fun getTypeStartDestination(): TypeStartDestination {
		// A missing extra yields -1, which takeIf turns into null and then NONE; any other value
		// is used as an index into values(), so it must lie within 0..4.
		val typeInt = intent.getIntExtra(TypeStartDestination::class.java.name, -1).takeIf {
			return@takeIf it != -1
		}
		return typeInt?.let { TypeStartDestination.values()[it] } ?: TypeStartDestination.NONE
	}

	private fun init() {

	}

	private fun initAPI() {

	}

	private fun initListenerViews() {

	}

	/**
	 * Sends an empty Intent, so the launcher's callback receives the code but no extras.
	 */
	fun finishActivityWithResult(resultCode: Int) {
		setResult(resultCode, Intent())
		finish()
	}

	/**
	 * When data is null, the result is still CODE_PAYMENT_MOVIE_PASS_SUCCESS but carries no
	 * "dataRibbonNewest" extra, so the receiver must allow for a missing extra.
	 */
	fun finishPaymentMoviePassSuccess(data : RibbonNewestDataModel?) {
		val intent = Intent()
		data?.let {
			intent.putExtra("dataRibbonNewest", it)
		}
		setResult(CODE_PAYMENT_MOVIE_PASS_SUCCESS, intent)
		finish()
	}

	override val navHostFragmentID: Int get() {
		return R.id.nav_host_payment_with_voucher
	}

	fun changeBackGroundRoot(color: Int) {
		binding.rootView.setBackgroundColor(color)
	}

	/**
	 * Unregistering here balances registerEventBus in onStart, and the soft keyboard is hidden as
	 * the screen stops.
	 */
	override fun onStop() {
		super.onStop()
		SoftInputUtils.hideSoftInput(this)
		unRegisterEventBus()
	}

	override fun onStart() {
		super.onStart()
		registerEventBus()
	}

	/**
	 * Runs on the main thread, and only while registered between onStart and onStop.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: EventSignOutAllDevices) {
		doRevokeAccount(event)
	}

	/**
	 * Result codes for the launcher's callback; of these, the class itself sets only
	 * CODE_PAYMENT_MOVIE_PASS_SUCCESS.
	 */
	companion object {
		const val CODE_WATCH_MOVIE = 1
		const val CODE_WATCH_LATER = 2
		const val CODE_CANCEL = 3
		const val CODE_PAYMENT_SVOD_SUCCESS = 4
		const val CODE_WATCH_MOVIE_DETAIL = 5
		const val CODE_PAYMENT_MOVIE_PASS_SUCCESS = 6

		/**
		 * Launches through the caller's ActivityResultLauncher so that the result code reaches the
		 * caller's callback, then sets the transition animation on the calling activity.
		 */
		fun startPaymentTVODActivity(
			activity: Activity,
			launcher: ActivityResultLauncher<Intent>,
			fromScreen: String,
			dataPaymentTVOD: DataPaymentTVODModel,
			biometricType: String,
		) {
			val paymentWithVoucherActivity = Intent(activity, PaymentWithVoucherActivity::class.java)
			paymentWithVoucherActivity.putExtra(
				"fromScreen", fromScreen
			)
			paymentWithVoucherActivity.putExtra(
				"keyDataPaymentTVOD", dataPaymentTVOD
			)
			paymentWithVoucherActivity.putExtra(
				"BiometricType", biometricType
			)
			paymentWithVoucherActivity.putExtra(
				TypeStartDestination::class.java.name, TypeStartDestination.PAYMENT_TVOD.ordinal
			)
			launcher.launch(paymentWithVoucherActivity)
			activity.overridePendingTransition(
				R.anim.slide_in_right,
				R.anim.slide_up
			)
		}

		/**
		 * Same as startPaymentTVODActivity except that it sends an SVOD model under
		 * "keyDataPaymentSVOD" with ordinal PAYMENT_SVOD.
		 */
		fun startPaymentSVODActivity(
			activity: Activity,
			launcher: ActivityResultLauncher<Intent>,
			fromScreen: String,
			dataPaymentSVOD: DataPaymentSVODModel,
			biometricType: String,
		) {
			val paymentWithVoucherActivity = Intent(activity, PaymentWithVoucherActivity::class.java)
			paymentWithVoucherActivity.putExtra(
				"fromScreen", fromScreen
			)
			paymentWithVoucherActivity.putExtra(
				"keyDataPaymentSVOD", dataPaymentSVOD
			)
			paymentWithVoucherActivity.putExtra(
				"BiometricType", biometricType
			)
			paymentWithVoucherActivity.putExtra(
				TypeStartDestination::class.java.name, TypeStartDestination.PAYMENT_SVOD.ordinal
			)
			launcher.launch(paymentWithVoucherActivity)
			activity.overridePendingTransition(
				R.anim.slide_in_right,
				R.anim.slide_up
			)
		}

		/**
		 * Sends the movie pass model under "keyDataPaymentMoviePass" with ordinal
		 * PAYMENT_MOVIE_PASS, which also starts at the confirm fragment.
		 */
		fun startPaymentMoviePassActivity(
			activity: Activity,
			launcher: ActivityResultLauncher<Intent>,
			fromScreen: String,
			dataPaymentMoviePass: DataPaymentMoviePassModel,
			biometricType: String,
		) {
			val paymentWithVoucherActivity = Intent(activity, PaymentWithVoucherActivity::class.java)
			paymentWithVoucherActivity.putExtra(
				"fromScreen", fromScreen
			)
			paymentWithVoucherActivity.putExtra(
				"keyDataPaymentMoviePass", dataPaymentMoviePass
			)
			paymentWithVoucherActivity.putExtra(
				"BiometricType", biometricType
			)
			paymentWithVoucherActivity.putExtra(
				TypeStartDestination::class.java.name, TypeStartDestination.PAYMENT_MOVIE_PASS.ordinal
			)
			launcher.launch(paymentWithVoucherActivity)
			activity.overridePendingTransition(
				R.anim.slide_in_right,
				R.anim.slide_up
			)
		}

		/**
		 * Sends no payment model, so all three parcelables arrive in the graph bundle as null and
		 * the list fragment is the start destination.
		 */
		fun startListMoviePassActivity(
			activity: Activity,
			launcher: ActivityResultLauncher<Intent>,
			fromScreen: String,
			biometricType: String,
		) {
			val paymentWithVoucherActivity = Intent(activity, PaymentWithVoucherActivity::class.java)
			paymentWithVoucherActivity.putExtra(
				"fromScreen", fromScreen
			)
			paymentWithVoucherActivity.putExtra(
				"BiometricType", biometricType
			)
			paymentWithVoucherActivity.putExtra(
				TypeStartDestination::class.java.name,
				TypeStartDestination.LIST_MOVIE_PASS.ordinal
			)
			launcher.launch(paymentWithVoucherActivity)
			activity.overridePendingTransition(
				R.anim.slide_in_right,
				R.anim.slide_up
			)
		}
	}
}
