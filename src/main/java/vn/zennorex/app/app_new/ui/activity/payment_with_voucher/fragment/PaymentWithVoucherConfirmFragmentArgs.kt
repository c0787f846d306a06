/*
 * Carries the inputs of a voucher payment confirmation screen as a NavArgs class and converts them
 * to and from a Bundle and a SavedStateHandle. The writers and readers share the string keys
 * "fromScreen", "dataPaymentTVOD", "dataPaymentSVOD", "dataPaymentMoviePass" and "biometricType",
 * so a key renamed on one side breaks the round trip. Each reader checks the fields in constructor
 * order and throws at the first missing or invalid one. The three payment models must be present
 * as keys but may hold null, and only biometricType may be left out.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.app_new.model.data_app.DataPaymentMoviePassModel
import vn.zennorex.app.app_new.model.data_app.DataPaymentSVODModel
import vn.zennorex.app.app_new.model.data_app.DataPaymentTVODModel

/**
 * fromScreen must be non-null, each payment model is nullable but its key is required when
 * reading, and biometricType falls back to an empty string when absent.
 */
data class PaymentWithVoucherConfirmFragmentArgs(
  val fromScreen: String,
  val dataPaymentTVOD: DataPaymentTVODModel?,
  val dataPaymentSVOD: DataPaymentSVODModel?,
  val dataPaymentMoviePass: DataPaymentMoviePassModel?,
  val biometricType: String = ""
) : NavArgs {
  /**
   * Writes all five fields, so fromBundle can read the result back into an equal instance,
   * including null payment models.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreen", this.fromScreen)
    // The check looks at the declared model class, not the value, so a null field still follows
    // the Parcelable or Serializable branch and its key is written with a null value.
    if (Parcelable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java)) {
      result.putParcelable("dataPaymentTVOD", this.dataPaymentTVOD as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java)) {
      result.putSerializable("dataPaymentTVOD", this.dataPaymentTVOD as Serializable?)
    } else {
      // This throw depends only on the model class, so it fires even when the field itself is
      // null.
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
    if (Parcelable::class.java.isAssignableFrom(DataPaymentMoviePassModel::class.java)) {
      result.putParcelable("dataPaymentMoviePass", this.dataPaymentMoviePass as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DataPaymentMoviePassModel::class.java)) {
      result.putSerializable("dataPaymentMoviePass", this.dataPaymentMoviePass as
          Serializable?)
    } else {
      throw UnsupportedOperationException(DataPaymentMoviePassModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // biometricType is always written, including the empty default, so reading it back gives the
    // same string rather than relying on the fallback.
    result.putString("biometricType", this.biometricType)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can rebuild the same instance from the
   * returned handle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreen", this.fromScreen)
    // A null model is stored under its key so that contains() succeeds when it is read back.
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
    if (Parcelable::class.java.isAssignableFrom(DataPaymentMoviePassModel::class.java)) {
      result.set("dataPaymentMoviePass", this.dataPaymentMoviePass as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DataPaymentMoviePassModel::class.java)) {
      result.set("dataPaymentMoviePass", this.dataPaymentMoviePass as Serializable?)
    } else {
      throw UnsupportedOperationException(DataPaymentMoviePassModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("biometricType", this.biometricType)
    return result
  }

  companion object {
    /**
     * Reads fields in constructor order; for example, a bundle with fromScreen "home", the three
     * model keys holding null and no biometricType gives fromScreen "home", three null models and
     * biometricType "".
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentWithVoucherConfirmFragmentArgs {
      // Setting this class's class loader lets the bundle unmarshal the app's Parcelable or
      // Serializable model classes when get is called below.
      bundle.setClassLoader(PaymentWithVoucherConfirmFragmentArgs::class.java.getClassLoader())
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        // A key that is present but holds null is rejected, unlike the payment models, whose null
        // values are accepted.
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      // Only the presence of the key is required; its value may be null, which is how a screen
      // passes just one of the three payment kinds.
      val __dataPaymentTVOD : DataPaymentTVODModel?
      if (bundle.containsKey("dataPaymentTVOD")) {
        if (Parcelable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DataPaymentTVODModel::class.java)) {
          // get returns an untyped value, so a key holding an object of another class fails here
          // with a ClassCastException instead of an IllegalArgumentException.
          __dataPaymentTVOD = bundle.get("dataPaymentTVOD") as DataPaymentTVODModel?
        } else {
          throw UnsupportedOperationException(DataPaymentTVODModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is an error even though the field is nullable, so callers must put the key
        // explicitly, with null if unused.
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
      val __dataPaymentMoviePass : DataPaymentMoviePassModel?
      if (bundle.containsKey("dataPaymentMoviePass")) {
        if (Parcelable::class.java.isAssignableFrom(DataPaymentMoviePassModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DataPaymentMoviePassModel::class.java)) {
          __dataPaymentMoviePass =
              bundle.get("dataPaymentMoviePass") as DataPaymentMoviePassModel?
        } else {
          throw UnsupportedOperationException(DataPaymentMoviePassModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataPaymentMoviePass\" is missing and does not have an android:defaultValue")
      }
      // biometricType is the only optional argument: absent means empty string, but present with
      // null still throws below.
      val __biometricType : String?
      if (bundle.containsKey("biometricType")) {
        __biometricType = bundle.getString("biometricType")
        if (__biometricType == null) {
          throw IllegalArgumentException("Argument \"biometricType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Same default as the constructor parameter, so leaving the key out gives the same value
        // as omitting the argument.
        __biometricType = ""
      }
      // Reaching this point means every required key was found and both string fields are
      // non-null.
      return PaymentWithVoucherConfirmFragmentArgs(__fromScreen, __dataPaymentTVOD, __dataPaymentSVOD, __dataPaymentMoviePass, __biometricType)
    }

    /**
     * Applies the same rules as fromBundle but sets no class loader, because the handle stores
     * objects directly rather than unmarshalling them.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaymentWithVoucherConfirmFragmentArgs {
      // Checked first, so a handle missing several required keys reports fromScreen before any
      // payment model.
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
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
          // The generic get infers the model type from the declared variable, so a stored value of
          // another class fails with a ClassCastException.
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
      val __dataPaymentMoviePass : DataPaymentMoviePassModel?
      if (savedStateHandle.contains("dataPaymentMoviePass")) {
        if (Parcelable::class.java.isAssignableFrom(DataPaymentMoviePassModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DataPaymentMoviePassModel::class.java)) {
          __dataPaymentMoviePass =
              savedStateHandle["dataPaymentMoviePass"]
        } else {
          throw UnsupportedOperationException(DataPaymentMoviePassModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataPaymentMoviePass\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, a missing key falls back to "" while an explicit null throws.
      val __biometricType : String?
      if (savedStateHandle.contains("biometricType")) {
        __biometricType = savedStateHandle["biometricType"]
        if (__biometricType == null) {
          throw IllegalArgumentException("Argument \"biometricType\" is marked as non-null but was passed a null value")
        }
      } else {
        __biometricType = ""
      }
      // Field order matches the constructor, so the three nullable models must not be swapped when
      // the parameter list changes.
      return PaymentWithVoucherConfirmFragmentArgs(__fromScreen, __dataPaymentTVOD,
          __dataPaymentSVOD, __dataPaymentMoviePass, __biometricType)
    }
  }
}
