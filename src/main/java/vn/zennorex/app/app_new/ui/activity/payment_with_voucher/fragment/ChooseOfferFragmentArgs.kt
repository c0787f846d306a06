/*
 * Converts the arguments of the offer-choosing screen between a typed value object and the two
 * key-value forms used by navigation: a Bundle and a SavedStateHandle. Each direction uses the
 * same five string keys, so the writers and readers must stay in step on key names. Three keys are
 * required on read (fromScreen and both payment models), and the last two fall back to empty
 * strings when absent. Before each payment model is stored or read, its class is checked at
 * runtime for Parcelable or Serializable, and a class that is neither makes every conversion
 * throw.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CheckResult
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.app_new.model.data_app.DataPaymentSVODModel
import vn.zennorex.app.app_new.model.data_app.DataPaymentTVODModel

/**
 * The two payment models are nullable, but their keys are still required when reading, so a caller
 * must pass an explicit null rather than leave them out; addon and priceGoogle default to "" here
 * and on read.
 */
data class ChooseOfferFragmentArgs(
  val fromScreen: String,
  val dataPaymentTVOD: DataPaymentTVODModel?,
  val dataPaymentSVOD: DataPaymentSVODModel?,
  val addon: String = "",
  val priceGoogle: String = ""
) : NavArgs {
  @Suppress("CHECKRESULT")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreen", this.fromScreen)
    // The check runs on the declared class, not the instance, so a null model is still written
    // under its key, and the Parcelable branch is preferred when a class implements both
    // interfaces.
    if (Parcelable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java)) {
      result.putParcelable("dataPaymentTVOD", this.dataPaymentTVOD as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java)) {
      result.putSerializable("dataPaymentTVOD", this.dataPaymentTVOD as Serializable?)
    } else {
      // This branch depends only on the model's class, so it either never fires or fires on every
      // call, whether or not the value is null.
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
    // Empty defaults are written too, so a reader sees the key present and does not need the
    // fallback.
    result.putString("addon", this.addon)
    result.putString("priceGoogle", this.priceGoogle)
    return result
  }

  @Suppress("CHECKRESULT")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreen", this.fromScreen)
    if (Parcelable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java)) {
      result.set("dataPaymentTVOD", this.dataPaymentTVOD as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java)) {
      result.set("dataPaymentTVOD", this.dataPaymentTVOD as Serializable?)
    } else {
      throw UnsupportedOperationException(DataPaymentTVODModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(DataPaymentSVODModel::class.java)) {
      result.set("dataPaymentSVOD", this.dataPaymentSVOD as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DataPaymentSVODModel::class.java)) {
      result.set("dataPaymentSVOD", this.dataPaymentSVOD as Serializable?)
    } else {
      throw UnsupportedOperationException(DataPaymentSVODModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("addon", this.addon)
    result.set("priceGoogle", this.priceGoogle)
    return result
  }

  public companion object {
    @JvmStatic
    @CheckResult
    public fun fromBundle(bundle: Bundle): ChooseOfferFragmentArgs {
      // The class loader must be set before reading so Parcelable models can be rebuilt with this
      // app's classes.
      bundle.setClassLoader(ChooseOfferFragmentArgs::class.java.classLoader)
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        // A present key holding null is rejected, unlike a missing optional key, which falls back
        // to a default.
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      // For example, a bundle with fromScreen "home", dataPaymentTVOD null and no dataPaymentSVOD
      // key passes this step with a null value but fails at the SVOD check below.
      val __dataPaymentTVOD : DataPaymentTVODModel?
      if (bundle.containsKey("dataPaymentTVOD")) {
        if (Parcelable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java)) {
          // The raw value is cast to the model type, so a value of another type under this key
          // fails here with ClassCastException.
          __dataPaymentTVOD = bundle.get("dataPaymentTVOD") as DataPaymentTVODModel?
        } else {
          throw UnsupportedOperationException(DataPaymentTVODModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataPaymentTVOD\" is missing and does not have an android:defaultValue")
      }
      val __dataPaymentSVOD : DataPaymentSVODModel?
      if (bundle.containsKey("dataPaymentSVOD")) {
        if (Parcelable::class.java.isAssignableFrom(DataPaymentSVODModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DataPaymentSVODModel::class.java)) {
          __dataPaymentSVOD = bundle.get("dataPaymentSVOD") as DataPaymentSVODModel?
        } else {
          throw UnsupportedOperationException(DataPaymentSVODModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataPaymentSVOD\" is missing and does not have an android:defaultValue")
      }
      val __addon : String?
      if (bundle.containsKey("addon")) {
        __addon = bundle.getString("addon")
        if (__addon == null) {
          throw IllegalArgumentException("Argument \"addon\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A bundle with only the three required keys yields addon "" and priceGoogle "".
        __addon = ""
      }
      val __priceGoogle : String?
      if (bundle.containsKey("priceGoogle")) {
        __priceGoogle = bundle.getString("priceGoogle")
        if (__priceGoogle == null) {
          throw IllegalArgumentException("Argument \"priceGoogle\" is marked as non-null but was passed a null value.")
        }
      } else {
        __priceGoogle = ""
      }
      // Positional order must match the constructor: fromScreen, TVOD, SVOD, addon, priceGoogle.
      return ChooseOfferFragmentArgs(__fromScreen, __dataPaymentTVOD, __dataPaymentSVOD, __addon, __priceGoogle)
    }

    @JvmStatic
    @CheckResult
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChooseOfferFragmentArgs {
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
        // The target type comes from the declared String? variable, so the null check below is the
        // only validation applied to this value.
        __fromScreen = savedStateHandle["fromScreen"]
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __dataPaymentTVOD : DataPaymentTVODModel?
      if (savedStateHandle.contains("dataPaymentTVOD")) {
        if (Parcelable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java)) {
          // A key that is present but holds null gives a null model here, which the constructor
          // accepts.
          __dataPaymentTVOD = savedStateHandle["dataPaymentTVOD"]
        } else {
          throw UnsupportedOperationException(DataPaymentTVODModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataPaymentTVOD\" is missing and does not have an android:defaultValue")
      }
      val __dataPaymentSVOD : DataPaymentSVODModel?
      if (savedStateHandle.contains("dataPaymentSVOD")) {
        if (Parcelable::class.java.isAssignableFrom(DataPaymentSVODModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DataPaymentSVODModel::class.java)) {
          __dataPaymentSVOD = savedStateHandle["dataPaymentSVOD"]
        } else {
          throw UnsupportedOperationException(DataPaymentSVODModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataPaymentSVOD\" is missing and does not have an android:defaultValue")
      }
      val __addon : String?
      if (savedStateHandle.contains("addon")) {
        __addon = savedStateHandle["addon"]
        if (__addon == null) {
          throw IllegalArgumentException("Argument \"addon\" is marked as non-null but was passed a null value")
        }
      } else {
        // A missing addon falls back to "", matching the constructor default, while a present null
        // is rejected above.
        __addon = ""
      }
      val __priceGoogle : String?
      if (savedStateHandle.contains("priceGoogle")) {
        __priceGoogle = savedStateHandle["priceGoogle"]
        if (__priceGoogle == null) {
          throw IllegalArgumentException("Argument \"priceGoogle\" is marked as non-null but was passed a null value")
        }
      } else {
        __priceGoogle = ""
      }
      // Returns a value equal to the one that toSavedStateHandle was called on, as long as no keys
      // were changed in between.
      return ChooseOfferFragmentArgs(__fromScreen, __dataPaymentTVOD, __dataPaymentSVOD, __addon, __priceGoogle)
    }
  }
}
