/*
 * Builds the navigation action that moves from the voucher payment confirmation screen to the
 * offer selection screen, and packs its arguments into a Bundle. Callers use the companion
 * factory, which returns a private data class implementing NavDirections; the navigation library
 * then reads actionId and arguments from it.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.data_app.DataPaymentSVODModel
import vn.zennorex.app.app_new.model.data_app.DataPaymentTVODModel

@Suppress("unused", "UnusedReceiverParameter", "EnumEntryName", "RemoveRedundantQualifierName")
class PaymentWithVoucherConfirmFragmentDirections private constructor() {
  /**
   * Because this is a data class, two actions with equal arguments compare equal. addon and
   * priceGoogle default to empty strings, so the Bundle always holds a String for them.
   */
  private data class ActionPaymentWithVoucherConfirmFragmentToChooseOfferFragment(
    public val fromScreen: String,
    public val dataPaymentTVOD: DataPaymentTVODModel?,
    public val dataPaymentSVOD: DataPaymentSVODModel?,
    public val addon: String = "",
    public val priceGoogle: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentWithVoucherConfirmFragment_to_chooseOfferFragment

    /**
     * A new Bundle is built on each read, keyed by the constructor parameter names, so the
     * destination must read those exact keys.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        // The check is on the model class, not the value, so a null dataPaymentTVOD is still
        // stored as a null entry under its key. If a class implemented both interfaces, the
        // Parcelable branch would win.
        if (Parcelable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java)) {
          result.putParcelable("dataPaymentTVOD", this.dataPaymentTVOD as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java)) {
          result.putSerializable("dataPaymentTVOD", this.dataPaymentTVOD as Serializable?)
        } else {
          throw UnsupportedOperationException(DataPaymentTVODModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DataPaymentSVODModel::class.java)) {
          result.putParcelable("dataPaymentSVOD", this.dataPaymentSVOD as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DataPaymentSVODModel::class.java)) {
          result.putSerializable("dataPaymentSVOD", this.dataPaymentSVOD as Serializable?)
        } else {
          throw UnsupportedOperationException(DataPaymentSVODModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("addon", this.addon)
        result.putString("priceGoogle", this.priceGoogle)
        return result
      }
  }

  public companion object {
    /**
     * Only this factory can create the action, since the data class and the outer constructor are
     * private.
     */
    public fun actionPaymentWithVoucherConfirmFragmentToChooseOfferFragment(
      fromScreen: String,
      dataPaymentTVOD: DataPaymentTVODModel?,
      dataPaymentSVOD: DataPaymentSVODModel?,
      addon: String = "",
      priceGoogle: String = "",
    ): NavDirections = ActionPaymentWithVoucherConfirmFragmentToChooseOfferFragment(fromScreen,
        dataPaymentTVOD, dataPaymentSVOD, addon, priceGoogle)
  }
}
